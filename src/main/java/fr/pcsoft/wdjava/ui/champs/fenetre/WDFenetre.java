package fr.pcsoft.wdjava.ui.champs.fenetre;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import fr.pcsoft.wdjava.api.WDAPITimer;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.persistance.StorageBase;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.color.ColorUtil;

/**
 * Fenêtre générée. Elle s'ouvre comme son activité (classe générée + "$WDActiviteFenetre") ;
 * l'activité lui fait créer et initialiser ses champs dans une vue qui occupe l'écran, puis
 * exécute sa déclaration des globales avec les paramètres d'ouverture.
 */
public abstract class WDFenetre extends Fenetre
{
	private final Map<String, Champ> m_champs = new LinkedHashMap<String, Champ>();
	private final Map<String, WDObjet> m_variablesGlobales = new HashMap<String, WDObjet>();
	private Activity m_activite = null;
	private FrameLayout m_racine = null;
	private WDObjet[] m_parametres = null;
	private int m_couleurFond = 0;
	private String m_imageFond = "";

	public WDFenetre getWDFenetreThis()
	{
		return this;
	}

	protected void creerChamps()
	{
	}

	public void initialiserObjet()
	{
	}

	public void activerEcoute()
	{
	}

	/** Déclaration des globales de la fenêtre, avec ses paramètres d'ouverture (null : aucun). */
	public void declarerGlobale(WDObjet[] parametres)
	{
	}

	public boolean isAvecBarreDeTitre()
	{
		return true;
	}

	/** Ouvre la fenêtre : démarre son activité, qui recevra les paramètres. */
	public void ouvrir(WDObjet[] parametres)
	{
		m_parametres = parametres;
		Activity courante = WDAppManager.getActiviteCourante();
		Context contexte = courante != null ? courante : WDAppManager.getContext();
		Intent intent = new Intent();
		intent.setClassName(contexte, getClass().getName() + "$WDActiviteFenetre");
		if (courante == null)
		{
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		contexte.startActivity(intent);
	}

	/** Appelée par l'activité de la fenêtre à sa création. */
	public void ouvrirDans(Activity activite)
	{
		m_activite = activite;
		if (!isAvecBarreDeTitre())
		{
			activite.requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		activite.setContentView(creerVue(activite));
		if (isPersistant())
		{
			restaurerPersistance(StorageBase.getInstance());
		}
		WDObjet[] parametres = m_parametres;
		m_parametres = null;
		initExecProcLocale("declarerGlobale");
		try
		{
			declarerGlobale(parametres);
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/** Crée les champs de la fenêtre et les initialise dans une nouvelle vue, rendue. */
	public FrameLayout creerVue(Context contexte)
	{
		m_champs.clear();
		m_racine = new FrameLayout(contexte);
		creerChamps();
		initialiserObjet();
		return m_racine;
	}

	/** Appelée par l'activité de la fenêtre à sa destruction. */
	public void fermer()
	{
		if (isPersistant())
		{
			sauverPersistance(StorageBase.getInstance());
		}
		m_activite = null;
		arreterThreads();
		WDAPITimer.finTimersFenetre(this);
		for (Champ champ : getChamps())
		{
			champ.liberer();
		}
	}

	/** Relit la position et la taille de la fenêtre, puis la valeur de ses champs persistants. */
	private void restaurerPersistance(StorageBase support)
	{
		WDEntier[] etat = support.loadWindowState(this);
		if (etat != null)
		{
			setPositionInitiale(etat[0].getInt(), etat[1].getInt());
			setTailleInitiale(etat[2].getInt(), etat[3].getInt());
		}
		for (Champ champ : getChamps())
		{
			String valeur = champ.isPersistant() ? support.loadFieldValue(champ) : null;
			if (valeur != null)
			{
				champ.setValeur(new WDChaine(valeur));
			}
		}
	}

	/** Mémorise la valeur des champs persistants, puis la position et la taille de la fenêtre (toujours agrandie). */
	private void sauverPersistance(StorageBase support)
	{
		for (Champ champ : getChamps())
		{
			if (champ.isPersistant())
			{
				support.saveFieldValue(champ, champ.getString());
			}
		}
		String separateur = support.getSeparator();
		support.saveWindowState(support.buildNodeName(this), m_x + separateur + m_y, m_largeur + separateur + m_hauteur, "1", getChecksum());
	}

	public boolean isOuverte()
	{
		return m_activite != null;
	}

	public Activity getActivite()
	{
		return m_activite;
	}

	public View getVue()
	{
		return m_racine;
	}

	public void verifierOuverte()
	{
		if (!isOuverte())
		{
			WDErreurManager.lancerErreur(Messages.format("FENETRE_NON_OUVERTE", getName()));
		}
	}

	/** Signale qu'une fenêtre a reçu moins de paramètres qu'elle n'en attend ; le traitement continue. */
	public void erreurPassageParametreFenetre(int nbRecus, int nbAttendus)
	{
		WDErreurManager.signalerErreur(Messages.format("PARAMETRE_FENETRE", getName(), String.valueOf(nbAttendus), String.valueOf(nbRecus)));
	}

	public void initExecProcLocale(String nomProcedure)
	{
		WDAppelContexte.getContexte().empiler(this, nomProcedure);
	}

	public void finExecProcLocale()
	{
		WDAppelContexte.getContexte().depiler();
	}

	/** Ajoute un champ initialisé ; sa vue passe devant celles d'altitude inférieure ou égale. */
	public void ajouter(String nom, Champ champ)
	{
		m_champs.put(nom.toUpperCase(Locale.ROOT), champ);
		int index = 0;
		for (Champ autre : m_champs.values())
		{
			if (autre != champ && autre.getAltitude() <= champ.getAltitude())
			{
				index++;
			}
		}
		m_racine.addView(champ.getVue(), index, champ.getParamsPosition(m_racine.getContext()));
	}

	public Champ getChamp(String nom)
	{
		return m_champs.get(nom.toUpperCase(Locale.ROOT));
	}

	/** Les champs de la fenêtre, dans l'ordre où ils ont été ajoutés. */
	public Iterable<Champ> getChamps()
	{
		return m_champs.values();
	}

	public void ajouterVariableGlobale(String nom, WDObjet variable)
	{
		m_variablesGlobales.put(nom.toUpperCase(Locale.ROOT), variable);
	}

	public WDObjet getVariableGlobale(String nom)
	{
		return m_variablesGlobales.get(nom.toUpperCase(Locale.ROOT));
	}

	public void terminerInitialisation()
	{
		m_racine.setBackgroundColor(m_couleurFond);
		setImageFond(m_imageFond);
	}

	public void setCouleur(int couleur)
	{
	}

	public void setCouleurFond(int couleur)
	{
		m_couleurFond = ColorUtil.resolveColor(couleur);
	}

	/** L'image de fond : mode, etc. du générateur ; l'image est étirée sur la fenêtre. */
	public void setImageFond(String image, int mode, int option1, int option2)
	{
		m_imageFond = image;
	}

	/** L'image de fond (fichier ou chemin, vide : aucune). */
	public String getImageFond()
	{
		return m_imageFond;
	}

	public void setImageFond(String image)
	{
		m_imageFond = image;
		if (m_racine != null)
		{
			super.setImageFond(image);
		}
	}

	public void setTitre(String titre)
	{
		if (m_activite != null)
		{
			m_activite.setTitle(titre);
		}
	}

	// Réglages du générateur sans effet sur l'affichage Android
	public void setGFI(boolean gfi)
	{
	}

	public void setAnimationFenetre(int animation)
	{
	}

	public void setCouleurBarreSysteme(int couleur)
	{
	}
}

package fr.pcsoft.wdjava.ui.champs;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.Control;
import fr.pcsoft.wdjava.ui.ElementUI;
import fr.pcsoft.wdjava.ui.cadre.WDCadre;
import fr.pcsoft.wdjava.ui.champs.fenetre.Fenetre;
import fr.pcsoft.wdjava.ui.color.ColorUtil;
import fr.pcsoft.wdjava.ui.font.WDPolice;

/**
 * Base des champs. Le code généré règle le champ (initialiserObjet), puis terminerInitialisation
 * crée sa vue Android (creerVue, surchargée par chaque sorte de champ) à sa position et sa taille
 * initiales, mises à l'échelle de l'écran. Les événements activés (clic, modification, sélection)
 * exécutent leur traitement avec le champ pour MoiMême.
 */
public class Champ extends ElementUI implements Control
{
	private Fenetre m_fenetre = null;
	protected View m_vue = null;
	protected String m_libelle = "";
	protected WDObjet m_valeur = new WDChaineU();
	protected int m_altitude = 0;
	protected WDCadre m_cadre = null;
	protected int m_couleurLibelle = 0;
	protected WDPolice m_policeLibelle = null;
	private boolean m_ecouteClic = false;
	private boolean m_ecouteModification = false;
	private boolean m_ecouteSelection = false;
	private String m_fichierLie = "";
	private String m_rubriqueLiee = "";

	public void initialiserObjet()
	{
	}

	/** Crée la vue du champ (une fois) et lui applique les réglages reçus. */
	public void terminerInitialisation()
	{
		if (m_vue == null)
		{
			Context contexte = (m_fenetre != null && m_fenetre.getVue() != null) ? m_fenetre.getVue().getContext() : WDAppManager.getContext();
			m_vue = creerVue(contexte);
		}
		m_vue.setVisibility(m_visible ? View.VISIBLE : View.INVISIBLE);
		if (m_cadre != null && m_vue.getBackground() == null)
		{
			m_vue.setBackground(m_cadre.creerDrawable(isCadreAvecFond()));
		}
		if (m_ecouteClic)
		{
			m_vue.setOnClickListener(v -> executerTraitement("clicSurBoutonGauche", this::clicSurBoutonGauche));
		}
	}

	/** La vue du champ ; une vue vide par défaut. */
	protected View creerVue(Context contexte)
	{
		return new View(contexte);
	}

	/** Le fond du cadre est-il peint ? */
	protected boolean isCadreAvecFond()
	{
		return true;
	}

	public View getVue()
	{
		return m_vue;
	}

	/** La position et la taille du champ dans sa fenêtre, en pixels de l'écran. */
	public FrameLayout.LayoutParams getParamsPosition(Context contexte)
	{
		return getParamsRect(contexte, m_x, m_y, m_largeur, m_hauteur);
	}

	/** Un rectangle de l'écran de référence, en pixels de l'écran. */
	protected static FrameLayout.LayoutParams getParamsRect(Context contexte, int x, int y, int largeur, int hauteur)
	{
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(echelleX(contexte, largeur), echelleY(contexte, hauteur));
		params.leftMargin = echelleX(contexte, x);
		params.topMargin = echelleY(contexte, y);
		return params;
	}

	/**
	 * Exécute un traitement du champ avec le champ pour MoiMême ; une erreur d'exécution
	 * l'interrompt et est signalée.
	 */
	public void executerTraitement(String nom, Runnable traitement)
	{
		WDAppelContexte.getContexte().empiler(this, nom);
		try
		{
			traitement.run();
		}
		catch (WDException e)
		{
			WDErreurManager.signalerErreur(e.getMessage());
		}
		finally
		{
			WDAppelContexte.getContexte().depiler();
		}
	}

	public void setFenetre(Fenetre fenetre)
	{
		m_fenetre = fenetre;
	}

	public ElementUI getPere()
	{
		return m_fenetre;
	}

	public Fenetre getFenetreMere()
	{
		return m_fenetre;
	}

	public int getAltitude()
	{
		return m_altitude;
	}

	public void setAltitude(int altitude)
	{
		m_altitude = altitude;
	}

	public void setLibelle(String libelle)
	{
		m_libelle = libelle;
		majLibelle();
	}

	public String getLibelle()
	{
		return m_libelle;
	}

	/** Montre le libellé dans la vue (surchargée par les champs qui en ont un). */
	protected void majLibelle()
	{
	}

	public void setValeurInitiale(String valeur)
	{
		setValeur(new WDChaineU(valeur));
	}

	public void setValeur(WDObjet valeur)
	{
		m_valeur = valeur.getClone();
		majValeur();
	}

	/** Montre la valeur dans la vue (surchargée par les champs qui en ont une). */
	protected void majValeur()
	{
	}

	/** Libère ce que le champ tient, quand sa fenêtre se ferme (surchargée par les champs qui tiennent quelque chose). */
	public void liberer()
	{
	}

	public String getString()
	{
		return m_valeur.getString();
	}

	public double getDouble()
	{
		return m_valeur.getDouble();
	}

	public long getLong()
	{
		return m_valeur.getLong();
	}

	public boolean isChaine()
	{
		return m_valeur.isChaine();
	}

	public WDPolice creerPolice_GEN(String nom, double taille, int style)
	{
		return new WDPolice(nom, taille, style);
	}

	/** couleur : couleur du texte (générateur) ; les autres réglages ne changent pas l'affichage Android. */
	public void setStyleLibelle(int couleur, WDPolice police, int couleurFond, int style, int couleurOmbre)
	{
		m_couleurLibelle = ColorUtil.resolveColor(couleur);
		m_policeLibelle = police;
	}

	/** Le cadre du champ ; les marges sont nulles dans ce projet. */
	public void setCadreExterieur(WDCadre cadre, int margeGauche, int margeHaut, int margeDroite, int margeBas)
	{
		m_cadre = cadre;
	}

	/** Lie le champ à une rubrique d'un fichier ou d'une requête : FichierVersEcran y lit sa valeur. */
	public void setLiaisonFichier(String fichier, String rubrique)
	{
		m_fichierLie = fichier;
		m_rubriqueLiee = rubrique;
	}

	/** Le fichier lié (vide : aucun). */
	public String getFichierLie()
	{
		return m_fichierLie;
	}

	public String getRubriqueLiee()
	{
		return m_rubriqueLiee;
	}

	// Réglages du générateur sans effet sur l'affichage Android
	public void setNavigable(boolean navigable)
	{
	}

	public void setEtatInitial(int etat)
	{
	}

	public void setPlan(int plan)
	{
	}

	public void setAncrageInitial(int ancrage, int tauxX, int tauxY, int tauxLargeur, int tauxHauteur)
	{
	}

	public void setNumTab(int numero)
	{
	}

	public void setTauxParallaxe(int tauxX, int tauxY)
	{
	}

	public void setPresenceLibelle(boolean presence)
	{
	}

	public void prendreFocus()
	{
		if (m_vue != null)
		{
			m_vue.requestFocus();
		}
	}

	// Evénements : activerEcouteur* les active, le champ généré surcharge leur traitement
	public void activerEcouteurClic()
	{
		m_ecouteClic = true;
	}

	public void activerEcouteurModification()
	{
		m_ecouteModification = true;
	}

	public void activerEcouteurSelection()
	{
		m_ecouteSelection = true;
	}

	public boolean isEcouteurModification()
	{
		return m_ecouteModification;
	}

	public boolean isEcouteurSelection()
	{
		return m_ecouteSelection;
	}

	public void clicSurBoutonGauche()
	{
	}

	public void modification()
	{
	}

	public void selectionLigne()
	{
	}
}

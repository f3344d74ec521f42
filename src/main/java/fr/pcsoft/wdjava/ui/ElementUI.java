package fr.pcsoft.wdjava.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.EWDInfoPlateforme;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.ResourceHelper;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.fenetre.Fenetre;

/**
 * Base des fenêtres et des champs : identité donnée par le code généré, position et taille
 * initiales (en pixels de l'écran de référence du projet), visibilité, et la vue Android qui les
 * montre.
 */
public abstract class ElementUI extends WDObjet
{
	private String m_nom = "";
	private long m_quid = 0;
	private String m_checksum = "";
	protected int m_x = 0;
	protected int m_y = 0;
	protected int m_largeur = 0;
	protected int m_hauteur = 0;
	protected boolean m_visible = true;
	private boolean m_persistant = false;
	private String m_nomNoeudPersistance = "";
	private int m_typeSupportPersistance = -1;

	/** La vue Android de l'élément, ou null tant qu'elle n'est pas créée. */
	public abstract View getVue();

	/** L'élément qui contient celui-ci (la fenêtre d'un champ), ou null. */
	public ElementUI getPere()
	{
		return null;
	}

	/** La fenêtre de l'élément. */
	public abstract Fenetre getFenetreMere();

	public void setNom(String nom)
	{
		m_nom = nom;
	}

	public String getName()
	{
		return m_nom;
	}

	public void setQuid(long quid)
	{
		m_quid = quid;
	}

	public long getQUID()
	{
		return m_quid;
	}

	public void setChecksum(String checksum)
	{
		m_checksum = checksum;
	}

	public String getChecksum()
	{
		return m_checksum;
	}

	// Réglages du générateur sans effet sur l'affichage Android
	public void setType(int type)
	{
	}

	public void setNote(String note, String noteCode)
	{
	}

	public void setMenuContextuelSysteme()
	{
	}

	public void setTailleMin(int largeur, int hauteur)
	{
	}

	public void setTailleMax(int largeur, int hauteur)
	{
	}

	/** La couleur du texte des champs qui n'en ont pas (celle du thème est gardée). */
	public void setCouleurTexteAutomatique(int couleur)
	{
	}

	/** Une fenêtre persistante mémorise son état et la valeur de ses champs persistants (voir StorageBase). */
	public void setPersistant(boolean persistant)
	{
		m_persistant = persistant;
	}

	public boolean isPersistant()
	{
		return m_persistant;
	}

	/** Le noeud de l'élément dans le support de persistance de type typeSupport. */
	public void setNomNoeudPersistance(String nom, int typeSupport)
	{
		m_nomNoeudPersistance = nom;
		m_typeSupportPersistance = typeSupport;
	}

	public String getNomNoeudPersistance()
	{
		return m_nomNoeudPersistance;
	}

	public int getTypeSupportPersistance()
	{
		return m_typeSupportPersistance;
	}

	public boolean isFenetre()
	{
		return this instanceof Fenetre;
	}

	public boolean isChamp()
	{
		return this instanceof Champ;
	}

	public boolean isColonne()
	{
		return false;
	}

	public void setPositionInitiale(int x, int y)
	{
		m_x = x;
		m_y = y;
	}

	public void setTailleInitiale(int largeur, int hauteur)
	{
		m_largeur = largeur;
		m_hauteur = hauteur;
	}

	public void setVisibleInitial(boolean visible)
	{
		m_visible = visible;
	}

	public void setVisible(boolean visible)
	{
		m_visible = visible;
		View vue = getVue();
		if (vue != null)
		{
			vue.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
		}
	}

	public WDObjet getVisible()
	{
		return new WDBooleen(m_visible);
	}

	public boolean isVisible()
	{
		return m_visible;
	}

	/** L'image de fond, nommée par fichier ou chemin (voir ResourceHelper.findResourceId). */
	public void setImageFond(String image)
	{
		View vue = getVue();
		Drawable fond = getImage(vue.getContext(), image);
		if (fond != null)
		{
			vue.setBackground(fond);
		}
	}

	/**
	 * L'image d'une ressource nommée par fichier ou chemin ; un nom inconnu est signalé et donne
	 * null, un nom vide donne null.
	 */
	public static Drawable getImage(Context contexte, String image)
	{
		if (image == null || image.length() == 0)
		{
			return null;
		}
		int id = ResourceHelper.findResourceId(image);
		if (id <= 0)
		{
			WDErreurManager.signalerErreur(Messages.format("IMAGE_INTROUVABLE", image));
			return null;
		}
		return contexte.getDrawable(id);
	}

	/** Une abscisse ou une largeur de l'écran de référence, en pixels de l'écran réel. */
	public static int echelleX(Context contexte, int x)
	{
		return Math.round(x * (float) contexte.getResources().getDisplayMetrics().widthPixels / WDProjet.getInstance().getInfoPlateforme(EWDInfoPlateforme.LARGEUR_ECRAN));
	}

	/** Une ordonnée ou une hauteur de l'écran de référence, en pixels de l'écran réel. */
	public static int echelleY(Context contexte, int y)
	{
		return Math.round(y * (float) contexte.getResources().getDisplayMetrics().heightPixels / WDProjet.getInstance().getInfoPlateforme(EWDInfoPlateforme.HAUTEUR_ECRAN));
	}
}

package fr.pcsoft.wdjava.ui.champs.bouton;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import fr.pcsoft.wdjava.ui.cadre.WDCadre;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.font.WDPolice;

/**
 * Bouton image : son image (souvent une liste d'états repos/enfoncé) nommée par fichier ou chemin,
 * sur le fond de son cadre de repos.
 */
public class WDBouton extends Champ
{
	private String m_image = "";

	protected View creerVue(Context contexte)
	{
		ImageButton bouton = new ImageButton(contexte);
		bouton.setScaleType(ImageView.ScaleType.FIT_CENTER);
		bouton.setPadding(0, 0, 0, 0);
		bouton.setBackground(null);
		Drawable image = getImage(contexte, m_image);
		if (image != null)
		{
			bouton.setImageDrawable(image);
		}
		return bouton;
	}

	/** Le fichier de l'image du bouton (vide : aucune). */
	public String getImage()
	{
		return m_image;
	}

	/**
	 * image : fichier ou chemin de l'image (clé enregistrée telle quelle, suffixe compris) ; les
	 * autres réglages (mode, nombre d'états, images séparées par état) sont ceux du générateur.
	 */
	public void setImage(String image, int mode, int nbEtats, int etatsUtilises, String imageSurvol, String imageEnfonce, String imageGrise)
	{
		m_image = image;
	}

	public void setCadreRepos(WDCadre cadre)
	{
		m_cadre = cadre;
	}

	// Réglages du générateur sans effet sur l'affichage Android
	public void setCadreSurvol(WDCadre cadre)
	{
	}

	public void setCadreEnfonce(WDCadre cadre)
	{
	}

	public void setStyleLibelleRepos(int couleur, WDPolice police, int couleurFond, int couleurOmbre)
	{
		setStyleLibelle(couleur, police, couleurFond, 0, couleurOmbre);
	}

	public void setStyleLibelleSurvol(int couleur, WDPolice police, int couleurFond, int couleurOmbre)
	{
	}

	public void setStyleLibelleEnfonce(int couleur, WDPolice police, int couleurFond, int couleurOmbre)
	{
	}

	public void setImageEtat(int nbEtats)
	{
	}

	public void setImageFondEtat(int nbEtats)
	{
	}

	public void setLettreAppel(int lettre)
	{
	}

	public void setTypeBouton(int type)
	{
	}

	public void setTypeActionPredefinie(int action)
	{
	}

	public void setBoutonOnOff(boolean onOff)
	{
	}

	public void setLibelleVAlign(int alignement)
	{
	}

	public void setLibelleHAlign(int alignement)
	{
	}

	public void setImageFond9Images(int[] modes, int gauche, int haut, int droite, int bas)
	{
	}

	public void setImageFond(String image, int mode, int nbEtats, int option1, int option2)
	{
	}
}

package fr.pcsoft.wdjava.ui.champs.image;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import fr.pcsoft.wdjava.ui.champs.Champ;

/**
 * Champ image : sa valeur est le fichier ou le chemin de l'image montrée, ajustée à sa taille.
 */
public class WDChampImage extends Champ
{
	private int m_transparence = 0;

	protected View creerVue(Context contexte)
	{
		ImageView image = new ImageView(contexte);
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		image.setImageDrawable(getImageValeur(contexte));
		return image;
	}

	protected void majValeur()
	{
		if (m_vue != null)
		{
			((ImageView) m_vue).setImageDrawable(getImageValeur(m_vue.getContext()));
		}
	}

	/** L'image de la valeur : un mémo binaire (image PNG, JPEG...) ou le fichier nommé. */
	private Drawable getImageValeur(Context contexte)
	{
		if (m_valeur.isMemoBinaire())
		{
			byte[] octets = m_valeur.getDonneeBinaire();
			return new BitmapDrawable(contexte.getResources(), BitmapFactory.decodeByteArray(octets, 0, octets.length));
		}
		return getImage(contexte, getString());
	}

	/** Une image transparente ne peint pas le fond de son cadre. */
	public void setTransparence(int transparence)
	{
		m_transparence = transparence;
	}

	protected boolean isCadreAvecFond()
	{
		return m_transparence == 0;
	}

	// Réglages du générateur sans effet sur l'affichage Android
	public void setParamImage(int mode, int alignement, boolean lissage, int zoom)
	{
	}

	public void setSymetrie(int symetrie)
	{
	}

	public void setZoneClicage(boolean zoneClicage)
	{
	}

	public void setPCodeMultitouch(boolean multitouch)
	{
	}

	public void setChargementEnTacheDeFond(boolean tacheDeFond)
	{
	}

	public void setOrientationExif(boolean exif)
	{
	}

	public void setParamAnimation(int type, int sens, boolean boucle, int duree, boolean option1, boolean option2)
	{
	}

	public void setAnimationInitiale(boolean animation)
	{
	}
}

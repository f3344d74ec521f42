package fr.pcsoft.wdjava.ui.cadre;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Cadre d'un champ : fond, bordure et arrondi, dessiné par un GradientDrawable.
 */
public class WDCadre
{
	private final int m_couleurFond;
	private final int m_couleurBordure;
	private final int m_epaisseurBordure;
	private final float m_rayon;

	/** Couleurs en ARGB ; épaisseur et rayon en pixels. */
	public WDCadre(int couleurFond, int couleurBordure, int epaisseurBordure, float rayon)
	{
		m_couleurFond = couleurFond;
		m_couleurBordure = couleurBordure;
		m_epaisseurBordure = epaisseurBordure;
		m_rayon = rayon;
	}

	/** Le dessin du cadre ; sans fond si avecFond est faux. */
	public Drawable creerDrawable(boolean avecFond)
	{
		GradientDrawable dessin = new GradientDrawable();
		dessin.setColor(avecFond ? m_couleurFond : 0);
		dessin.setCornerRadius(m_rayon);
		if (m_epaisseurBordure > 0)
		{
			dessin.setStroke(m_epaisseurBordure, m_couleurBordure);
		}
		return dessin;
	}
}

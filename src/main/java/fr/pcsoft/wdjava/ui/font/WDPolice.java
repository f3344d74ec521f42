package fr.pcsoft.wdjava.ui.font;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Police d'un libellé : une police du système (famille par son nom, repli sur la police par défaut),
 * son style et sa taille en points.
 */
public class WDPolice
{
	/** Styles du générateur (bits) */
	public static final int GRAS = 1;
	public static final int ITALIQUE = 2;

	private final Typeface m_typeface;
	private final float m_taille;

	/** taille : en points ; le générateur la donne négative. */
	public WDPolice(String nom, double taille, int style)
	{
		int styleAndroid = ((style & GRAS) != 0 ? Typeface.BOLD : 0) | ((style & ITALIQUE) != 0 ? Typeface.ITALIC : 0);
		m_typeface = Typeface.create(nom, styleAndroid);
		m_taille = (float) Math.abs(taille);
	}

	public void appliquer(TextView texte)
	{
		texte.setTypeface(m_typeface);
		texte.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PT, m_taille);
	}
}

/*
 * Wraps a double as a WDObjet and writes it as plain decimal text.
 */
package fr.pcsoft.wdjava.core.types;

import java.math.BigDecimal;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Réel (double).
 */
public class WDReel extends WDObjet
{
	private double m_dValeur = 0;

	public WDReel()
	{
	}

	public WDReel(double valeur)
	{
		m_dValeur = valeur;
	}

	/** Ecrit sans exposant ni zéro inutile : 25.0 donne "25", 0.25 donne "0.25". */
	public String getString()
	{
		// BigDecimal.valueOf throws NumberFormatException for NaN and infinities, so those keep
		// Java's own text.
		if (Double.isNaN(m_dValeur) || Double.isInfinite(m_dValeur))
		{
			return String.valueOf(m_dValeur);
		}
		// stripTrailingZeros turns 25.0 into 2.5E+1; toPlainString then writes "25".
		return BigDecimal.valueOf(m_dValeur).stripTrailingZeros().toPlainString();
	}

	public double getDouble()
	{
		return m_dValeur;
	}

	public boolean isReel()
	{
		return true;
	}

	public void setValeur(WDObjet valeur)
	{
		m_dValeur = valeur.getDouble();
	}

	public WDObjet getClone()
	{
		return new WDReel(m_dValeur);
	}
}

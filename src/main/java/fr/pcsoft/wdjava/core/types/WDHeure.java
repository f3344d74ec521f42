/*
 * Keeps a time of day as one millisecond count and derives hour, minute, second and millisecond
 * text from it by division and remainder.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.PathUtils;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Heure du jour, en millisecondes depuis minuit. Sa chaîne est HHMMSSmmm.
 */
public class WDHeure extends WDObjet
{
	private int m_nMillisecondes;

	public WDHeure(int heure, int minute, int seconde, int millisecondes)
	{
		// Folds the parts into milliseconds: 13, 5, 7, 250 gives ((13*60+5)*60+7)*1000+250 =
		// 47107250.
		m_nMillisecondes = ((heure * 60 + minute) * 60 + seconde) * 1000 + millisecondes;
	}

	public String getString()
	{
		return PathUtils.completerZeros(getNumeroHeure(), 2) + getMinutesTexte() + getSecondesTexte() + getMillisecondesTexte();
	}

	public double getDouble()
	{
		return m_nMillisecondes;
	}

	/** La valeur linéaire : les millisecondes depuis minuit. */
	public WDObjet getValeur()
	{
		return new WDEntier(m_nMillisecondes);
	}

	public int getNumeroHeure()
	{
		return m_nMillisecondes / 3600000;
	}

	public String getMinutesTexte()
	{
		// For 47107250 ms: 785 whole minutes, 5 after mod 60, padded to "05".
		return PathUtils.completerZeros(m_nMillisecondes / 60000 % 60, 2);
	}

	public String getSecondesTexte()
	{
		return PathUtils.completerZeros(m_nMillisecondes / 1000 % 60, 2);
	}

	public String getMillisecondesTexte()
	{
		return PathUtils.completerZeros(m_nMillisecondes % 1000, 3);
	}
}

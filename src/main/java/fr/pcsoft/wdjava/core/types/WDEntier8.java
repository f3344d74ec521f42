/*
 * Wraps a 64-bit long as a WDObjet; WDEntier.creer produces it for values outside the int range.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Entier sur 8 octets.
 */
public class WDEntier8 extends WDObjet
{
	private long m_lValeur = 0L;

	public WDEntier8(long valeur)
	{
		m_lValeur = valeur;
	}

	public String getString()
	{
		return String.valueOf(m_lValeur);
	}

	public long getLong()
	{
		return m_lValeur;
	}

	public double getDouble()
	{
		return m_lValeur;
	}

	public void setValeur(WDObjet valeur)
	{
		// Assignment goes through the other object's long reading.
		m_lValeur = valeur.getLong();
	}

	public WDObjet getClone()
	{
		return new WDEntier8(m_lValeur);
	}
}

/*
 * Wraps a 4-byte int as a WDObjet, with creer choosing the 8-byte type when a long does not fit.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.PathUtils;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Entier sur 4 octets.
 */
public class WDEntier extends WDObjet
{
	private int m_nValeur = 0;

	public WDEntier()
	{
	}

	public WDEntier(int valeur)
	{
		m_nValeur = valeur;
	}

	public WDEntier(String valeur)
	{
		m_nValeur = PathUtils.parseInt(valeur);
	}

	/** Un entier sur 4 octets si la valeur y tient, sur 8 octets sinon. */
	public static WDObjet creer(long valeur)
	{
		// Casting to int and comparing detects overflow: 3000000000 casts to -1294967296, which
		// differs, so a WDEntier8 is built.
		return valeur == (int) valeur ? new WDEntier((int) valeur) : new WDEntier8(valeur);
	}

	public String getString()
	{
		return String.valueOf(m_nValeur);
	}

	public int getInt()
	{
		return m_nValeur;
	}

	public long getLong()
	{
		return m_nValeur;
	}

	public double getDouble()
	{
		return m_nValeur;
	}

	public void setValeur(WDObjet valeur)
	{
		m_nValeur = valeur.getInt();
	}

	public WDObjet getClone()
	{
		return new WDEntier(m_nValeur);
	}
}

/*
 * Holds a boolean as a WDObjet whose text and numeric forms are 1 or 0, so true reads as "1" and
 * 1.0.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Booléen : vaut 1 (vrai) ou 0 (faux) en numérique et en texte.
 */
public class WDBooleen extends WDObjet
{
	private boolean m_bValeur = false;

	public WDBooleen()
	{
	}

	public WDBooleen(boolean valeur)
	{
		m_bValeur = valeur;
	}

	public String getString()
	{
		return m_bValeur ? "1" : "0";
	}

	public boolean getBoolean()
	{
		return m_bValeur;
	}

	public double getDouble()
	{
		return m_bValeur ? 1 : 0;
	}

	public void setValeur(WDObjet valeur)
	{
		// Assignment goes through the other object's own boolean reading, whatever its type.
		m_bValeur = valeur.getBoolean();
	}

	public WDObjet getClone()
	{
		return new WDBooleen(m_bValeur);
	}
}

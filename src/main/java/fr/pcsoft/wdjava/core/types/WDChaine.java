/*
 * Stores text, and when built from bytes keeps those bytes so getDonneeBinaire returns them
 * unchanged instead of re-encoding the text.
 */
package fr.pcsoft.wdjava.core.types;

import java.nio.charset.StandardCharsets;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Chaîne. Construite depuis des octets, elle les garde tels quels (getDonneeBinaire).
 */
public class WDChaine extends WDObjet implements Cloneable
{
	protected String m_sValeur = "";
	private byte[] m_tabOctets = null;

	public WDChaine()
	{
	}

	public WDChaine(String valeur)
	{
		m_sValeur = valeur == null ? "" : valeur;
	}

	public WDChaine(boolean valeur)
	{
		m_sValeur = valeur ? "1" : "0";
	}

	public WDChaine(byte[] valeur)
	{
		m_tabOctets = valeur;
		// ISO-8859-1 maps each byte to exactly one char, so a 3-byte array gives a 3-char string.
		m_sValeur = new String(valeur, StandardCharsets.ISO_8859_1);
	}

	public String getString()
	{
		return m_sValeur;
	}

	public byte[] getDonneeBinaire()
	{
		return m_tabOctets != null ? m_tabOctets : m_sValeur.getBytes();
	}

	public boolean isChaine()
	{
		return true;
	}

	public void setValeur(WDObjet valeur)
	{
		m_sValeur = valeur.getString();
		// Dropping the bytes makes getDonneeBinaire encode the new text instead of returning bytes
		// of the old value.
		m_tabOctets = null;
	}

	public WDObjet getClone()
	{
		try
		{
			return (WDObjet) clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}
}

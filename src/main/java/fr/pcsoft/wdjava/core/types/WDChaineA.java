package fr.pcsoft.wdjava.core.types;

import java.nio.charset.Charset;

/**
 * Chaîne Ansi : ses octets sont ceux du jeu de caractères donné (celui de la plateforme s'il est vide ou inconnu).
 */
public class WDChaineA extends WDChaine
{
	private String m_sCharset = null;

	public WDChaineA(String valeur, String charset)
	{
		super(valeur);
		m_sCharset = charset;
	}

	public byte[] getDonneeBinaire()
	{
		return m_sCharset != null && !m_sCharset.isEmpty() && Charset.isSupported(m_sCharset) ? m_sValeur.getBytes(Charset.forName(m_sCharset)) : m_sValeur.getBytes();
	}
}

/*
 * Holds one connection description: name and port fixed at construction, and text, password, value
 * and description set afterwards, each starting as an empty string.
 */
package fr.pcsoft.wdjava.database.hf;

/**
 * Description d'une connexion lue dans la structure d'une base de données.
 */
public class WDHF_Connexion
{
	private final String m_sNom;
	private final int m_nPort;
	private String m_sTexte = "";
	private String m_sMotDePasse = "";
	private String m_sValeur = "";
	private String m_sDescription = "";

	public WDHF_Connexion(String nom, int port)
	{
		m_sNom = nom;
		m_nPort = port;
	}

	public void setText(String sTexte)
	{
		m_sTexte = sTexte;
	}

	public void setPassword(String sMotDePasse)
	{
		m_sMotDePasse = sMotDePasse;
	}

	public void setValue(String sValeur)
	{
		m_sValeur = sValeur;
	}

	public void setDescription(String sDescription)
	{
		m_sDescription = sDescription;
	}
}

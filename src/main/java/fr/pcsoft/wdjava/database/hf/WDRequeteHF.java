package fr.pcsoft.wdjava.database.hf;

import java.util.List;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.database.hf.records.HFException;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;
import fr.pcsoft.wdjava.jni.WDJNIException;

/**
 * Requête WDR du projet : ses paramètres (d'après son arbre) et son résultat, parcouru comme un
 * fichier.
 */
public class WDRequeteHF extends WDFichierHF
{
	private final List<String> m_parametres;
	private final WDObjet[] m_valeursParametres;

	public WDRequeteHF(WDDescRequeteWDR description) throws HFException, WDJNIException
	{
		super(description.getNomLogique());
		try
		{
			m_parametres = description.getParametres();
		}
		catch (WDInvalidSQLException e)
		{
			throw new HFException(e.getMessage());
		}
		m_valeursParametres = new WDObjet[m_parametres.size()];
		for (int i = 0; i < m_valeursParametres.length; i++)
		{
			m_valeursParametres[i] = new WDChaineU();
		}
	}

	/** Un paramètre de la requête, sinon une rubrique de son enregistrement en cours. */
	public WDObjet getRubriqueSansCasseNiAccent(String nom)
	{
		for (int i = 0; i < m_parametres.size(); i++)
		{
			if (WDHF_Manager.sansCasseNiAccent(m_parametres.get(i)).equals(WDHF_Manager.sansCasseNiAccent(nom)))
			{
				return m_valeursParametres[i];
			}
		}
		return super.getRubriqueSansCasseNiAccent(nom);
	}

	/** Exécute la requête avec la valeur de ses paramètres. */
	public boolean executer()
	{
		String[] valeurs = new String[m_valeursParametres.length];
		for (int i = 0; i < valeurs.length; i++)
		{
			valeurs[i] = m_valeursParametres[i].getString();
		}
		m_valeurs = new Object[m_rubriques.length];
		return appeler(session -> session.executeRequest(m_nStructure, 0, valeurs));
	}
}

package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.database.hf.records.HFException;
import fr.pcsoft.wdjava.database.hf.records.LabeledRecordHandle;
import fr.pcsoft.wdjava.database.hf.records.RecordResult;
import fr.pcsoft.wdjava.jni.WDJNIException;

/**
 * Fichier de données HF : son enregistrement en cours, lu par la session HF du programme.
 * Ses rubriques sont désignées par leur nom sans casse ni accent.
 */
public class WDFichierHF extends WDObjet
{
	protected final String m_sNom;
	protected final long m_nStructure;
	protected final LabeledRecordHandle[] m_rubriques;
	protected Object[] m_valeurs;
	private boolean m_bTrouve = false;
	private boolean m_bEnDehors = true;

	public WDFichierHF(String nom) throws HFException, WDJNIException
	{
		m_sNom = nom;
		m_nStructure = WDHF_Manager.getSession().getStructureId(nom);
		m_rubriques = WDHF_Manager.getSession().getIndexes(m_nStructure);
		m_valeurs = new Object[m_rubriques.length];
	}

	/** Identifiant de la structure du fichier dans la session HF. */
	public long getStructure()
	{
		return m_nStructure;
	}

	/** La rubrique de ce nom dans l'enregistrement en cours ; un nom inconnu est une erreur. */
	public WDObjet getRubriqueSansCasseNiAccent(String nom)
	{
		int rang = getRangRubrique(nom);
		if (rang < 0)
		{
			WDErreurManager.lancerErreur("Rubrique inconnue : " + m_sNom + "." + nom);
		}
		return new WDRubriqueHF(this, rang);
	}

	/** Rang de la rubrique de ce nom (sans casse ni accent), -1 si le fichier ne l'a pas. */
	protected int getRangRubrique(String nom)
	{
		for (int i = 0; i < m_rubriques.length; i++)
		{
			if (WDHF_Manager.sansCasseNiAccent(m_rubriques[i].getName()).equals(WDHF_Manager.sansCasseNiAccent(nom)))
			{
				return i;
			}
		}
		return -1;
	}

	// Lectures selon une clé (nom de rubrique ; vide : la première rubrique)
	public boolean lirePremier(String cle)
	{
		try
		{
			return lire(WDHF_Manager.getSession().readFirstOrLast(true, m_nStructure, getRangCle(cle), 0));
		}
		catch (HFException | WDJNIException e)
		{
			throw new WDException(e.getMessage(), e);
		}
	}

	public boolean lireDernier(String cle)
	{
		try
		{
			return lire(WDHF_Manager.getSession().readFirstOrLast(false, m_nStructure, getRangCle(cle), 0));
		}
		catch (HFException | WDJNIException e)
		{
			throw new WDException(e.getMessage(), e);
		}
	}

	public boolean lireSuivant(String cle)
	{
		try
		{
			return lire(WDHF_Manager.getSession().readNextOrPrevious(true, m_nStructure, getRangCle(cle), 0));
		}
		catch (HFException | WDJNIException e)
		{
			throw new WDException(e.getMessage(), e);
		}
	}

	public boolean lirePrecedent(String cle)
	{
		try
		{
			return lire(WDHF_Manager.getSession().readNextOrPrevious(false, m_nStructure, getRangCle(cle), 0));
		}
		catch (HFException | WDJNIException e)
		{
			throw new WDException(e.getMessage(), e);
		}
	}

	/** Lit l'enregistrement de ce numéro. */
	public boolean lire(long numero)
	{
		try
		{
			return lire(WDHF_Manager.getSession().readAt(m_nStructure, numero, 0));
		}
		catch (HFException | WDJNIException e)
		{
			throw new WDException(e.getMessage(), e);
		}
	}

	public long getNbEnr()
	{
		try
		{
			return WDHF_Manager.getSession().getRecordCount(m_nStructure, 0);
		}
		catch (HFException | WDJNIException e)
		{
			throw new WDException(e.getMessage(), e);
		}
	}

	/** Numéro de l'enregistrement en cours (0 sans enregistrement en cours). */
	public long getNumEnr()
	{
		try
		{
			return WDHF_Manager.getSession().getRecordNumber(m_nStructure);
		}
		catch (HFException | WDJNIException e)
		{
			throw new WDException(e.getMessage(), e);
		}
	}

	public boolean isTrouve()
	{
		return m_bTrouve;
	}

	public boolean isEnDehors()
	{
		return m_bEnDehors;
	}

	/** Un enregistrement lu devient l'enregistrement en cours ; sinon celui-ci ne change pas. */
	private boolean lire(RecordResult resultat)
	{
		m_bTrouve = resultat.isFound();
		m_bEnDehors = resultat.isOutOfRange();
		if (resultat.getResult())
		{
			m_valeurs = resultat.getValues();
		}
		return resultat.getResult();
	}

	private int getRangCle(String cle)
	{
		if (cle == null || cle.isEmpty())
		{
			return 0;
		}
		int rang = getRangRubrique(cle);
		if (rang < 0)
		{
			WDErreurManager.lancerErreur("Rubrique inconnue : " + m_sNom + "." + cle);
		}
		return rang;
	}

	public String getString()
	{
		return m_sNom;
	}
}

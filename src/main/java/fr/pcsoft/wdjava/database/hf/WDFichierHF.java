package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.database.hf.records.HFException;
import fr.pcsoft.wdjava.database.hf.records.HFSession;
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
		return new WDRubriqueHF(this, getRangRubrique(nom));
	}

	/** Rang de la rubrique de ce nom (sans casse ni accent) ; un nom que le fichier n'a pas est une erreur. */
	protected int getRangRubrique(String nom)
	{
		for (int i = 0; i < m_rubriques.length; i++)
		{
			if (WDHF_Manager.sansCasseNiAccent(m_rubriques[i].getName()).equals(WDHF_Manager.sansCasseNiAccent(nom)))
			{
				return i;
			}
		}
		WDErreurManager.lancerErreur("Rubrique inconnue : " + m_sNom + "." + nom);
		return -1;
	}

	/** Un appel à la session HF du programme. */
	protected interface AppelSession<T>
	{
		T appeler(HFSession session) throws HFException, WDJNIException;
	}

	/** Fait l'appel à la session HF ; son échec est une erreur. */
	protected static <T> T appeler(AppelSession<T> appel)
	{
		try
		{
			return appel.appeler(WDHF_Manager.getSession());
		}
		catch (HFException | WDJNIException e)
		{
			throw new WDException(e.getMessage(), e);
		}
	}

	// Lectures selon une clé (nom de rubrique ; vide : la première rubrique)
	public boolean lirePremier(String cle)
	{
		return lire(appeler(session -> session.readFirstOrLast(true, m_nStructure, getRangCle(cle), 0)));
	}

	public boolean lireSuivant(String cle)
	{
		return lire(appeler(session -> session.readNextOrPrevious(true, m_nStructure, getRangCle(cle), 0)));
	}

	/** Lit l'enregistrement de ce numéro. */
	public boolean lire(long numero)
	{
		return lire(appeler(session -> session.readAt(m_nStructure, numero, 0)));
	}

	/** Numéro de l'enregistrement en cours (0 sans enregistrement en cours). */
	public long getNumEnr()
	{
		return appeler(session -> session.getRecordNumber(m_nStructure));
	}

	/** Un enregistrement lu devient l'enregistrement en cours ; sinon celui-ci ne change pas. */
	private boolean lire(RecordResult resultat)
	{
		if (resultat.getResult())
		{
			m_valeurs = resultat.getValues();
		}
		return resultat.getResult();
	}

	private int getRangCle(String cle)
	{
		return cle == null || cle.isEmpty() ? 0 : getRangRubrique(cle);
	}

	public String getString()
	{
		return m_sNom;
	}
}

package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.database.hf.records.RecordResult;
import fr.pcsoft.wdjava.database.hf.records.TransactionHandler;

/**
 * Contexte d'une session HF, créé avec elle par WDHF_Manager : il est en cours de l'ouverture de la
 * session (begin) à sa fermeture (end). Le programme ne fait que des lectures : valider ou annuler
 * n'a rien à écrire.
 */
public class WDHF_Transaction implements TransactionHandler
{
	private boolean m_bEnCours = false;

	public void begin()
	{
		m_bEnCours = true;
	}

	public void commit()
	{
	}

	public void rollback()
	{
	}

	public void close()
	{
		m_bEnCours = false;
	}

	public void end()
	{
		close();
	}

	public void release()
	{
	}

	/** Le résultat est vrai tant que la session est en cours. */
	public RecordResult getResult()
	{
		RecordResult resultat = new RecordResult();
		resultat.setResult(m_bEnCours);
		return resultat;
	}
}

package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.database.hf.records.RecordResult;
import fr.pcsoft.wdjava.database.hf.records.TransactionHandler;

/**
 * Contexte d'une session HF, créé avec elle par WDHF_Manager. Le programme ne fait que des lectures :
 * ouvrir, valider, annuler ou fermer n'a rien à faire.
 */
public class WDHF_Transaction implements TransactionHandler
{
	public void begin()
	{
	}

	public void commit()
	{
	}

	public void rollback()
	{
	}

	public void close()
	{
	}

	public void end()
	{
	}

	public void release()
	{
	}

	public RecordResult getResult()
	{
		return new RecordResult();
	}
}

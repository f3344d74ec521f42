package fr.pcsoft.wdjava.database.hf.records;

/**
 * Erreur du contexte de transaction d'une session HF.
 */
public class RecordsException extends HFException
{
	public RecordsException(String message)
	{
		super(message);
	}
}

package fr.pcsoft.wdjava.database.hf.records;

/**
 * Erreur signalée par le moteur HF.
 */
public class HFException extends Exception
{
	public HFException(String message)
	{
		super(message);
	}
}

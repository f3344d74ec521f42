package fr.pcsoft.wdjava.core.erreur;

/**
 * Erreur d'exécution : elle interrompt le traitement en cours.
 */
public class WDException extends RuntimeException
{
	public WDException(String message)
	{
		super(message);
	}

	public WDException(String message, Throwable cause)
	{
		super(message, cause);
	}
}

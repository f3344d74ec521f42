package fr.pcsoft.wdjava.jni;

/**
 * Echec d'un appel à une bibliothèque native (absente ou en erreur).
 */
public class WDJNIException extends Exception
{
	public WDJNIException(String message, Throwable cause)
	{
		super(message, cause);
	}
}

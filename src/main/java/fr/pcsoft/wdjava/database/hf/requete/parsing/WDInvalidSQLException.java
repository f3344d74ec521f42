/*
 * Signals a query description whose SQL tree cannot be built.
 */
package fr.pcsoft.wdjava.database.hf.requete.parsing;

/**
 * Description de requête invalide.
 */
public class WDInvalidSQLException extends Exception
{
	public WDInvalidSQLException(String message)
	{
		super(message);
	}
}

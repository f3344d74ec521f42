package fr.pcsoft.wdjava.core.application;

/**
 * Levée quand une permission demandée par l'application n'est pas accordée.
 */
public class PermissionException extends Exception
{
	public PermissionException(String message)
	{
		super(message);
	}
}

package fr.pcsoft.wdjava.file;

/**
 * Erreur d'accès à un fichier. Le détail technique suit le message sur une seconde ligne.
 */
public class WDFileException extends Exception
{
	public WDFileException(String message)
	{
		super(message);
	}

	public WDFileException(String message, String detail)
	{
		super(detail == null ? message : message + "\n" + detail);
	}

	public WDFileException(int code, String message)
	{
		super(message);
	}
}

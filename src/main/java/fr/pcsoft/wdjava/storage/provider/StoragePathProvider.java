package fr.pcsoft.wdjava.storage.provider;

import fr.pcsoft.wdjava.core.errors.ContextException;

/**
 * Le dossier de stockage choisi par l'application pour ses fichiers ; aucun n'est choisi ici,
 * getPath rend null et ResourceHelper prend le dossier de données par défaut.
 */
public class StoragePathProvider
{
	private static final StoragePathProvider ms_instance = new StoragePathProvider();

	public static StoragePathProvider getInstance()
	{
		return ms_instance;
	}

	public String getPath() throws ContextException
	{
		return null;
	}
}

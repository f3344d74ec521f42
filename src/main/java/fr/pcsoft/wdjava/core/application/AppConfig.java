package fr.pcsoft.wdjava.core.application;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Configuration de l'application générée : les méta-données du manifeste nommées SECTION.clé.
 * Une clé absente (ou sans contexte d'application) donne la valeur par défaut.
 */
public final class AppConfig
{
	private AppConfig()
	{
	}

	private static Bundle getMetaDonnees()
	{
		Context contexte = WDAppManager.getContext();
		try
		{
			return contexte == null ? null : contexte.getPackageManager().getApplicationInfo(contexte.getPackageName(), PackageManager.GET_META_DATA).metaData;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			return null;
		}
	}

	public static String getString(ConfigSection section, String cle, String defaut)
	{
		Bundle meta = getMetaDonnees();
		Object valeur = meta == null ? null : meta.get(section.name() + "." + cle);
		return valeur == null ? defaut : valeur.toString();
	}

	public static boolean getBoolean(ConfigSection section, String cle, boolean defaut)
	{
		Bundle meta = getMetaDonnees();
		return meta == null ? defaut : meta.getBoolean(section.name() + "." + cle, defaut);
	}
}

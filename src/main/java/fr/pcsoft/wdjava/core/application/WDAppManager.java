package fr.pcsoft.wdjava.core.application;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;

import java.io.File;
import java.io.IOException;

/**
 * Tient le contexte de l'application Android, donné par la première activité lancée.
 */
public class WDAppManager
{
	private static Context ms_contexte = null;
	private static Activity ms_activiteCourante = null;
	static volatile boolean ms_bArretEnCours = false;

	public static void setContext(Context contexte)
	{
		ms_contexte = contexte.getApplicationContext();
	}

	public static Context getContext()
	{
		return ms_contexte;
	}

	/** L'activité au premier plan (la dernière reprise), ou null. */
	public static Activity getActiviteCourante()
	{
		return ms_activiteCourante;
	}

	public static void setActiviteCourante(Activity activite)
	{
		ms_activiteCourante = activite;
		if (activite != null)
		{
			setContext(activite);
		}
	}

	/** Vrai quand le projet se termine (WDProjet.terminerProjet). */
	public static boolean isStopping()
	{
		return ms_bArretEnCours;
	}

	public static PackageManager getPackageManager()
	{
		return ms_contexte.getPackageManager();
	}

	public static ApplicationInfo getAppInfo()
	{
		return ms_contexte.getApplicationInfo();
	}

	/** Vrai pour un fichier du dossier privé de l'application, que les autres applications ne peuvent pas lire. */
	public static boolean isFileRestricted(File fichier)
	{
		try
		{
			String dossierPrive = new File(getAppInfo().dataDir).getCanonicalPath() + File.separator;
			return fichier.getCanonicalPath().startsWith(dossierPrive);
		}
		catch (IOException e)
		{
			return true;
		}
	}

	/** Les préférences privées de l'application nommées name. */
	public static SharedPreferences getSharedPreferences(String name)
	{
		return ms_contexte.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public static Resources getResources()
	{
		return ms_contexte.getResources();
	}

	public static AssetManager getAssets()
	{
		return ms_contexte.getAssets();
	}

	/** Le dossier des fichiers privés de l'application. */
	public static File getFilesDirectory()
	{
		return ms_contexte.getFilesDir();
	}

	/** Le dossier des données de l'application. */
	public static File getDataDirectory()
	{
		return ms_contexte.getDataDir();
	}

	/** Le dossier de l'application (celui de son paquet installé). */
	public static File getAppDirectory()
	{
		return new File(ms_contexte.getApplicationInfo().sourceDir).getParentFile();
	}

	public static ContentResolver getContentResolver()
	{
		return ms_contexte != null ? ms_contexte.getContentResolver() : null;
	}

	/**
	 * Vérifie que chaque permission nommée est accordée ; sinon la demande à l'activité courante
	 * et lève PermissionException. Un nom vide ne désigne aucune permission.
	 */
	public static void checkPermissions(String[] permissions) throws PermissionException
	{
		for (String permission : permissions)
		{
			if (permission.length() > 0 && ms_contexte.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
			{
				if (ms_activiteCourante != null)
				{
					ms_activiteCourante.requestPermissions(permissions, 0);
				}
				throw new PermissionException(permission);
			}
		}
	}
}

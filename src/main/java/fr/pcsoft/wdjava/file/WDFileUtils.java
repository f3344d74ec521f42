package fr.pcsoft.wdjava.file;

import java.io.File;
import java.util.Locale;

import android.webkit.MimeTypeMap;

import fr.pcsoft.wdjava.core.application.WDAppManager;

/**
 * Chemins de fichiers : un chemin relatif part du répertoire des fichiers de l'application ;
 * '\' et '/' séparent les répertoires.
 */
public final class WDFileUtils
{
	// Parties d'un chemin (extractPathPart)
	public static final int PARTIE_DISQUE = 1;
	public static final int PARTIE_REPERTOIRE = 2;
	public static final int PARTIE_NOM = 4;
	public static final int PARTIE_EXTENSION = 8;

	private WDFileUtils()
	{
	}

	/** Le chemin avec des '/' et sans séparateur final. */
	public static String normalizePath(String chemin)
	{
		String s = chemin.replace('\\', '/');
		return s.length() > 1 && s.endsWith("/") ? s.substring(0, s.length() - 1) : s;
	}

	/** Le fichier désigné ; un chemin relatif part du répertoire des fichiers de l'application. */
	public static File resolveFile(String chemin)
	{
		File fichier = new File(normalizePath(chemin));
		return fichier.isAbsolute() ? fichier : new File(WDAppManager.getFilesDirectory(), fichier.getPath());
	}

	public static File toFile(String chemin)
	{
		return resolveFile(chemin);
	}

	public static File getFile(String chemin)
	{
		return resolveFile(chemin);
	}

	public static String resolvePath(String chemin)
	{
		return resolveFile(chemin).getPath();
	}

	/** Les parties demandées du chemin (PARTIE_DISQUE, _REPERTOIRE, _NOM, _EXTENSION cumulables). */
	public static String extractPathPart(String chemin, int parties)
	{
		int debutNom = Math.max(chemin.lastIndexOf('/'), chemin.lastIndexOf('\\')) + 1;
		int debutRep = chemin.length() > 1 && chemin.charAt(1) == ':' ? 2 : 0;
		int point = chemin.lastIndexOf('.');
		int debutExt = point >= debutNom ? point : chemin.length();
		StringBuilder sb = new StringBuilder();
		if ((parties & PARTIE_DISQUE) != 0)
		{
			sb.append(chemin, 0, Math.min(debutRep, debutNom));
		}
		if ((parties & PARTIE_REPERTOIRE) != 0 && debutNom > debutRep)
		{
			sb.append(chemin, debutRep, debutNom);
		}
		if ((parties & PARTIE_NOM) != 0)
		{
			sb.append(chemin, debutNom, debutExt);
		}
		if ((parties & PARTIE_EXTENSION) != 0)
		{
			sb.append(chemin, debutExt, chemin.length());
		}
		return sb.toString();
	}

	/** Le type MIME d'après l'extension du fichier, "" s'il est inconnu. */
	public static String getMimeType(File fichier)
	{
		String extension = extractPathPart(fichier.getName(), PARTIE_EXTENSION);
		String type = extension.length() > 1 ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.substring(1).toLowerCase(Locale.ROOT)) : null;
		return type != null ? type : "";
	}
}

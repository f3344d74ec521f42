package fr.pcsoft.wdjava.ini;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Lecture et écriture des fichiers INI : des sections "[nom]" suivies de lignes "clé=valeur".
 * Les noms de section et de clé ne tiennent pas compte de la casse.
 */
public final class IniFile
{
	private IniFile()
	{
	}

	/** La valeur de la clé dans la section, ou defaut si le fichier, la section ou la clé manque. */
	public static String read(String section, String cle, String defaut, String chemin)
	{
		List<String> lignes = lire(chemin);
		int ligne = chercherCle(lignes, chercherSection(lignes, section), cle);
		return ligne < 0 ? defaut : lignes.get(ligne).substring(lignes.get(ligne).indexOf('=') + 1).trim();
	}

	/**
	 * Ecrit la valeur de la clé dans la section (créées au besoin). WDObjet.NULL pour clé supprime
	 * la section, pour valeur supprime la clé. Renvoie faux si l'élément à supprimer manque ou si
	 * le fichier ne peut être écrit.
	 */
	public static boolean write(String section, WDObjet cle, WDObjet valeur, String chemin)
	{
		List<String> lignes = lire(chemin);
		int debut = chercherSection(lignes, section);
		if (cle == WDObjet.NULL)
		{
			if (debut < 0)
			{
				return false;
			}
			lignes.subList(debut, finSection(lignes, debut)).clear();
		}
		else
		{
			int ligne = chercherCle(lignes, debut, cle.getString());
			String texte = valeur == WDObjet.NULL ? null : cle.getString() + "=" + valeur.getString();
			if (texte == null)
			{
				if (ligne < 0)
				{
					return false;
				}
				lignes.remove(ligne);
			}
			else if (ligne >= 0)
			{
				lignes.set(ligne, texte);
			}
			else if (debut >= 0)
			{
				lignes.add(finSection(lignes, debut), texte);
			}
			else
			{
				lignes.add("[" + section + "]");
				lignes.add(texte);
			}
		}
		try
		{
			Files.write(new File(chemin).toPath(), lignes, StandardCharsets.UTF_8);
			return true;
		}
		catch (IOException e)
		{
			return false;
		}
	}

	private static List<String> lire(String chemin)
	{
		try
		{
			return new ArrayList<String>(Files.readAllLines(new File(chemin).toPath(), StandardCharsets.UTF_8));
		}
		catch (IOException e)
		{
			return new ArrayList<String>();
		}
	}

	private static boolean isSection(String ligne)
	{
		ligne = ligne.trim();
		return ligne.startsWith("[") && ligne.endsWith("]");
	}

	private static int chercherSection(List<String> lignes, String section)
	{
		for (int i = 0; i < lignes.size(); i++)
		{
			String ligne = lignes.get(i).trim();
			if (isSection(ligne) && ligne.substring(1, ligne.length() - 1).trim().equalsIgnoreCase(section))
			{
				return i;
			}
		}
		return -1;
	}

	private static int finSection(List<String> lignes, int debut)
	{
		int fin = debut + 1;
		while (fin < lignes.size() && !isSection(lignes.get(fin)))
		{
			fin++;
		}
		return fin;
	}

	/** La ligne de la clé dans la section qui commence à la ligne debut, ou -1. */
	private static int chercherCle(List<String> lignes, int debut, String cle)
	{
		for (int i = debut + 1; debut >= 0 && i < finSection(lignes, debut); i++)
		{
			int egal = lignes.get(i).indexOf('=');
			if (egal >= 0 && lignes.get(i).substring(0, egal).trim().equalsIgnoreCase(cle))
			{
				return i;
			}
		}
		return -1;
	}
}

package fr.pcsoft.wdjava.core.dateutil;

import java.text.Normalizer;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Outils sur les chaînes.
 * Options de comparaison et de remplacement : SANS_CASSE (16), SANS_ACCENT (4), cumulables (20).
 */
public final class StringUtils
{
	public static final int SANS_ACCENT = 4;
	public static final int SANS_CASSE = 16;

	private StringUtils()
	{
	}

	public static boolean isEmpty(String s)
	{
		return s == null || s.length() == 0;
	}

	public static boolean isNullOrEmpty(String s)
	{
		return isEmpty(s);
	}

	public static boolean isWhitespace(int c)
	{
		return Character.isWhitespace(c);
	}

	/** La chaîne sans ses accents. */
	public static String sansAccent(String s)
	{
		return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}+", "");
	}

	/** La chaîne transformée selon les options (SANS_CASSE, SANS_ACCENT). */
	public static String transformer(String s, int options)
	{
		if ((options & SANS_ACCENT) != 0)
		{
			s = sansAccent(s);
		}
		return (options & SANS_CASSE) != 0 ? s.toLowerCase(Locale.ROOT) : s;
	}

	/** Forme de comparaison d'un nom ou d'un identifiant : sans casse ni accent, sans espaces autour. */
	public static String normalize(String s)
	{
		return transformer(s.trim(), SANS_CASSE | SANS_ACCENT);
	}

	/** Compare deux chaînes selon les options : 0 si elles sont égales. */
	public static int compare(String s1, String s2, int options)
	{
		return transformer(s1, options).compareTo(transformer(s2, options));
	}

	/** Remplace toutes les occurrences (littérales) ; une recherche vide laisse la chaîne telle quelle. */
	public static String remplacer(String s, String recherche, String remplacement)
	{
		return remplacerAvecOption(s, recherche, remplacement, 0);
	}

	public static String replace(String s, String recherche, String remplacement)
	{
		return remplacer(s, recherche, remplacement);
	}

	/** Remplace toutes les occurrences ; avec SANS_CASSE la recherche ignore la casse. */
	public static String remplacerAvecOption(String s, String recherche, String remplacement, int options)
	{
		if (isEmpty(recherche))
		{
			return s;
		}
		int flags = Pattern.LITERAL | ((options & SANS_CASSE) != 0 ? Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE : 0);
		return Pattern.compile(recherche, flags).matcher(s).replaceAll(Matcher.quoteReplacement(remplacement));
	}

	/** Les octets d'un texte en base 64. */
	public static byte[] decodeBytes(String base64)
	{
		return android.util.Base64.decode(base64, android.util.Base64.DEFAULT);
	}

	/** Découpe une liste dont les éléments sont sur des lignes distinctes. */
	public static String[] decouper(String liste)
	{
		return liste.split("\r\n|\r|\n", -1);
	}

	/** Remplace %1, %2... par les paramètres. */
	public static String format(String modele, String[] parametres)
	{
		String s = modele == null ? "" : modele;
		for (int i = parametres.length; i >= 1; i--)
		{
			s = s.replace("%" + i, parametres[i - 1] == null ? "" : parametres[i - 1]);
		}
		return s;
	}

	/**
	 * Chaîne littérale JSON entre guillemets.
	 * @param asciiSeulement vrai pour écrire aussi les caractères non ASCII en \\uXXXX
	 */
	public static String quote(String s, boolean asciiSeulement)
	{
		StringBuilder sb = new StringBuilder(s.length() + 2).append('"');
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			switch (c)
			{
				case '"': sb.append("\\\""); break;
				case '\\': sb.append("\\\\"); break;
				case '\n': sb.append("\\n"); break;
				case '\r': sb.append("\\r"); break;
				case '\t': sb.append("\\t"); break;
				case '\b': sb.append("\\b"); break;
				case '\f': sb.append("\\f"); break;
				default:
					if (c < 0x20 || (asciiSeulement && c > 0x7E))
					{
						sb.append(String.format("\\u%04x", (int) c));
					}
					else
					{
						sb.append(c);
					}
			}
		}
		return sb.append('"').toString();
	}

	/**
	 * Expression régulière d'un masque de fichiers (* et ?).
	 * @param complet vrai pour que l'expression couvre tout le nom (^...$)
	 */
	public static String wildcardToRegex(String masque, boolean complet)
	{
		StringBuilder sb = new StringBuilder(complet ? "^" : "");
		for (int i = 0; i < masque.length(); i++)
		{
			char c = masque.charAt(i);
			if (c == '*')
			{
				sb.append(".*");
			}
			else if (c == '?')
			{
				sb.append('.');
			}
			else
			{
				sb.append(Pattern.quote(String.valueOf(c)));
			}
		}
		return complet ? sb.append('$').toString() : sb.toString();
	}
}

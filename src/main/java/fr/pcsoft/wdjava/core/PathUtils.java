package fr.pcsoft.wdjava.core;

import java.nio.charset.Charset;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Conversions courantes : nombres depuis du texte, dates en texte, noms de ressource.
 */
public final class PathUtils
{
	private static final Pattern DEBUT_NOMBRE = Pattern.compile("^[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?");

	private PathUtils()
	{
	}

	/** Le nombre écrit au début du texte (espaces autour ignorés), 0 s'il n'y en a pas. */
	public static double parseDouble(String s)
	{
		if (s == null)
		{
			return 0;
		}
		Matcher m = DEBUT_NOMBRE.matcher(s.trim().replace(',', '.'));
		return m.find() ? Double.parseDouble(m.group()) : 0;
	}

	/** La partie entière du nombre écrit au début du texte, 0 s'il n'y en a pas. */
	public static int parseInt(String s)
	{
		return (int) parseDouble(s);
	}

	public static int versEntier(String s)
	{
		return parseInt(s);
	}

	public static int toInt(String s)
	{
		return parseInt(s);
	}

	/** Le nombre complété à gauche par des zéros jusqu'à la largeur donnée (jamais tronqué). */
	public static String completerZeros(int valeur, int largeur)
	{
		String s = String.valueOf(Math.abs((long) valeur));
		StringBuilder sb = new StringBuilder(valeur < 0 ? "-" : "");
		for (int i = s.length() + sb.length(); i < largeur; i++)
		{
			sb.append('0');
		}
		return sb.append(s).toString();
	}

	/** La date au format AAAAMMJJ. */
	public static String dateVersChaine(Date date)
	{
		return new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(date);
	}

	/** La date et l'heure au format AAAAMMJJHHMMSSCCC. */
	public static String dateHeureVersChaine(Date date)
	{
		return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.ROOT).format(date);
	}

	/** La date en texte, au format de la langue de l'appareil. */
	public static String dateVersTexte(Date date)
	{
		return DateFormat.getDateInstance(DateFormat.LONG).format(date);
	}

	/** Les octets décodés avec le jeu de caractères nommé (celui de la plateforme s'il est vide ou inconnu). */
	public static String bytesToString(byte[] octets, String charset)
	{
		return charset != null && !charset.isEmpty() && Charset.isSupported(charset) ? new String(octets, Charset.forName(charset)) : new String(octets);
	}

	/** Le texte des octets UTF-8. */
	public static String toText(byte[] octets)
	{
		return new String(octets, java.nio.charset.StandardCharsets.UTF_8);
	}

	/** Le texte dont chaque caractère est combiné (ou exclusif) au caractère de la clé de même rang, la clé répétée ; une clé vide le laisse tel quel. */
	public static String applyKey(String texte, String cle)
	{
		if (cle.length() == 0)
		{
			return texte;
		}
		char[] c = texte.toCharArray();
		for (int i = 0; i < c.length; i++)
		{
			c[i] ^= cle.charAt(i % cle.length());
		}
		return new String(c);
	}

	/** La date AAAAMMJJ en date SQL, le texte lui-même s'il n'en est pas une. */
	public static Object toSqlDate(String s)
	{
		Date d = lireDate(s, "yyyyMMdd");
		return d != null ? new java.sql.Date(d.getTime()) : s;
	}

	/** L'heure HHMMSS (centièmes ignorés) en heure SQL, le texte lui-même s'il n'en est pas une. */
	public static Object toSqlTime(String s)
	{
		Date d = lireDate(s, "HHmmss");
		return d != null ? new java.sql.Time(d.getTime()) : s;
	}

	/** La date-heure AAAAMMJJHHMMSSMMM (ou son début) en date-heure SQL, le texte lui-même s'il n'en est pas une. */
	public static Object toSqlTimestamp(String s)
	{
		Date d = lireDate(s, "yyyyMMddHHmmssSSS");
		return d != null ? new java.sql.Timestamp(d.getTime()) : s;
	}

	// Le début du texte lu avec le début du modèle (un chiffre par lettre), null s'il ne convient pas
	private static Date lireDate(String s, String modele)
	{
		int n = Math.min(s.length(), modele.length());
		SimpleDateFormat format = new SimpleDateFormat(modele.substring(0, n), Locale.ROOT);
		format.setLenient(false);
		return format.parse(s.substring(0, n), new java.text.ParsePosition(0));
	}

	/** Le code d'erreur en texte. */
	public static String codeToString(int code)
	{
		return String.valueOf(code);
	}

	/** Le code d'erreur du framework qui décrit un code d'erreur d'exception : le code lui-même. */
	public static int mapErrorCode(int code)
	{
		return code;
	}

	/** Le nom d'entrée Android d'un fichier : nom sans chemin ni extension, en minuscules, [a-z0-9_]. */
	public static String toResourceName(String chemin)
	{
		String nom = chemin.substring(Math.max(chemin.lastIndexOf('/'), chemin.lastIndexOf('\\')) + 1);
		int point = nom.lastIndexOf('.');
		if (point > 0)
		{
			nom = nom.substring(0, point);
		}
		return nom.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9_]", "_");
	}
}

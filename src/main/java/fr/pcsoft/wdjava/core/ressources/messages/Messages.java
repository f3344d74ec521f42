package fr.pcsoft.wdjava.core.ressources.messages;

import fr.pcsoft.wdjava.core.dateutil.StringUtils;

/**
 * Textes localisés par clé. Aucun catalogue n'est livré : une clé sans texte donne la clé elle-même.
 * Les paramètres remplacent %1, %2... dans le texte.
 */
public final class Messages
{
	private Messages()
	{
	}

	/** Le texte de la clé, la clé s'il n'y en a pas ; jamais null. */
	public static String getMessage(String cle)
	{
		return cle == null ? "" : cle;
	}

	/** Le texte de la clé où %1, %2... sont remplacés par les paramètres. */
	public static String getMessage(String cle, String... parametres)
	{
		return StringUtils.format(getMessage(cle), parametres);
	}

	public static String getLibelle(String cle)
	{
		return getMessage(cle);
	}

	public static String getString(String cle)
	{
		return getMessage(cle);
	}

	public static String get(String cle)
	{
		return getMessage(cle);
	}

	public static String getText(String cle)
	{
		return getMessage(cle);
	}

	public static String format(String cle, String... parametres)
	{
		return getMessage(cle, parametres);
	}

	public static String formatMessage(String cle, String... parametres)
	{
		return getMessage(cle, parametres);
	}
}

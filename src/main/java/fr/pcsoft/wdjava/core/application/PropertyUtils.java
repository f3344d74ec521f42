package fr.pcsoft.wdjava.core.application;

/**
 * Lecture des propriétés du système.
 */
public final class PropertyUtils
{
	private PropertyUtils()
	{
	}

	/** La valeur de la propriété, ou valeurDefaut si elle n'existe pas ou ne peut être lue. */
	public static String getProperty(PropertyScope portee, String cle, String valeurDefaut)
	{
		try
		{
			Object valeur = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class).invoke(null, cle, valeurDefaut);
			return valeur != null ? valeur.toString() : valeurDefaut;
		}
		catch (ReflectiveOperationException | IllegalArgumentException e)
		{
			return valeurDefaut;
		}
	}
}

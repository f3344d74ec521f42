package fr.pcsoft.wdjava.core.dateutil;

/**
 * Nombres écrits en hexadécimal.
 */
public final class HexUtils
{
	private HexUtils()
	{
	}

	/** La valeur du texte hexadécimal (chiffres 0-9, a-f ou A-F). */
	public static long parseHex(String hexa)
	{
		return Long.parseLong(hexa.trim(), 16);
	}
}

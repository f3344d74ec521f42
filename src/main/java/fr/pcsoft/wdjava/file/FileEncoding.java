package fr.pcsoft.wdjava.file;

/**
 * Encodage d'un fichier texte, reconnu à sa marque d'ordre des octets (BOM) ; ANSI sans marque.
 */
public enum FileEncoding
{
	ANSI,
	UTF8,
	UTF16LE,
	UTF16BE
}

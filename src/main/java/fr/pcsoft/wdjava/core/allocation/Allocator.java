/*
 * Builds a string value through Allocateur: creerAvecValeur makes an empty TYPE_CHAINE value, then
 * sets the given text on it.
 */
package fr.pcsoft.wdjava.core.allocation;

import fr.pcsoft.wdjava.core.types.WDChaine;

/**
 * Autre nom d'appel de l'Allocateur.
 */
public final class Allocator
{
	private Allocator()
	{
	}

	public static WDChaine newChaine(String valeur)
	{
		return (WDChaine) Allocateur.creerAvecValeur(Allocateur.TYPE_CHAINE, valeur);
	}
}

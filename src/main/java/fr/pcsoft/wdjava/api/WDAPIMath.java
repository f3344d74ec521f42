package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier;

/**
 * Fonctions mathématiques.
 */
public final class WDAPIMath
{
	private WDAPIMath()
	{
	}

	/** La partie entière d'un nombre : le plus grand entier qui ne le dépasse pas. */
	public static WDObjet partieEntiere(WDObjet valeur)
	{
		return WDEntier.creer((long) Math.floor(valeur.getDouble()));
	}
}

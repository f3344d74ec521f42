/*
 * Wraps Java primitives as WL values: each method asks Allocateur.creer for an empty value of the
 * matching type code, then stores the primitive with setValeur, so the new object does its own
 * conversion.
 */
package fr.pcsoft.wdjava.core.allocation;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Autre nom d'appel de l'Allocateur : une valeur depuis un type Java.
 */
public final class ValueFactory
{
	private ValueFactory()
	{
	}

	public static WDObjet createBoolean(boolean valeur)
	{
		WDObjet objet = Allocateur.creer(Allocateur.TYPE_BOOLEEN);
		objet.setValeur(valeur);
		return objet;
	}

	public static WDObjet createInt(int valeur)
	{
		WDObjet objet = Allocateur.creer(Allocateur.TYPE_ENTIER);
		objet.setValeur(valeur);
		return objet;
	}

	public static WDObjet createLong(long valeur)
	{
		// A long takes TYPE_ENTIER8, the code Allocateur starts at 0L, rather than TYPE_ENTIER.
		WDObjet objet = Allocateur.creer(Allocateur.TYPE_ENTIER8);
		objet.setValeur(valeur);
		return objet;
	}

	public static WDObjet createDouble(double valeur)
	{
		WDObjet objet = Allocateur.creer(Allocateur.TYPE_REEL);
		objet.setValeur(valeur);
		return objet;
	}
}

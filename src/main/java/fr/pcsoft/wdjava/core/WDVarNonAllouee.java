package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;

/**
 * Variable déclarée mais pas encore allouée : la lire ou lui affecter une valeur est une erreur
 * (toutes les lectures de WDObjet passent par getString).
 */
public final class WDVarNonAllouee extends WDObjet
{
	public static final WDVarNonAllouee ref = new WDVarNonAllouee();

	private WDVarNonAllouee()
	{
	}

	private static void erreur()
	{
		WDErreurManager.lancerErreur(Messages.getMessage("VARIABLE_NON_ALLOUEE"));
	}

	public String getString()
	{
		erreur();
		return null;
	}

	public void setValeur(WDObjet valeur)
	{
		erreur();
	}
}

package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Paramètres des traitements WL.
 */
public class WDParametre
{
	/**
	 * Paramètres d'un traitement qui s'exécute sans bloquer l'appelant (thread) : chacun est remplacé
	 * par une copie de sa valeur, pour que le traitement ne partage pas les variables de l'appelant.
	 */
	public static void traiterParametreTraitementNonBloquant(WDObjet[] parametres)
	{
		if (parametres == null)
		{
			return;
		}
		for (int i = 0; i < parametres.length; i++)
		{
			parametres[i] = parametres[i].getClone();
		}
	}
}

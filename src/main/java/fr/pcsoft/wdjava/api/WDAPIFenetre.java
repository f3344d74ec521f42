package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Fonctions sur les fenêtres.
 */
public class WDAPIFenetre
{
	/** Ouvre la fenêtre (son activité) ; ses paramètres vont à sa déclaration des globales. */
	public static void ouvreFille(WDFenetre fenetre, WDObjet[] parametres)
	{
		fenetre.ouvrir(parametres);
	}

	/** Affiche dans les champs de la fenêtre en cours la rubrique de l'enregistrement en cours à laquelle ils sont liés. */
	public static void fichierVersEcran()
	{
		fichierVersEcran((WDFenetre) WDAppelContexte.getContexte().getFenetreCourante());
	}

	public static void fichierVersEcran(WDFenetre fenetre)
	{
		for (Champ champ : fenetre.getChamps())
		{
			if (champ.getFichierLie().length() > 0)
			{
				champ.setValeur(WDAPIHF.getFichierSansCasseNiAccent(champ.getFichierLie()).getRubriqueSansCasseNiAccent(champ.getRubriqueLiee()));
			}
		}
	}
}

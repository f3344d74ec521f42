package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.ui.champs.fenetre.Fenetre;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Recherche à l'exécution d'une variable ou d'une portée (fenêtre) par son nom, parmi les globales
 * que les fenêtres (WDFenetre.ajouterVariableGlobale) et le projet (WDProjet.ajouterVariableGlobale) enregistrent.
 */
public final class WDIndirection
{
	/** Rechercher une variable. */
	public static final int RECHERCHE_VARIABLE = 5;
	/** Rechercher une portée : une fenêtre du projet. */
	public static final int RECHERCHE_PORTEE = 4;

	private WDIndirection()
	{
	}

	/**
	 * La variable nommée (globale de la fenêtre en cours, sinon du projet) ou la fenêtre nommée,
	 * selon la recherche ; null si elle n'existe pas.
	 */
	public static WDObjet get2(String nom, int recherche)
	{
		WDProjet projet = WDProjet.getInstance();
		if (recherche == RECHERCHE_PORTEE)
		{
			return projet.getFenetre(nom);
		}
		Fenetre fenetre = WDAppelContexte.getContexte().getFenetreCourante();
		WDObjet variable = fenetre instanceof WDFenetre ? ((WDFenetre) fenetre).getVariableGlobale(nom) : null;
		return variable != null ? variable : projet.getVariableGlobale(nom);
	}

	/** La variable nommée parmi les globales de la portée (une fenêtre), ou null ; une fenêtre n'a pas de sous-portée. */
	public static WDObjet rechercherVariableDans(String nom, WDObjet portee, int recherche)
	{
		if (recherche == RECHERCHE_VARIABLE && portee instanceof WDFenetre)
		{
			return ((WDFenetre) portee).getVariableGlobale(nom);
		}
		return null;
	}
}

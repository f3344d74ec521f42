package fr.pcsoft.wdjava.core.allocation;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;

/**
 * Fabrique des valeurs par code de type (les tailles des types sont celles de TypeSizes).
 */
public final class Allocateur
{
	public static final int TYPE_ENTIER = 8;
	public static final int TYPE_ENTIER8 = 9;
	public static final int TYPE_REEL = 12;
	public static final int TYPE_CHAINE = 16;
	public static final int TYPE_BOOLEEN = 17;
	public static final int TYPE_DATE = 24;

	private Allocateur()
	{
	}

	/** Une valeur du type donné : vide, ou la date du jour pour une date. */
	public static WDObjet creer(int type)
	{
		switch (type)
		{
			case TYPE_ENTIER:
				return new WDEntier();
			case TYPE_ENTIER8:
				return new WDEntier8(0L);
			case TYPE_REEL:
				return new WDReel();
			case TYPE_CHAINE:
				return new WDChaineU();
			case TYPE_BOOLEEN:
				return new WDBooleen();
			case TYPE_DATE:
				return new WDDate();
			default:
				WDErreurManager.lancerErreur(Messages.format("TYPE_INCONNU", String.valueOf(type)));
				return null;
		}
	}

	/** Une valeur du type donné, initialisée depuis le texte. */
	public static WDObjet creerAvecValeur(int type, String valeur)
	{
		WDObjet objet = creer(type);
		objet.setValeur(valeur);
		return objet;
	}
}

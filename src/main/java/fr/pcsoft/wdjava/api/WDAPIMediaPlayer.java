package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.multimedia.WDChampMultimedia;

/**
 * Fonctions du champ Multimédia. Les positions sont en millisecondes.
 */
public final class WDAPIMediaPlayer
{
	private WDAPIMediaPlayer()
	{
	}

	/** Charge la piste nommée (un fichier associé au projet) sans la jouer. */
	public static void multimediaOuvre(WDChampMultimedia champ, String fichier)
	{
		champ.ouvrir(fichier);
	}

	/**
	 * Joue la piste nommée, ou la piste chargée si le nom est vide, depuis la position courante ;
	 * une piste introuvable ne joue rien.
	 */
	public static void multimediaJoue(WDChampMultimedia champ, String fichier, int mode)
	{
		if (fichier.length() == 0 || champ.ouvrir(fichier))
		{
			champ.jouer();
		}
	}

	public static void multimediaPause(WDChampMultimedia champ)
	{
		champ.pause();
	}

	public static WDObjet multimediaPosition(WDChampMultimedia champ)
	{
		return new WDEntier(champ.getPosition());
	}

	public static void multimediaPosition(WDChampMultimedia champ, int position)
	{
		champ.setPosition(position);
	}

	/** L'état du lecteur : WDChampMultimedia.ETAT_ARRET (1), ETAT_LECTURE ou ETAT_PAUSE. */
	public static WDObjet multimediaEtat(WDChampMultimedia champ)
	{
		return new WDEntier(champ.getEtat());
	}
}

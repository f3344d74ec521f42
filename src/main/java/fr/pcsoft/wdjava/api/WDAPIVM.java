package fr.pcsoft.wdjava.api;

import android.os.SystemClock;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;

/**
 * Fonctions de la machine virtuelle.
 */
public class WDAPIVM
{
	/** Attend |duree| centièmes de seconde. */
	public static void multitache(int duree)
	{
		SystemClock.sleep(Math.abs(duree) * 10L);
	}

	/** Faux : l'application s'exécute sur un appareil Android, pas dans le simulateur. */
	public static WDObjet enModeSimulateur()
	{
		return new WDBooleen(false);
	}
}

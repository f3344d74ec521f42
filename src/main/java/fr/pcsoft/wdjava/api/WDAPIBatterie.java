package fr.pcsoft.wdjava.api;

import android.app.Activity;
import android.view.WindowManager;

import fr.pcsoft.wdjava.core.application.WDAppManager;

/**
 * Fonctions d'énergie de l'appareil.
 */
public final class WDAPIBatterie
{
	private WDAPIBatterie()
	{
	}

	/**
	 * Mise en veille automatique : une valeur 0 l'empêche (l'écran de l'activité courante reste
	 * allumé, donc l'appareil aussi), une autre valeur la rétablit. Les deux modes (écran : 1,
	 * appareil : 2) passent par l'écran allumé.
	 */
	public static void sysMiseEnVeille(int mode, int valeur)
	{
		Activity activite = WDAppManager.getActiviteCourante();
		if (activite == null)
		{
			return;
		}
		if (valeur == 0)
		{
			activite.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
		else
		{
			activite.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
	}
}

package fr.pcsoft.wdjava.ui.display;

import android.util.DisplayMetrics;

import fr.pcsoft.wdjava.core.application.WDAppManager;

/**
 * Mesures de l'écran de l'appareil.
 */
public final class ScreenInfo
{
	private ScreenInfo()
	{
	}

	/** La diagonale de l'écran, en pouces. */
	public static double getDiagonalSize()
	{
		DisplayMetrics metrics = WDAppManager.getResources().getDisplayMetrics();
		return Math.hypot(metrics.widthPixels / metrics.xdpi, metrics.heightPixels / metrics.ydpi);
	}
}

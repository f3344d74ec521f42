package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;

import fr.pcsoft.wdjava.core.application.WDAppManager;

/**
 * Activité au premier plan (tenue par WDAppManager).
 */
public class ActivityTracker {

	public static Activity getCurrentActivity() {
		return WDAppManager.getActiviteCourante();
	}
}

/*
 * Keeps at most one indeterminate progress dialog over the current activity. show does nothing
 * while a dialog is already up or no activity exists; hide dismisses it and forgets it, so the
 * next show creates a new one.
 */
package fr.pcsoft.wdjava.ui.dialog;

import android.app.Activity;
import android.app.ProgressDialog;

import fr.pcsoft.wdjava.ui.activite.ActivityTracker;

/**
 * Dialogue d'attente affiché pendant un traitement.
 */
public class WaitDialog {
	private static WaitDialog instance = null;
	private ProgressDialog dialog = null;

	public static synchronized WaitDialog getInstance() {
		if (instance == null) {
			instance = new WaitDialog();
		}
		return instance;
	}

	public void show(String title, boolean cancelable) {
		Activity activite = ActivityTracker.getCurrentActivity();
		if (dialog == null && activite != null) {
			// The message is empty and the progress is indeterminate, so only the title and a
			// spinner appear.
			dialog = ProgressDialog.show(activite, title, "", true, cancelable);
		}
	}

	public void hide() {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}
}

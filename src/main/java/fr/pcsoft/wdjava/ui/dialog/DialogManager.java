/*
 * Shows an error message in an AlertDialog with a single OK button over the current activity,
 * through one lazily created shared instance. Each dialog shown is counted in DialogState and
 * uncounted when it is dismissed, so DialogState.isOpen tells whether such a dialog is on screen.
 */
package fr.pcsoft.wdjava.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import fr.pcsoft.wdjava.ui.activite.ActivityTracker;

/**
 * Affichage des dialogues d'erreur.
 */
public class DialogManager {
	private static DialogManager instance = null;

	public static synchronized DialogManager getInstance() {
		if (instance == null) {
			instance = new DialogManager();
		}
		return instance;
	}

	/**
	 * Affiche l'erreur dans un dialogue sur l'activité courante.
	 * @return true si le dialogue a été affiché
	 */
	public boolean showErrorDialog(int status, String message) {
		Activity activite = ActivityTracker.getCurrentActivity();
		// With no activity, or one that is finishing, nothing is shown or counted and false is
		// returned.
		if (activite == null || activite.isFinishing()) {
			return false;
		}
		AlertDialog dialog = new AlertDialog.Builder(activite).setMessage(message).setPositiveButton(android.R.string.ok, null).create();
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				DialogState.setOpen(false);
			}
		});
		// The dialog is counted before show(), so the count is already raised when it appears.
		DialogState.setOpen(true);
		dialog.show();
		return true;
	}
}

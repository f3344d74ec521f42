package fr.pcsoft.wdjava.core.dateutil;

import android.content.DialogInterface;
import android.os.Message;

/**
 * Fin de l'attente du choix quand le dialogue est fermé.
 */
class ChoiceDismissListener implements DialogInterface.OnDismissListener {
	private final int[] idHolder;

	ChoiceDismissListener(int[] idHolder) {
		this.idHolder = idHolder;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		Message.obtain(MessageScheduler.getHandler(), idHolder[0]).sendToTarget();
	}
}

package fr.pcsoft.wdjava.core.dateutil;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Choix du type générique d'un fichier de type MIME inconnu : le type choisi est donné à l'intention.
 */
class OpenFileChoiceListener implements DialogInterface.OnClickListener {
	private static final String[] TYPES_GENERIQUES = {"text/*", "audio/*", "video/*", "image/*"};
	private final Intent intent;
	private final File file;

	OpenFileChoiceListener(Intent intent, File file) {
		this.intent = intent;
		this.file = file;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		intent.setDataAndType(Uri.fromFile(file), TYPES_GENERIQUES[which]);
	}
}

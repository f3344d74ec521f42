/*
 * Counts open error dialogs under a class lock; each setOpen(true) must be matched by exactly one
 * setOpen(false).
 */
package fr.pcsoft.wdjava.ui.dialog;

/**
 * Nombre de dialogues WL affichés.
 */
public class DialogState {
	private static int nbOuverts = 0;

	public static synchronized boolean isOpen() {
		return nbOuverts > 0;
	}

	static synchronized void setOpen(boolean open) {
		nbOuverts += open ? 1 : -1;
	}
}

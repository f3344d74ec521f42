/*
 * Runnable handed by FocusError to TaskRunner.execute; when run it gives focus to the stored
 * Control.
 */
package fr.pcsoft.wdjava.core.errors;

import fr.pcsoft.wdjava.ui.Control;

class FocusRunnable implements Runnable {
	private final FocusError enclosingInstance;
	private final Control control;

	FocusRunnable(final FocusError error, final Control control) {
		enclosingInstance = error;
		this.control = control;
	}

	@Override
	public void run() {
		control.prendreFocus();
	}
}

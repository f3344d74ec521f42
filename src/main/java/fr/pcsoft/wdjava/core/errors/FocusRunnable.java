package fr.pcsoft.wdjava.core.errors;

import fr.pcsoft.wdjava.ui.Control;

class FocusRunnable implements Runnable {
	private final FocusError enclosingInstance;
	private final Control control;

	FocusRunnable(final FocusError fe, final Control has) {
		enclosingInstance = fe;
		control = has;
	}

	@Override
	public void run() {
		control.prendreFocus();
	}
}

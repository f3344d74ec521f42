/*
 * Runs a callback on its own worker thread, passing it the stored parameters when the thread
 * executes.
 */
package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Thread WL exécutant une procédure.
 */
public class ProcedureThread extends WorkerThread {
	private final WDCallback callback;
	private final WDObjet[] params;

	public ProcedureThread(String name, int priority, long stackSize, WDCallback callback, WDObjet[] params) {
		super(name, stackSize);
		setPriority(priority);
		this.callback = callback;
		// A null parameter array becomes an empty one, so executer never hands null to the
		// callback.
		this.params = params != null ? params : new WDObjet[0];
	}

	@Override
	protected void executer() {
		callback.executer(params);
	}
}

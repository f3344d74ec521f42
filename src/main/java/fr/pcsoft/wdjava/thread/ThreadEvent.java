package fr.pcsoft.wdjava.thread;

/**
 * Evénement de synchronisation WL (à réinitialisation manuelle ou automatique).
 */
public class ThreadEvent {
	private final boolean manualReset;
	private boolean set;

	public ThreadEvent(boolean manualReset, boolean set) {
		this.manualReset = manualReset;
		this.set = set;
	}

	/**
	 * Détruit l'événement : réveille les threads en attente.
	 */
	public synchronized void terminate() {
		set = false;
		notifyAll();
	}
}

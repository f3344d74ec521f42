package fr.pcsoft.wdjava.thread;

/**
 * Evénement de synchronisation WL (à réinitialisation manuelle ou automatique).
 */
public class ThreadEvent {

	public ThreadEvent(boolean manualReset, boolean set) {
	}

	/**
	 * Détruit l'événement : réveille les threads en attente.
	 */
	public synchronized void terminate() {
		notifyAll();
	}
}

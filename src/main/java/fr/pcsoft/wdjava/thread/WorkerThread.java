package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.ui.champs.fenetre.Fenetre;

import java.util.ArrayList;

/**
 * Thread WL secondaire : son nom Java est son nom WL ; à sa fin il rend ses sémaphores et quitte le registre.
 */
public abstract class WorkerThread extends Thread implements ThreadHook {
	public static final int ETAT_TERMINE = 0;
	public static final int ETAT_ACTIF = 1;

	private volatile int state = ETAT_TERMINE;
	private Fenetre window = null;
	private final Object waitLock = new Object();
	private final ArrayList<Semaphore> semaphores = new ArrayList<Semaphore>();

	protected WorkerThread(String name, long stackSize) {
		super(null, null, name, stackSize);
	}

	protected abstract void executer();

	@Override
	public final void run() {
		try {
			executer();
		} finally {
			Semaphore[] held;
			synchronized (semaphores) {
				held = semaphores.toArray(new Semaphore[0]);
			}
			for (Semaphore sem : held) {
				try {
					sem.release(1);
				} catch (RuntimeException e) {
					// sémaphore détruit entre-temps
				}
			}
			synchronized (this) {
				state = ETAT_TERMINE;
				notifyAll();
			}
			ThreadRegistry.removeThread(this);
		}
	}

	public void setState(int state) {
		this.state = state;
	}

	public boolean isRunning() {
		return state == ETAT_ACTIF;
	}

	public void setWindow(Fenetre window) {
		this.window = window;
	}

	public Fenetre getWindow() {
		return window;
	}

	public String getThreadName() {
		return getName();
	}

	public Object getWaitLock() {
		return waitLock;
	}

	/**
	 * Démarre le thread s'il ne l'est pas encore.
	 */
	public synchronized void launch() {
		if (getState() == Thread.State.NEW) {
			start();
		}
	}

	/**
	 * Demande l'arrêt du thread et attend sa fin au plus maxMs ms.
	 */
	public synchronized void requestStop(int maxMs) {
		interrupt();
		if (Thread.currentThread() == this || getState() == Thread.State.NEW) {
			return;
		}
		long end = System.currentTimeMillis() + maxMs;
		try {
			for (long left = maxMs; isRunning() && left > 0; left = end - System.currentTimeMillis()) {
				wait(left);
			}
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	public void onSemaphoreAcquired(Semaphore semaphore) {
		synchronized (semaphores) {
			semaphores.add(semaphore);
		}
	}

	public void onSemaphoreReleased(Semaphore semaphore) {
		synchronized (semaphores) {
			semaphores.remove(semaphore);
		}
	}
}

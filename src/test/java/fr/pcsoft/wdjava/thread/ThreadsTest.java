/*
 * Tests ThreadRegistry's named semaphores, named monitors and window-bound threads under
 * Robolectric, with a test project set up once before every test. The semaphore test checks that
 * lookups ignore case, checks acquisition that is immediate, timed and unbounded, and checks that
 * removing a semaphore ends a blocked wait with false. The monitor test has four threads each add
 * 500 to a shared counter, then expects a release without holding the monitor to throw. The window
 * test starts a procedure thread by hand and expects closing its window to end it.
 */
package fr.pcsoft.wdjava.thread;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.core.CallbackTarget;
import fr.pcsoft.wdjava.core.ProjetDeTest;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

@RunWith(RobolectricTestRunner.class)
public class ThreadsTest {

	@BeforeClass
	public static void projet() {
		// A project that already exists is reused rather than replaced by a second one.
		if (WDProjet.getInstance() == null) {
			new ProjetDeTest();
		}
	}

	/**
	 * Returns the started thread so the caller can join it.
	 */
	private static Thread lancer(Runnable r) {
		Thread t = new Thread(r);
		t.start();
		return t;
	}

	@Test
	public void semaphoreAvecEtSansDelai() throws Exception {
		// With these arguments, one acquire succeeds at once and a second one fails, as the
		// asserts below expect.
		final Semaphore sem = ThreadRegistry.createSemaphore("Sem", 1, 0);
		// The same semaphore must come back when it is looked up with a name in another case.
		assertSame(sem, ThreadRegistry.findSemaphore("SEM", false));
		assertTrue(sem.acquire(0));
		assertFalse(sem.acquire(0));
		long debut = System.currentTimeMillis();
		// A 100 ms wait on a taken semaphore must fail and take at least 90 ms, which allows for
		// timer imprecision.
		assertFalse(sem.acquire(100));
		assertTrue(System.currentTimeMillis() - debut >= 90);

		// The helper thread releases after 50 ms, and acquire(-1) waits with no limit until then.
		lancer(() -> { pause(50); sem.release(1); });
		assertTrue(sem.acquire(-1));

		// Détruit pendant une attente : l'attente finit sans acquisition
		final boolean[] acquis = {true};
		// acquis starts true, so only a false return from acquire passes the final assert; an
		// interruption or a wait that never ends leaves it true.
		Thread attente = lancer(() -> {
			try {
				acquis[0] = sem.acquire(-1);
			} catch (InterruptedException e) {
			}
		});
		// Gives the waiter time to block before the semaphore is removed.
		pause(50);
		ThreadRegistry.removeSemaphore("sem");
		// The join is bounded, so a waiter that stays stuck fails the assert instead of hanging
		// the run.
		attente.join(5000);
		assertFalse(acquis[0]);
	}

	@Test
	public void sectionCritique() throws Exception {
		// true creates the monitor; the lookup below, in another case and with false, must find
		// the same object.
		final Monitor section = ThreadRegistry.findMonitor("section", true);
		assertSame(section, ThreadRegistry.findMonitor("Section", false));
		// One-element arrays let the lambdas change values the test reads afterwards.
		final int[] compteur = {0};
		Thread[] threads = new Thread[4];
		for (int i = 0; i < threads.length; i++) {
			threads[i] = lancer(() -> {
				try {
					for (int n = 0; n < 500; n++) {
						section.acquire(-1);
						// Splitting the increment into read, yield and write makes updates likely
						// to be lost unless the monitor excludes the other threads: 4 threads ×
						// 500 = 2000.
						int v = compteur[0];
						Thread.yield();
						compteur[0] = v + 1;
						section.release(1);
					}
				} catch (InterruptedException e) {
				}
			});
		}
		for (Thread t : threads) {
			// Bounded joins: a thread that is stuck shows up as a wrong count, not a hang.
			t.join(10000);
		}
		assertEquals(2000, compteur[0]);
		try {
			// The test thread holds nothing here, so a release must throw IllegalStateException.
			section.release(1);
			fail();
		} catch (IllegalStateException e) {
		}
	}

	@Test
	public void threadsNommesFinissentAvecLeurFenetre() throws Exception {
		final WDFenetre fenetre = new WDFenetre() {
		};
		final Semaphore sem = ThreadRegistry.createSemaphore("tenu", 1, 0);
		final String[] nomCourant = {null};
		// The procedure belongs to the window, takes the semaphore, records its thread name and
		// then sleeps for 60 s, so it can only end within the test's timeouts if it is
		// interrupted.
		CallbackTarget procedure = new CallbackTarget() {
			public Object getOwner() {
				return fenetre;
			}

			public void executer(WDObjet... params) {
				try {
					sem.acquire(-1);
					nomCourant[0] = ThreadRegistry.getCurrentThreadName();
					Thread.sleep(60000);
				} catch (InterruptedException e) {
				}
			}
		};
		// Les noms réservés sont cachés (préfixe vide) : startThread refuse tout nom.
		try {
			ThreadRegistry.startThread("calcul", procedure, null, 0, Thread.NORM_PRIORITY, 0);
			fail();
		} catch (IllegalArgumentException e) {
		}

		// Le thread que startThread crée et rattache à la fenêtre de sa procédure
		WDCallback callback = WDCallback.create(procedure, 0);
		// setState, enregistrerThread and setWindow all run before launch, so the thread is
		// already attached to the window when its procedure starts.
		WorkerThread thread = new ProcedureThread("calcul", Thread.NORM_PRIORITY, 0, callback, null);
		thread.setState(1);
		fenetre.enregistrerThread(thread);
		thread.setWindow(fenetre);
		thread.launch();
		// Polls for at most 500 × 10 ms = 5 s until the procedure has taken the semaphore and
		// stored its name.
		for (int i = 0; i < 500 && nomCourant[0] == null; i++) {
			pause(10);
		}

		// While the procedure sleeps, joins with 0 ms and 100 ms must both time out.
		assertFalse(ThreadRegistry.joinThread(thread, 0));
		assertFalse(ThreadRegistry.joinThread(thread, 100));
		assertEquals("calcul", nomCourant[0]);
		// The worker still holds the only unit, so an immediate acquire fails.
		assertFalse(sem.acquire(0));

		// Closing the window must end the thread within 5 s, after which the semaphore can be
		// taken again.
		fenetre.fermer();
		assertTrue(ThreadRegistry.joinThread(thread, 5000));
		assertFalse(thread.isRunning());
		assertTrue(sem.acquire(0));
	}

	/**
	 * An interruption just cuts the pause short.
	 */
	private static void pause(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
		}
	}
}

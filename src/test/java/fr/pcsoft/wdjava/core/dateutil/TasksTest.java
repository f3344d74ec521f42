/*
 * Covers three task helpers. BaseTask's start hands back the result posted by runTask or rethrows
 * the posted error. NotifyingTask runs on its own thread while the test waits on the task's
 * monitor. MemoryRetryTask calls call a second time after an OutOfMemoryError. The test tasks are
 * anonymous subclasses whose call or runTask returns a value or throws.
 */
package fr.pcsoft.wdjava.core.dateutil;

import static org.junit.Assert.*;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.core.ProjetDeTest;
import fr.pcsoft.wdjava.core.errors.CodedException;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {

	/**
	 * runTask posts the given error. Otherwise it posts fait when finit is true, and otherwise it
	 * posts nothing.
	 */
	static class Tache extends BaseTask<String> {
		final Exception erreur;
		final boolean finit;

		Tache(Exception erreur, boolean finit) {
			this.erreur = erreur;
			this.finit = finit;
		}

		@Override
		protected void runTask() {
			if (erreur != null) {
				postError(erreur);
			} else if (finit) {
				postResult("fait");
			}
		}
	}

	@Test
	public void resultatEtErreurDUneTache() throws Exception {
		Tache tache = new Tache(null, true);
		tache.start();
		// Once start returns, the posted result is available and the task counts as done.
		assertEquals("fait", tache.getResult());
		assertTrue(tache.isDone());

		IOException erreur = new IOException("x");
		try {
			// A posted error comes back from start as the same instance, not wrapped.
			new Tache(erreur, true).start();
			fail();
		} catch (IOException e) {
			assertSame(erreur, e);
		}

		// Travail non fini : l'attente ne peut pas se faire (méthode de la file cherchée par un nom caché),
		// FLAG_RETHROW en fait une erreur.
		Tache enCours = new Tache(null, false);
		try {
			enCours.execute(BaseTask.FLAG_RETHROW, "", 0);
			fail();
		} catch (CodedException e) {
			// Even when the wait fails, the task ends up marked done.
			assertTrue(enCours.isDone());
		}
	}

	@Test
	public void tacheQuiPrevientDeSaFin() throws Exception {
		NotifyingTask<Integer> tache = new NotifyingTask<Integer>() {
			@Override
			public Integer call() {
				return 7;
			}
		};
		// Taking the monitor before the thread starts means a notification on it can only happen
		// once wait has released the monitor. The wait is capped at 5 seconds.
		synchronized (tache) {
			new Thread(tache).start();
			tache.wait(5000);
		}
		assertEquals(Integer.valueOf(7), tache.getResult());
	}

	@Test
	public void nouvelEssaiApresSaturationMemoire() throws Exception {
		new ProjetDeTest();
		final int[] appels = {0};
		MemoryRetryTask<String> tache = new MemoryRetryTask<String>() {
			@Override
			public String call() {
				// Only the first call fails, so appels reaches 2: the failing call and the retry.
				if (appels[0]++ == 0) {
					throw new OutOfMemoryError();
				}
				return "ok";
			}
		};
		tache.run();
		assertEquals("ok", tache.getResult());
		assertEquals(2, appels[0]);

		// Seconde saturation : signalée, sans résultat
		MemoryRetryTask<String> sature = new MemoryRetryTask<String>() {
			@Override
			public String call() {
				throw new OutOfMemoryError();
			}
		};
		// run does not propagate the second OutOfMemoryError; it returns normally.
		sature.run();
		assertNull(sature.getResult());
	}
}

package fr.pcsoft.wdjava.core.dateutil;

import java.util.concurrent.Callable;

/**
 * A task which produces a result.  Obtain the result using getResult().
 */
public abstract class ResultTask<T> implements Runnable, Callable<T> {
	private T result = null;
	private Exception error = null;

	/**
	 * Store the result for later retrieval with getResult().
	 * @param result
	 * the result
	 */
	private final void storeResult(T result) {
		this.result = result;
	}
	
	/**
	 * Returns the result or throws the error produced during computation.
	 * @return
	 * the result
	 * @throws Exception
	 * any error which occurred during computation
	 */
	public final T getResult() throws Exception {
		if (error != null) {
			throw error;
		}
		return result;
	}
	

	/**
	 * This computes the result and remembers this result.
	 */
	public void run() {
		try {
			storeResult(call());
		} catch (Exception e) {
			this.error = e;
		}
	}

}

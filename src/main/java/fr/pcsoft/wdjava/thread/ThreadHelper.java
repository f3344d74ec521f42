/*
 * Checks whether the calling thread runs the main looper, and builds a new Handler that posts to
 * that thread.
 */
package fr.pcsoft.wdjava.thread;

import android.os.Handler;
import android.os.Looper;

/**
 * Accès au thread principal (UI).
 */
public class ThreadHelper {

	public static boolean isMainThread() {
		return Looper.myLooper() == Looper.getMainLooper();
	}

	public static Handler getMainHandler() {
		return new Handler(Looper.getMainLooper());
	}
}

/*
 * Sends debug and error traces to the Android log under one tag; every overload funnels into the
 * two-argument log or logError, so the info paths use Log.d and all the others use Log.e.
 */
package fr.pcsoft.wdjava.core.debug;

import android.util.Log;

/**
 * Journal de mise au point (android.util.Log).
 */
public final class DebugLog
{
	/**
	 * Every trace shares this tag, so filtering the log by WD shows them all.
	 */
	private static final String TAG = "WD";

	private DebugLog()
	{
	}

	/** Trace d'information. */
	public static void log(String message, Throwable e)
	{
		// String.valueOf turns a null message into the text "null" rather than passing null on.
		Log.d(TAG, String.valueOf(message), e);
	}

	/** Trace d'erreur. */
	public static void logError(String message, Throwable e)
	{
		Log.e(TAG, String.valueOf(message), e);
	}

	/** Vérification : trace une erreur si la condition est fausse. */
	public static void check(boolean condition, String message)
	{
		// check only writes a trace and never throws, so assertTrue does not stop execution
		// either.
		if (!condition)
		{
			logError(message, null);
		}
	}

	public static void assertTrue(boolean condition, String message)
	{
		check(condition, message);
	}

	public static void log(String message)
	{
		log(message, null);
	}

	public static void logMessage(String message)
	{
		log(message, null);
	}

	public static void logError(String message)
	{
		logError(message, null);
	}

	public static void error(String message)
	{
		logError(message, null);
	}

	public static void error(String message, Throwable e)
	{
		logError(message, e);
	}

	public static void logException(String message, Throwable e)
	{
		logError(message, e);
	}

	public static void report(String message)
	{
		logError(message, null);
	}

	public static void reportException(String message, Throwable e)
	{
		logError(message, e);
	}
}

package fr.pcsoft.wdjava.core.erreur;

import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * Gestion des erreurs d'exécution.
 * lancerErreur (et ses autres noms) interrompt le traitement par une WDException ;
 * signalerErreur et handleError (et leurs autres noms) notent l'erreur et laissent le traitement continuer.
 */
public final class WDErreurManager
{
	private WDErreurManager()
	{
	}

	/** Interrompt le traitement en cours : lève une WDException. */
	public static void lancerErreur(String message)
	{
		throw new WDException(message);
	}

	public static void raiseError(String message)
	{
		lancerErreur(message);
	}

	/** Note une erreur sans interrompre le traitement. */
	public static void signalerErreur(String message)
	{
		DebugLog.error(message);
	}

	public static void signalError(String message)
	{
		signalerErreur(message);
	}

	public static void reportError(String message)
	{
		signalerErreur(message);
	}

	public static void report(String message)
	{
		signalerErreur(message);
	}

	/** Note une exception sans interrompre le traitement. */
	public static void handleError(Throwable e)
	{
		DebugLog.logError(String.valueOf(e.getMessage()), e);
	}

	public static void handleException(Throwable e)
	{
		handleError(e);
	}

	public static void signalerException(Throwable e)
	{
		handleError(e);
	}
}

/*
 * Runs window procedures repeatedly on the main thread. timerSys resolves the procedure by
 * reflection, replaces any timer that has the same id, records a Tic in ms_timers and posts it on
 * the main-looper Handler. Each Tic invokes its procedure and reposts itself for as long as
 * ms_timers still holds it, so removing the entry and its pending post stops the timer.
 */
package fr.pcsoft.wdjava.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import android.os.Handler;
import android.os.Looper;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Timers : une procédure de fenêtre appelée périodiquement sur le thread principal, jusqu'à son
 * arrêt ou la fermeture de la fenêtre.
 */
public class WDAPITimer
{
	private static final Handler ms_handler = new Handler(Looper.getMainLooper());
	private static final Map<Long, Tic> ms_timers = new HashMap<Long, Tic>();

	private static class Tic implements Runnable
	{
		private final long m_id;
		private final WDFenetre m_fenetre;
		private final Method m_procedure;
		private final long m_intervalle;

		Tic(long id, WDFenetre fenetre, Method procedure, long intervalle)
		{
			m_id = id;
			m_fenetre = fenetre;
			m_procedure = procedure;
			m_intervalle = intervalle;
		}

		public void run()
		{
			try
			{
				m_procedure.invoke(m_fenetre);
			}
			catch (InvocationTargetException e)
			{
				// A WDException from the procedure is reported and the timer keeps running; any
				// other cause is rethrown, so the repost below never happens.
				if (!(e.getCause() instanceof WDException))
				{
					throw new RuntimeException(e.getCause());
				}
				WDErreurManager.signalerErreur(e.getCause().getMessage());
			}
			catch (IllegalAccessException e)
			{
				throw new IllegalStateException(e);
			}
			// This is an identity check, not a null check: after finTimerSys, or a new timerSys
			// with the same id, this old Tic stops reposting, so one id never drives two chains.
			if (ms_timers.get(m_id) == this)
			{
				ms_handler.postDelayed(this, m_intervalle);
			}
		}
	}

	/**
	 * Appelle la procédure "FENETRE.procedure" (fWD_procedure de la fenêtre FENETRE) toutes les
	 * intervalle centièmes de seconde, jusqu'à finTimerSys(id). Rend l'identifiant du timer.
	 */
	public static WDObjet timerSys(WDObjet nomProcedure, int intervalle, long id)
	{
		String nom = nomProcedure.getString();
		int point = nom.indexOf('.');
		// The name needs a dot after at least one character: "FEN.Proc" gives window FEN and
		// method fWD_Proc, and any other name leaves the window null and raises the error below.
		WDFenetre fenetre = point > 0 ? WDProjet.getInstance().getFenetre(nom.substring(0, point)) : null;
		Method procedure = null;
		try
		{
			procedure = fenetre != null ? fenetre.getClass().getMethod("fWD_" + nom.substring(point + 1)) : null;
		}
		catch (NoSuchMethodException e)
		{
		}
		if (procedure == null)
		{
			WDErreurManager.lancerErreur(Messages.format("PROCEDURE_INCONNUE", nom));
			return null;
		}
		finTimerSys(id);
		// Converts hundredths of a second to milliseconds: an intervalle of 50 gives 500 ms, and
		// the first call comes only after one full interval.
		Tic tic = new Tic(id, fenetre, procedure, intervalle * 10L);
		ms_timers.put(id, tic);
		ms_handler.postDelayed(tic, tic.m_intervalle);
		return new WDEntier((int) id);
	}

	/** Arrête le timer. */
	public static void finTimerSys(long id)
	{
		Tic tic = ms_timers.remove(id);
		if (tic != null)
		{
			ms_handler.removeCallbacks(tic);
		}
	}

	/** Arrête les timers de la fenêtre (à sa fermeture). */
	public static void finTimersFenetre(WDFenetre fenetre)
	{
		// The loop iterates over a copy because finTimerSys removes entries from ms_timers while
		// the loop runs.
		for (Tic tic : new ArrayList<Tic>(ms_timers.values()))
		{
			if (tic.m_fenetre == fenetre)
			{
				finTimerSys(tic.m_id);
			}
		}
	}
}

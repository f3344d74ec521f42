package fr.pcsoft.wdjava.ui.champs.fenetre;

import java.util.ArrayList;

import fr.pcsoft.wdjava.thread.WorkerThread;
import fr.pcsoft.wdjava.ui.ElementUI;

/**
 * Base des fenêtres (fenêtres et fenêtres internes) : une fenêtre est sa propre fenêtre mère.
 */
public abstract class Fenetre extends ElementUI
{
	public Fenetre getFenetreMere()
	{
		return this;
	}

	public String getNomFenetre()
	{
		return getName();
	}

	private boolean m_bBloqueTouchEvent = false;
	private final ArrayList<WorkerThread> m_threads = new ArrayList<WorkerThread>();

	/** Vrai tant que la fenêtre ignore les touchers (pendant un traitement en attente). */
	public boolean isBloqueTouchEvent()
	{
		return m_bBloqueTouchEvent;
	}

	public void setBloqueTouchEvent(boolean bloque)
	{
		m_bBloqueTouchEvent = bloque;
	}

	/** Rattache un thread WL à la fenêtre : il est arrêté à sa fermeture. */
	public void enregistrerThread(WorkerThread thread)
	{
		synchronized (m_threads)
		{
			m_threads.add(thread);
		}
	}

	public void supprimerThread(WorkerThread thread)
	{
		synchronized (m_threads)
		{
			m_threads.remove(thread);
		}
	}

	/** A la fermeture : demande l'arrêt des threads WL rattachés. */
	public void arreterThreads()
	{
		WorkerThread[] threads;
		synchronized (m_threads)
		{
			threads = m_threads.toArray(new WorkerThread[0]);
		}
		for (WorkerThread thread : threads)
		{
			thread.requestStop(0);
		}
	}
}

package fr.pcsoft.wdjava.ui.tasks;

import fr.pcsoft.wdjava.thread.ThreadHelper;

/**
 * Exécution différée d'un traitement sur le thread principal.
 */
public class TaskRunner {

	public static void execute(Runnable task) {
		ThreadHelper.getMainHandler().post(task);
	}
}

package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.application.WDProjet;

/**
 * A la fin du projet, demande l'arrêt des threads WL secondaires.
 */
class ProjectListener implements WDProjet.EcouteurProjet {

	@Override
	public void onFinProjet() {
		ThreadRegistry.stopThreads(0);
	}
}

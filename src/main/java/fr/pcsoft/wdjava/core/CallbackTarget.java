package fr.pcsoft.wdjava.core;

/**
 * Procédure WL pouvant être appelée par référence (thread, timer...).
 */
public interface CallbackTarget {

	/**
	 * @return l'élément qui déclare la procédure (fenêtre...), ou null
	 */
	Object getOwner();

	void executer(WDObjet... params);
}

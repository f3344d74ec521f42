package fr.pcsoft.wdjava.core;

/**
 * Référence à une procédure WL.
 */
public class WDCallback {
	private final CallbackTarget cible;

	private WDCallback(CallbackTarget cible) {
		this.cible = cible;
	}

	/**
	 * @param nbParametres nombre de paramètres passés à la procédure
	 */
	public static WDCallback create(CallbackTarget cible, int nbParametres) {
		return new WDCallback(cible);
	}

	public Object getOwner() {
		return cible.getOwner();
	}

	public void executer(WDObjet... params) {
		cible.executer(params);
	}
}

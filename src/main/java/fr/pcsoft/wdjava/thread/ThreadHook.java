package fr.pcsoft.wdjava.thread;

/**
 * Thread WL pouvant être déclaré auprès d'une classe chargée par réflexion.
 */
public interface ThreadHook {
}

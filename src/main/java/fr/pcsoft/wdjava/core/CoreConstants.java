package fr.pcsoft.wdjava.core;

/**
 * Constantes du framework, pour les classes qui les implémentent.
 */
public interface CoreConstants extends Constantes
{
}

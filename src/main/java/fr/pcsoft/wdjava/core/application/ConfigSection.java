package fr.pcsoft.wdjava.core.application;

/**
 * Sections de la configuration de l'application générée.
 */
public enum ConfigSection
{
	BUILD
}

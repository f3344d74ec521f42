package fr.pcsoft.wdjava.core.application;

/**
 * Portée d'une propriété lue par PropertyUtils.
 */
public enum PropertyScope
{
	/** Propriété du système Android (android.os.SystemProperties) */
	SYSTEM
}

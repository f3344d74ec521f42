package fr.pcsoft.wdjava.core.annotation;

/**
 * Valeur portée par un élément marqué (Tagged).
 */
public enum TagValue
{
	DEFAUT
}

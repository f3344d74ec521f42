package fr.pcsoft.wdjava.core;

/**
 * Constantes du framework.
 */
public interface Constantes
{
	/** Marque posée à la place d'un élément de masque à protéger ; aucun masque ne la contient. */
	String MARQUEUR = "\u0001";
}

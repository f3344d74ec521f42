package fr.pcsoft.wdjava.core.binding;

/**
 * Position courante d'une séquence de chemins (PathSequence).
 */
public interface SequenceCursor
{
}

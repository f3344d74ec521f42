package fr.pcsoft.wdjava.core.execution;

/**
 * Contexte d'exécution auquel une erreur se rapporte.
 */
public interface ExecutionContext
{
}

package fr.pcsoft.wdjava.database.hf;

/**
 * Marque les classes d'accès à une base de données SQL (dialectes, générateur de DDL, lecteur de structure).
 */
public interface DatabaseAccess
{
}

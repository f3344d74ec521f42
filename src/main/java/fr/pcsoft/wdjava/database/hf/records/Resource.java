package fr.pcsoft.wdjava.database.hf.records;

/**
 * Ressource tenue par une session HF : terminée puis libérée à la fermeture de la session.
 */
public interface Resource
{
	void end() throws RecordsException;

	void release() throws RecordsException;
}

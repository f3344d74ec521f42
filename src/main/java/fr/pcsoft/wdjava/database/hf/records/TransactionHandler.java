/*
 * Extends Resource with begin, commit, rollback and close steps plus getResult, each able to throw
 * RecordsException.
 */
package fr.pcsoft.wdjava.database.hf.records;

import fr.pcsoft.wdjava.core.erreur.WDException;

public interface TransactionHandler extends Resource {
	void begin() throws RecordsException;

	void commit() throws RecordsException;

	void rollback() throws RecordsException;

	void close() throws RecordsException;

	RecordResult getResult() throws RecordsException, WDException;
}

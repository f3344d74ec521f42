/*
 * Declares a single callback taking a WDFichierHF and a boolean state.
 */
package fr.pcsoft.wdjava.core.binding;

import fr.pcsoft.wdjava.database.hf.WDFichierHF;

public interface FileBinder {
    void binderFichier(WDFichierHF file, boolean state);
}

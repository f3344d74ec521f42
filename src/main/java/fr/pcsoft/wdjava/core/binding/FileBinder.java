package fr.pcsoft.wdjava.core.binding;

import fr.pcsoft.wdjava.database.hf.HFFile;

public interface FileBinder {
    void binderFichier(HFFile file, boolean state);
}

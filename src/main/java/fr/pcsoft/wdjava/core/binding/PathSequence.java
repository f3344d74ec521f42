/*
 * Declares a generic sequence of path elements that is sized, indexed and named, walked with a
 * cursor forward and backward, and checked through validate, which may throw WDException.
 */
package fr.pcsoft.wdjava.core.binding;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;

public interface PathSequence<T> {

    int size();

    WDObjet resolve(PathNode node);

    void setIndex(int index);

    void setName(String name);

    Object get(int index);

    void clear();

    void addName(String name);

    boolean isEmpty();

    void reset();

    boolean hasNext();

    int position();

    void validate() throws WDException;

    String getPath();

    SequenceCursor getCursor();

    void next();

    void previous();

    boolean hasPrevious();

    T current();

    void advance();
}

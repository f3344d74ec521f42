/*
 * Path step that resolves a named element of an object through getElement; release drops the
 * stored name.
 */
package fr.pcsoft.wdjava.core.binding;

import fr.pcsoft.wdjava.core.WDObjet;

final class ElementStep implements PathStep {

    private String name;

    ElementStep(String name) {
        this.name = name;
    }

    @Override
    public WDObjet resolve(WDObjet objet) {
        return objet.getElement(name);
    }

    @Override
    public void release() {
        name = null;
    }
}

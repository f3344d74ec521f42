/*
 * Path step that resolves the element at a fixed position through get(index); release has nothing
 * to drop.
 */
package fr.pcsoft.wdjava.core.binding;

import fr.pcsoft.wdjava.core.WDObjet;

final class IndexStep implements PathStep {

    private int index;

    IndexStep(int index) {
        this.index = index;
    }

    @Override
    public WDObjet resolve(WDObjet objet) {
        return objet.get(index);
    }

    @Override
    public void release() {

    }
}

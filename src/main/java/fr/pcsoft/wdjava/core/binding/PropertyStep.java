/*
 * Path step that reads a fixed EWDPropriete from an object through getProp; PathParser adds it for
 * a name written after "..", and release drops the property.
 */
package fr.pcsoft.wdjava.core.binding;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

class PropertyStep implements PathStep {

    private EWDPropriete property;

    PropertyStep(EWDPropriete property) {
        this.property = property;
    }

    @Override
    public WDObjet resolve(WDObjet objet) {
        return objet.getProp(property);
    }

    @Override
    public void release() {
        property = null;
    }

}

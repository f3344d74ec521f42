/*
 * One link of a resolved path: maps an object to a sub-object, and release drops held data.
 */
package fr.pcsoft.wdjava.core.binding;

import fr.pcsoft.wdjava.core.WDObjet;

interface PathStep {

    WDObjet resolve(WDObjet objet);

    void release();
}

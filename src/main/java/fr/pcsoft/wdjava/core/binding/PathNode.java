/*
 * Declares the operations of a bound path: reading and setting its target, enabling, matching a
 * query, copying values to an object and clearing.
 */
package fr.pcsoft.wdjava.core.binding;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.Allocator;
import fr.pcsoft.wdjava.core.types.WDChaine;

public interface PathNode {

    /**
     * Shared constant returned by PathExpression.getTarget.
     */
    WDChaine PLACEHOLDER = Allocator.newChaine("###");

    WDObjet getTarget();

    void setTarget(WDObjet targetObj);

    void setEnabled(boolean enabled);

    boolean matches(String query);

    String getPath();

    void applyTo(WDObjet objet);

    void clear();

    boolean isEnabled();
}

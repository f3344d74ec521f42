/*
 * Marker interface with no methods; implementing it adds no behavior.
 */
package fr.pcsoft.wdjava.core.binding;

public interface PathMarker {
}

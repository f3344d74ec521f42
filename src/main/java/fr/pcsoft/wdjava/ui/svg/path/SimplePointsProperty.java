/*
 * Adds nothing to PointsProperty; it collects values the same way under its own type.
 */
package fr.pcsoft.wdjava.ui.svg.path;

final class SimplePointsProperty extends PointsProperty {
}

/*
 * Integer SVG value that also serves as a paint; of maps zero to the shared SvgValue.ZERO and
 * allocates otherwise.
 */
package fr.pcsoft.wdjava.ui.svg.path;

final class IntValue implements SvgValue, Paint {

    int value = 0;

    IntValue(int n) {
        value = n;
    }

    public static final IntValue of(int n) {
        return (n == 0) ? SvgValue.ZERO : new IntValue(n);
    }

    @Override
    public void reset() {
        // Nothing to do
    }

    final int getValue() {
        return value;
    }
}

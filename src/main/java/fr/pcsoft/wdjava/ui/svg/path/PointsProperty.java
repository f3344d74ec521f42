/*
 * Gathers a list of float values under the points key on top of the inherited transform state.
 * setFloatProperty appends each value to the points array, so the values sit in the order of the
 * calls. Any other key is logged and ignored, and reset replaces the array with a fresh empty one.
 */
package fr.pcsoft.wdjava.ui.svg.path;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.dateutil.FloatArray;

class PointsProperty extends TransformElement {

    private static final String logPrefix = decode(toChars(""));

    /**
     * Starts with room for 8 values and grows as values are appended.
     */
    FloatArray points = new FloatArray(8);

    @Override
    public void reset() {
        super.reset();
        // reset replaces the array rather than emptying it, so every value added before the reset
        // is dropped.
        points = new FloatArray(8);
    }

    @Override
    public void setFloatProperty(PropertyKey key, float val)
            throws PathException {
        switch (key) {
            case points: {
                // Each call adds exactly one value, so one point takes several successive calls,
                // one per coordinate.
                points.add(val);
            }
            break;

            // Other keys are logged by name and never stored.
            default: {
                DebugLog.log(logPrefix + key.name());
            }
            break;
        }
    }

    /**
     * Decodes an encoded string constant.
     */
    private static String decode(char[] chars) {
        int length = chars.length;
        for (int i = 0; length > i; i++) {
            char c = chars[i];
            int key;
            switch (i % 5) {
                case 0:
                    key = 121;
                    break;
                case 1:
                    key = 86;
                    break;
                case 2:
                    key = 70;
                    break;
                case 3:
                    key = 32;
                    break;
                default:
                    key = 1;
                    break;
            }
            chars[i] = (char) (key ^ c);
        }
        return new String(chars).intern();
    }

    private static char[] toChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 1;
        }
        return chars;
    }
}

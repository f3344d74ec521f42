/*
 * Holds the four lengths x1, y1, x2 and y2 on top of the transform state inherited from
 * TransformElement. setAttribute stores each incoming Length under the slot picked by
 * SvgAttributeIndexMap, and reset clears and drops all four so the object can be reused. Keys the
 * switch does not handle are only logged, so an unknown attribute never raises PathException here.
 */
package fr.pcsoft.wdjava.ui.svg.path;

import fr.pcsoft.wdjava.core.debug.DebugLog;

final class PaintProperties extends TransformElement {

    private static final String logPrefix = decode(toChars(""));

    /**
     * Each stays null until setAttribute assigns it, and reset returns it to null.
     */
    Length x1, y1,
            x2, y2;

    @Override
    public void reset() {
        // Inherited transform state is reset first, then each set length is cleared before its
        // reference is dropped; the null checks make reset safe to call repeatedly.
        super.reset();
        if (x1 != null) {
            x1.clear();
            x1 = null;
        }
        if (y1 != null) {
            y1.clear();
            y1 = null;
        }
        if (x2 != null) {
            x2.clear();
            x2 = null;
        }
        if (y2 != null) {
            y2.clear();
            y2 = null;
        }
    }

    @Override
    public void setAttribute(PropertyKey key, Length val) throws PathException {
        // The switch goes through attributeMap indexed by the key's ordinal rather than on the
        // enum itself, so cases 12 to 15 are positions in that map, not ordinals.
        switch (SvgAttributeIndexMap.attributeMap[key.ordinal()]) {
            case 12:
                x1 = val;
                break;

            case 13:
                y1 = val;
                break;

            case 14:
                x2 = val;
                break;

            case 15:
                y2 = val;
                break;

            // Keys that map to any other index are logged by name and ignored, leaving all four
            // lengths unchanged.
            default:
                DebugLog.log(logPrefix + key.name());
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
                    key = 48;
                    break;
                case 1:
                    key = 125;
                    break;
                case 2:
                    key = 23;
                    break;
                case 3:
                    key = 89;
                    break;
                default:
                    key = 15;
                    break;
            }
            chars[i] = (char) (key ^ c);
        }
        return new String(chars).intern();
    }

    private static char[] toChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0xf;
        }
        return chars;
    }

}

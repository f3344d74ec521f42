/*
 * Holds a rect element's position, size and corner radii as Length values. setAttribute stores
 * each one by the slot that SvgAttributeIndexMap gives for the key, refuses negative sizes and
 * radii with PathException, and logs the keys it does not take. reset clears and drops every
 * length so the node can be reused. The message strings are built once, when the class loads.
 */
package fr.pcsoft.wdjava.ui.svg.path;

import fr.pcsoft.wdjava.core.debug.DebugLog;

final class RectElement extends TransformElement {

    private static final String[] messages = {
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars(""))
    };

    Length x, y, width, height, rx, ry;

    @Override
    public void reset() {
        // The inherited state is cleared first; each length is then cleared and set to null.
        super.reset();
        if (ry != null) {
            ry.clear();
            ry = null;
        }
        if (height != null) {
            height.clear();
            height = null;
        }
        if (y != null) {
            y.clear();
            y = null;
        }
        if (rx != null) {
            rx.clear();
            rx = null;
        }
        if (x != null) {
            x.clear();
            x = null;
        }
        if (width != null) {
            width.clear();
            width = null;
        }

    }

    @Override
    public void setAttribute(PropertyKey key, Length val) throws PathException {
        // The switch goes by the slot that SvgAttributeIndexMap holds for the key's ordinal, not
        // by the ordinal itself.
        switch (SvgAttributeIndexMap.attributeMap[key.ordinal()]) {
            case 1:
                x = val;
                break;

            case 2:
                y = val;
                break;

            case 5:
                width = val;
                // The field is assigned before the check, so it keeps a negative value even when
                // PathException is thrown.
                if (val.getValue() < 0) {
                    throw new PathException(messages[0]);
                }
                break;

            case 6:
                height = val;
                if (val.getValue() < 0) {
                    throw new PathException(messages[2]);
                }
                break;

            case 7:
                rx = val;
                if (val.getValue() < 0) {
                    throw new PathException(messages[1]);
                }
                break;

            case 8:
                ry = val;
                if (val.getValue() < 0) {
                    throw new PathException(messages[1]);
                }
                break;

            default:
                // Keys that a rect does not take are only logged, not rejected.
                DebugLog.log(messages[3] + key.name());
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
                    key = 39;
                    break;
                case 1:
                    key = 66;
                    break;
                case 2:
                    key = 16;
                    break;
                case 3:
                    key = 80;
                    break;
                default:
                    key = 59;
                    break;
            }
            chars[i] = (char) (key ^ c);
        }
        return new String(chars).intern();
    }

    private static char[] toChars(String s) {
        // A one-char string has its only char XORed on its own; longer strings pass through
        // unchanged.
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x3b;
        }
        return chars;
    }
}

package fr.pcsoft.wdjava.ui.svg.path;

import fr.pcsoft.wdjava.core.debug.DebugLog;

final class PaintProperties extends TransformElement {

    private static final String logPrefix = decode(toChars(""));

    Length strokeWidth, fillOpacity,
            strokeDashArray, strokeDashOffset;

    @Override
    public void reset() {
        super.reset();
        if (strokeWidth != null) {
            strokeWidth.clear();
            strokeWidth = null;
        }
        if (fillOpacity != null) {
            fillOpacity.clear();
            fillOpacity = null;
        }
        if (strokeDashArray != null) {
            strokeDashArray.clear();
            strokeDashArray = null;
        }
        if (strokeDashOffset != null) {
            strokeDashOffset.clear();
            strokeDashOffset = null;
        }
    }

    @Override
    public void setProperty(PropertyKey key, Length val) throws PathException {
        switch (SvgAttributeIndexMap.attributeMap[key.ordinal()]) {
            case 12:
                strokeWidth = val;
                break;

            case 13:
                fillOpacity = val;
                break;

            case 14:
                strokeDashArray = val;
                break;

            case 15:
                strokeDashOffset = val;
                break;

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

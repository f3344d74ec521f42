package fr.pcsoft.wdjava.ui.svg.path;

import android.graphics.Path;
import fr.pcsoft.wdjava.core.debug.DebugLog;

final class PathProperties extends TransformElement {

    private static final String[] messages = {
            decode(toChars("")),
            decode(toChars("")),
    };

    /**
     * move to (lower case 'm' - indicates relative)
     */
    public static final char MOVE_REL = 'm';
    /**
     * move to (upper case 'M' - indicates absolute)
     */
    public static final char MOVE_ABS = 'M';
    /**
     * close path (lower case 'z' - indicates relative)
     */
    public static final char CLOSE_REL = 'z';
    /**
     * close path (upper case 'Z' - indicates absolute)
     */
    public static final char CLOSE_ABS = 'Z';
    /**
     * line to (lower case 'l' - indicates relative)
     */
    public static final char LINE_TO_REL = 'l';
    /**
     * line to (upper case 'L' - indicates absolute)
     */
    public static final char LINE_TO_ABS = 'L';
    /**
     * horizontal line (lower case 'h' - indicates relative)
     */
    public static final char HORIZONTAL_REL = 'h';
    /**
     * horizontal line (upper case 'H' - indicates absolute)
     */
    public static final char HORIZONTAL_ABS = 'H';
    /**
     * vertical line (lower case 'v' - indicates relative)
     */
    public static final char VERTICAL_REL = 'v';
    /**
     * vertical line (upper case 'V' - indicates absolute)
     */
    public static final char VERTICAL_ABS = 'V';
    /**
     * cubic Bezier curve (lower case 'c' - indicates relative)
     */
    public static final char CUBIC_REL = 'c';
    /**
     * cubic Bezier curve (upper case 'C' - indicates absolute)
     */
    public static final char CUBIC_ABS = 'C';
    /**
     * smooth cubic Bezier curve (lower case 's' - indicates relative)
     */
    public static final char CUBIC_SMOOTH_REL = 's';
    /**
     * smooth cubic Bezier curve (upper case 'S' - indicates absolute)
     */
    public static final char CUBIC_SMOOTH_ABS = 'S';
    /**
     * quadratic Bezier curve (lower case 'q' - indicates relative)
     */
    public static final char QUAD_REL = 'q';
    /**
     * quadratic Bezier curve (upper case 'Q' - indicates absolute)
     */
    public static final char QUAD_ABS = 'Q';
    /**
     * smooth quadratic Bezier curve (lower case 't' - indicates relative)
     */
    public static final char QUAD_SMOOTH_REL = 't';
    /**
     * smooth quadratic Bezier curve (upper case 'T' - indicates absolute)
     */
    public static final char QUAD_SMOOTH_ABS = 'T';
    /**
     * elliptical arc (lower case 'a' - indicates relative)
     */
    public static final char ARC_REL = 'a';
    /**
     * elliptical arc (upper case 'A' - indicates absolute)
     */
    public static final char ARC_ABS = 'A';

    private Path path = null;

    @Override
    public void reset() {
        super.reset();
        path = null;
    }

    @Override
    public void setFloatProperty(PropertyKey key, float val)
            throws PathException {
        switch (key) {
            case pathLength: {
                if (val < 0) {
                    throw new PathException(messages[1]);
                }
            }
            break;

            default: {
                DebugLog.log(messages[0] + key.name());
            }
            break;
        }
    }

    @Override
    public void setPathProperty(PropertyKey key, Path val)
            throws PathException {
        switch (key) {
            case path: {
                this.path = val;
            }
            break;

            default: {
                DebugLog.log(messages[0] + key.name());
            }
            break;
        }
    }

    /**
     * @return The path object.
     */
    public final Path getPath() {
        return path;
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
                    key = 53;
                    break;
                case 1:
                    key = 21;
                    break;
                case 2:
                    key = 1;
                    break;
                case 3:
                    key = 68;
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

/*
 * Cursor-based scanner over a trimmed string, used to read SVG path and attribute syntax piece by
 * piece. Every reader works from pos and either consumes what it recognised or puts pos back and
 * returns a sentinel: null, NaN, -1 or Integer.MIN_VALUE. Callers chain these readers and share
 * the single pos, so the order of calls decides what is read next. setText restarts a parser on
 * new data, and clear empties it so isAtEnd stays true until setText is called again.
 */
package fr.pcsoft.wdjava.ui.svg.path;

import fr.pcsoft.wdjava.core.PathUtils;
import fr.pcsoft.wdjava.core.dateutil.StringUtils;

final class PathDataParser {

    /**
     * Set through setText, which trims it; clear sets it to null.
     */
    private String text;
    /**
     * Cached length of text; isAtEnd compares pos against it.
     */
    private int length = 0;
    protected int pos = 0;

    public PathDataParser(String data) {
        super();
        setText(data);
    }

    public final void skipWhitespace() {
        while (!isAtEnd() && StringUtils.isWhitespace(text.charAt(pos))) {
            ++pos;
        }
    }

    public final boolean consumeChar(char c) {
        if (!isAtEnd() && text.charAt(pos) == c) {
            ++pos;
            return true;
        }
        return false;
    }

    public final boolean isLetter(int c) {
        return (c >= 'a' && c <= 'z') ||
                (c >= 'A' && c <= 'Z');
    }

    public final void setText(String data) {
        // Trimming means leading and trailing whitespace never reaches the readers, and pos
        // restarts at 0.
        text = data.trim();
        length = text.length();
        pos = 0;
    }

    public String readQuotedString() {
        String res = null;
        if (!isAtEnd()) {
            int initPos = pos;
            char quote = text.charAt(pos);
            if (quote == '\'' || quote == '"') {
                // advance moves past the opening quote and returns the next character, or -1 once
                // the text runs out.
                int c = advance(); // Skip quote
                while (c != -1 && c != quote) {
                    c = advance();
                }
                // Without a closing quote, pos returns to the opening quote and null is returned,
                // so nothing is consumed.
                if (c == -1) {
                    // Malformed
                    pos = initPos;
                } else {
                    ++pos; // Skip quote
                    // The result excludes both quotes: for 'abc', initPos is 0, pos ends at 5 and
                    // the substring is 1 to 4, giving abc.
                    res = text.substring(initPos + 1, pos - 1);
                }
            }
        }
        return res;
    }

    public final String readUntilChar(char targetChar) {
        String res = null;
        if (!isAtEnd()) {
            char c = text.charAt(pos);
            // A leading whitespace or target character returns null without moving pos.
            if (!StringUtils.isWhitespace(c) && c != targetChar) {
                int initPos = pos;
                int ic;
                boolean end = false;
                while (!end) {
                    ic = advance();
                    if (ic == -1 || ic == targetChar || StringUtils.isWhitespace(ic)) {
                        end = true;
                    }
                }
                // The stop character is left unconsumed: reading "a,b" up to ',' returns "a" with
                // pos on the comma.
                res = text.substring(initPos, pos);
            }
        }
        return res;
    }

    public final boolean consumeString(String data) {
        final int dataLength = data.length();
        // The bounds test runs before substring, so a string longer than the remaining text just
        // returns false instead of throwing.
        final boolean res = pos <= (text.length() - dataLength) &&
                text.substring(pos, pos + dataLength).equals(data);
        if (res) {
            pos += dataLength;
        }
        return res;
    }

    /**
     * Steps one character forward and returns the character now under pos, or -1 once pos reaches
     * the end; pos still moves in that case.
     */
    protected int advance() {
        int res = -1;
        if (!isAtEnd()) {
            ++pos;
            if (!isAtEnd()) {
                res = text.charAt(pos);
            }
        }
        return res;
    }

    public final void clear() {
        text = null;
        length = 0;
        pos = 0;
    }

    public final String readFunctionName() {
        String res = null;
        if (!isAtEnd()) {
            int p0 = pos;
            int c = text.charAt(pos);
            // Letters form the name and p1 marks where they end, so whitespace before '(' is
            // allowed: "rgb (" returns "rgb" with pos past the parenthesis.
            while (isLetter(c)) {
                c = advance();
            }
            int p1 = pos;
            while (StringUtils.isWhitespace(c)) {
                c = advance();
            }
            if (c == '(') {
                ++pos;
                res = text.substring(p0, p1);
            } else {
                // When no '(' follows, pos goes back to the name's start so the text can be read
                // another way.
                pos = p0;
            }
        }
        return res;
    }

    public final LengthUnit readUnit() {
        LengthUnit res = null;
        if (!isAtEnd()) {
            // '%' is checked first because it is a one-character unit; any other unit must be
            // exactly two characters long.
            if (text.charAt(pos) == '%') {
                ++pos;
                res = LengthUnit.percent;
            } else if ((pos + 2) <= length) {
                // An unrecognised two-character name yields null and pos stays put.
                res = LengthUnit.getUnitFromName(text.substring(pos, pos + 2));
                if (res != null) {
                    pos += 2;
                }
            }
        }
        return res;
    }

    /**
     * @return The flag character ('0' or '1'), or -1 if the next char is neither.
     */
    public final int readFlag() {
        // The result is the character code, 48 for '0' or 49 for '1', not the numbers 0 and 1.
        int flag = -1;
        if (!isAtEnd()) {
            char c = text.charAt(pos);
            if (c == '0' || c == '1') {
                ++pos;
                flag = c;
            }
        }
        return flag;
    }

    public final float readCoordinate() {
        float coord;
        final int initPos = pos;
        // An optional comma with surrounding whitespace is skipped before the number.
        skipCommaSeparator();
        coord = readFloat();
        if (Float.isNaN(coord)) {
            // On failure pos is restored to before the separator, so a skipped comma is not lost.
            pos = initPos;
            coord = Float.NaN;
        }
        return coord;
    }

    public final float readFloat() {
        float f;
        if (isAtEnd()) {
            f = Float.NaN;
        } else {
            final int initPos = pos;
            // e marks the end of the last digit taken, and only digits move it, so the number
            // stops there.
            int e = pos;
            int c = text.charAt(pos);
            // Sign
            if (c == '-' || c == '+') {
                c = advance();
            }
            // Digits
            if (Character.isDigit(c)) {
                e = pos + 1;
                c = advance();
                while (Character.isDigit(c)) {
                    e = pos + 1;
                    c = advance();
                }
            }
            // Fraction
            if (c == '.') {
                e = pos + 1;
                c = advance();
                while (Character.isDigit(c)) {
                    e = pos + 1;
                    c = advance();
                }
            }
            // Exponent
            if (c == 'e' || c == 'E') {
                c = advance();
                if (c == '-' || c == '+') {
                    c = advance();
                }
                if (Character.isDigit(c)) {
                    e = pos + 1;
                    c = advance();
                    while (Character.isDigit(c)) {
                        e = pos + 1;
                        c = advance();
                    }
                }
            }
            // No digit was found, as with a lone "-" or ".", so pos is rewound and NaN is
            // returned.
            if (e == initPos) {
                pos = initPos;
                f = Float.NaN;
            } else {
                // For "-1.5e3x", e ends at 6, so "-1.5e3" is parsed and pos stops on the x.
                String str = text.substring(initPos, e);
                pos = e;
                f = (float) PathUtils.parseDouble(str);
            }
        }
        return f;
    }

    public final int readInt() {
        int n;
        if (isAtEnd()) {
            // Integer.MIN_VALUE is the no-number sentinel, so that value itself cannot be read as
            // a valid result.
            n = Integer.MIN_VALUE;
        } else {
            final int initPos = pos;
            int e = pos;
            int c = text.charAt(pos);
            if (c == '-' || c == '+') {
                c = advance();
            }
            if (Character.isDigit(c)) {
                e = pos + 1;
                c = advance();
                while (Character.isDigit(c)) {
                    e = pos + 1;
                    c = advance();
                }
            }
            // pos is rewound first, then moved to e only when digits were found, so a bare sign
            // consumes nothing.
            pos = initPos;
            if (e == pos) {
                n = Integer.MIN_VALUE;
            } else {
                pos = e;
                n = PathUtils.parseInt(text.substring(initPos, e));
            }
        }
        return n;
    }

    public final Length readLength() {
        Length l;
        float f = readFloat();
        if (Float.isNaN(f)) {
            l = null;
        } else {
            LengthUnit unit = readUnit();
            // The unit is optional; a plain number builds a Length without one.
            l = (unit != null) ? new Length(f, unit) : new Length(f);
        }
        return l;
    }

    public final String readToken() {
        String token;
        final int initPos = pos;
        boolean end = false;
        while (!end) {
            if (isAtEnd()) {
                end = true;
            } else {
                char c = text.charAt(pos);
                if (StringUtils.isWhitespace(c)) {
                    end = true;
                } else {
                    ++pos;
                }
            }
        }
        // Reads up to the next whitespace but puts pos back, so the token is only peeked and the
        // caller must consume it.
        token = text.substring(initPos, pos);
        pos = initPos;
        return token;
    }

    public String readRemainder() {
        String str;
        if (isAtEnd()) {
            str = null;
        } else {
            final int p = pos;
            // Everything left is consumed; at the end, null is returned instead of an empty
            // string.
            pos = length;
            str = text.substring(p);
        }
        return str;
    }

    /**
     * Skips whitespace around an optional comma.
     *
     * @return True if a comma was consumed.
     */
    public final boolean skipCommaSeparator() {
        boolean commaConsumed;
        skipWhitespace();
        commaConsumed = consumeChar(',');
        if (commaConsumed) {
            skipWhitespace();
        }
        return commaConsumed;
    }

    /**
     * @return True if there is nothing left to process.
     */
    public final boolean isAtEnd() {
        return pos >= length;
    }

    public final boolean hasText() {
        return text != null;
    }

    public final int readChar() {
        // Returns the current character and moves past it, or -1 at the end.
        return isAtEnd() ? -1 : text.charAt(pos++);
    }

    /**
     * @return True if the next char is a letter.
     */
    public final boolean isNextLetter() {
        boolean letter = false;
        if (!isAtEnd()) {
            letter = isLetter(text.charAt(pos));
        }
        return letter;
    }

}

/*
 * Turns one binding path text into the steps of a CachedPath, writing its target, steps and
 * property fields directly. parse scans characters into a name buffer and hands each name to
 * addName. Until a root exists, addName looks names up with WDIndirection, either as variables or
 * as scopes that narrow the next lookup. After that it adds element steps, or property steps after
 * "..". A bracketed number adds an index step, and a tab ends the path with the property to bind.
 */
package fr.pcsoft.wdjava.core.binding;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.util.LinkedList;

final class PathParser {

    final CachedPath path;

    /**
     * Scope found for a name that is not a variable; the next name is searched inside it.
     */
    private WDObjet current = null;
    /**
     * Set by ".." so the next name is read as a property; cleared once that property step is
     * added.
     */
    private boolean dotSeparated = false;



    private PathParser(CachedPath path) {
        this.path = path;
        current = null;
        dotSeparated = false;
    }

    PathParser(CachedPath path, Sentinel sentinel) {
        this(path);
    }

    private boolean addIndex(String index) throws ParseException {
        boolean added = false;
        try {
            // Any text parseInt rejects makes this return false, which the caller reports as a
            // parse error; "[3]" adds IndexStep(3) even before a target exists.
            int value = Integer.parseInt(index);
            IndexStep indexStep = new IndexStep(value);

            if (path.steps == null) {
                path.steps = new LinkedList<>();
            }

            path.steps.add(indexStep);
            added = true;

        } catch (NumberFormatException e) {
            return added;
        }

        return added;
    }

    private boolean addName(String name) {
        boolean added = false;

        if (path.target != null) {
            PathStep step = null;

            // name must be a property
            if (dotSeparated) {
                EWDPropriete property = EWDPropriete.getPropByName(name);
                if (property == null) {
                    return added;
                }

                step = new PropertyStep(property);
                dotSeparated = false;

            } else {
                step = new ElementStep(name);
            }

            if (path.steps == null) {
                path.steps = new LinkedList<>();
            }

            path.steps.add(step);
            added = true;

        } else {
            // Before a root exists, a name following ".." is not accepted and false is returned.
            if (!dotSeparated) {
                WDObjet objet;
                // a name that is not found as a variable is kept as the scope for the next name
                if (current == null) {
                    objet = WDIndirection.get2(name, WDIndirection.RECHERCHE_VARIABLE);
                    if (objet == null) {
                        current = WDIndirection.get2(name, WDIndirection.RECHERCHE_PORTEE);
                        if (current == null) {
                            return added;
                        }
                    }

                } else {
                    objet = WDIndirection.rechercherVariableDans(name, current, WDIndirection.RECHERCHE_VARIABLE);
                    if (objet == null) {
                        current = WDIndirection.rechercherVariableDans(name, current, WDIndirection.RECHERCHE_PORTEE);
                        if (current == null) {
                            return added;
                        }
                    }
                }

                // With "w.x" where w is only a scope, w counts as added while target stays unset,
                // and x is then searched inside w to become the target.
                if (objet != null) {
                    path.target = new WeakReference<>(objet);
                }

                added = true;
            }
        }

        return added;
    }

    private static String decode(char[] data) {
        int len = data.length;
        for (int i = 0; len > i; i++) {
            char c = data[i];
            int k = 0;
            switch (i % 5) {
                case 0:
                    k = 117;
                    break;
                case 1:
                    k = 18;
                    break;
                case 2:
                    k = 44;
                    break;
                case 3:
                    k = 82;
                    break;
                default:
                    k = 46;
            }
            data[i] = (char) (k ^ c);
        }
        String result = new String(data);
        return result.intern();
    }

    private static char[] toChars(String text) {
        char[] data = text.toCharArray();
        int kLen = data.length;
        if (kLen == 1) {
            data[0] = (char) (data[0] ^ 46);
        }

        return data;
    }

    /**
     * Text fragments combined with names to build the ParseException messages; parse uses indexes
     * 0 to 7.
     */
    private static final String[] messages;

    static {

        messages = new String[]{decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars(""))};

    }



    // the name read before "..", or before "[", is added before the property or index step
    private void addPendingName(StringBuilder buffer) throws ParseException {
        if (buffer.length() > 0) {
            // A name that addName refuses aborts the parse with offset 0 instead of being kept for
            // the next separator.
            if (!addName(buffer.toString())) {
                throw new ParseException(messages[4] + buffer + messages[6], 0);
            }
            buffer.setLength(0);
        }
    }

    final void parse(String t) throws ParseException {

        boolean execute = true;
        int len = 0;
        int i = 0;
        char c = 0;

        StringBuilder buffer = new StringBuilder();

        // trim also strips tabs at the ends, so a tab only takes effect when a property name
        // follows it.
        t = t.trim();
        len = t.length();
        for (i = 0; i < len; i++) {
            c = t.charAt(i);
            switch (c) {

                case '\t': {
                    String name = buffer.toString();
                    if (!name.isEmpty() && !addName(name)) {
                        throw new ParseException(messages[4] + name + messages[6], 0);
                    }
                    buffer.setLength(0);

                    // the text after the tab names the property to bind
                    String propertyName = t.substring(i + 1);
                    path.property = EWDPropriete.getPropByName(propertyName);
                    if (path.property == null) {
                        throw new ParseException(messages[3] + propertyName + messages[6], i);
                    }
                    // Returning here skips the end-of-text checks, including the one requiring a
                    // target.
                    return;
                }

                case ':':
                case '.':
                    execute = true;

                    if (c == ':') {
                        // a leading ':' is skipped
                        if (i == 0) {
                            execute = false;
                        }
                    } else if (i < len - 1 && t.charAt(i + 1) == '.' && dotSeparated == false) {
                        addPendingName(buffer);
                        dotSeparated = true;
                        i++; // i passes over '.'
                        execute = false;
                    }

                    if (execute) {
                        String name = buffer.toString();
                        // Two separators in a row, or a single leading '.', leave the name empty
                        // and fail.
                        if (name.equals("")) {
                            throw new ParseException(messages[1], i);
                        }

                        if (addName(name)) {
                            buffer.setLength(0);
                            break;
                        }

                        // Only a '.' seen before a root exists may continue, so with "a.b" an
                        // unknown "a" is retried as "a.b" at the next separator or the end; after
                        // a ':', or once a root exists, a refused name is an error.
                        if (c != '.' || path.target != null) {
                            throw new ParseException(messages[4] + name + messages[6], 0);
                        }

                        // dot is considered a normal character
                        buffer.append('.');
                    }
                    break;

                case '[':
                    addPendingName(buffer);
                    // The index text runs to the first ']' after '[', and i jumps to it so its
                    // digits are not read as a name.
                    int end = t.indexOf(']', i + 1);
                    if (end < 0) {
                        throw new ParseException(messages[5], i);
                    }

                    String index = t.substring(i + 1, end);
                    if (addIndex(index)) {
                        i = end;
                    } else {
                        throw new ParseException(messages[7], i);
                    }
                    break;

                default:
                    buffer.append(c);
            }
        }

        String lastName = buffer.toString();

        if (lastName.equals("") == false && addName(lastName) == false) {
            throw new ParseException(messages[4] + lastName + messages[0], t.length());
        }

        // A path whose names never resolved to a variable, such as one made only of scopes, fails
        // here.
        if (path.target == null) {
            throw new ParseException(messages[2], t.length());
        }
    }


}

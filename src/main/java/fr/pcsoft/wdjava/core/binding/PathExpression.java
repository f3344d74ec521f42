/*
 * Binds one path text that may list several paths. On first use, parse splits the text with
 * StringUtils.decouper and builds one CachedPath per part, and it disables the expression when no
 * part results. setTarget pushes each path's resolved value into a given object's property,
 * applyTo copies that property back into each bound value, and matches tests whether a query names
 * this path or a prefix of it. clear releases all parsed paths and the text.
 */
package fr.pcsoft.wdjava.core.binding;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.dateutil.StringUtils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;

public class PathExpression implements PathNode {

    private LinkedList<CachedPath> nodes;
    private boolean enabled = true;

    private String path;

    public PathExpression(String path) {
        this.path = path;
    }

    @Override
    public WDObjet getTarget() {
        return PLACEHOLDER;
    }

    public CachedPath getNode(int index) {
        parse();
        // Returns null rather than failing when index is past the number of parsed paths.
        return nodes != null && nodes.size() > index ? nodes.get(index) : null;
    }

    @Override
    public void setTarget(WDObjet objet) {
        parse();
        Iterator<CachedPath> iterator = nodes.iterator();

        while (iterator.hasNext()) {
            iterator.next().applyTo(objet);
        }

    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean matches(String query) {
        boolean matches = true;
        // An empty query matches every path.
        if (!StringUtils.isEmpty(query)) {
            // The query is given a leading ':' when it lacks one, and both sides are normalized
            // with the same flags; path ":client.nom" matches query "client" because the next
            // character is '.', but not "cli", whose next character is 'e'.
            String normalizedQuery = StringUtils.transformer(query.charAt(0) != ':' ? ":" + query : query, StringUtils.SANS_CASSE | StringUtils.SANS_ACCENT);
            String normalizedPath = StringUtils.transformer(path, StringUtils.SANS_CASSE | StringUtils.SANS_ACCENT);
            if (normalizedPath.equals(normalizedQuery)) {
                return matches;
            }

            if (normalizedPath.startsWith(normalizedQuery)) {
                char next = normalizedPath.charAt(normalizedQuery.length());
                if (next == '.' || next == ':') {
                    return matches;
                }
            }

            matches = false;
        }

        return matches;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public void applyTo(WDObjet objet) {
        parse();
        Iterator<CachedPath> iterator = nodes.iterator();

        while (iterator.hasNext()) {
            iterator.next().readFrom(objet);
        }

    }

    @Override
    public void clear() {
        path = null;
        if (nodes != null) {
            Iterator<CachedPath> iterator = nodes.iterator();

            while (iterator.hasNext()) {
                iterator.next().clear();
            }

            nodes.clear();
            nodes = null;
        }

    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    public void parse() {
        // Runs only once; later calls reuse the parsed list until clear sets it back to null.
        if (nodes == null) {
            nodes = new LinkedList<>();
            Iterator<String> iterator = Arrays.asList(StringUtils.decouper(path)).iterator();

            while (iterator.hasNext()) {
                nodes.add(new CachedPath(iterator.next()));
            }

            setEnabled(!nodes.isEmpty());
        }
    }
}

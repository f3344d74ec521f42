/*
 * Holds one parsed binding path: a weakly held root object found by PathParser, a list of steps
 * leading from it to a sub-object, and the property to bind. The constructor runs PathParser,
 * which fills these fields directly. resolve walks the steps from the live root, and applyTo and
 * readFrom copy a value between that sub-object and a given object's property. clear drops
 * everything, and a failed parse clears the partial result and signals an error.
 */
package fr.pcsoft.wdjava.core.binding;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.util.Iterator;
import java.util.LinkedList;

public final class CachedPath {

    /**
     * Weak, so the binding does not keep the bound variable alive; getTarget treats a collected or
     * released object as gone.
     */
    WeakReference<WDObjet> target;
    /**
     * Property used by applyTo and readFrom unless the parsed text names another one after a tab.
     */
    EWDPropriete property = EWDPropriete.PROP_VALEUR;
    LinkedList<PathStep> steps = null;

    CachedPath(String path) {

        try {
            PathParser parser = new PathParser(this, null);
            parser.parse(path);

        } catch (ParseException e) {
            // Otherwise the steps or target left by the failed parse would still be resolved
            // later.
            clear();
            WDErreurManager.signalError(Messages.getMessage(messageKey, path));
        }
    }

    private static String decode(char[] data) {
        int len = data.length;
        for (int i = 0; len > i; i++) {
            char c = data[i];
            int k = 0;
            switch (i % 5) {
                case 0:
                    k = 80;
                    break;
                case 1:
                    k = 78;
                    break;
                case 2:
                    k = 21;
                    break;
                case 3:
                    k = 90;
                    break;
                default:
                    k = 103;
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
            data[0] = (char) (data[0] ^ 103);
        }

        return data;
    }

    private static final String messageKey;

    static {
        messageKey = decode(toChars(""));
    }

    public final WDObjet getTarget() {
        WDObjet wObj = null;
        if (target != null) {
            wObj = target.get();
        }

        // Resetting target makes later calls return null without checking the reference again.
        if (wObj == null || wObj.isReleased()) {
            target = null;
            wObj = null;
        }

        return wObj;
    }

    public final WDObjet resolve(WDObjet root) {
        WDObjet current = root;
        if (steps != null) {
            Iterator<PathStep> iterator = steps.iterator();

            while (iterator.hasNext()) {
                // Each step takes the previous result, so steps [element "a", index 2] give
                // root.getElement("a").get(2); with no steps the root itself is returned.
                current = iterator.next().resolve(current);
            }
        }

        return current;
    }

    public final void clear() {
        if (target != null) {
            target.clear();
            target = null;
        }

        this.property = null;
        if (steps != null) {
            Iterator<PathStep> iterator = steps.iterator();

            while (iterator.hasNext()) {
                iterator.next().release();
            }

            steps.clear();
            steps = null;
        }
    }

    public void applyTo(WDObjet objet) {
        WDObjet subObj = null;
        if (getTarget() != null) {
            subObj = resolve(getTarget());
        }

        if (subObj != null) {
            objet.setProp(property, subObj);
        }
    }

    public void readFrom(WDObjet objet) {
        WDObjet subObj = null;
        if (getTarget() != null) {
            subObj = resolve(getTarget());
        }

        if (subObj != null) {
            subObj.setValeur(objet.getProp(property));
        }
    }
}

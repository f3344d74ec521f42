/*
 * Declares only a private int constant, VALUE, set to 4.
 */
package fr.pcsoft.wdjava.core.dateutil;

public class Limits {
   private static final int VALUE = 4;
}

/*
 * Empty class; its type is the second parameter of a PathParser constructor.
 */
package fr.pcsoft.wdjava.core.binding;

class Sentinel {

}

package fr.pcsoft.wdjava.jni;

/**
 * Jauge de progression passée aux traitements natifs.
 */
public class WDJaugeJNI
{
}

/*
 * Maps a few Android release names to their API level numbers, read through getNumero.
 */
package fr.pcsoft.wdjava.core.version;

/**
 * Versions d'Android (niveau d'API).
 */
public enum AndroidVersion {
	JELLY_BEAN(16),
	LOLLIPOP(21),
	MARSHMALLOW(23);

	private final int numero;

	AndroidVersion(int numero) {
		this.numero = numero;
	}

	public int getNumero() {
		return numero;
	}
}

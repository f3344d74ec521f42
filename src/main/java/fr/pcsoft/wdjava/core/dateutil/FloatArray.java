/*
 * Growable float list: add stores into m_tabValeurs and doubles it whenever m_nTaille reaches its
 * length.
 */
package fr.pcsoft.wdjava.core.dateutil;

import java.util.Arrays;

/**
 * Liste de réels float qui s'agrandit à la demande.
 */
public class FloatArray
{
	private float[] m_tabValeurs;
	private int m_nTaille = 0;

	public FloatArray(int capaciteInitiale)
	{
		// A capacity of 0 or less becomes 1, because doubling zero would stay zero.
		m_tabValeurs = new float[Math.max(capaciteInitiale, 1)];
	}

	public void add(float valeur)
	{
		if (m_nTaille == m_tabValeurs.length)
		{
			m_tabValeurs = Arrays.copyOf(m_tabValeurs, m_nTaille * 2);
		}
		m_tabValeurs[m_nTaille++] = valeur;
	}
}

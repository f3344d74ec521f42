/*
 * Immutable duration in milliseconds whose component getters split the total by integer division
 * and remainder.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Durée en millisecondes. Chaque composante porte le signe de la durée.
 */
public class WDDuree extends WDObjet
{
	private final long m_lMillisecondes;

	public WDDuree(long millisecondes)
	{
		m_lMillisecondes = millisecondes;
	}

	public String getString()
	{
		return String.valueOf(m_lMillisecondes);
	}

	public double getDouble()
	{
		return m_lMillisecondes;
	}

	public boolean estNegative()
	{
		return m_lMillisecondes < 0;
	}

	public int getJours()
	{
		return (int) (m_lMillisecondes / 86400000L);
	}

	public int getHeures()
	{
		return (int) (m_lMillisecondes / 3600000L % 24);
	}

	public int getMinutes()
	{
		// Java division and remainder truncate toward zero, so a negative duration gives negative
		// parts: -90000 ms yields minutes -1 and seconds -30.
		return (int) (m_lMillisecondes / 60000L % 60);
	}

	public int getSecondes()
	{
		return (int) (m_lMillisecondes / 1000L % 60);
	}

	public int getMillisecondes()
	{
		return (int) (m_lMillisecondes % 1000);
	}

	public int getCentiemes()
	{
		// Hundredths and tenths come from the millisecond remainder: 1234 ms gives 234, so 23 and
		// 2.
		return getMillisecondes() / 10;
	}

	public int getDixiemes()
	{
		return getMillisecondes() / 100;
	}
}

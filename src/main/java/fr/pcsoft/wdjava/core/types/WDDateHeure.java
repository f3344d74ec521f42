package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Date et heure. Sa chaîne est AAAAMMJJHHMMSSmmm.
 */
public class WDDateHeure extends WDObjet
{
	private final WDDate m_date;
	private final WDHeure m_heure;

	public WDDateHeure(WDDate date, WDHeure heure)
	{
		m_date = date;
		m_heure = heure;
	}

	public String getString()
	{
		return m_date.getString() + m_heure.getString();
	}

	public double getDouble()
	{
		return getValeurMillis();
	}

	/** Les millisecondes sur une échelle linéaire (numéro de jour de la date et heure du jour). */
	public long getValeurMillis()
	{
		return m_date.getLong() * 86400000L + m_heure.getValeur().getInt();
	}

	public WDDate getPartieDate()
	{
		return m_date;
	}

	public WDHeure getPartieHeure()
	{
		return m_heure;
	}
}

/*
 * Checks the date helpers on WDDate values: formatting masks, Easter, month and week bounds,
 * differences between dates, and time-zone conversion. The default time zone is changed only
 * inside the last test, which restores it in its finally block.
 */
package fr.pcsoft.wdjava.core.dateutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.junit.Test;

import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDHeure;

/** Dates, masks, Easter, differences and time zones. */
public class DateUtilsTest
{
	@Test
	public void masksWriteYearAndDay()
	{
		WDDate d = new WDDate(2026, 3, 5);
		// JJ is a two-digit day and AAAA a four-digit year, so 5 March 2026 gives "05/2026".
		assertEquals("05/2026", DateUtils.formaterDate(d, "JJ/AAAA"));
		// J is the day without padding and yy the two-digit year.
		assertEquals("5-26", DateUtils.formaterDate(d, "J-yy"));
		assertEquals("5.3", DateUtils.formaterDate(d, "d.3"));
		// The text form of a date is YYYYMMDD.
		assertEquals("20260305", d.getString());
	}

	@Test
	public void easter()
	{
		// Easter dates are returned as YYYYMMDD text.
		assertEquals("20240331", DateUtils.datePaques(2024));
		assertEquals("20250420", DateUtils.datePaques(2025));
		assertEquals("20380425", DateUtils.datePaques(2038));
	}

	@Test
	public void monthsAndWeeks()
	{
		// 2024 is a leap year, so February ends on the 29th; 2023 ends on the 28th.
		assertEquals("20240229", DateUtils.dateFinDeMois(2024, 2).getString());
		assertEquals("20230228", DateUtils.dateFinDeMois(2023, 2).getString());
		assertEquals("20241101", DateUtils.dateDebutMois(2024, 11).getString());
		WDDate jeudi = new WDDate(2026, 12, 17);
		// Thursday is 4, so the week runs from Monday the 14th to Sunday the 20th.
		assertEquals(4, jeudi.getNumeroJourSemaine());
		assertEquals("20261214", DateUtils.debutSemaine(jeudi).getString());
		assertEquals("20261220", DateUtils.finSemaine(jeudi).getString());
		// debutSemaine and finSemaine leave jeudi unchanged.
		assertEquals("20261217", jeudi.getString());
		// 31 December 2026 is a Thursday, so its week ends on Sunday 3 January 2027, crossing the
		// year.
		assertEquals("20270103", DateUtils.finSemaine(new WDDate(2026, 12, 31)).getString());
		try
		{
			// Month 13 throws WDException.
			DateUtils.dateFinDeMois(2024, 13);
			fail();
		}
		catch (WDException e)
		{
		}
	}

	@Test
	public void differences()
	{
		// The leap day counts: 28 February to 1 March 2024 is 2 days.
		assertEquals(2, DateUtils.diffJours(new WDDate(2024, 2, 28), new WDDate(2024, 3, 1)));
		assertEquals(366, DateUtils.diffJours(new WDDate(2024, 1, 1), new WDDate(2025, 1, 1)));
		// Result as YYYYMMDD of elapsed years, months and days: 1 year, 2 months, 3 days.
		assertEquals("00010203", DateUtils.differenceDates(new WDDate(2020, 1, 10), new WDDate(2021, 3, 13)));
		// borrowing the month before: February has 29 days in 2024
		assertEquals("00000124", DateUtils.differenceDates(new WDDate(2024, 1, 15), new WDDate(2024, 3, 10)));
		// a start day past the end of the month before counts from that month's end
		assertEquals("00000101", DateUtils.differenceDates(new WDDate(2023, 1, 31), new WDDate(2023, 3, 1)));
		// An end before the start gives empty text.
		assertEquals("", DateUtils.differenceDates(new WDDate(2023, 3, 1), new WDDate(2023, 1, 31)));
		WDDateHeure debut = new WDDateHeure(new WDDate(2024, 2, 28), new WDHeure(23, 0, 0, 0));
		WDDateHeure fin = new WDDateHeure(new WDDate(2024, 3, 1), new WDHeure(1, 2, 3, 450));
		// From 23:00 on 28 February to 01:02:03.450 on 1 March is 1 day, 2 h, 2 min, 3 s and 450
		// ms; swapping the ends only flips the sign.
		assertEquals("+000000102020345", DateUtils.dureeEntreDateHeures(debut, fin));
		assertEquals("-000000102020345", DateUtils.dureeEntreDateHeures(fin, debut));
		// -90000000 ms is -25 h; the day part -1 shows truncation toward zero.
		assertEquals(-1, new WDDuree(-90000000L).getJours());
	}

	@Test
	public void timeZonesUseTheOffsetsAtTheConvertedDate()
	{
		// The default zone is saved and restored in finally, so the tests that follow are not
		// affected.
		TimeZone avant = TimeZone.getDefault();
		try
		{
			TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"));
			TimeZone newYork = DateUtils.fuseauHoraire("America/New_York");
			assertEquals("America/New_York", newYork.getID());
			GregorianCalendar juillet = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
			juillet.clear();
			// Calendar months count from 0, so 6 is July.
			juillet.set(2024, 6, 1, 12, 0);
			long t = juillet.getTimeInMillis();
			// summer: Paris +2 h, New York -4 h
			assertEquals(t + 6 * 3600000L, DateUtils.convertirFuseau(t, newYork));
			// depuisFuseau converts the other way, taking six hours off.
			assertEquals(t - 6 * 3600000L, DateUtils.depuisFuseau(t, newYork));
			juillet.set(2024, 0, 15, 12, 0);
			long hiver = juillet.getTimeInMillis();
			// In January, Paris is +1 h and New York -5 h, so the gap is still 6 hours.
			assertEquals(hiver + 6 * 3600000L, DateUtils.convertirFuseau(hiver, newYork));
		}
		finally
		{
			TimeZone.setDefault(avant);
		}
	}
}

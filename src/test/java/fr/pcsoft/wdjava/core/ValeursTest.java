/*
 * Checks WDObjet operators and conversions without Android. Covered are concatenation, a countdown
 * loop, comparisons, percentages, number widening, reading numbers from text, errors thrown as
 * WDException and the allocation factories.
 */
package fr.pcsoft.wdjava.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.core.allocation.Allocateur;
import fr.pcsoft.wdjava.core.allocation.Allocator;
import fr.pcsoft.wdjava.core.allocation.ValueFactory;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDReel;

/** The value operators the app's windows use, and the rules under them. */
public class ValeursTest
{
	@Test
	public void imageNameIsBuiltByConcatenation()
	{
		WDObjet numbox = new WDEntier();
		// Text "2" assigned to an integer becomes 2, and concatenation gives "b2f.jpg".
		numbox.setValeur(new WDChaineU("2"));
		assertEquals("b2f.jpg", new WDChaineU("b").opPlus(numbox).opPlus("f.jpg").getString());
	}

	@Test
	public void blinkCountdownStopsAtZero()
	{
		WDObjet t = new WDEntier();
		t.setValeur(8);
		int tours = 0;
		// The do-while decrements before testing, so starting from 8 it runs 8 passes and stops at
		// 0.
		do
		{
			t.setValeur(t.opMoins(1));
			tours++;
		}
		while (t.opSup(0));
		assertEquals(8, tours);
		assertEquals(0, t.getInt());
	}

	@Test
	public void comparisons()
	{
		assertTrue(new WDEntier(2).opEgal(2));
		assertFalse(new WDEntier(2).opEgal(3));
		assertTrue(new WDBooleen(true).opEgal(true));
		assertFalse(new WDBooleen(false).opEgal(true));
		// text on either side compares as text
		assertTrue(new WDChaineU("1").opEgal(1));
		// "01" against 1 compares as the texts "01" and "1", which differ.
		assertFalse(new WDChaineU("01").opEgal(1));
		assertTrue(new WDChaineU("b").opSup(new WDChaineU("a")));
		assertTrue(new WDEntier(2).opInf(new WDReel(2.5)));
	}

	@Test
	public void gaugePercent()
	{
		WDObjet pos = new WDEntier(30000);
		WDObjet dur = new WDEntier(120000);
		// 30000 / 120000 = 0.25, times 100 gives 25; the integer part is placed after two spaces
		// and before "%".
		assertEquals("  25%", new WDChaineU("  ").opPlus(WDAPIMath.partieEntiere(pos.opDiv(dur).opMult(100))).opPlus("%").getString());
		// 1 / 3 * 100 is 33.33..., whose integer part is 33.
		assertEquals("  33%", new WDChaineU("  ").opPlus(WDAPIMath.partieEntiere(new WDEntier(1).opDiv(3).opMult(100))).opPlus("%").getString());
		// decimal results: 1450/5000*100 is 29, not 28.999...
		assertEquals(29, WDAPIMath.partieEntiere(new WDEntier(1450).opDiv(5000).opMult(100)).getInt());
		// The integer part of -2.5 is -3, so it rounds toward negative infinity, not toward zero.
		assertEquals(-3, WDAPIMath.partieEntiere(new WDReel(-2.5)).getInt());
	}

	@Test
	public void numbersAddAndMultiplyByType()
	{
		assertEquals("5", new WDEntier(2).opPlus(3).getString());
		assertEquals("2.5", new WDEntier(2).opPlus(new WDReel(0.5)).getString());
		assertEquals("25", new WDReel(0.25).opMult(100).getString());
		// past 4 bytes an integer result goes to 8 bytes
		assertEquals(4294967296L, new WDEntier(65536).opMult(65536).getLong());
		assertEquals(0.25, new WDEntier(1).opDiv(4).getDouble(), 0);
	}

	@Test
	public void textToNumberReadsTheLeadingNumber()
	{
		// The leading digits of "12abc" give 12; null text gives 0.
		assertEquals(12, new WDEntier("12abc").getInt());
		assertEquals(0, new WDEntier((String) null).getInt());
		// A comma is read as the decimal separator.
		assertEquals(-1.5, new WDChaineU("-1,5").getDouble(), 0);
	}

	@Test
	public void errorsInterruptTheCode()
	{
		try
		{
			// Division by zero throws WDException instead of giving infinity.
			new WDEntier(1).opDiv(0);
			fail();
		}
		catch (WDException e)
		{
		}
		try
		{
			// Both reading and writing an unallocated variable throw.
			WDVarNonAllouee.ref.getString();
			fail();
		}
		catch (WDException e)
		{
		}
		try
		{
			WDVarNonAllouee.ref.setValeur(1);
			fail();
		}
		catch (WDException e)
		{
		}
	}

	@Test
	public void factoryBuildsEachType()
	{
		assertEquals(42, Allocateur.creerAvecValeur(Allocateur.TYPE_ENTIER, "42").getInt());
		assertEquals("###", Allocator.newChaine("###").getString());
		assertEquals(1L << 40, ValueFactory.createLong(1L << 40).getLong());
		assertTrue(ValueFactory.createBoolean(true).getBoolean());
		assertTrue(ValueFactory.createDouble(0.5).isReel());
		// The clone keeps the WDChaineU type.
		WDObjet copie = new WDChaineU("x").getClone();
		copie.setValeur("y");
		assertTrue(copie instanceof WDChaineU);
		try
		{
			// A negative type code throws WDException.
			Allocateur.creer(-1);
			fail();
		}
		catch (WDException e)
		{
		}
	}
}

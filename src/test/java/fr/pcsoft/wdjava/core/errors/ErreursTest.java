/*
 * Checks that lancerErreur raises a WDException carrying the given message, and that a FocusError
 * gives focus to its control until clearControl detaches it.
 */
package fr.pcsoft.wdjava.core.errors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.ui.Control;

/** Raising an error; a focus error and its control. */
public class ErreursTest
{
	@Test
	public void raisingAnErrorStopsTheCode()
	{
		try
		{
			WDErreurManager.lancerErreur("Mois invalide");
			fail();
		}
		catch (WDException e)
		{
			assertEquals("Mois invalide", e.getMessage());
		}
	}

	@Test
	public void focusErrorGivesTheFocusToItsControl()
	{
		// A one-element array lets the anonymous control count its prendreFocus calls.
		final int[] focus = {0};
		Control champ = new Control()
		{
			public String getName()
			{
				return "SAI_NOM";
			}

			public void prendreFocus()
			{
				focus[0]++;
			}
		};
		FocusError erreur = new FocusError(champ);
		erreur.focusControl();
		assertEquals(1, focus[0]);
		// After clearControl, focusControl no longer reaches the control, so the count stays at 1.
		erreur.clearControl();
		erreur.focusControl();
		assertEquals(1, focus[0]);
	}
}

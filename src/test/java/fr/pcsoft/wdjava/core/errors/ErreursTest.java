package fr.pcsoft.wdjava.core.errors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import fr.pcsoft.wdjava.core.dateutil.ErrorCodeException;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.file.WDFileException;
import fr.pcsoft.wdjava.ui.Control;

/** Codes and messages carried by the error classes; raising an error. */
public class ErreursTest
{
	@Test
	public void codesAndMessages()
	{
		CodedException e = new CodedException("Echec", 42);
		assertEquals(42, e.getCode());
		assertEquals("Echec", e.getMessage());
		assertEquals("detail", new CodedException("Echec", "detail").getDetail());
		assertEquals("", new CodedException().getDetail());
		assertEquals("Contexte perdu", new ContextException("Contexte perdu", null).getMessage());
		assertEquals(101, new ErrorCodeException(101).getCode());
		assertEquals("Lecture\nDisque plein", new WDFileException("Lecture", "Disque plein").getMessage());
	}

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
		erreur.clearControl();
		erreur.focusControl();
		assertEquals(1, focus[0]);
	}
}

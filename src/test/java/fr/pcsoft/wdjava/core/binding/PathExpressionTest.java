/*
 * Registers globals on a project and binds PathExpressions to them. setTarget copies the value the
 * path reaches into a target, and applyTo writes the target back to the global. projet reuses the
 * loaded project when there is one.
 */
package fr.pcsoft.wdjava.core.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.core.ProjetDeTest;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;

/** Binding a path to a project global: pushing its value out and reading it back. */
@RunWith(RobolectricTestRunner.class)
public class PathExpressionTest
{
	/** A value with members and indexed elements. */
	static class Structure extends WDObjet
	{
		/**
		 * Three elements, indexed from 0 to 2.
		 */
		final WDObjet[] elements = {new WDEntier(10), new WDEntier(20), new WDEntier(30)};

		public WDObjet getElement(String nom)
		{
			// Member "m" returns the structure itself, so "gStruct.m[2]" reaches the same element
			// as "gStruct[2]"; any other name gives null.
			return nom.equals("m") ? this : null;
		}

		public WDObjet get(int indice)
		{
			// An index outside 0 to 2 throws ArrayIndexOutOfBoundsException.
			return elements[indice];
		}
	}

	// the project already loaded in this sandbox, if any, is kept: other tests read it
	static WDProjet projet()
	{
		return WDProjet.getInstance() != null ? WDProjet.getInstance() : new ProjetDeTest();
	}

	@Test
	public void pathIsBoundToTheGlobal()
	{
		WDProjet projet = projet();
		WDObjet nom = new WDChaineU("Baker Street");
		projet.ajouterVariableGlobale("gNom", nom);
		// A leading colon still names the global gNom.
		PathExpression chemin = new PathExpression(":gNom");
		WDObjet champ = new WDChaineU();
		chemin.setTarget(champ);
		assertEquals("Baker Street", champ.getString());
		champ.setValeur("221B");
		// applyTo writes into the registered object itself, so nom sees "221B".
		chemin.applyTo(champ);
		assertEquals("221B", nom.getString());
		// Matching ignores case but needs the whole name: "gnom" matches, "gNo" does not.
		assertTrue(chemin.matches("gnom"));
		assertFalse(chemin.matches("gNo"));
	}

	@Test
	public void propertyAndIndexSteps()
	{
		WDProjet projet = projet();
		projet.ajouterVariableGlobale("gNom", new WDChaineU("Holmes"));
		projet.ajouterVariableGlobale("gStruct", new Structure());
		WDObjet champ = new WDChaineU();
		// The "..Valeur" property step gives the global's own value.
		new PathExpression("gNom..Valeur").setTarget(champ);
		assertEquals("Holmes", champ.getString());
		// m returns the structure and [2] picks the third element, 30.
		new PathExpression("gStruct.m[2]").setTarget(champ);
		assertEquals("30", champ.getString());
		// A tab before the property after an index: element 1 is 20.
		new PathExpression("gStruct[1]\tValeur").setTarget(champ);
		assertEquals("20", champ.getString());
	}

	@Test
	public void aPathThatFailsToParseBindsNothing()
	{
		WDProjet projet = projet();
		projet.ajouterVariableGlobale("gAge", new WDEntier(42));
		projet.ajouterVariableGlobale("gStruct", new Structure());
		WDObjet champ = new WDChaineU("avant");
		// A non-numeric index, an unclosed bracket, and an unknown property in both property
		// forms.
		for (String chemin : new String[] { "gStruct[x]", "gStruct[1", "gAge..PasUnePropriete", "gAge\tPasUnePropriete" })
		{
			new PathExpression(chemin).setTarget(champ);
			// The path is the failure message; the target must keep "avant".
			assertEquals(chemin, "avant", champ.getString());
		}
	}
}

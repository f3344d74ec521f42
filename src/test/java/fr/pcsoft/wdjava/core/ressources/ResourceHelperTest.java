/*
 * Registers three resources, one by bare name and two by Windows path, then looks them up by exact
 * name, by changed case, by path and by bare name.
 */
package fr.pcsoft.wdjava.core.ressources;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The registry of associated files finds a resource by file name or by path, whatever the case. */
public class ResourceHelperTest
{
	@Test
	public void lookupsByNamePathAndCase()
	{
		ResourceHelper.registerResource("Aventure.fic", 11, "");
		ResourceHelper.registerResource("E:\\MES PROJETS\\BUTPLAY.PNG?E2", 12, "");
		ResourceHelper.registerResource("E:\\Mes Projets\\b0f.jpg", 13, "");
		assertEquals(11, ResourceHelper.findResourceId("Aventure.fic"));
		assertEquals(11, ResourceHelper.findResourceId("AVENTURE.FIC"));
		assertEquals(12, ResourceHelper.findResourceId("E:\\Mes Projets\\butplay.png?E2"));
		// A bare name matches the file-name part of a registered path, whatever its case.
		assertEquals(13, ResourceHelper.findResourceId("B0F.jpg"));
		// The same file name in another folder is not matched, so a path is compared as a whole.
		assertEquals(-1, ResourceHelper.findResourceId("E:\\Autre\\b0f.jpg"));
		// The registered name ends with ?E2, so the bare butplay.png does not match it.
		assertEquals(-1, ResourceHelper.findResourceId("butplay.png"));
		assertEquals(-1, ResourceHelper.findResourceId("Box.fic"));
	}
}

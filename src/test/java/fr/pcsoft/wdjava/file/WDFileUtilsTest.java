/*
 * Checks path handling against the application files directory. A relative path with backslashes
 * resolves under it, a trailing slash does not change the File, extractPathPart picks parts of a
 * Windows path by a numeric selector, and an unknown extension gets an empty MIME type.
 */
package fr.pcsoft.wdjava.file;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fr.pcsoft.wdjava.core.application.WDAppManager;

/** Paths written the Windows way or relative, and their parts. */
@RunWith(RobolectricTestRunner.class)
public class WDFileUtilsTest
{
	@Test
	public void pathsAndParts()
	{
		WDAppManager.setContext(RuntimeEnvironment.getApplication());
		File donnees = RuntimeEnvironment.getApplication().getFilesDir();
		// Backslashes become separators, and the relative path is resolved under the files
		// directory. This is why the context is set first.
		assertEquals(new File(donnees, "SHCD01/Box.fic"), WDFileUtils.resolveFile("SHCD01\\Box.fic"));
		assertEquals(new File("/sdcard/SHCD01"), WDFileUtils.toFile("/sdcard/SHCD01/"));
		String chemin = "E:\\Mes Projets\\B0F.JPG";
		assertEquals("B0F.JPG", WDFileUtils.extractPathPart(chemin, 12));
		assertEquals("E:", WDFileUtils.extractPathPart(chemin, 1));
		assertEquals("\\Mes Projets\\B0F", WDFileUtils.extractPathPart(chemin, 6));
		// A name with no dot yields an empty part here.
		assertEquals("", WDFileUtils.extractPathPart("sans_extension", 8));
		assertEquals("", WDFileUtils.getMimeType(new File("x.inconnue")));
	}
}

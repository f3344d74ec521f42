/*
 * Checks the build's resource package through the Robolectric application's Resources: the app
 * name string, the package name, a selector drawable, a bitmap with a real width and a raw file
 * whose text begins with a table creation statement.
 */
package com.fendaza.sh_consulting_detective;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The aapt-made resources package is the one the host reads: names, strings, art and raw files. */
@RunWith(RobolectricTestRunner.class)
public class PackagingTest
{
	@Test
	public void resourcesFromTheBuildAreReadable() throws Exception
	{
		Context context = RuntimeEnvironment.getApplication();
		Resources res = context.getResources();
		assertEquals("SH Consulting Detective", res.getString(R.string.app_name));
		assertEquals("com.fendaza.sh_consulting_detective", context.getPackageName());
		// A selector drawable is stateful because it changes with pressed or focused state; a
		// plain bitmap would fail this check.
		assertTrue(res.getDrawable(R.drawable.butplay_44_selector, null).isStateful());
		assertTrue(res.getDrawable(R.drawable.b2f_10, null).getIntrinsicWidth() > 0);
		// try-with-resources closes the stream even when the assertion fails; the whole file is
		// read and decoded as UTF-8.
		try(InputStream in = res.openRawResource(R.raw.box_14))
		{
			assertTrue(new String(in.readAllBytes(), "UTF-8").startsWith("CREATE TABLE Box"));
		}
	}
}

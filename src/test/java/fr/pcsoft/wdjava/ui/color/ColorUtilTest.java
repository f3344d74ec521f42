/*
 * Checks ColorUtil's conversion of colours both ways, its hue rotation for negative angles and its
 * palette past the last entry.
 */
package fr.pcsoft.wdjava.ui.color;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

/** Generator colours (0x00BBGGRR, or a special code in the high byte) become Android ARGB. */
public class ColorUtilTest
{
	@Test
	public void generatorColoursBecomeArgb()
	{
		// 0x0000FF has RR = FF, so it is red: 0xFFFF0000, with alpha set to opaque.
		assertEquals(0xFFFF0000, ColorUtil.resolveColor(0x0000FF));
		// The bytes are reversed: RR=12, GG=34, BB=56 give 0xFF123456.
		assertEquals(0xFF123456, ColorUtil.resolveColor(0x563412));
		assertEquals(0xFF000000, ColorUtil.resolveColor(0));
		assertEquals(0x0000FF, ColorUtil.toNativeColor(ColorUtil.resolveColorObject(0x0000FF)));
	}

	@Test
	public void specialCodesPaintNothing()
	{
		// -1 is 0xFFFFFFFF and -16777215 is 0xFF000001; like 0xF1000000, their non-zero high byte
		// makes them special codes that resolve to transparent 0.
		assertEquals(0, ColorUtil.resolveColor(-1));
		assertEquals(0, ColorUtil.resolveColor(0xF1000000));
		assertEquals(0, ColorUtil.resolveColor(-16777215));
		assertEquals(-1, ColorUtil.toNativeColor(ColorUtil.resolveColorObject(-1)));
	}

	@Test
	public void hueTurnsBackwardsToo()
	{
		// A turn of -30° must land on the same hue as +330°.
		assertEquals(ColorUtil.shiftHsl(0xFFFF0000, 330, 0, 0), ColorUtil.shiftHsl(0xFFFF0000, -30, 0, 0));
	}

	@Test
	public void paletteGoesOnInShadesPastItsEnd()
	{
		// Index 100 must still be opaque (alpha 0xFF) and must differ from index 1.
		int loin = ColorUtil.getPaletteColor(100);
		assertEquals(0xFF, loin >>> 24);
		assertNotEquals(ColorUtil.getPaletteColor(1), loin);
	}
}

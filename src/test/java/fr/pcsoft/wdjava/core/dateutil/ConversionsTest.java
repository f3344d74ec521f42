package fr.pcsoft.wdjava.core.dateutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;

import fr.pcsoft.wdjava.core.PathUtils;
import fr.pcsoft.wdjava.core.ProjetDeTest;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineA;

/** JSON scalars, locale and charset mapping, text helpers and the keyed lists. */
public class ConversionsTest
{
	@Test
	public void jsonScalars() throws Exception
	{
		WDObjet reel = JsonValueConverter.parseValue("2.5");
		assertTrue(reel.isReel());
		assertEquals(2.5, reel.getDouble(), 0);
		assertEquals("", JsonValueConverter.parseValue("").getString());
		assertEquals("a.bc", JsonValueConverter.parseValue("a.bc").getString());
		assertEquals("\"a\\\"b\\n\\u0001é\"", JsonValueConverter.quoteString("a\"b\n\u0001é"));
		assertEquals("\"\\u00e9\"", StringUtils.quote("é", true));
		assertEquals("x", JsonValueConverter.toText(new WDChaine("x")));
	}

	@Test
	public void localeAndCharsetMapping()
	{
		new ProjetDeTest();
		assertEquals(12, LocaleCharsetMapper.languageFromLocale(Locale.FRANCE));
		assertEquals(9, LocaleCharsetMapper.languageFromLocale(Locale.US));
		// a locale with a country is told by its language, not taken for English
		assertEquals(7, LocaleCharsetMapper.languageFromLocale(Locale.GERMANY));
		assertEquals(16, LocaleCharsetMapper.languageFromLocale(Locale.ITALY));
		assertEquals(Locale.CANADA_FRENCH, LocaleCharsetMapper.localeFromLanguage(12, 3));
		assertEquals("windows-1252", LocaleCharsetMapper.charsetFromCode(255));
		assertEquals(127, LocaleCharsetMapper.codeFromCharsetName("pas-un-jeu"));
		assertEquals("é", PathUtils.bytesToString("é".getBytes(StandardCharsets.UTF_8), "UTF-8"));
		assertEquals(1, new WDChaineA("é", "windows-1252").getDonneeBinaire().length);
	}

	@Test
	public void textHelpers()
	{
		assertEquals("eclair de lune", StringUtils.normalize("  Éclair de LUNE "));
		assertEquals(0, StringUtils.compare("Été", "ete", 20));
		assertTrue(StringUtils.compare("Été", "ete", 16) != 0);
		assertEquals("a-b-", StringUtils.remplacerAvecOption("aXbx", "x", "-", 16));
		assertEquals("a-bx", StringUtils.remplacerAvecOption("a.bx", ".", "-", 0));
		assertEquals("abc", StringUtils.remplacer("abc", "", "Z"));
		assertEquals("a$1", StringUtils.replace("a.", ".", "$1"));
		assertTrue("B1S1_US.MP3".matches("(?i)" + StringUtils.wildcardToRegex("b?s*.mp3", true)));
		assertFalse("b1s1xmp3".matches(StringUtils.wildcardToRegex("*.mp3", true)));
		assertEquals(Arrays.asList("a", "b", "c"), Arrays.asList(StringUtils.decouper("a\r\nb\nc")));
		assertEquals("pkg:raw/b1", StringUtils.format("%1:%2/%3", new String[]{"pkg", "raw", "b1"}));
		assertTrue(StringUtils.isEmpty(null) && StringUtils.isNullOrEmpty(""));
		assertEquals("007", PathUtils.completerZeros(7, 3));
		assertEquals("-05", PathUtils.completerZeros(-5, 3));
		assertEquals("1234", PathUtils.completerZeros(1234, 2));
		assertEquals("b1s1_us", PathUtils.toResourceName("E:\\Sons\\B1S1_US.mp3"));
		assertEquals(255, HexUtils.parseHex("fF"));
	}

	@Test
	public void multiMapKeepsAListPerKey()
	{
		MultiMap<String, String> m = new MultiMap<String, String>();
		m.put("a", "1");
		m.put("a", "2");
		m.put("b", "3");
		assertEquals(Arrays.asList("1", "2"), m.get("a"));
		assertEquals("1", m.getFirst("a"));
		m.replaceAll("a", Arrays.asList("x", "y"));
		assertEquals(Arrays.asList("x", "y"), m.get("a"));
		assertEquals(Arrays.asList("3", "x", "y"), m.values());
		assertTrue(m.remove("b", "3"));
		assertEquals(Arrays.asList("x", "y"), m.removeAll("a"));
		assertFalse(m.containsKey("a"));
	}

	@Test
	public void stopwatchStandsStillWhilePaused() throws Exception
	{
		Stopwatch w = new Stopwatch(3);
		w.start();
		Thread.sleep(30);
		w.pause();
		long paused = w.getElapsed();
		assertTrue(paused >= 30);
		Thread.sleep(30);
		assertEquals(paused, w.getElapsed());
		w.resume();
		Thread.sleep(30);
		assertTrue(w.getElapsed() >= paused + 30);
		w.reset();
		assertEquals(0, w.getElapsed());
	}
}

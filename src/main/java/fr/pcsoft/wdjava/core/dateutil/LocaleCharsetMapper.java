/*
 * Translates between several ways of identifying a language: integer language codes with an
 * optional sub-language, java.util.Locale objects, positions in a language list, charset names,
 * integer charset codes, and display names read from message resources. Every string these methods
 * compare or return comes from the STRINGS table. That table is filled once while the class
 * initializes and is only read afterwards. One path runs from a Locale to a language code through
 * languageFromLocale, then to a list position through indexFromLanguage. Another runs from a
 * language code to a charset code through charsetForLanguage, then to a name through
 * charsetFromCode, and codeFromCharsetName goes from name back to code. Apart from STRINGS the
 * methods share no state, and none needs another to be called first.
 */
package fr.pcsoft.wdjava.core.dateutil;

import fr.pcsoft.wdjava.core.CoreConstants;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * Holds only static members and keeps no per-instance state. Every lookup is a switch or an if
 * chain over fixed values, so each language is described in several parallel methods (charset,
 * locale, list position, sub-language, display name). When a language is added, each of those
 * methods needs its own case, or it falls through to that method's default.
 */
public class LocaleCharsetMapper implements CoreConstants {

	/**
	 * Filled during class initialization: each literal goes through toChars and then decode, in
	 * array order. Other methods address entries by fixed position, up to index 1330, so the array
	 * must keep at least that many entries. Inserting or removing an entry shifts every later
	 * position and changes which text each method compares or returns, with no compile error.
	 * decode interns each result, so equal texts share one String instance. No method writes to
	 * the array after initialization.
	 */
	private static final String[] STRINGS = {decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars(""))};

	/**
	 * Maps a language code to an integer charset code. Several languages share one code, so the
	 * language cannot be recovered from the result. Every non-zero result is one of the codes
	 * charsetFromCode has a case for, so charsetFromCode(charsetForLanguage(x)) always yields a
	 * STRINGS entry rather than a platform default. Any language without a case here, including
	 * negative values and the -1 that languageFromLocale can return, gets 0.
	 */
	public static int charsetForLanguage(int language) {
		// Stays 0 for every language not listed below. charsetFromCode turns 0 into STRINGS[12],
		// which is also the first entry codeFromCharsetName tests.
		int charset = 0;
		switch (language) {
			case 1:
				charset = 178;
				break;
			// Four language codes (2, 25, 34 and 35) share code 204, so codeFromCharsetName on the
			// resulting name can only give back 204, never a single language.
			case 2:
			case 25:
			case 34:
			case 35:
				charset = 204;
				break;
			case 4:
				charset = 134;
				break;
			// Twelve language codes share 238, the largest group in this switch. Adding another
			// language to this charset only needs one more case label before the assignment.
			case 5:
			case 14:
			case 21:
			case 24:
			case 26:
			case 27:
			case 28:
			case 36:
			case 43:
			case 47:
			case 55:
			case 67:
				charset = 238;
				break;
			case 8:
				charset = 161;
				break;
			case 13:
				charset = 177;
				break;
			case 17:
				charset = 128;
				break;
			case 18:
				charset = 129;
				break;
			case 30:
				charset = 222;
				break;
			case 31:
				charset = 162;
				break;
			// Languages 37, 38 and 39 share 186; charsetFromCode maps that code to STRINGS[7].
			case 37:
			case 38:
			case 39:
				charset = 186;
				break;
			case 42:
				charset = 163;
				break;
			// Codes with no case here, for example 7, 9, 12 or 15, keep the initial 0.
			default:
				break;
		}
		return charset;
	}

	/**
	 * Case-insensitive reverse of charsetFromCode. It compares the name against fifteen STRINGS
	 * entries (indexes 0 to 14) in a fixed order and returns the code paired with the first match.
	 * A name that first matches entry k gets exactly the code that charsetFromCode maps back to
	 * entry k, so name to code to name returns the table's spelling. The name must not be null,
	 * because the first comparison calls a method on it.
	 */
	public static final int codeFromCharsetName(String charsetName) {
		int codeCharset;
		// The order of these tests sets priority: if a name matched two entries ignoring case, the
		// earlier test would decide the code.
		if (charsetName.equalsIgnoreCase(STRINGS[12])) {
			codeCharset = 0;

		} else if (charsetName.equalsIgnoreCase(STRINGS[2])) {
			codeCharset = 178;

		} else if (charsetName.equalsIgnoreCase(STRINGS[7])) {
			codeCharset = 186;

		} else if (charsetName.equalsIgnoreCase(STRINGS[0])) {
			codeCharset = 134;

		} else if (charsetName.equalsIgnoreCase(STRINGS[6])) {
			codeCharset = 136;

		} else if (charsetName.equalsIgnoreCase(STRINGS[3])) {
			codeCharset = 129;

		} else if (charsetName.equalsIgnoreCase(STRINGS[4])) {
			codeCharset = 238;

		} else if (charsetName.equalsIgnoreCase(STRINGS[13])) {
			codeCharset = 161;

		} else if (charsetName.equalsIgnoreCase(STRINGS[5])) {
			codeCharset = 177;

		} else if (charsetName.equalsIgnoreCase(STRINGS[11])) {
			codeCharset = 128;

		} else if (charsetName.equalsIgnoreCase(STRINGS[10])) {
			// 65001 is the only code here above 255; charsetFromCode maps it back to STRINGS[10].
			codeCharset = 65001;

		} else if (charsetName.equalsIgnoreCase(STRINGS[8])) {
			codeCharset = 204;

		} else if (charsetName.equalsIgnoreCase(STRINGS[14])) {
			codeCharset = 222;

		} else if (charsetName.equalsIgnoreCase(STRINGS[1])) {
			codeCharset = 162;

		} else if (charsetName.equalsIgnoreCase(STRINGS[9])) {
			codeCharset = 163;

		} else {
			// Names that match none of the fifteen entries get 127. charsetFromCode has no case
			// for 127, so converting back gives Charset.defaultCharset().name() instead of the
			// input name.
			codeCharset = 127;
		}

		return codeCharset;
	}

	/**
	 * Classifies a Locale into a language code through a fixed order of tests; the first test that
	 * succeeds decides. It first checks exact equality with JDK Locale constants, then compares
	 * the locale's language (and, once, its country) with STRINGS entries. Locale.equals compares
	 * every field, so a locale such as fr_BE equals none of Locale.FRENCH, Locale.FRANCE or
	 * Locale.CANADA_FRENCH and continues to the string tests. When nothing matches, the result is
	 * -1. The locale must not be null.
	 */
	public static int languageFromLocale(Locale locale) {
		// Starts at 15. Only the branch for a language equal to STRINGS[51] leaves it unchanged,
		// so that language returns 15 without an explicit assignment.
		int language = 15;
		// The three French constants are checked before anything else; a locale equal to one of
		// them gives 12 regardless of every later test.
		if (!locale.equals(Locale.FRENCH) && !locale.equals(Locale.FRANCE) && !locale.equals(Locale.CANADA_FRENCH)) {
			// Any locale whose country equals STRINGS[40] is classed as 9, whatever its language.
			// This test comes before every language test below, so such a locale never reaches
			// them.
			if (!locale.equals(Locale.US) && !locale.equals(Locale.UK) && !locale.equals(Locale.ENGLISH)
					&& !locale.getCountry().equals(STRINGS[40])) {
				// getLanguage() ignores the country, so one string here covers every regional
				// variant of a language. The equals tests against Locale constants, by contrast,
				// match only one exact language and country pair.
				if (locale.getLanguage().equals(STRINGS[41])) {
					language = 10;
				} else if (!locale.equals(Locale.GERMAN) && !locale.equals(Locale.GERMANY)) {
					if (!locale.equals(Locale.ITALIAN) && !locale.equals(Locale.ITALY)) {
						if (!locale.equals(Locale.JAPANESE) && !locale.equals(Locale.JAPAN)) {
							if (locale.getLanguage().equals(STRINGS[18])) {
								language = 22;
							} else if (!locale.equals(Locale.TRADITIONAL_CHINESE)
									&& !locale.equals(Locale.SIMPLIFIED_CHINESE) && !locale.equals(Locale.CHINESE)
									&& !locale.equals(Locale.CHINA)) {
								// Language-only tests from here on. Each compares getLanguage()
								// with a single STRINGS entry, so a locale built from the same
								// entry by localeFromLanguage comes back to its code, unless an
								// earlier test caught it.
								if (locale.getLanguage().equals(STRINGS[49])) {
									language = 1;
								} else if (locale.getLanguage().equals(STRINGS[52])) {
									language = 2;
								} else if (!locale.equals(Locale.KOREAN) && !locale.equals(Locale.KOREA)) {
									// Two different language strings both map to 26.
									// localeFromLanguage turns 26 back into one of them, depending
									// on whether the sub-language is 2 or 3 or something else.
									if (!locale.getLanguage().equals(STRINGS[37]) && !locale.getLanguage().equals(STRINGS[42])) {
										if (locale.getLanguage().equals(STRINGS[35])) {
											language = 6;
										} else if (locale.getLanguage().equals(STRINGS[20])) {
											language = 37;
										} else if (locale.getLanguage().equals(STRINGS[55])) {
											language = 11;
										} else if (locale.getLanguage().equals(STRINGS[53])) {
											language = 8;
										} else if (locale.getLanguage().equals(STRINGS[50])) {
											language = 13;
										} else if (locale.getLanguage().equals(STRINGS[23])) {
											language = 14;
										} else if (!locale.getLanguage().equals(STRINGS[51])) {
											// One nested conditional tests the remaining language
											// strings in order, takes the value of the first
											// match, and gives -1 if none matches. Callers treat
											// -1 as unknown: indexFromLanguage returns 0,
											// localizedName returns an empty string,
											// charsetForLanguage returns 0, and localeFromLanguage
											// logs and falls back to Locale.UK. New languages can
											// be inserted anywhere before the final -1.
											language = locale.getLanguage().equals(STRINGS[54]) ? 38
													: locale.getLanguage().equals(STRINGS[47]) ? 39
													: locale.getLanguage().equals(STRINGS[21]) ? 19
													: locale.getLanguage().equals(STRINGS[32]) ? 20
													: locale.getLanguage().equals(STRINGS[29]) ? 21
													: locale.getLanguage().equals(STRINGS[48]) ? 24
													: locale.getLanguage().equals(STRINGS[27]) ? 25
													: locale.getLanguage().equals(STRINGS[22]) ? 27
													: locale.getLanguage().equals(STRINGS[30]) ? 36
													: locale.getLanguage().equals(STRINGS[19]) ? 29
													: locale.getLanguage().equals(STRINGS[45]) ? 5
													: locale.getLanguage().equals(STRINGS[46]) ? 30
													: locale.getLanguage().equals(STRINGS[38]) ? 31
													: locale.getLanguage().equals(STRINGS[26]) ? 42
													: locale.getLanguage().equals(STRINGS[36]) ? 35
													: locale.getLanguage().equals(STRINGS[28]) ? 47
													: locale.getLanguage().equals(STRINGS[16]) ? 54
													: locale.getLanguage().equals(STRINGS[39]) ? 69
													: locale.getLanguage().equals(STRINGS[33]) ? 3
													: locale.getLanguage().equals(STRINGS[31]) ? 33
													: locale.getLanguage().equals(STRINGS[44]) ? 70
													: locale.getLanguage().equals(STRINGS[49]) ? 89
													: locale.getLanguage().equals(STRINGS[17]) ? 57
													: locale.getLanguage().equals(STRINGS[25]) ? 28
													: locale.getLanguage().equals(STRINGS[15]) ? 34
													: locale.getLanguage().equals(STRINGS[24]) ? 43
													: locale.getLanguage().equals(STRINGS[43]) ? 55
													: locale.getLanguage().equals(STRINGS[34]) ? 67 : -1;
										}
									} else {
										language = 26;
									}
								} else {
									language = 18;
								}
							} else {
								// Reached for any of the four Chinese constants, whichever of them
								// the locale equals.
								language = 4;
							}
						} else {
							language = 17;
						}
					} else {
						language = 16;
					}
				} else {
					language = 7;
				}
			} else {
				// Reached for Locale.US, Locale.UK, Locale.ENGLISH, or any locale whose country
				// passed the test above.
				language = 9;
			}
		} else {
			// Reached only for the three French constants; regional French locales other than
			// Canada continue down the chain instead.
			language = 12;
		}
		return language;
	}

	/**
	 * Returns the charset name configured for a language if the running JVM supports it, and
	 * defaultName otherwise. Only languages 2, 3 and 6 to 14 get a name. Language 1 gets an empty
	 * name. Every other code, including -1, is reported through DebugLog.error and also left
	 * empty, so all of these return defaultName. defaultName is returned exactly as passed, null
	 * included.
	 */
	public static final String supportedCharsetName(int language, String defaultName) {
		String charsetName = "";
		switch (language) {
			case 1:
				// Leaves the name empty so that the check at the return falls back to defaultName,
				// without the log entry the default branch writes.
				charsetName = "";
				break;
			case 2:
				charsetName = STRINGS[59];
				break;
			case 3:
				charsetName = STRINGS[65];
				break;
			case 6:
				charsetName = STRINGS[62];
				break;
			case 7:
				charsetName = STRINGS[60];
				break;
			case 8:
				charsetName = STRINGS[64];
				break;
			case 9:
				charsetName = STRINGS[56];
				break;
			case 10:
				charsetName = STRINGS[57];
				break;
			case 11:
				charsetName = STRINGS[58];
				break;
			case 12:
				charsetName = STRINGS[63];
				break;
			case 13:
				charsetName = STRINGS[66];
				break;
			case 14:
				charsetName = STRINGS[61];
				break;
			default:
				// Logs a fixed message that does not include the language value. The empty name
				// then makes the method return defaultName.
				DebugLog.error(STRINGS[67]);
				break;
		}
		// The empty-name test comes first so Charset.isSupported is never called with an empty
		// string; the JDK treats that as an illegal name and throws instead of returning false. A
		// non-empty entry that is not a legal charset name would still throw
		// IllegalCharsetNameException here. A legal but unsupported name returns defaultName.
		return charsetName.equals("") || !Charset.isSupported(charsetName) ? defaultName : charsetName;
	}

	/**
	 * Builds a Locale for a language code. subLanguage is used only for languages 4, 9, 12, 22 and
	 * 26 and ignored otherwise. Most cases pair a language string with a country string from
	 * STRINGS. A few return JDK constants without a country (GERMAN, ITALIAN, JAPANESE, KOREAN,
	 * FRENCH); languageFromLocale matches those exactly, so languages 7, 16, 17, 18 and 12 survive
	 * a round trip. Codes without a case are logged and give Locale.UK.
	 */
	public static Locale localeFromLanguage(int language, int subLanguage) {
		Locale locale;
		switch (language) {
			case 1:
				// Languages 1 and 89 both build their locale from the language string STRINGS[49],
				// each with its own country. languageFromLocale tests that language string with
				// result 1, so a locale built for 89 is classed as 1 unless an earlier test
				// catches it.
				locale = new Locale(STRINGS[49], STRINGS[635]);
				break;
			case 2:
				locale = new Locale(STRINGS[52], STRINGS[755]);
				break;
			case 3:
				locale = new Locale(STRINGS[33], STRINGS[148]);
				break;
			case 4:
				// Sub-language 1 selects traditional Chinese; any other value, 0 included, selects
				// simplified. indexFromLanguage (22 versus 23) and localizedName make the same
				// split, so one sub-language gives a matching locale, list position and display
				// name.
				switch (subLanguage) {
					case 1:
						locale = Locale.TRADITIONAL_CHINESE;
						break;
					default:
						locale = Locale.SIMPLIFIED_CHINESE;
						break;
				}
				break;
			case 5:
				locale = new Locale(STRINGS[45], STRINGS[1087]);
				break;
			case 6:
				locale = new Locale(STRINGS[35], STRINGS[1016]);
				break;
			case 7:
				// A language-only constant with no country. It is the very Locale that
				// languageFromLocale compares against, so it maps back to 7.
				locale = Locale.GERMAN;
				break;
			case 8:
				locale = new Locale(STRINGS[53], STRINGS[277]);
				break;
			case 9:
				// English has three explicit sub-languages. 1 gives Locale.US. 3 and 6 both give a
				// locale built from STRINGS[1328] with country STRINGS[40], the same country that
				// languageFromLocale tests. Any other value gives Locale.UK.
				switch (subLanguage) {
					case 1:
						locale = Locale.US;
						break;
					case 3:
						locale = new Locale(STRINGS[1328], STRINGS[40]);
						break;
					case 6:
						locale = new Locale(STRINGS[1328], STRINGS[40]);
						break;
					default:
						locale = Locale.UK;
						break;
				}
				break;
			case 10:
				locale = new Locale(STRINGS[41], STRINGS[148]);
				break;
			case 11:
				locale = new Locale(STRINGS[55], STRINGS[845]);
				break;
			case 12:
				// Only sub-language 3 gives Locale.CANADA_FRENCH; every other value gives
				// Locale.FRENCH, which has no country.
				switch (subLanguage) {
					case 3:
						locale = Locale.CANADA_FRENCH;
						break;
					default:
						locale = Locale.FRENCH;
						break;
				}
				break;
			case 13:
				locale = new Locale(STRINGS[50], STRINGS[376]);
				break;
			case 14:
				locale = new Locale(STRINGS[23], STRINGS[827]);
				break;
			case 15:
				locale = new Locale(STRINGS[51], STRINGS[459]);
				break;
			case 16:
				locale = Locale.ITALIAN;
				break;
			case 17:
				locale = Locale.JAPANESE;
				break;
			case 18:
				locale = Locale.KOREAN;
				break;
			case 19:
				locale = new Locale(STRINGS[21], STRINGS[379]);
				break;
			case 20:
				locale = new Locale(STRINGS[32], STRINGS[933]);
				break;
			case 21:
				locale = new Locale(STRINGS[29], STRINGS[853]);
				break;
			case 22:
				// Both branches use language string STRINGS[18] and differ only in the country
				// string chosen, by whether the sub-language is 1.
				switch (subLanguage) {
					case 1:
						locale = new Locale(STRINGS[18], STRINGS[263]);
						break;
					default:
						locale = new Locale(STRINGS[18], STRINGS[1096]);
						break;
				}
				break;
			case 24:
				locale = new Locale(STRINGS[48], STRINGS[544]);
				break;
			case 25:
				locale = new Locale(STRINGS[27], STRINGS[134]);
				break;
			case 26:
				// Sub-languages 2 and 3 select the STRINGS[37] language and everything else
				// selects STRINGS[42]. This matches the split in indexFromLanguage, where 2 or 3
				// give position 36 and other values give 25.
				switch (subLanguage) {
					case 2:
					case 3:
						locale = new Locale(STRINGS[37], STRINGS[907]);
						break;
					default:
						locale = new Locale(STRINGS[42], STRINGS[1327]);
						break;
				}
				break;
			case 27:
				locale = new Locale(STRINGS[22], STRINGS[494]);
				break;
			case 28:
				locale = new Locale(STRINGS[25], STRINGS[189]);
				break;
			case 29:
				locale = new Locale(STRINGS[19], STRINGS[348]);
				break;
			case 30:
				locale = new Locale(STRINGS[46], STRINGS[860]);
				break;
			case 31:
				locale = new Locale(STRINGS[38], STRINGS[964]);
				break;
			case 33:
				locale = new Locale(STRINGS[31], STRINGS[353]);
				break;
			case 34:
				locale = new Locale(STRINGS[1329], STRINGS[932]);
				break;
			case 35:
				locale = new Locale(STRINGS[36], STRINGS[754]);
				break;
			case 36:
				locale = new Locale(STRINGS[30], STRINGS[626]);
				break;
			case 37:
				locale = new Locale(STRINGS[20], STRINGS[256]);
				break;
			case 38:
				locale = new Locale(STRINGS[54], STRINGS[745]);
				break;
			case 39:
				locale = new Locale(STRINGS[47], STRINGS[689]);
				break;
			case 42:
				locale = new Locale(STRINGS[26], STRINGS[788]);
				break;
			case 43:
				locale = new Locale(STRINGS[24], STRINGS[122]);
				break;
			case 47:
				locale = new Locale(STRINGS[28], STRINGS[558]);
				break;
			case 54:
				locale = new Locale(STRINGS[16], STRINGS[752]);
				break;
			case 55:
				locale = new Locale(STRINGS[43], STRINGS[178]);
				break;
			case 57:
				locale = new Locale(STRINGS[17], STRINGS[826]);
				break;
			case 67:
				locale = new Locale(STRINGS[34], STRINGS[146]);
				break;
			case 69:
				locale = new Locale(STRINGS[39], STRINGS[290]);
				break;
			case 70:
				locale = new Locale(STRINGS[44], STRINGS[447]);
				break;
			case 89:
				locale = new Locale(STRINGS[49], STRINGS[789]);
				break;
			default:
				// The log line appends the rejected code, so a -1 from languageFromLocale shows up
				// here as a visible value.
				DebugLog.error(STRINGS[1330] + language);
				locale = Locale.UK;
				break;
		}
		return locale;
	}

	/**
	 * Builds a new two-dimensional array on every call, so callers may change the rows they
	 * receive without affecting later calls. The String elements are the shared interned entries
	 * of STRINGS. Each row has five columns, and the fifth is often an empty literal.
	 * languageListText emits rows in array order and uses this variant when
	 * WDProjet.isFrameworkUS() returns true, so reordering rows changes its output.
	 */
	public static final String[][] localeTable() {
		return new String[][]{{STRINGS[663], STRINGS[135], STRINGS[1052], STRINGS[756], ""}, {STRINGS[230], STRINGS[568], STRINGS[956], STRINGS[451], ""},
				{STRINGS[971], STRINGS[189], STRINGS[273], STRINGS[982], ""}, {STRINGS[427], STRINGS[657], STRINGS[1013], STRINGS[951], STRINGS[833]},
				{STRINGS[368], STRINGS[365], STRINGS[436], STRINGS[862], ""}, {STRINGS[406], STRINGS[801], STRINGS[978], STRINGS[444], STRINGS[389]},
				{STRINGS[869], STRINGS[99], STRINGS[715], STRINGS[1028], STRINGS[377]}, {STRINGS[125], STRINGS[1002], STRINGS[325], STRINGS[132], ""},
				{STRINGS[228], STRINGS[1005], STRINGS[421], STRINGS[279], ""}, {STRINGS[1046], STRINGS[1072], STRINGS[244], STRINGS[1093], ""},
				{STRINGS[859], STRINGS[265], STRINGS[120], STRINGS[902], ""}, {STRINGS[496], STRINGS[122], STRINGS[872], STRINGS[740], ""},
				{STRINGS[87], STRINGS[795], STRINGS[892], STRINGS[203], STRINGS[1088]}, {STRINGS[984], STRINGS[40], STRINGS[563], STRINGS[340], ""},
				{STRINGS[118], STRINGS[914], STRINGS[378], STRINGS[679], ""}, {STRINGS[535], STRINGS[981], STRINGS[1064], STRINGS[615], ""},
				{STRINGS[629], STRINGS[809], STRINGS[253], STRINGS[90], ""}, {STRINGS[965], STRINGS[223], STRINGS[383], STRINGS[315], STRINGS[833]},
				{STRINGS[660], STRINGS[290], STRINGS[489], STRINGS[95], STRINGS[594]}, {STRINGS[1038], STRINGS[600], STRINGS[640], STRINGS[355], ""},
				{STRINGS[952], STRINGS[754], STRINGS[242], STRINGS[830], STRINGS[910]}, {STRINGS[78], STRINGS[856], STRINGS[1097], STRINGS[220], ""},
				{STRINGS[813], STRINGS[716], STRINGS[479], STRINGS[645], ""}, {STRINGS[1024], STRINGS[402], STRINGS[342], STRINGS[916], ""},
				{STRINGS[150], STRINGS[1085], STRINGS[785], STRINGS[68], ""}, {STRINGS[1006], STRINGS[419], STRINGS[753], STRINGS[551], ""},
				{STRINGS[168], STRINGS[698], STRINGS[683], STRINGS[676], ""}, {STRINGS[169], STRINGS[142], STRINGS[416], STRINGS[539], STRINGS[1088]},
				{STRINGS[457], STRINGS[104], STRINGS[262], STRINGS[999], STRINGS[352]}, {STRINGS[823], STRINGS[541], STRINGS[229], STRINGS[543], ""},
				{STRINGS[662], STRINGS[390], STRINGS[749], STRINGS[840], STRINGS[654]}, {STRINGS[671], STRINGS[263], STRINGS[209], STRINGS[1077], STRINGS[622]},
				{STRINGS[987], STRINGS[972], STRINGS[382], STRINGS[1061], ""}, {STRINGS[909], STRINGS[746], STRINGS[597], STRINGS[874], ""},
				{STRINGS[241], STRINGS[755], STRINGS[990], STRINGS[345], STRINGS[561]}, {STRINGS[923], STRINGS[806], STRINGS[254], STRINGS[829], ""},
				{STRINGS[441], STRINGS[1074], STRINGS[1032], STRINGS[1081], ""}, {STRINGS[729], STRINGS[399], STRINGS[744], STRINGS[743], STRINGS[377]},
				{STRINGS[508], STRINGS[356], STRINGS[569], STRINGS[102], ""}, {STRINGS[155], STRINGS[182], STRINGS[145], STRINGS[282], ""},
				{STRINGS[574], STRINGS[308], STRINGS[185], STRINGS[1041], ""}, {STRINGS[718], STRINGS[245], STRINGS[897], STRINGS[810], ""},
				{STRINGS[344], STRINGS[235], STRINGS[97], STRINGS[257], ""}, {STRINGS[955], STRINGS[926], STRINGS[468], STRINGS[799], ""},
				{STRINGS[940], STRINGS[960], STRINGS[484], STRINGS[899], ""}, {STRINGS[507], STRINGS[347], STRINGS[446], STRINGS[121], STRINGS[72]},
				{STRINGS[511], STRINGS[1051], STRINGS[284], STRINGS[997], ""}, {STRINGS[602], STRINGS[500], STRINGS[796], STRINGS[739], ""},
				{STRINGS[516], STRINGS[428], STRINGS[852], STRINGS[1060], ""}, {STRINGS[255], STRINGS[866], STRINGS[206], STRINGS[1029], ""},
				{STRINGS[174], STRINGS[820], STRINGS[578], STRINGS[400], ""}, {STRINGS[686], STRINGS[979], STRINGS[733], STRINGS[774], ""},
				{STRINGS[1014], STRINGS[157], STRINGS[925], STRINGS[882], ""}, {STRINGS[357], STRINGS[187], STRINGS[900], STRINGS[485], ""},
				{STRINGS[772], STRINGS[907], STRINGS[954], STRINGS[673], STRINGS[352]}, {STRINGS[668], STRINGS[644], STRINGS[374], STRINGS[628], ""},
				{STRINGS[636], STRINGS[426], STRINGS[298], STRINGS[976], STRINGS[1088]}, {STRINGS[727], STRINGS[115], STRINGS[696], STRINGS[232], STRINGS[911]},
				{STRINGS[610], STRINGS[1087], STRINGS[531], STRINGS[678], STRINGS[986]}, {STRINGS[651], STRINGS[1011], STRINGS[687], STRINGS[737], ""},
				{STRINGS[1063], STRINGS[1016], STRINGS[521], STRINGS[70], ""}, {STRINGS[631], STRINGS[811], STRINGS[137], STRINGS[429], ""},
				{STRINGS[117], STRINGS[369], STRINGS[113], STRINGS[487], ""}, {STRINGS[722], STRINGS[540], STRINGS[297], STRINGS[322], ""},
				{STRINGS[454], STRINGS[1054], STRINGS[921], STRINGS[794], ""}, {STRINGS[975], STRINGS[305], STRINGS[895], STRINGS[761], STRINGS[833]},
				{STRINGS[317], STRINGS[650], STRINGS[219], STRINGS[190], ""}, {STRINGS[596], STRINGS[466], STRINGS[1045], STRINGS[1057], ""},
				{STRINGS[526], STRINGS[595], STRINGS[330], STRINGS[553], STRINGS[833]}, {STRINGS[192], STRINGS[256], STRINGS[280], STRINGS[885], STRINGS[491]},
				{STRINGS[211], STRINGS[690], STRINGS[334], STRINGS[367], ""}, {STRINGS[534], STRINGS[529], STRINGS[318], STRINGS[495], ""},
				{STRINGS[407], STRINGS[430], STRINGS[76], STRINGS[915], ""}, {STRINGS[162], STRINGS[890], STRINGS[106], STRINGS[567], ""},
				{STRINGS[711], STRINGS[845], STRINGS[119], STRINGS[861], ""}, {STRINGS[337], STRINGS[919], STRINGS[202], STRINGS[1066], ""},
				{STRINGS[156], STRINGS[894], STRINGS[275], STRINGS[524], ""}, {STRINGS[463], STRINGS[665], STRINGS[452], STRINGS[886], ""},
				{STRINGS[858], STRINGS[601], STRINGS[790], STRINGS[547], ""}, {STRINGS[931], STRINGS[1068], STRINGS[634], STRINGS[181], ""},
				{STRINGS[196], STRINGS[742], STRINGS[1043], STRINGS[404], ""}, {STRINGS[1001], STRINGS[178], STRINGS[817], STRINGS[1086], ""},
				{STRINGS[723], STRINGS[532], STRINGS[927], STRINGS[269], ""}, {STRINGS[846], STRINGS[418], STRINGS[1099], STRINGS[732], ""},
				{STRINGS[832], STRINGS[564], STRINGS[208], STRINGS[351], ""}, {STRINGS[1023], STRINGS[277], STRINGS[448], STRINGS[354], STRINGS[911]},
				{STRINGS[101], STRINGS[962], STRINGS[552], STRINGS[1004], ""}, {STRINGS[637], STRINGS[767], STRINGS[176], STRINGS[1090], ""},
				{STRINGS[323], STRINGS[592], STRINGS[481], STRINGS[814], ""}, {STRINGS[433], STRINGS[414], STRINGS[672], STRINGS[423], ""},
				{STRINGS[786], STRINGS[218], STRINGS[126], STRINGS[973], ""}, {STRINGS[486], STRINGS[408], STRINGS[237], STRINGS[1034], ""},
				{STRINGS[815], STRINGS[580], STRINGS[276], STRINGS[941], ""}, {STRINGS[455], STRINGS[702], STRINGS[417], STRINGS[93], ""},
				{STRINGS[215], STRINGS[440], STRINGS[876], STRINGS[1069], ""}, {STRINGS[688], STRINGS[397], STRINGS[1079], STRINGS[751], ""},
				{STRINGS[880], STRINGS[498], STRINGS[1003], STRINGS[343], ""}, {STRINGS[133], STRINGS[310], STRINGS[627], STRINGS[492], STRINGS[158]},
				{STRINGS[912], STRINGS[321], STRINGS[75], STRINGS[694], ""}, {STRINGS[373], STRINGS[149], STRINGS[385], STRINGS[581], STRINGS[72]},
				{STRINGS[194], STRINGS[827], STRINGS[784], STRINGS[207], STRINGS[937]}, {STRINGS[437], STRINGS[459], STRINGS[710], STRINGS[831], STRINGS[681]},
				{STRINGS[841], STRINGS[826], STRINGS[617], STRINGS[386], STRINGS[731]}, {STRINGS[358], STRINGS[536], STRINGS[942], STRINGS[959], ""},
				{STRINGS[609], STRINGS[353], STRINGS[204], STRINGS[154], STRINGS[680]}, {STRINGS[313], STRINGS[1082], STRINGS[214], STRINGS[854], ""},
				{STRINGS[692], STRINGS[281], STRINGS[985], STRINGS[939], STRINGS[833]}, {STRINGS[839], STRINGS[922], STRINGS[613], STRINGS[410], STRINGS[292]},
				{STRINGS[821], STRINGS[1055], STRINGS[557], STRINGS[766], ""}, {STRINGS[329], STRINGS[376], STRINGS[247], STRINGS[161], STRINGS[542]},
				{STRINGS[239], STRINGS[199], STRINGS[513], STRINGS[851], STRINGS[158]}, {STRINGS[205], STRINGS[576], STRINGS[287], STRINGS[173], ""},
				{STRINGS[913], STRINGS[700], STRINGS[642], STRINGS[519], STRINGS[462]}, {STRINGS[760], STRINGS[1092], STRINGS[527], STRINGS[503], ""},
				{STRINGS[677], STRINGS[523], STRINGS[614], STRINGS[670], STRINGS[833]}, {STRINGS[213], STRINGS[304], STRINGS[1019], STRINGS[477], STRINGS[1047]},
				{STRINGS[434], STRINGS[837], STRINGS[69], STRINGS[842], ""}, {STRINGS[1062], STRINGS[518], STRINGS[326], STRINGS[332], ""},
				{STRINGS[212], STRINGS[1095], STRINGS[302], STRINGS[1026], STRINGS[100]}, {STRINGS[131], STRINGS[607], STRINGS[165], STRINGS[1015], STRINGS[100]},
				{STRINGS[759], STRINGS[335], STRINGS[259], STRINGS[934], STRINGS[833]}, {STRINGS[517], STRINGS[641], STRINGS[478], STRINGS[179], STRINGS[1047]},
				{STRINGS[1010], STRINGS[936], STRINGS[371], STRINGS[81], ""}, {STRINGS[107], STRINGS[745], STRINGS[850], STRINGS[1048], STRINGS[632]},
				{STRINGS[906], STRINGS[295], STRINGS[1084], STRINGS[938], STRINGS[833]}, {STRINGS[725], STRINGS[805], STRINGS[316], STRINGS[765], ""},
				{STRINGS[413], STRINGS[1009], STRINGS[1091], STRINGS[991], ""}, {STRINGS[1008], STRINGS[1065], STRINGS[730], STRINGS[327], STRINGS[833]},
				{STRINGS[588], STRINGS[114], STRINGS[80], STRINGS[172], ""}, {STRINGS[605], STRINGS[689], STRINGS[773], STRINGS[721], STRINGS[961]},
				{STRINGS[904], STRINGS[183], STRINGS[697], STRINGS[768], ""}, {STRINGS[1070], STRINGS[1056], STRINGS[633], STRINGS[649], STRINGS[72]},
				{STRINGS[164], STRINGS[558], STRINGS[123], STRINGS[611], STRINGS[1094]}, {STRINGS[675], STRINGS[249], STRINGS[251], STRINGS[929], ""},
				{STRINGS[855], STRINGS[105], STRINGS[590], STRINGS[412], ""}, {STRINGS[170], STRINGS[712], STRINGS[301], STRINGS[405], ""},
				{STRINGS[314], STRINGS[488], STRINGS[584], STRINGS[381], ""}, {STRINGS[928], STRINGS[409], STRINGS[583], STRINGS[704], ""},
				{STRINGS[86], STRINGS[240], STRINGS[993], STRINGS[995], ""}, {STRINGS[709], STRINGS[748], STRINGS[1059], STRINGS[674], ""},
				{STRINGS[865], STRINGS[762], STRINGS[166], STRINGS[243], ""}, {STRINGS[501], STRINGS[604], STRINGS[248], STRINGS[949], STRINGS[833]},
				{STRINGS[98], STRINGS[834], STRINGS[103], STRINGS[619], ""}, {STRINGS[685], STRINGS[603], STRINGS[770], STRINGS[1031], ""},
				{STRINGS[966], STRINGS[312], STRINGS[778], STRINGS[577], ""}, {STRINGS[825], STRINGS[450], STRINGS[867], STRINGS[1022], ""},
				{STRINGS[1040], STRINGS[180], STRINGS[177], STRINGS[476], STRINGS[896]}, {STRINGS[1089], STRINGS[111], STRINGS[948], STRINGS[847], ""},
				{STRINGS[738], STRINGS[1073], STRINGS[1067], STRINGS[935], ""}, {STRINGS[908], STRINGS[92], STRINGS[388], STRINGS[967], STRINGS[266]},
				{STRINGS[289], STRINGS[1039], STRINGS[153], STRINGS[863], ""}, {STRINGS[438], STRINGS[538], STRINGS[1021], STRINGS[291], STRINGS[833]},
				{STRINGS[608], STRINGS[717], STRINGS[708], STRINGS[621], STRINGS[377]}, {STRINGS[71], STRINGS[525], STRINGS[556], STRINGS[618], ""},
				{STRINGS[366], STRINGS[659], STRINGS[350], STRINGS[109], ""}, {STRINGS[599], STRINGS[252], STRINGS[570], STRINGS[571], ""},
				{STRINGS[638], STRINGS[706], STRINGS[147], STRINGS[630], ""}, {STRINGS[682], STRINGS[379], STRINGS[898], STRINGS[160], STRINGS[1088]},
				{STRINGS[780], STRINGS[449], STRINGS[769], STRINGS[963], ""}, {STRINGS[946], STRINGS[560], STRINGS[875], STRINGS[278], ""},
				{STRINGS[283], STRINGS[616], STRINGS[141], STRINGS[198], ""}, {STRINGS[299], STRINGS[339], STRINGS[893], STRINGS[1035], ""},
				{STRINGS[285], STRINGS[736], STRINGS[835], STRINGS[502], ""}, {STRINGS[989], STRINGS[520], STRINGS[296], STRINGS[983], ""},
				{STRINGS[843], STRINGS[667], STRINGS[138], STRINGS[783], ""}, {STRINGS[693], STRINGS[272], STRINGS[807], STRINGS[467], ""},
				{STRINGS[288], STRINGS[933], STRINGS[787], STRINGS[887], STRINGS[654]}, {STRINGS[844], STRINGS[546], STRINGS[714], STRINGS[699], STRINGS[833]},
				{STRINGS[883], STRINGS[447], STRINGS[802], STRINGS[144], STRINGS[274]}, {STRINGS[324], STRINGS[320], STRINGS[510], STRINGS[210], ""},
				{STRINGS[415], STRINGS[186], STRINGS[439], STRINGS[798], STRINGS[833]}, {STRINGS[130], STRINGS[625], STRINGS[1025], STRINGS[127], ""},
				{STRINGS[808], STRINGS[741], STRINGS[1030], STRINGS[779], ""}, {STRINGS[167], STRINGS[728], STRINGS[136], STRINGS[250], ""},
				{STRINGS[512], STRINGS[1044], STRINGS[562], STRINGS[271], ""}, {STRINGS[606], STRINGS[331], STRINGS[384], STRINGS[197], ""},
				{STRINGS[424], STRINGS[703], STRINGS[533], STRINGS[483], ""}, {STRINGS[554], STRINGS[853], STRINGS[341], STRINGS[969], STRINGS[1036]},
				{STRINGS[1017], STRINGS[1096], STRINGS[980], STRINGS[116], STRINGS[377]}, {STRINGS[336], STRINGS[889], STRINGS[724], STRINGS[868], ""},
				{STRINGS[945], STRINGS[528], STRINGS[393], STRINGS[475], STRINGS[833]}, {STRINGS[653], STRINGS[573], STRINGS[474], STRINGS[918], ""},
				{STRINGS[88], STRINGS[544], STRINGS[734], STRINGS[152], STRINGS[896]}, {STRINGS[1000], STRINGS[134], STRINGS[1027], STRINGS[816], STRINGS[1047]},
				{STRINGS[881], STRINGS[499], STRINGS[917], STRINGS[974], ""}, {STRINGS[720], STRINGS[944], STRINGS[403], STRINGS[171], ""},
				{STRINGS[824], STRINGS[461], STRINGS[822], STRINGS[1020], ""}, {STRINGS[515], STRINGS[713], STRINGS[359], STRINGS[84], ""},
				{STRINGS[395], STRINGS[757], STRINGS[771], STRINGS[587], ""}, {STRINGS[394], STRINGS[222], STRINGS[901], STRINGS[509], ""},
				{STRINGS[870], STRINGS[1075], STRINGS[217], STRINGS[1083], ""}, {STRINGS[175], STRINGS[781], STRINGS[838], STRINGS[363], ""},
				{STRINGS[91], STRINGS[797], STRINGS[261], STRINGS[442], STRINGS[158]}, {STRINGS[333], STRINGS[589], STRINGS[221], STRINGS[362], STRINGS[377]},
				{STRINGS[258], STRINGS[635], STRINGS[803], STRINGS[658], STRINGS[833]}, {STRINGS[1076], STRINGS[695], STRINGS[950], STRINGS[828], ""},
				{STRINGS[575], STRINGS[309], STRINGS[96], STRINGS[77], STRINGS[266]}, {STRINGS[873], STRINGS[988], STRINGS[129], STRINGS[306], ""},
				{STRINGS[1058], STRINGS[626], STRINGS[110], STRINGS[593], ""}, {STRINGS[849], STRINGS[958], STRINGS[879], STRINGS[791], STRINGS[72]},
				{STRINGS[812], STRINGS[857], STRINGS[901], STRINGS[509], STRINGS[1088]}, {STRINGS[735], STRINGS[494], STRINGS[200], STRINGS[924], STRINGS[225]},
				{STRINGS[411], STRINGS[998], STRINGS[848], STRINGS[294], STRINGS[112]}, {STRINGS[398], STRINGS[793], STRINGS[953], STRINGS[303], ""},
				{STRINGS[664], STRINGS[349], STRINGS[490], STRINGS[905], STRINGS[833]}, {STRINGS[89], STRINGS[752], STRINGS[555], STRINGS[726], STRINGS[216]},
				{STRINGS[482], STRINGS[338], STRINGS[930], STRINGS[425], ""}, {STRINGS[139], STRINGS[1012], STRINGS[443], STRINGS[591], STRINGS[833]},
				{STRINGS[565], STRINGS[148], STRINGS[188], STRINGS[655], ""}, {STRINGS[151], STRINGS[128], STRINGS[432], STRINGS[307], ""},
				{STRINGS[582], STRINGS[1078], STRINGS[1037], STRINGS[506], ""}, {STRINGS[79], STRINGS[789], STRINGS[970], STRINGS[124], STRINGS[833]},
				{STRINGS[300], STRINGS[387], STRINGS[163], STRINGS[646], STRINGS[1088]}, {STRINGS[691], STRINGS[311], STRINGS[530], STRINGS[800], STRINGS[654]},
				{STRINGS[193], STRINGS[227], STRINGS[143], STRINGS[669], ""}, {STRINGS[391], STRINGS[348], STRINGS[994], STRINGS[286], STRINGS[234]},
				{STRINGS[707], STRINGS[267], STRINGS[750], STRINGS[957], ""}, {STRINGS[819], STRINGS[236], STRINGS[73], STRINGS[370], STRINGS[833]},
				{STRINGS[293], STRINGS[361], STRINGS[624], STRINGS[747], STRINGS[465]}, {STRINGS[94], STRINGS[792], STRINGS[782], STRINGS[661], ""},
				{STRINGS[346], STRINGS[612], STRINGS[364], STRINGS[652], ""}, {STRINGS[684], STRINGS[860], STRINGS[701], STRINGS[458], STRINGS[992]},
				{STRINGS[548], STRINGS[719], STRINGS[464], STRINGS[623], STRINGS[377]}, {STRINGS[666], STRINGS[776], STRINGS[268], STRINGS[836], ""},
				{STRINGS[392], STRINGS[1071], STRINGS[579], STRINGS[505], ""}, {STRINGS[380], STRINGS[453], STRINGS[264], STRINGS[472], ""},
				{STRINGS[1033], STRINGS[201], STRINGS[1049], STRINGS[396], ""}, {STRINGS[497], STRINGS[456], STRINGS[74], STRINGS[1080], STRINGS[833]},
				{STRINGS[480], STRINGS[964], STRINGS[550], STRINGS[246], STRINGS[375]}, {STRINGS[947], STRINGS[1018], STRINGS[864], STRINGS[420], ""},
				{STRINGS[585], STRINGS[401], STRINGS[504], STRINGS[422], ""}, {STRINGS[522], STRINGS[903], STRINGS[648], STRINGS[184], ""},
				{STRINGS[493], STRINGS[537], STRINGS[884], STRINGS[656], ""}, {STRINGS[83], STRINGS[932], STRINGS[85], STRINGS[871], ""},
				{STRINGS[319], STRINGS[643], STRINGS[435], STRINGS[943], STRINGS[833]}, {STRINGS[470], STRINGS[159], STRINGS[460], STRINGS[764], ""},
				{STRINGS[195], STRINGS[233], STRINGS[888], STRINGS[545], ""}, {STRINGS[763], STRINGS[566], STRINGS[226], STRINGS[231], ""},
				{STRINGS[878], STRINGS[559], STRINGS[260], STRINGS[224], ""}, {STRINGS[191], STRINGS[586], STRINGS[471], STRINGS[804], ""},
				{STRINGS[818], STRINGS[146], STRINGS[514], STRINGS[108], ""}, {STRINGS[469], STRINGS[1098], STRINGS[758], STRINGS[705], ""},
				{STRINGS[775], STRINGS[549], STRINGS[877], STRINGS[372], ""}, {STRINGS[473], STRINGS[788], STRINGS[639], STRINGS[777], STRINGS[977]},
				{STRINGS[140], STRINGS[1042], STRINGS[647], STRINGS[270], ""}, {STRINGS[238], STRINGS[1053], STRINGS[1050], STRINGS[920], STRINGS[833]},
				{STRINGS[572], STRINGS[82], STRINGS[445], STRINGS[598], STRINGS[833]}, {STRINGS[996], STRINGS[360], STRINGS[620], STRINGS[1007], ""},
				{STRINGS[431], STRINGS[328], STRINGS[968], STRINGS[891], ""}};
	}

	/**
	 * Gives the sub-language implied by a list position; combined with languageFromIndex it
	 * reverses indexFromLanguage for the positions that have variants. For example, position 4
	 * gives language 9 and sub-language 3, and indexFromLanguage(9, 3) returns 4. Position 9 gives
	 * 12 and 3, and indexFromLanguage(12, 3) returns 9.
	 */
	public static final int subLanguageFromIndex(int index) {
		// Starts at 1, so the positions in the first case group keep 1 just by breaking out. The
		// default branch sets every unlisted position to 0.
		int subLanguage = 1;
		switch (index) {
			case 2:
			case 15:
			case 22:
			case 42:
			case 43:
			case 44:
			case 45:
			case 46:
			case 47:
			case 48:
			case 49:
			case 50:
				// Positions 2, 15, 22 and 42 to 50 all get 1. For 2, 15 and 22, indexFromLanguage
				// has a sub-language 1 branch that leads back to the same position.
				break;
			case 4:
				subLanguage = 3;
				break;
			case 9:
				subLanguage = 3;
				break;
			case 30:
				subLanguage = 6;
				break;
			case 36:
				subLanguage = 2;
				break;
			// Position 0, positions above 50, and negative values all end up here with 0.
			default:
				subLanguage = 0;
				break;
		}
		return subLanguage;
	}

	/**
	 * Maps a language code and sub-language to a list position; languageFromIndex with
	 * subLanguageFromIndex goes the other way. The sub-language matters only for 4, 9, 12, 22 and
	 * 26. Languages 28, 34, 43, 55 and 67 are handled by languageFromLocale and localeFromLanguage
	 * but have no case here. They give 0, the same value as an unknown code.
	 */
	public static int indexFromLanguage(int language, int subLanguage) {
		int index;
		switch (language) {
			case 1:
				index = 19;
				break;
			case 2:
				index = 21;
				break;
			case 3:
				index = 45;
				break;
			case 4:
				// Sub-language 1 gives 22 and anything else gives 23. languageFromIndex maps both
				// positions back to 4, and subLanguageFromIndex gives 1 for 22 and 0 for 23, so
				// each round-trips.
				switch (subLanguage) {
					case 1:
						index = 22;
						break;
					default:
						index = 23;
						break;
				}
				break;
			case 5:
				index = 18;
				break;
			case 6:
				index = 6;
				break;
			case 7:
				index = 1;
				break;
			case 8:
				index = 27;
				break;
			case 9:
				// English has four positions: sub-language 1 gives 2, 3 gives 4, 6 gives 30, and
				// every other value, 0 included, gives 3. subLanguageFromIndex returns 1, 3, 6 and
				// 0 for those positions, so each one leads back here.
				switch (subLanguage) {
					case 1:
						index = 2;
						break;
					case 3:
						index = 4;
						break;
					case 6:
						index = 30;
						break;
					default:
						index = 3;
						break;
				}
				break;
			case 10:
				index = 7;
				break;
			case 11:
				index = 8;
				break;
			case 12:
				// Sub-language 3 gives 9 and every other value gives 5, the same split as the
				// CANADA_FRENCH choice in localeFromLanguage.
				switch (subLanguage) {
					case 3:
						index = 9;
						break;
					default:
						index = 5;
						break;
				}
				break;
			case 13:
				index = 28;
				break;
			case 14:
				index = 29;
				break;
			case 15:
				index = 10;
				break;
			case 16:
				index = 11;
				break;
			case 17:
				index = 31;
				break;
			case 18:
				index = 24;
				break;
			case 19:
				index = 12;
				break;
			case 20:
				index = 13;
				break;
			case 21:
				index = 34;
				break;
			case 22:
				// Sub-language 1 gives 15 and every other value gives 14. subLanguageFromIndex
				// returns 1 for 15 and 0 for 14, so both round-trip.
				switch (subLanguage) {
					case 1:
						index = 15;
						break;
					default:
						index = 14;
						break;
				}
				break;
			case 24:
				index = 35;
				break;
			case 25:
				index = 16;
				break;
			case 26:
				// Sub-languages 2 and 3 give 36 and every other value gives 25.
				// subLanguageFromIndex(36) returns 2, so position 36 comes back through
				// sub-language 2.
				switch (subLanguage) {
					case 2:
					case 3:
						index = 36;
						break;
					default:
						index = 25;
						break;
				}
				break;
			case 27:
				index = 37;
				break;
			case 29:
				index = 17;
				break;
			case 30:
				index = 39;
				break;
			case 31:
				index = 40;
				break;
			case 33:
				index = 46;
				break;
			case 35:
				index = 44;
				break;
			case 36:
				index = 38;
				break;
			case 37:
				index = 26;
				break;
			case 38:
				index = 32;
				break;
			case 39:
				index = 33;
				break;
			case 42:
				index = 41;
				break;
			case 47:
				index = 47;
				break;
			case 54:
				index = 42;
				break;
			case 57:
				index = 50;
				break;
			case 69:
				index = 43;
				break;
			case 70:
				index = 48;
				break;
			case 89:
				index = 49;
				break;
			// Unknown codes, -1 included, give 0. languageFromIndex maps 0 back to language 0, not
			// to the input code.
			default:
				index = 0;
				break;
		}
		return index;
	}

	/**
	 * Chains languageFromLocale into indexFromLanguage with the sub-language fixed at 0, so
	 * languages with variants always land on their default position. Locale.US gives language 9
	 * and then position 3, not the position 2 that sub-language 1 would select.
	 * Locale.TRADITIONAL_CHINESE gives 4 and then 23. A locale with no known language gives -1 and
	 * then 0.
	 */
	public static int indexFromLocale(Locale locale) {
		return indexFromLanguage(languageFromLocale(locale), 0);
	}

	/**
	 * Second variant of the five-column table, used by languageListText when
	 * WDProjet.isFrameworkUS() returns false. Many rows reuse the column 1 to 4 entries of
	 * localeTable with a different first column and in a different order. A row number in one
	 * table therefore does not address the same language in the other. Like localeTable, it builds
	 * fresh arrays on each call.
	 */
	public static final String[][] localeTableAlt() {
		return new String[][]{{STRINGS[663], STRINGS[135], STRINGS[1052], STRINGS[756], ""},
				{STRINGS[1242], STRINGS[752], STRINGS[555], STRINGS[726], STRINGS[216]}, {STRINGS[1248], STRINGS[568], STRINGS[956], STRINGS[451], ""},
				{STRINGS[1263], STRINGS[189], STRINGS[273], STRINGS[982], ""}, {STRINGS[1254], STRINGS[657], STRINGS[1013], STRINGS[951], STRINGS[833]},
				{STRINGS[1181], STRINGS[532], STRINGS[927], STRINGS[269], ""}, {STRINGS[1124], STRINGS[801], STRINGS[978], STRINGS[444], STRINGS[389]},
				{STRINGS[869], STRINGS[99], STRINGS[715], STRINGS[1028], STRINGS[377]}, {STRINGS[125], STRINGS[1002], STRINGS[325], STRINGS[132], ""},
				{STRINGS[1272], STRINGS[1005], STRINGS[421], STRINGS[279], ""}, {STRINGS[1179], STRINGS[1072], STRINGS[244], STRINGS[1093], ""},
				{STRINGS[1103], STRINGS[635], STRINGS[803], STRINGS[658], STRINGS[833]}, {STRINGS[1255], STRINGS[265], STRINGS[120], STRINGS[902], ""},
				{STRINGS[1214], STRINGS[122], STRINGS[872], STRINGS[740], ""}, {STRINGS[87], STRINGS[795], STRINGS[892], STRINGS[203], STRINGS[1088]},
				{STRINGS[1121], STRINGS[40], STRINGS[563], STRINGS[340], ""}, {STRINGS[1261], STRINGS[914], STRINGS[378], STRINGS[679], ""},
				{STRINGS[1243], STRINGS[981], STRINGS[1064], STRINGS[615], ""}, {STRINGS[629], STRINGS[809], STRINGS[253], STRINGS[90], ""},
				{STRINGS[1269], STRINGS[223], STRINGS[383], STRINGS[315], STRINGS[833]}, {STRINGS[660], STRINGS[290], STRINGS[489], STRINGS[95], STRINGS[594]},
				{STRINGS[1237], STRINGS[600], STRINGS[640], STRINGS[355], ""}, {STRINGS[1231], STRINGS[856], STRINGS[1097], STRINGS[220], ""},
				{STRINGS[813], STRINGS[716], STRINGS[479], STRINGS[645], ""}, {STRINGS[1183], STRINGS[1085], STRINGS[785], STRINGS[68], ""},
				{STRINGS[1185], STRINGS[419], STRINGS[753], STRINGS[551], ""}, {STRINGS[1217], STRINGS[698], STRINGS[683], STRINGS[676], ""},
				{STRINGS[1200], STRINGS[142], STRINGS[416], STRINGS[539], STRINGS[1088]}, {STRINGS[1100], STRINGS[104], STRINGS[262], STRINGS[999], STRINGS[352]},
				{STRINGS[823], STRINGS[541], STRINGS[229], STRINGS[543], ""}, {STRINGS[1172], STRINGS[390], STRINGS[749], STRINGS[840], STRINGS[654]},
				{STRINGS[1111], STRINGS[746], STRINGS[597], STRINGS[874], ""}, {STRINGS[1156], STRINGS[263], STRINGS[209], STRINGS[1077], STRINGS[622]},
				{STRINGS[1246], STRINGS[755], STRINGS[990], STRINGS[345], STRINGS[561]}, {STRINGS[1135], STRINGS[806], STRINGS[254], STRINGS[829], ""},
				{STRINGS[441], STRINGS[1074], STRINGS[1032], STRINGS[1081], ""}, {STRINGS[1130], STRINGS[754], STRINGS[242], STRINGS[830], STRINGS[910]},
				{STRINGS[1268], STRINGS[402], STRINGS[342], STRINGS[916], ""}, {STRINGS[729], STRINGS[399], STRINGS[744], STRINGS[743], STRINGS[377]},
				{STRINGS[1142], STRINGS[356], STRINGS[569], STRINGS[102], ""}, {STRINGS[1195], STRINGS[182], STRINGS[145], STRINGS[282], ""},
				{STRINGS[574], STRINGS[308], STRINGS[185], STRINGS[1041], ""}, {STRINGS[1266], STRINGS[245], STRINGS[897], STRINGS[810], ""},
				{STRINGS[1220], STRINGS[960], STRINGS[484], STRINGS[899], ""}, {STRINGS[1232], STRINGS[347], STRINGS[446], STRINGS[121], STRINGS[72]},
				{STRINGS[1160], STRINGS[1051], STRINGS[284], STRINGS[997], ""}, {STRINGS[1262], STRINGS[115], STRINGS[696], STRINGS[232], STRINGS[911]},
				{STRINGS[1165], STRINGS[500], STRINGS[796], STRINGS[739], ""}, {STRINGS[1205], STRINGS[428], STRINGS[852], STRINGS[1060], ""},
				{STRINGS[1218], STRINGS[866], STRINGS[206], STRINGS[1029], ""}, {STRINGS[174], STRINGS[820], STRINGS[578], STRINGS[400], ""},
				{STRINGS[1108], STRINGS[979], STRINGS[733], STRINGS[774], ""}, {STRINGS[1233], STRINGS[157], STRINGS[925], STRINGS[882], ""},
				{STRINGS[1114], STRINGS[607], STRINGS[165], STRINGS[1015], STRINGS[100]}, {STRINGS[1167], STRINGS[1095], STRINGS[302], STRINGS[1026], STRINGS[100]},
				{STRINGS[357], STRINGS[187], STRINGS[900], STRINGS[485], ""}, {STRINGS[1247], STRINGS[907], STRINGS[954], STRINGS[673], STRINGS[352]},
				{STRINGS[668], STRINGS[644], STRINGS[374], STRINGS[628], ""}, {STRINGS[636], STRINGS[426], STRINGS[298], STRINGS[976], STRINGS[1088]},
				{STRINGS[651], STRINGS[1011], STRINGS[687], STRINGS[737], ""}, {STRINGS[1208], STRINGS[1016], STRINGS[521], STRINGS[70], ""},
				{STRINGS[631], STRINGS[811], STRINGS[137], STRINGS[429], ""}, {STRINGS[1257], STRINGS[540], STRINGS[297], STRINGS[322], ""},
				{STRINGS[1148], STRINGS[369], STRINGS[113], STRINGS[487], ""}, {STRINGS[1153], STRINGS[305], STRINGS[895], STRINGS[761], STRINGS[833]},
				{STRINGS[317], STRINGS[650], STRINGS[219], STRINGS[190], ""}, {STRINGS[1221], STRINGS[643], STRINGS[435], STRINGS[943], STRINGS[833]},
				{STRINGS[1136], STRINGS[1054], STRINGS[921], STRINGS[794], ""}, {STRINGS[1102], STRINGS[595], STRINGS[330], STRINGS[553], STRINGS[833]},
				{STRINGS[1250], STRINGS[148], STRINGS[188], STRINGS[655], ""}, {STRINGS[1192], STRINGS[256], STRINGS[280], STRINGS[885], STRINGS[491]},
				{STRINGS[1107], STRINGS[559], STRINGS[260], STRINGS[224], ""}, {STRINGS[1229], STRINGS[690], STRINGS[334], STRINGS[367], ""},
				{STRINGS[1224], STRINGS[529], STRINGS[318], STRINGS[495], ""}, {STRINGS[1173], STRINGS[890], STRINGS[106], STRINGS[567], ""},
				{STRINGS[1101], STRINGS[845], STRINGS[119], STRINGS[861], ""}, {STRINGS[337], STRINGS[919], STRINGS[202], STRINGS[1066], ""},
				{STRINGS[1119], STRINGS[430], STRINGS[76], STRINGS[915], ""}, {STRINGS[931], STRINGS[1068], STRINGS[634], STRINGS[181], ""},
				{STRINGS[1150], STRINGS[742], STRINGS[1043], STRINGS[404], ""}, {STRINGS[846], STRINGS[418], STRINGS[1099], STRINGS[732], ""},
				{STRINGS[832], STRINGS[564], STRINGS[208], STRINGS[351], ""}, {STRINGS[1138], STRINGS[767], STRINGS[176], STRINGS[1090], ""},
				{STRINGS[1267], STRINGS[962], STRINGS[552], STRINGS[1004], ""}, {STRINGS[1186], STRINGS[277], STRINGS[448], STRINGS[354], STRINGS[911]},
				{STRINGS[323], STRINGS[592], STRINGS[481], STRINGS[814], ""}, {STRINGS[433], STRINGS[414], STRINGS[672], STRINGS[423], ""},
				{STRINGS[786], STRINGS[218], STRINGS[126], STRINGS[973], ""}, {STRINGS[1168], STRINGS[408], STRINGS[237], STRINGS[1034], ""},
				{STRINGS[1206], STRINGS[580], STRINGS[276], STRINGS[941], ""}, {STRINGS[1241], STRINGS[466], STRINGS[1045], STRINGS[1057], ""},
				{STRINGS[1132], STRINGS[702], STRINGS[417], STRINGS[93], ""}, {STRINGS[215], STRINGS[440], STRINGS[876], STRINGS[1069], ""},
				{STRINGS[1182], STRINGS[894], STRINGS[275], STRINGS[524], ""}, {STRINGS[1212], STRINGS[178], STRINGS[817], STRINGS[1086], ""},
				{STRINGS[1178], STRINGS[338], STRINGS[930], STRINGS[425], ""}, {STRINGS[1140], STRINGS[397], STRINGS[1079], STRINGS[751], ""},
				{STRINGS[1175], STRINGS[498], STRINGS[1003], STRINGS[343], ""}, {STRINGS[912], STRINGS[321], STRINGS[75], STRINGS[694], ""},
				{STRINGS[373], STRINGS[149], STRINGS[385], STRINGS[581], STRINGS[72]}, {STRINGS[1225], STRINGS[827], STRINGS[784], STRINGS[207], STRINGS[937]},
				{STRINGS[1105], STRINGS[1055], STRINGS[557], STRINGS[766], ""}, {STRINGS[1152], STRINGS[233], STRINGS[888], STRINGS[545], ""},
				{STRINGS[1201], STRINGS[826], STRINGS[617], STRINGS[386], STRINGS[731]}, {STRINGS[1163], STRINGS[536], STRINGS[942], STRINGS[959], ""},
				{STRINGS[1223], STRINGS[353], STRINGS[204], STRINGS[154], STRINGS[680]}, {STRINGS[1274], STRINGS[1082], STRINGS[214], STRINGS[854], ""},
				{STRINGS[692], STRINGS[281], STRINGS[985], STRINGS[939], STRINGS[833]}, {STRINGS[1238], STRINGS[922], STRINGS[613], STRINGS[410], STRINGS[292]},
				{STRINGS[1228], STRINGS[459], STRINGS[710], STRINGS[831], STRINGS[681]}, {STRINGS[1158], STRINGS[376], STRINGS[247], STRINGS[161], STRINGS[542]},
				{STRINGS[1215], STRINGS[199], STRINGS[513], STRINGS[851], STRINGS[158]}, {STRINGS[1171], STRINGS[576], STRINGS[287], STRINGS[173], ""},
				{STRINGS[1149], STRINGS[700], STRINGS[642], STRINGS[519], STRINGS[462]}, {STRINGS[760], STRINGS[1092], STRINGS[527], STRINGS[503], ""},
				{STRINGS[1177], STRINGS[523], STRINGS[614], STRINGS[670], STRINGS[833]}, {STRINGS[213], STRINGS[304], STRINGS[1019], STRINGS[477], STRINGS[1047]},
				{STRINGS[434], STRINGS[837], STRINGS[69], STRINGS[842], ""}, {STRINGS[1145], STRINGS[641], STRINGS[478], STRINGS[179], STRINGS[1047]},
				{STRINGS[1062], STRINGS[518], STRINGS[326], STRINGS[332], ""}, {STRINGS[1203], STRINGS[335], STRINGS[259], STRINGS[934], STRINGS[833]},
				{STRINGS[1276], STRINGS[936], STRINGS[371], STRINGS[81], ""}, {STRINGS[725], STRINGS[805], STRINGS[316], STRINGS[765], ""},
				{STRINGS[1219], STRINGS[745], STRINGS[850], STRINGS[1048], STRINGS[632]}, {STRINGS[1118], STRINGS[295], STRINGS[1084], STRINGS[938], STRINGS[833]},
				{STRINGS[1169], STRINGS[1065], STRINGS[730], STRINGS[327], STRINGS[833]}, {STRINGS[1213], STRINGS[1009], STRINGS[1091], STRINGS[991], ""},
				{STRINGS[588], STRINGS[114], STRINGS[80], STRINGS[172], ""}, {STRINGS[1146], STRINGS[689], STRINGS[773], STRINGS[721], STRINGS[961]},
				{STRINGS[904], STRINGS[183], STRINGS[697], STRINGS[768], ""}, {STRINGS[1245], STRINGS[1056], STRINGS[633], STRINGS[649], STRINGS[72]},
				{STRINGS[1210], STRINGS[558], STRINGS[123], STRINGS[611], STRINGS[1094]}, {STRINGS[675], STRINGS[249], STRINGS[251], STRINGS[929], ""},
				{STRINGS[1127], STRINGS[712], STRINGS[301], STRINGS[405], ""}, {STRINGS[855], STRINGS[105], STRINGS[590], STRINGS[412], ""},
				{STRINGS[314], STRINGS[488], STRINGS[584], STRINGS[381], ""}, {STRINGS[928], STRINGS[409], STRINGS[583], STRINGS[704], ""},
				{STRINGS[1104], STRINGS[240], STRINGS[993], STRINGS[995], ""}, {STRINGS[1154], STRINGS[272], STRINGS[807], STRINGS[467], ""},
				{STRINGS[1239], STRINGS[538], STRINGS[1021], STRINGS[291], STRINGS[833]}, {STRINGS[1184], STRINGS[748], STRINGS[1059], STRINGS[674], ""},
				{STRINGS[865], STRINGS[762], STRINGS[166], STRINGS[243], ""}, {STRINGS[1155], STRINGS[834], STRINGS[103], STRINGS[619], ""},
				{STRINGS[1197], STRINGS[604], STRINGS[248], STRINGS[949], STRINGS[833]}, {STRINGS[685], STRINGS[603], STRINGS[770], STRINGS[1031], ""},
				{STRINGS[1258], STRINGS[312], STRINGS[778], STRINGS[577], ""}, {STRINGS[1194], STRINGS[450], STRINGS[867], STRINGS[1022], ""},
				{STRINGS[1271], STRINGS[180], STRINGS[177], STRINGS[476], STRINGS[896]}, {STRINGS[1089], STRINGS[111], STRINGS[948], STRINGS[847], ""},
				{STRINGS[1141], STRINGS[1073], STRINGS[1067], STRINGS[935], ""}, {STRINGS[289], STRINGS[1039], STRINGS[153], STRINGS[863], ""},
				{STRINGS[1249], STRINGS[92], STRINGS[388], STRINGS[967], STRINGS[266]}, {STRINGS[608], STRINGS[717], STRINGS[708], STRINGS[621], STRINGS[377]},
				{STRINGS[71], STRINGS[525], STRINGS[556], STRINGS[618], ""}, {STRINGS[1131], STRINGS[659], STRINGS[350], STRINGS[109], ""},
				{STRINGS[599], STRINGS[252], STRINGS[570], STRINGS[571], ""}, {STRINGS[283], STRINGS[616], STRINGS[141], STRINGS[198], ""},
				{STRINGS[299], STRINGS[339], STRINGS[893], STRINGS[1035], ""}, {STRINGS[1273], STRINGS[736], STRINGS[835], STRINGS[502], ""},
				{STRINGS[989], STRINGS[520], STRINGS[296], STRINGS[983], ""}, {STRINGS[1115], STRINGS[667], STRINGS[138], STRINGS[783], ""},
				{STRINGS[1126], STRINGS[933], STRINGS[787], STRINGS[887], STRINGS[654]}, {STRINGS[1252], STRINGS[449], STRINGS[769], STRINGS[963], ""},
				{STRINGS[1159], STRINGS[560], STRINGS[875], STRINGS[278], ""}, {STRINGS[1133], STRINGS[706], STRINGS[147], STRINGS[630], ""},
				{STRINGS[844], STRINGS[546], STRINGS[714], STRINGS[699], STRINGS[833]}, {STRINGS[1174], STRINGS[537], STRINGS[884], STRINGS[656], ""},
				{STRINGS[1144], STRINGS[146], STRINGS[514], STRINGS[108], ""}, {STRINGS[883], STRINGS[447], STRINGS[802], STRINGS[144], STRINGS[274]},
				{STRINGS[1187], STRINGS[320], STRINGS[510], STRINGS[210], ""}, {STRINGS[1198], STRINGS[186], STRINGS[439], STRINGS[798], STRINGS[833]},
				{STRINGS[130], STRINGS[625], STRINGS[1025], STRINGS[127], ""}, {STRINGS[1162], STRINGS[741], STRINGS[1030], STRINGS[779], ""},
				{STRINGS[167], STRINGS[728], STRINGS[136], STRINGS[250], ""}, {STRINGS[1260], STRINGS[379], STRINGS[898], STRINGS[160], STRINGS[1088]},
				{STRINGS[606], STRINGS[331], STRINGS[384], STRINGS[197], ""}, {STRINGS[424], STRINGS[703], STRINGS[533], STRINGS[483], ""},
				{STRINGS[1234], STRINGS[853], STRINGS[341], STRINGS[969], STRINGS[1036]}, {STRINGS[1253], STRINGS[665], STRINGS[452], STRINGS[886], ""},
				{STRINGS[1123], STRINGS[889], STRINGS[724], STRINGS[868], ""}, {STRINGS[1017], STRINGS[1096], STRINGS[980], STRINGS[116], STRINGS[377]},
				{STRINGS[1227], STRINGS[1044], STRINGS[562], STRINGS[271], ""}, {STRINGS[945], STRINGS[528], STRINGS[393], STRINGS[475], STRINGS[833]},
				{STRINGS[1161], STRINGS[544], STRINGS[734], STRINGS[152], STRINGS[896]}, {STRINGS[1188], STRINGS[159], STRINGS[460], STRINGS[764], ""},
				{STRINGS[1251], STRINGS[134], STRINGS[1027], STRINGS[816], STRINGS[1047]}, {STRINGS[881], STRINGS[499], STRINGS[917], STRINGS[974], ""},
				{STRINGS[1113], STRINGS[236], STRINGS[73], STRINGS[370], STRINGS[833]}, {STRINGS[1240], STRINGS[235], STRINGS[97], STRINGS[257], ""},
				{STRINGS[1199], STRINGS[573], STRINGS[474], STRINGS[918], ""}, {STRINGS[1106], STRINGS[1053], STRINGS[1050], STRINGS[920], STRINGS[833]},
				{STRINGS[1129], STRINGS[944], STRINGS[403], STRINGS[171], ""}, {STRINGS[1157], STRINGS[713], STRINGS[359], STRINGS[84], ""},
				{STRINGS[1134], STRINGS[797], STRINGS[261], STRINGS[442], STRINGS[158]}, {STRINGS[1139], STRINGS[222], STRINGS[901], STRINGS[509], ""},
				{STRINGS[1128], STRINGS[857], STRINGS[1259], STRINGS[1166], STRINGS[1088]}, {STRINGS[1143], STRINGS[1075], STRINGS[217], STRINGS[1083], ""},
				{STRINGS[1189], STRINGS[310], STRINGS[627], STRINGS[492], STRINGS[158]}, {STRINGS[1125], STRINGS[1078], STRINGS[1037], STRINGS[506], ""},
				{STRINGS[1226], STRINGS[461], STRINGS[822], STRINGS[1020], ""}, {STRINGS[1120], STRINGS[757], STRINGS[771], STRINGS[587], ""},
				{STRINGS[1151], STRINGS[793], STRINGS[953], STRINGS[303], ""}, {STRINGS[175], STRINGS[781], STRINGS[838], STRINGS[363], ""},
				{STRINGS[1190], STRINGS[365], STRINGS[436], STRINGS[862], ""}, {STRINGS[1216], STRINGS[589], STRINGS[221], STRINGS[362], STRINGS[377]},
				{STRINGS[1222], STRINGS[309], STRINGS[96], STRINGS[77], STRINGS[266]}, {STRINGS[873], STRINGS[988], STRINGS[129], STRINGS[306], ""},
				{STRINGS[1058], STRINGS[626], STRINGS[110], STRINGS[593], ""}, {STRINGS[1211], STRINGS[958], STRINGS[879], STRINGS[791], STRINGS[72]},
				{STRINGS[1117], STRINGS[494], STRINGS[200], STRINGS[924], STRINGS[225]}, {STRINGS[1170], STRINGS[998], STRINGS[848], STRINGS[294], STRINGS[112]},
				{STRINGS[1236], STRINGS[349], STRINGS[490], STRINGS[905], STRINGS[833]}, {STRINGS[1122], STRINGS[789], STRINGS[970], STRINGS[124], STRINGS[833]},
				{STRINGS[1244], STRINGS[1012], STRINGS[443], STRINGS[591], STRINGS[833]}, {STRINGS[151], STRINGS[128], STRINGS[432], STRINGS[307], ""},
				{STRINGS[1235], STRINGS[267], STRINGS[750], STRINGS[957], ""}, {STRINGS[300], STRINGS[387], STRINGS[163], STRINGS[646], STRINGS[1088]},
				{STRINGS[1176], STRINGS[348], STRINGS[994], STRINGS[286], STRINGS[234]}, {STRINGS[1204], STRINGS[311], STRINGS[530], STRINGS[800], STRINGS[654]},
				{STRINGS[193], STRINGS[227], STRINGS[143], STRINGS[669], ""}, {STRINGS[1164], STRINGS[695], STRINGS[950], STRINGS[828], ""},
				{STRINGS[1209], STRINGS[792], STRINGS[782], STRINGS[661], ""}, {STRINGS[1109], STRINGS[612], STRINGS[364], STRINGS[652], ""},
				{STRINGS[1270], STRINGS[361], STRINGS[624], STRINGS[747], STRINGS[465]}, {STRINGS[1202], STRINGS[926], STRINGS[468], STRINGS[799], ""},
				{STRINGS[1265], STRINGS[1087], STRINGS[531], STRINGS[678], STRINGS[986]}, {STRINGS[1110], STRINGS[601], STRINGS[790], STRINGS[547], ""},
				{STRINGS[1196], STRINGS[860], STRINGS[701], STRINGS[458], STRINGS[992]}, {STRINGS[548], STRINGS[719], STRINGS[464], STRINGS[623], STRINGS[377]},
				{STRINGS[666], STRINGS[776], STRINGS[268], STRINGS[836], ""}, {STRINGS[392], STRINGS[1071], STRINGS[579], STRINGS[505], ""},
				{STRINGS[380], STRINGS[453], STRINGS[264], STRINGS[472], ""}, {STRINGS[1137], STRINGS[201], STRINGS[1049], STRINGS[396], ""},
				{STRINGS[1180], STRINGS[456], STRINGS[74], STRINGS[1080], STRINGS[833]}, {STRINGS[1275], STRINGS[1018], STRINGS[864], STRINGS[420], ""},
				{STRINGS[1112], STRINGS[401], STRINGS[504], STRINGS[422], ""}, {STRINGS[1193], STRINGS[964], STRINGS[550], STRINGS[246], STRINGS[375]},
				{STRINGS[522], STRINGS[903], STRINGS[648], STRINGS[184], ""}, {STRINGS[83], STRINGS[932], STRINGS[85], STRINGS[871], ""},
				{STRINGS[191], STRINGS[586], STRINGS[471], STRINGS[804], ""}, {STRINGS[469], STRINGS[1098], STRINGS[758], STRINGS[705], ""},
				{STRINGS[1116], STRINGS[549], STRINGS[877], STRINGS[372], ""}, {STRINGS[1264], STRINGS[972], STRINGS[382], STRINGS[1061], ""},
				{STRINGS[1147], STRINGS[566], STRINGS[226], STRINGS[231], ""}, {STRINGS[1207], STRINGS[788], STRINGS[639], STRINGS[777], STRINGS[977]},
				{STRINGS[1230], STRINGS[1042], STRINGS[647], STRINGS[270], ""}, {STRINGS[1256], STRINGS[82], STRINGS[445], STRINGS[598], STRINGS[833]},
				{STRINGS[1191], STRINGS[360], STRINGS[620], STRINGS[1007], ""}, {STRINGS[431], STRINGS[328], STRINGS[968], STRINGS[891], ""}};
	}

	/**
	 * Turns a charset code into a charset name. Each of the fifteen codes that codeFromCharsetName
	 * produces maps back to the entry that produced it. 255 asks the project singleton for its
	 * configured charset. Any other code, including the 127 fallback of codeFromCharsetName,
	 * returns the JVM default charset name. The result is only a name; nothing here checks that
	 * the JVM supports it.
	 */
	public static final String charsetFromCode(int codeCharset) {
		String charset;
		switch (codeCharset) {
			case 0:
				charset = STRINGS[12];
				break;
			case 128:
				charset = STRINGS[11];
				break;
			case 129:
				charset = STRINGS[3];
				break;
			case 134:
				charset = STRINGS[0];
				break;
			case 136:
				charset = STRINGS[6];
				break;
			case 161:
				charset = STRINGS[13];
				break;
			case 162:
				charset = STRINGS[1];
				break;
			case 163:
				charset = STRINGS[9];
				break;
			case 177:
				charset = STRINGS[5];
				break;
			case 178:
				charset = STRINGS[2];
				break;
			case 186:
				charset = STRINGS[7];
				break;
			case 204:
				charset = STRINGS[8];
				break;
			case 222:
				charset = STRINGS[14];
				break;
			case 238:
				charset = STRINGS[4];
				break;
			case 255:
				// Only this branch reads outside this class, through the WDProjet singleton, so
				// its answer follows the project setting instead of a fixed table entry.
				charset = WDProjet.getInstance().getCharset();
				break;
			case 65001:
				charset = STRINGS[10];
				break;
			default:
				// Charset.defaultCharset() depends on the JVM and platform, so unknown codes can
				// give different names on different machines.
				charset = Charset.defaultCharset().name();
				break;
		}
		return charset;
	}

	/**
	 * Looks up a display name through Messages.getString, using a STRINGS entry as the key, so the
	 * text comes from message resources. The sub-language splits for 4, 9, 12, 22 and 26 follow
	 * localeFromLanguage and indexFromLanguage. Codes without a case, including -1 and languages
	 * 28, 34, 43, 55 and 67, return an empty string without calling Messages.
	 */
	public static final String localizedName(int language, int subLanguage) {
		String localizedName;
		switch (language) {
			case 1:
				localizedName = Messages.getString(STRINGS[1303]);
				break;
			case 2:
				localizedName = Messages.getString(STRINGS[1310]);
				break;
			case 3:
				localizedName = Messages.getString(STRINGS[1325]);
				break;
			case 4:
				switch (subLanguage) {
					case 1:
						localizedName = Messages.getString(STRINGS[1317]);
						break;
					default:
						localizedName = Messages.getString(STRINGS[1289]);
						break;
				}
				break;
			case 5:
				localizedName = Messages.getString(STRINGS[1283]);
				break;
			case 6:
				localizedName = Messages.getString(STRINGS[1298]);
				break;
			case 7:
				localizedName = Messages.getString(STRINGS[1281]);
				break;
			case 8:
				localizedName = Messages.getString(STRINGS[1286]);
				break;
			case 9:
				// English has four outcomes here, for sub-languages 1, 3, 6 and any other value,
				// each with its own key. In localeFromLanguage, 3 and 6 build the same Locale.
				switch (subLanguage) {
					case 1:
						localizedName = Messages.getString(STRINGS[1294]);
						break;
					case 3:
						localizedName = Messages.getString(STRINGS[1295]);
						break;
					case 6:
						localizedName = Messages.getString(STRINGS[1300]);
						break;
					default:
						localizedName = Messages.getString(STRINGS[1304]);
						break;
				}
				break;
			case 10:
				localizedName = Messages.getString(STRINGS[1322]);
				break;
			case 11:
				localizedName = Messages.getString(STRINGS[1306]);
				break;
			case 12:
				switch (subLanguage) {
					case 3:
						localizedName = Messages.getString(STRINGS[1297]);
						break;
					default:
						localizedName = Messages.getString(STRINGS[1313]);
						break;
				}
				break;
			case 13:
				localizedName = Messages.getString(STRINGS[1279]);
				break;
			case 14:
				localizedName = Messages.getString(STRINGS[1324]);
				break;
			case 15:
				localizedName = Messages.getString(STRINGS[1282]);
				break;
			case 16:
				localizedName = Messages.getString(STRINGS[1308]);
				break;
			case 17:
				localizedName = Messages.getString(STRINGS[1309]);
				break;
			case 18:
				localizedName = Messages.getString(STRINGS[1318]);
				break;
			case 19:
				localizedName = Messages.getString(STRINGS[1311]);
				break;
			case 20:
				localizedName = Messages.getString(STRINGS[1301]);
				break;
			case 21:
				localizedName = Messages.getString(STRINGS[1287]);
				break;
			case 22:
				switch (subLanguage) {
					case 1:
						localizedName = Messages.getString(STRINGS[1321]);
						break;
					default:
						localizedName = Messages.getString(STRINGS[1305]);
						break;
				}
				break;
			case 24:
				localizedName = Messages.getString(STRINGS[1296]);
				break;
			case 25:
				localizedName = Messages.getString(STRINGS[1290]);
				break;
			case 26:
				switch (subLanguage) {
					case 2:
					case 3:
						localizedName = Messages.getString(STRINGS[1293]);
						break;
					default:
						localizedName = Messages.getString(STRINGS[1319]);
						break;
				}
				break;
			case 27:
				localizedName = Messages.getString(STRINGS[1285]);
				break;
			case 29:
				localizedName = Messages.getString(STRINGS[1323]);
				break;
			case 30:
				localizedName = Messages.getString(STRINGS[1315]);
				break;
			case 31:
				localizedName = Messages.getString(STRINGS[1277]);
				break;
			case 33:
				localizedName = Messages.getString(STRINGS[1280]);
				break;
			case 35:
				localizedName = Messages.getString(STRINGS[1284]);
				break;
			case 36:
				localizedName = Messages.getString(STRINGS[1291]);
				break;
			case 37:
				localizedName = Messages.getString(STRINGS[1320]);
				break;
			case 38:
				localizedName = Messages.getString(STRINGS[1312]);
				break;
			case 39:
				localizedName = Messages.getString(STRINGS[1307]);
				break;
			case 42:
				localizedName = Messages.getString(STRINGS[1278]);
				break;
			case 47:
				localizedName = Messages.getString(STRINGS[1299]);
				break;
			case 54:
				localizedName = Messages.getString(STRINGS[1302]);
				break;
			case 57:
				localizedName = Messages.getString(STRINGS[1314]);
				break;
			case 69:
				localizedName = Messages.getString(STRINGS[1288]);
				break;
			case 70:
				localizedName = Messages.getString(STRINGS[1316]);
				break;
			case 89:
				localizedName = Messages.getString(STRINGS[1292]);
				break;
			default:
				// Returns an empty string rather than null, so callers can concatenate or compare
				// the result without a null check.
				localizedName = "";
				break;
		}
		return localizedName;
	}

	/**
	 * Builds the text of the locale table, one row per line; the bits of columnMask (1, 2, 4, 8, 0x10)
	 * select the tab-separated columns.
	 */
	public static final String languageListText(int columnMask) {
		StringBuilder builder = new StringBuilder();
		String[][] table;
		// The project setting chooses between the two tables, so the same mask can yield different
		// rows and a different row order depending on WDProjet.isFrameworkUS().
		if (WDProjet.isFrameworkUS()) {
			table = localeTable();
		} else {
			table = localeTableAlt();
		}
		// notFirstRow makes STRINGS[1326] a separator between rows rather than a terminator: n
		// rows give n minus 1 separators and nothing after the last row.
		int row = 0;
		boolean notFirstRow = false;
		while (row < table.length) {
			// Written before the columns of every row except the first, so even a row with no
			// selected columns still adds a separator.
			if (notFirstRow) {
				builder.append(STRINGS[1326]);
			}
			boolean hasColumn;
			// Each bit is tested on its own, and bits above 0x10 are ignored. A negative mask such
			// as -1 sets all five low bits and selects every column. hasColumn records whether the
			// row already has text, so a tab goes only between selected columns. Mask 0x05 writes
			// column 0, a tab, then column 2; mask 0 writes only separators.
			if ((columnMask & 1) > 0) {
				builder.append(table[row][0]);
				hasColumn = true;
			} else {
				hasColumn = false;
			}
			if ((columnMask & 2) > 0) {
				if (hasColumn) {
					builder.append("\t");
				}
				builder.append(table[row][1]);
				hasColumn = true;
			}
			if ((columnMask & 4) > 0) {
				if (hasColumn) {
					builder.append("\t");
				}
				builder.append(table[row][2]);
				hasColumn = true;
			}
			if ((columnMask & 8) > 0) {
				if (hasColumn) {
					builder.append("\t");
				}
				builder.append(table[row][3]);
				hasColumn = true;
			}
			// The fifth column is often an empty literal, so mask 0x10 alone yields empty lines
			// for those rows. hasColumn is not updated afterwards because no column follows.
			if ((columnMask & 0x10) > 0) {
				if (hasColumn) {
					builder.append("\t");
				}
				builder.append(table[row][4]);
			}
			row++;
			notFirstRow = true;
		}
		return builder.toString();
	}

	/**
	 * Gives the language part of a list position; subLanguageFromIndex supplies the sub-language.
	 * Several positions share a language: 2, 3, 4 and 30 give 9; 5 and 9 give 12; 14 and 15 give
	 * 22; 22 and 23 give 4; 20, 25 and 36 give 26. Unlisted positions, including 0 and anything
	 * above 50, give 0, and no method here has a case for language 0.
	 */
	public static final int languageFromIndex(int index) {
		// Starts at 9, so positions 2, 3, 4 and 30 keep it just by breaking out. The default
		// branch replaces it with 0 for unlisted positions.
		int language = 9;
		switch (index) {
			case 1:
				language = 7;
				break;
			case 2:
			case 3:
			case 4:
			case 30:
				break;
			case 5:
				language = 12;
				break;
			case 6:
				language = 6;
				break;
			case 7:
				language = 10;
				break;
			case 8:
				language = 11;
				break;
			case 9:
				language = 12;
				break;
			case 10:
				language = 15;
				break;
			case 11:
				language = 16;
				break;
			case 12:
				language = 19;
				break;
			case 13:
				language = 20;
				break;
			case 14:
				language = 22;
				break;
			case 15:
				language = 22;
				break;
			case 16:
				language = 25;
				break;
			case 17:
				language = 29;
				break;
			case 18:
				language = 5;
				break;
			case 19:
				language = 1;
				break;
			// Position 20 also gives 26, but subLanguageFromIndex(20) returns 0, so
			// indexFromLanguage(26, 0) leads to 25 rather than back to 20.
			case 20:
				language = 26;
				break;
			case 21:
				language = 2;
				break;
			case 22:
				language = 4;
				break;
			case 23:
				language = 4;
				break;
			case 24:
				language = 18;
				break;
			case 25:
				language = 26;
				break;
			case 26:
				language = 37;
				break;
			case 27:
				language = 8;
				break;
			case 28:
				language = 13;
				break;
			case 29:
				language = 14;
				break;
			case 31:
				language = 17;
				break;
			case 32:
				language = 38;
				break;
			case 33:
				language = 39;
				break;
			case 34:
				language = 21;
				break;
			case 35:
				language = 24;
				break;
			case 36:
				language = 26;
				break;
			case 37:
				language = 27;
				break;
			case 38:
				language = 36;
				break;
			case 39:
				language = 30;
				break;
			case 40:
				language = 31;
				break;
			case 41:
				language = 42;
				break;
			case 42:
				language = 54;
				break;
			case 43:
				language = 69;
				break;
			case 44:
				language = 35;
				break;
			case 45:
				language = 3;
				break;
			case 46:
				language = 33;
				break;
			case 47:
				language = 47;
				break;
			case 48:
				language = 70;
				break;
			case 49:
				language = 89;
				break;
			case 50:
				language = 57;
				break;
			default:
				language = 0;
				break;
		}
		return language;
	}

	/**
	 * Maps a list position to another integer code in blocks. Positions 2 to 9 are permuted onto 1
	 * to 4 and 6 to 9, and 10 to 18 map to themselves. 19 to 30 map to 201 to 212 (position plus
	 * 182, so 25 gives 207), 31 to 61 map to position minus 12 (40 gives 28), and 65 gives 50.
	 * Everything else, including 0, 1 and 62 to 64, gives 5. No listed position produces 5, so it
	 * marks an unlisted position.
	 */
	public static int codeFromIndex(int index) {
		int code;
		switch (index) {
			// This block is a permutation rather than an offset (2 gives 3, 3 gives 1, 6 gives 9),
			// so each case here has to be edited on its own.
			case 2:
				code = 3;
				break;
			case 3:
				code = 1;
				break;
			case 4:
				code = 2;
				break;
			case 5:
				code = 4;
				break;
			case 6:
				code = 9;
				break;
			case 7:
				code = 6;
				break;
			case 8:
				code = 7;
				break;
			case 9:
				code = 8;
				break;
			case 10:
				code = 10;
				break;
			case 11:
				code = 11;
				break;
			case 12:
				code = 12;
				break;
			case 13:
				code = 13;
				break;
			case 14:
				code = 14;
				break;
			case 15:
				code = 15;
				break;
			case 16:
				code = 16;
				break;
			case 17:
				code = 17;
				break;
			case 18:
				code = 18;
				break;
			// The jump to 201 keeps these codes apart from the 19 to 49 range that positions 31 to
			// 61 produce below; position 30 ends the block at 212.
			case 19:
				code = 201;
				break;
			case 20:
				code = 202;
				break;
			case 21:
				code = 203;
				break;
			case 22:
				code = 204;
				break;
			case 23:
				code = 205;
				break;
			case 24:
				code = 206;
				break;
			case 25:
				code = 207;
				break;
			case 26:
				code = 208;
				break;
			case 27:
				code = 209;
				break;
			case 28:
				code = 210;
				break;
			case 29:
				code = 211;
				break;
			case 30:
				code = 212;
				break;
			case 31:
				code = 19;
				break;
			case 32:
				code = 20;
				break;
			case 33:
				code = 21;
				break;
			case 34:
				code = 22;
				break;
			case 35:
				code = 23;
				break;
			case 36:
				code = 24;
				break;
			case 37:
				code = 25;
				break;
			case 38:
				code = 26;
				break;
			case 39:
				code = 27;
				break;
			case 40:
				code = 28;
				break;
			case 41:
				code = 29;
				break;
			case 42:
				code = 30;
				break;
			case 43:
				code = 31;
				break;
			case 44:
				code = 32;
				break;
			case 45:
				code = 33;
				break;
			case 46:
				code = 34;
				break;
			case 47:
				code = 35;
				break;
			case 48:
				code = 36;
				break;
			case 49:
				code = 37;
				break;
			case 50:
				code = 38;
				break;
			case 51:
				code = 39;
				break;
			case 52:
				code = 40;
				break;
			case 53:
				code = 41;
				break;
			case 54:
				code = 42;
				break;
			case 55:
				code = 43;
				break;
			case 56:
				code = 44;
				break;
			case 57:
				code = 45;
				break;
			case 58:
				code = 46;
				break;
			case 59:
				code = 47;
				break;
			case 60:
				code = 48;
				break;
			case 61:
				code = 49;
				break;
			// Positions 62 to 64 have no case and get 5, so 65 is the only position above 61 with
			// a code of its own.
			case 65:
				code = 50;
				break;
			default:
				code = 5;
				break;
		}
		return code;
	}

	// XOR each character with a 5-value repeating key
	private static String decode(char[] p) {
		// Decodes in place: the array passed in is overwritten and then wrapped in a new String.
		// toChars supplies a fresh array for each call because toCharArray copies. The key depends
		// only on the position modulo 5, so position 7 uses the same key as position 2 (0x6f). XOR
		// is its own inverse, so applying the same keys twice restores the input.
		int length = p.length;
		for (int i = 0; length > i; i++) {
			char ch = p[i];
			int s;

			switch (i % 5) {
				case 0:
					s = 0x76;
					break;

				case 1:
					s = 0x09;
					break;

				case 2:
					s = 0x6f;
					break;

				case 3:
					s = 0x44;
					break;

				default:
					s = 0x06;
			}
			// The cast back to char keeps the low 16 bits. Every key is below 0x80, so only the
			// low seven bits of each character can change.
			p[i] = (char) (s ^ ch);
		}
		// intern() makes equal decoded texts share one instance. This only affects identity, since
		// the methods here compare with equals or equalsIgnoreCase.
		return new String(p).intern();
	}

	/**
	 * Copies the literal into a new char array for decode. A one-character literal is first XORed
	 * with 0x06; combined with decode's position-0 key 0x76, that character gets a net XOR of
	 * 0x70. Longer literals reach decode unchanged.
	 */
	private static char[] toChars(String p) {
		char[] pCH = p.toCharArray();
		if (pCH.length == 1)
			pCH[0] ^= 0x6;
		return pCH;
	}
}

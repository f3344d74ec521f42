/*
 * Exercises the launcher that starts other apps: sharing text through a chooser, launching a
 * package's main activity, opening a store page, and opening a web address or a local file. Before
 * each test a ProjetDeTest is created and a built activity becomes the current activity; the hook
 * is cleared after each test. Adding a ResolveInfo to the shadow package manager is what makes an
 * intent resolvable. Started intents are read back from the activity or from the application,
 * depending on which context launched them.
 */
package fr.pcsoft.wdjava.core.dateutil;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileWriter;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fr.pcsoft.wdjava.core.ProjetDeTest;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.errors.CodedException;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.file.WDFileException;

// Les actions, extras et préfixes d'IntentLauncher sont des chaînes cachées : ils valent "".
@RunWith(RobolectricTestRunner.class)
public class IntentLauncherTest {
	private Activity activite;
	private Application application;

	@Before
	public void activite() {
		// Only the constructor's effect matters, since the instance is not kept.
		new ProjetDeTest();
		activite = Robolectric.buildActivity(Activity.class).setup().get();
		// share and openUri start from this activity, which is why their intents are read from its
		// shadow below.
		WDAppManager.setActiviteCourante(activite);
		application = RuntimeEnvironment.getApplication();
	}

	@After
	public void fin() {
		// Clearing the hook keeps one test's activity from reaching the next test.
		WDAppManager.setActiviteCourante(null);
	}

	/**
	 * Builds a resolvable entry whose activity class is the package name followed by .Principale.
	 * The launchPackage test checks against that class name.
	 */
	private static ResolveInfo activiteDe(String paquet) {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = paquet;
		info.activityInfo.name = paquet + ".Principale";
		return info;
	}

	@Test
	public void partageDeTexte() throws Exception {
		// With nothing registered to receive the share, share raises WDFileException and starts no
		// activity.
		try {
			IntentLauncher.share(new WDEntier(2), new WDChaineU("a"));
			fail();
		} catch (WDFileException e) {
			// aucune application ne reçoit le partage
		}
		Intent partage = new Intent("").setType("");
		// Registering a receiver for the share intent is what lets the second call go through.
		shadowOf(application.getPackageManager()).addResolveInfoForIntent(partage, activiteDe("autre.appli"));
		// The text arguments are joined without a separator, so a and b give the extra ab.
		IntentLauncher.share(new WDEntier(2), new WDChaineU("a"), new WDChaineU("b"));
		Intent choix = shadowOf(activite).getNextStartedActivity();
		// The share is wrapped in a chooser, and the real intent travels in EXTRA_INTENT.
		assertEquals(Intent.ACTION_CHOOSER, choix.getAction());
		Intent envoye = choix.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("ab", envoye.getStringExtra(""));
	}

	@Test
	public void lancementDUneAutreApplication() throws Exception {
		// launchPackage resolves the package's MAIN/LAUNCHER activity and starts it from the
		// application, so the intent is read from the application shadow.
		Intent lanceur = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("autre.appli");
		shadowOf(application.getPackageManager()).addResolveInfoForIntent(lanceur, activiteDe("autre.appli"));
		IntentLauncher.launchPackage("autre.appli");
		Intent lance = shadowOf(application).getNextStartedActivity();
		assertEquals("autre.appli.Principale", lance.getComponent().getClassName());
		// A package with no launcher entry raises CodedException.
		try {
			IntentLauncher.launchPackage("absente");
			fail();
		} catch (CodedException e) {
		}
	}

	@Test
	public void pageDuMagasin() {
		IntentLauncher.openMarketPage("");
		Intent page = shadowOf(application).getNextStartedActivity();
		assertEquals(Uri.parse(application.getPackageName()), page.getData());
		// The page is started from the application rather than an activity, and Android requires
		// FLAG_ACTIVITY_NEW_TASK in that case.
		assertTrue((page.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void ouvertureDUneAdresseEtDUnFichier() throws Exception {
		// A string with a scheme becomes the data of the started intent unchanged.
		IntentLauncher.openUri("https://exemple.org/page");
		assertEquals(Uri.parse("https://exemple.org/page"), shadowOf(activite).getNextStartedActivity().getData());

		// Un chemin sans schéma est un fichier, ouvert selon son type MIME
		File fichier = new File(application.getExternalCacheDir(), "note.txt");
		try (FileWriter w = new FileWriter(fichier)) {
			w.write("x");
		}
		// The .txt file is opened through its file Uri with type text/plain.
		IntentLauncher.openUri(fichier.getPath());
		Intent ouvert = shadowOf(activite).getNextStartedActivity();
		assertEquals(Uri.fromFile(fichier), ouvert.getData());
		assertEquals("text/plain", ouvert.getType());
		// A path to a file that does not exist raises CodedException, and nothing is started.
		try {
			IntentLauncher.openUri(fichier.getPath() + ".absent");
			fail();
		} catch (CodedException e) {
		}
	}
}

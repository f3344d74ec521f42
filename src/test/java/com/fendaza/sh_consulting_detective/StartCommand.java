/*
 * Drives the app in Robolectric by hand. demarrer starts the launcher activity. attendre advances
 * the paused main looper and then calls suivre, which keeps the stack of activity controllers in
 * step with the activities the app starts and finishes. run reads one command per line, passes it
 * to executer and prints the resulting state with afficher; the other tests reuse demarrer,
 * attendre, executer and getFenetre. ms_pile and ms_journalLu are static, so they are shared by
 * every caller in the class loader. demarrer clears the stack but leaves the log cursor where it
 * was.
 */
package com.fendaza.sh_consulting_detective;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDChampFenetreInterneFichier;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.multimedia.Mp3Tracks;
import fr.pcsoft.wdjava.ui.champs.potentiometre.WDPotentiometreNatif;

/**
 * The start command (./start.sh [FILE]): runs the app in Robolectric from its launcher activity,
 * following the activities the app starts, and reads commands one a line from the file named by
 * the system property start.commands:
 * tap NAME, page NAME N, touch NAME N, slide NAME V, wait MS, shot FILE, back.
 * After each command it prints the window shown, its visible controls and the errors the app
 * reported. Not part of the test run (surefire does not pick this class name up by default).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartCommand
{
	/** The app's activities, the one shown last. */
	private static final ArrayDeque<ActivityController<? extends Activity>> ms_pile = new ArrayDeque<>();
	/**
	 * Index of the first WD log entry that afficher has not printed yet; it only grows, so each
	 * error is printed once.
	 */
	private static int ms_journalLu = 0;

	@Test
	public void run() throws Exception
	{
		// Needs the start.commands system property; without it the reader is given a null name and
		// the run stops with an exception.
		BufferedReader lecteur = new BufferedReader(new FileReader(System.getProperty("start.commands")));
		demarrer();
		afficher("start");
		for (String ligne; (ligne = lecteur.readLine()) != null;)
		{
			ligne = ligne.trim();
			// Blank lines and lines starting with # are skipped as comments.
			if (ligne.length() > 0 && !ligne.startsWith("#"))
			{
				try
				{
					// Splits on runs of whitespace, so "page CFI_ADV 2" gives three words.
					executer(ligne.split("\\s+"));
				}
				catch (RuntimeException e)
				{
					// A failing command is printed after "! " and the run goes on with the next
					// line; checked exceptions from executer are not caught and end the run.
					System.out.println("! " + e);
				}
				// The state is printed after every command, whether it failed or not.
				afficher(ligne);
			}
		}
	}

	/** Grants what the app asks for as a person would, starts the launcher and follows the app. */
	public static void demarrer()
	{
		Application application = RuntimeEnvironment.getApplication();
		// Grants the storage permissions in the shadow application, so the app's permission checks
		// pass without a dialog.
		shadowOf(application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
		// Dropping leftover controllers lets a second start in the same class loader begin with an
		// empty stack.
		ms_pile.clear();
		Mp3Tracks.install(application);
		// The launcher is named from the package name plus a nested class inside the generated
		// project class.
		lancer(new Intent(Intent.ACTION_MAIN).setClassName(application, application.getPackageName() + ".wdgen.GWDPSH_Consulting_Detective$WDLanceur"));
		// Runs the launch's pending work and follows the activities it starts, so getFenetre
		// afterwards returns the first window the app opened.
		attendre(0);
	}

	/** Lets ms milliseconds pass on the main looper, then follows the activities started and finished. */
	public static void attendre(long ms)
	{
		// idleFor moves the paused looper's clock forward by ms, running tasks that are posted or
		// become due in that time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
		suivre();
	}

	/**
	 * Repeats until a pass finds no started and no finishing activity. Each pass may launch one
	 * activity, remove finishing ones and idle the looper, and that idling may start or finish
	 * more.
	 */
	private static void suivre()
	{
		Application application = RuntimeEnvironment.getApplication();
		for (boolean change = true; change;)
		{
			change = false;
			Intent intent = shadowOf(application).getNextStartedActivity();
			if (intent != null)
			{
				// The previous top is paused and stopped only if it is not finishing; finishing
				// ones are destroyed by the loop below.
				if (!ms_pile.isEmpty() && !ms_pile.peek().get().isFinishing())
				{
					ms_pile.peek().pause().stop();
				}
				lancer(intent);
				change = true;
			}
			// Finished activities go; the one below comes back
			for (ActivityController<? extends Activity> controleur : ms_pile.toArray(new ActivityController[0]))
			{
				if (controleur.get().isFinishing())
				{
					// Checked before the removal. Only when the top goes is the one below
					// restarted; a finishing activity deeper in the stack is just destroyed.
					boolean enHaut = controleur == ms_pile.peek();
					ms_pile.remove(controleur);
					controleur.pause().stop().destroy();
					if (enHaut && !ms_pile.isEmpty())
					{
						ms_pile.peek().restart().start().resume();
					}
					change = true;
				}
			}
			// Runs the tasks posted by these lifecycle calls; any activity they start or finish is
			// handled on the next pass.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@SuppressWarnings("unchecked")
	private static void lancer(Intent intent)
	{
		try
		{
			// setup takes the activity through creation to resumed and visible. push puts it at
			// the head, so peek returns it.
			ms_pile.push(Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup());
		}
		catch (ClassNotFoundException e)
		{
			// An intent naming a class that is not on the classpath ends the run.
			throw new IllegalStateException(e);
		}
	}

	/** The activity shown, or null once the app has ended. */
	public static Activity getActivite()
	{
		return ms_pile.isEmpty() ? null : ms_pile.peek().get();
	}

	/** The window shown, or null. */
	public static WDFenetre getFenetre()
	{
		Activity activite = getActivite();
		try
		{
			// Looks up getFenetre declared on the activity's own class. A null activity or a
			// missing method both fall into the catch and give null.
			Method getFenetre = activite.getClass().getDeclaredMethod("getFenetre");
			getFenetre.setAccessible(true);
			return (WDFenetre) getFenetre.invoke(activite);
		}
		catch (ReflectiveOperationException | NullPointerException e)
		{
			return null;
		}
	}

	static void executer(String... commande) throws Exception
	{
		WDFenetre fenetre = getFenetre();
		Champ champ = commande.length > 1 && fenetre != null ? fenetre.getChamp(commande[1]) : null;
		// A command that needs a control fails when the name is missing or is not a control of the
		// window shown.
		if (champ == null && "tap page touch slide".contains(commande[0]))
		{
			throw new IllegalArgumentException("no control " + (commande.length > 1 ? commande[1] : "named"));
		}
		// tap, touch and slide reject a hidden control; page is allowed on one.
		if (champ != null && !champ.isVisible() && "tap touch slide".contains(commande[0]))
		{
			throw new IllegalArgumentException(commande[1] + " is not shown");
		}
		switch (commande[0])
		{
			case "tap":
				champ.getVue().performClick();
				break;
			case "page":
				((WDChampFenetreInterneFichier) champ).afficherPage(Integer.parseInt(commande[2]));
				break;
			case "touch":
				((WDChampFenetreInterneFichier) champ).toucherPage(Integer.parseInt(commande[2]));
				break;
			case "slide":
				glisser(champ, Integer.parseInt(commande[2]));
				break;
			// wait has already idled the looper, and shot only draws, so both return without the
			// final attendre.
			case "wait":
				attendre(Long.parseLong(commande[1]));
				return;
			case "shot":
				capturer(fichier(commande[1]));
				return;
			case "back":
				// Goes through the activity's own back handling; the attendre below then follows
				// the finishing activity and the one shown again.
				getActivite().onBackPressed();
				break;
			default:
				throw new IllegalArgumentException("unknown command " + commande[0]);
		}
		// Idles once so that work posted by the listeners, and any activity they start or finish,
		// is handled before the state is read.
		attendre(0);
	}

	/** Moves the bar as a finger would: through the bar's own change listener. */
	public static void glisser(Champ potar, int valeur)
	{
		// Takes the bar as the second child of the control's view group, so this relies on that
		// layout.
		SeekBar barre = (SeekBar) ((ViewGroup) potar.getVue()).getChildAt(1);
		barre.setProgress(valeur);
		// The listener is called with fromUser true, as for a drag. Progress is read back, so a
		// clamped value is reported: setting 150 on a bar with a maximum of 100 passes 100.
		shadowOf(barre).getOnSeekBarChangeListener().onProgressChanged(barre, barre.getProgress(), true);
	}

	private static File fichier(String nom)
	{
		File fichier = new File(nom);
		// A relative name resolves against the start.dir property, or the current directory when
		// that property is unset.
		return fichier.isAbsolute() ? fichier : new File(System.getProperty("start.dir", "."), nom);
	}

	/** Saves a PNG of the screen shown. */
	public static void capturer(File fichier) throws Exception
	{
		View ecran = getActivite().getWindow().getDecorView();
		int largeur = WDAppManager.getResources().getDisplayMetrics().widthPixels;
		int hauteur = WDAppManager.getResources().getDisplayMetrics().heightPixels;
		// Measures and lays out at the exact screen size before drawing, so the PNG covers the
		// whole screen even for a view that was never laid out.
		ecran.measure(View.MeasureSpec.makeMeasureSpec(largeur, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(hauteur, View.MeasureSpec.EXACTLY));
		ecran.layout(0, 0, largeur, hauteur);
		Bitmap image = Bitmap.createBitmap(largeur, hauteur, Bitmap.Config.ARGB_8888);
		ecran.draw(new Canvas(image));
		try (OutputStream sortie = new FileOutputStream(fichier))
		{
			// PNG is lossless, so the quality argument of 100 has no effect.
			image.compress(Bitmap.CompressFormat.PNG, 100, sortie);
		}
		System.out.println("saved " + fichier);
	}

	/** Prints the window shown, its visible controls and the errors reported since last time. */
	static void afficher(String commande)
	{
		System.out.println("> " + commande);
		// ShadowLog keeps every entry; the cursor skips those already printed.
		List<ShadowLog.LogItem> journal = ShadowLog.getLogsForTag("WD");
		for (; ms_journalLu < journal.size(); ms_journalLu++)
		{
			ShadowLog.LogItem item = journal.get(ms_journalLu);
			// Prints only entries at ERROR level or above.
			if (item.type >= Log.ERROR)
			{
				System.out.println("  error: " + item.msg + (item.throwable != null ? " (" + item.throwable + ")" : ""));
			}
		}
		WDFenetre fenetre = getFenetre();
		if (fenetre == null)
		{
			System.out.println("  window: none" + (getActivite() != null ? " (" + getActivite().getClass().getSimpleName() + ")" : ""));
			return;
		}
		// The background part appears only when the window has a background image name.
		System.out.println("  window: " + fenetre.getName() + (fenetre.getImageFond().length() > 0 ? " background=" + fenetre.getImageFond() : ""));
		String son = Mp3Tracks.describe();
		if (son != null)
		{
			System.out.println("  sound: " + son);
		}
		for (Champ champ : fenetre.getChamps())
		{
			if (champ.isVisible())
			{
				System.out.println("    " + champ.getName() + " [" + sorte(champ) + "]" + montre(champ));
			}
		}
	}

	private static String sorte(Champ champ)
	{
		Class<?> classe = champ.getClass();
		// Climbs to the nearest fr.pcsoft. class. Champ is one, so the climb stops at Champ at the
		// latest.
		while (!classe.getName().startsWith("fr.pcsoft."))
		{
			classe = classe.getSuperclass();
		}
		return classe.getSimpleName();
	}

	private static String montre(Champ champ)
	{
		StringBuilder sb = new StringBuilder();
		if (champ.getLibelle().length() > 0)
		{
			sb.append(" label=\"").append(champ.getLibelle()).append('"');
		}
		// The branches are tried in order and only the first match adds its detail; a plain text
		// value is shown only for controls of none of the four kinds.
		if (champ instanceof WDBouton)
		{
			sb.append(" image=").append(((WDBouton) champ).getImage());
		}
		else if (champ instanceof WDChampImage)
		{
			sb.append(" image=").append(champ.getString());
		}
		else if (champ instanceof WDChampFenetreInterneFichier)
		{
			WDChampFenetreInterneFichier liste = (WDChampFenetreInterneFichier) champ;
			// Gives for example " page 2/10" followed by the contents of each page.
			sb.append(" page ").append(liste.getPageCourante()).append('/').append(liste.getNbPages());
			for (int i = 1; i <= liste.getNbPages(); i++)
			{
				// Page numbers start at 1; pages after the first are joined with " | ".
				sb.append(i == 1 ? " pages: " : " | ").append(textes(liste.getFenetrePage(i)));
			}
		}
		else if (champ instanceof WDPotentiometreNatif)
		{
			WDPotentiometreNatif potentiometre = (WDPotentiometreNatif) champ;
			sb.append(" value=").append(champ.getInt()).append(" in [").append(potentiometre.getBorneMin()).append(", ").append(potentiometre.getBorneMax()).append(']');
		}
		else if (champ.getString().length() > 0)
		{
			sb.append(" value=").append(champ.getString());
		}
		View vue = champ.getVue();
		// Position relative to the parent and size in pixels, for example " at 0,120 480x60".
		sb.append(" at ").append(vue.getLeft()).append(',').append(vue.getTop()).append(' ').append(vue.getWidth()).append('x').append(vue.getHeight());
		return sb.toString();
	}

	/** The texts a page shows (its labels' values), or its number of images. */
	private static String textes(WDFenetre page)
	{
		// Images are only counted as a fallback: a page with texts shows them joined by ", ", and
		// one without texts shows for example "2 image(s)".
		StringBuilder sb = new StringBuilder();
		int images = 0;
		for (Champ champ : page.getChamps())
		{
			if (champ instanceof WDChampImage)
			{
				images++;
			}
			else if (champ.getString().length() > 0)
			{
				sb.append(sb.length() > 0 ? ", " : "").append(champ.getString());
			}
		}
		return sb.length() > 0 ? sb.toString() : images + " image(s)";
	}
}

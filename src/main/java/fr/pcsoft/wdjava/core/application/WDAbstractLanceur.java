package fr.pcsoft.wdjava.core.application;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.pcsoft.wdjava.thread.ThreadHelper;
import fr.pcsoft.wdjava.ui.color.ColorUtil;

/**
 * L'activité de lancement : montre l'écran de lancement décrit par la classe WDSplashScreenGen
 * du paquet du lanceur, puis (une fois l'écran affiché) appelle init() et run(), qui ouvre la
 * première fenêtre, et se termine.
 */
public abstract class WDAbstractLanceur extends Activity
{
	public abstract void init();

	public abstract void run();

	protected void onCreate(Bundle etat)
	{
		super.onCreate(etat);
		WDAppManager.setActiviteCourante(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		IWDSplashScreen splash = getEcranLancement();
		if (splash != null)
		{
			setContentView(creerVueSplash(splash));
		}
		ThreadHelper.getMainHandler().post(() -> {
			init();
			run();
			finish();
		});
	}

	protected void onResume()
	{
		super.onResume();
		WDAppManager.setActiviteCourante(this);
	}

	/** La description de l'écran de lancement, ou null s'il n'y en a pas. */
	protected IWDSplashScreen getEcranLancement()
	{
		try
		{
			return (IWDSplashScreen) Class.forName(getClass().getPackage().getName() + ".WDSplashScreenGen").getDeclaredConstructor().newInstance();
		}
		catch (ReflectiveOperationException e)
		{
			return null;
		}
	}

	private LinearLayout creerVueSplash(IWDSplashScreen splash)
	{
		LinearLayout vue = new LinearLayout(this);
		vue.setOrientation(LinearLayout.VERTICAL);
		vue.setGravity(Gravity.CENTER);
		vue.setBackgroundColor(ColorUtil.resolveColor(splash.getCouleurFond()));
		if (splash.getIdImageFond() != 0)
		{
			vue.setBackgroundResource(splash.getIdImageFond());
		}
		if (splash.getIdLogo() != 0)
		{
			ImageView logo = new ImageView(this);
			logo.setImageResource(splash.getIdLogo());
			vue.addView(logo);
		}
		for (int idTexte : new int[] { splash.getIdNomApplication(), splash.getIdInfoVersion(), splash.getIdMessageChargement() })
		{
			if (idTexte != 0)
			{
				TextView texte = new TextView(this);
				texte.setText(idTexte);
				texte.setTextColor(ColorUtil.resolveColor(splash.getCouleurLibelle()));
				vue.addView(texte);
			}
		}
		return vue;
	}
}

package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * L'activité d'une fenêtre : la fenêtre générée (getFenetre) y crée ses champs et sa vue.
 */
public abstract class WDActivite extends Activity
{
	protected abstract WDFenetre getFenetre();

	protected void onCreate(Bundle etat)
	{
		super.onCreate(etat);
		WDAppManager.setActiviteCourante(this);
		getFenetre().ouvrirDans(this);
	}

	protected void onResume()
	{
		super.onResume();
		WDAppManager.setActiviteCourante(this);
	}

	/** Les touchers sont ignorés tant que la fenêtre les bloque (attente d'un traitement). */
	public boolean dispatchTouchEvent(MotionEvent evenement)
	{
		return getFenetre().isBloqueTouchEvent() || super.dispatchTouchEvent(evenement);
	}

	protected void onDestroy()
	{
		getFenetre().fermer();
		if (WDAppManager.getActiviteCourante() == this)
		{
			WDAppManager.setActiviteCourante(null);
			// La fenêtre au premier plan se ferme sans qu'une autre l'ait remplacée : fin du projet
			if (isFinishing() && WDProjet.getInstance() != null)
			{
				WDProjet.getInstance().terminerProjet();
			}
		}
		super.onDestroy();
	}
}

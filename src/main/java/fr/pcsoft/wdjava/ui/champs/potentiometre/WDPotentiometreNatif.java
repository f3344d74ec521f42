/*
 * Builds a slider field as a FrameLayout holding a TextView caption and a SeekBar, each placed in
 * its own rectangle or, without one, spread across the full width. Bounds and rectangles given
 * before creerVue are kept in fields and applied when the views are built, while later bound
 * changes go straight to the bar. The integer value m_valeur is kept in step with the bar:
 * majValeur pushes it to the bar and reads back the clamped progress, and a user drag writes it
 * and runs the "modification" handler.
 */
package fr.pcsoft.wdjava.ui.champs.potentiometre;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.Champ;

/**
 * Potentiomètre : une barre (SeekBar) et son libellé, chacun dans son rectangle du champ. Sa valeur
 * est un entier entre ses bornes ; le doigt qui la déplace lance le traitement de modification.
 */
public class WDPotentiometreNatif extends Champ
{
	private int m_borneMin = 0;
	private int m_borneMax = 100;
	private int[] m_rectLibelle = null;
	private int[] m_rectBarre = null;
	private TextView m_texteLibelle = null;
	private SeekBar m_barre = null;

	private final SeekBar.OnSeekBarChangeListener m_ecouteur = new SeekBar.OnSeekBarChangeListener()
	{
		public void onProgressChanged(SeekBar barre, int valeur, boolean parUtilisateur)
		{
			// Only drags by the user count; the setProgress call in majValeur also reaches this
			// listener, with parUtilisateur false, so the value is not rewritten and no handler
			// fires.
			if (parUtilisateur)
			{
				m_valeur = new WDEntier(valeur);
				if (isEcouteurModification())
				{
					executerTraitement("modification", WDPotentiometreNatif.this::modification);
				}
			}
		}

		public void onStartTrackingTouch(SeekBar barre)
		{
		}

		public void onStopTrackingTouch(SeekBar barre)
		{
		}
	};

	public WDPotentiometreNatif()
	{
		// Starting at 0 lets majValeur call getInt before any value has been given.
		m_valeur = new WDEntier(0);
	}

	protected View creerVue(Context contexte)
	{
		FrameLayout vue = new FrameLayout(contexte);
		m_texteLibelle = new TextView(contexte);
		m_texteLibelle.setTextColor(m_couleurLibelle);
		if (m_policeLibelle != null)
		{
			m_policeLibelle.appliquer(m_texteLibelle);
		}
		vue.addView(m_texteLibelle, getParamsRect(contexte, m_rectLibelle));
		m_barre = new SeekBar(contexte);
		m_barre.setMin(m_borneMin);
		m_barre.setMax(m_borneMax);
		m_barre.setOnSeekBarChangeListener(m_ecouteur);
		vue.addView(m_barre, getParamsRect(contexte, m_rectBarre));
		// Both updates run only after both views exist, because each one does nothing while its
		// view field is still null.
		majLibelle();
		majValeur();
		return vue;
	}

	private FrameLayout.LayoutParams getParamsRect(Context contexte, int[] rect)
	{
		if (rect == null)
		{
			// With no rectangle given, the view takes the full width and its own height.
			return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		}
		// rect holds x, y, width and height in that order, as stored by setRectLibelle and
		// setRectCompPrincipal.
		return getParamsRect(contexte, rect[0], rect[1], rect[2], rect[3]);
	}

	public void setRectLibelle(int x, int y, int largeur, int hauteur)
	{
		m_rectLibelle = new int[]{x, y, largeur, hauteur};
	}

	public void setRectCompPrincipal(int x, int y, int largeur, int hauteur)
	{
		m_rectBarre = new int[]{x, y, largeur, hauteur};
	}

	/** Bornes de départ ; le pas et l'orientation (barre horizontale) ne changent rien ici. */
	public void setParamPotar(int borneMin, int borneMax, int pas, boolean vertical)
	{
		m_borneMin = borneMin;
		m_borneMax = borneMax;
	}

	public void setBorneMin(WDObjet borne)
	{
		m_borneMin = borne.getInt();
		// Before creerVue the bound is only stored; it is applied when the bar is built.
		if (m_barre != null)
		{
			m_barre.setMin(m_borneMin);
			// Re-clamps the value to the new bound: a value of 80 with a new maximum of 50 leaves
			// the bar at 50 and m_valeur at 50.
			majValeur();
		}
	}

	public void setBorneMax(WDObjet borne)
	{
		m_borneMax = borne.getInt();
		if (m_barre != null)
		{
			m_barre.setMax(m_borneMax);
			majValeur();
		}
	}

	public int getBorneMin()
	{
		return m_borneMin;
	}

	public int getBorneMax()
	{
		return m_borneMax;
	}

	/** La valeur suit la barre, donc reste entre les bornes. */
	protected void majValeur()
	{
		if (m_barre != null)
		{
			m_barre.setProgress(m_valeur.getInt());
			// Reading the progress back stores the number SeekBar clamped into [min, max], so a
			// value above or below the bounds is replaced.
			m_valeur = new WDEntier(m_barre.getProgress());
		}
	}

	protected void majLibelle()
	{
		if (m_texteLibelle != null)
		{
			m_texteLibelle.setText(m_libelle);
		}
	}
}

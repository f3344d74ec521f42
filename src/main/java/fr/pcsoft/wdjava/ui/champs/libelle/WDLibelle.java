package fr.pcsoft.wdjava.ui.champs.libelle;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import fr.pcsoft.wdjava.ui.champs.Champ;

/**
 * Champ libellé : il montre sa valeur, centrée, dans la couleur de son style.
 */
public class WDLibelle extends Champ
{
	protected View creerVue(Context contexte)
	{
		TextView texte = new TextView(contexte);
		texte.setGravity(Gravity.CENTER);
		texte.setTextColor(m_couleurLibelle);
		texte.setText(getString());
		return texte;
	}

	protected void majValeur()
	{
		if (m_vue != null)
		{
			((TextView) m_vue).setText(getString());
		}
	}
}

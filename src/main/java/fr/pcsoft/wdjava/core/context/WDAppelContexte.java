package fr.pcsoft.wdjava.core.context;

import java.util.ArrayDeque;

import fr.pcsoft.wdjava.ui.ElementUI;
import fr.pcsoft.wdjava.ui.champs.fenetre.Fenetre;

/**
 * La pile des appels de code en cours sur le thread courant (le plus récent en tête).
 */
public class WDAppelContexte
{
	private static final ThreadLocal<WDAppelContexte> ms_contexte = ThreadLocal.withInitial(WDAppelContexte::new);

	private final ArrayDeque<WDContexte> m_pile = new ArrayDeque<WDContexte>();

	public static WDAppelContexte getContexte()
	{
		return ms_contexte.get();
	}

	public void empiler(ElementUI moiMeme, String nomTraitement)
	{
		m_pile.push(new WDContexte(moiMeme));
	}

	public void depiler()
	{
		m_pile.pop();
	}

	public WDContexte getCourant()
	{
		return m_pile.peek();
	}

	ArrayDeque<WDContexte> getPile()
	{
		return m_pile;
	}

	/** Drapeau de hasFlag : un traitement du champ est en cours dans la pile (ajout du coeur, pour FocusError). */
	public static final int TRAITEMENT_EN_COURS = 16;

	/** Vrai si le drapeau vaut pour le champ ; seul TRAITEMENT_EN_COURS est connu. */
	public boolean hasFlag(int drapeau, fr.pcsoft.wdjava.ui.Control champ)
	{
		if (drapeau == TRAITEMENT_EN_COURS)
		{
			for (WDContexte contexte : m_pile)
			{
				if (contexte.getElement() == champ)
				{
					return true;
				}
			}
		}
		return false;
	}

	/** La fenêtre de l'élément dont le code s'exécute, ou null. */
	public Fenetre getFenetreCourante()
	{
		WDContexte contexte = m_pile.peek();
		return contexte != null ? contexte.getElement().getFenetreMere() : null;
	}
}

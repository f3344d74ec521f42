package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.ElementUI;
import fr.pcsoft.wdjava.ui.champs.fenetre.Fenetre;

/**
 * Un appel de code en cours : l'élément dont le code s'exécute (MoiMême).
 */
public class WDContexte
{
	private final ElementUI m_moiMeme;

	WDContexte(ElementUI moiMeme)
	{
		m_moiMeme = moiMeme;
	}

	public ElementUI getElement()
	{
		return m_moiMeme;
	}

	/** L'élément (champ ou fenêtre) dont le code s'exécute, ou null hors de tout traitement. */
	public static ElementUI getMoiMeme()
	{
		WDContexte contexte = WDAppelContexte.getContexte().getCourant();
		return contexte != null ? contexte.m_moiMeme : null;
	}

	/**
	 * La fenêtre interne de ce nom qui contient le code en cours d'exécution (en remontant les
	 * appels), ou null.
	 */
	public static WDObjet getFenetreInterne(String nom)
	{
		for (WDContexte contexte : WDAppelContexte.getContexte().getPile())
		{
			for (ElementUI element = contexte.m_moiMeme; element != null; element = element.getPere())
			{
				if (element instanceof Fenetre && element.getName().equalsIgnoreCase(nom))
				{
					return element;
				}
			}
		}
		return null;
	}
}

package fr.pcsoft.wdjava.ui;

/**
 * Un champ vu par les erreurs et les threads (implémenté par fr.pcsoft.wdjava.ui.champs.Champ).
 */
public interface Control
{
	String getName();

	void prendreFocus();
}

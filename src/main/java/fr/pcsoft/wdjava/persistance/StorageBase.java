package fr.pcsoft.wdjava.persistance;

import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.ElementUI;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Support de persistance : mémorise d'une exécution à l'autre la valeur des champs, l'état des
 * fenêtres et de l'application, et des valeurs nommées par un chemin.
 */
public abstract class StorageBase
{
	private static StorageBase ms_support = null;

	protected StorageBase()
	{
	}

	/** Le support de l'application : ses SharedPreferences (elle ne nomme aucun fichier INI). */
	public static StorageBase getInstance()
	{
		if (ms_support == null)
		{
			ms_support = new SharedPrefsPersistence("");
		}
		return ms_support;
	}

	/** Les noms des champs qui contiennent le champ, sous sa fenêtre, chacun précédé du séparateur. */
	protected String buildContainerPath(String prefixe, Champ champ, String suffixe)
	{
		String chemin = "";
		for (ElementUI pere = champ.getPere(); pere != null && pere.isChamp(); pere = pere.getPere())
		{
			chemin = getSeparator() + pere.getName() + chemin;
		}
		return prefixe + chemin + suffixe;
	}

	/** Le noeud d'une colonne : celui de son champ, puis son nom. */
	protected String buildColumnName(ElementUI colonne)
	{
		return buildNodeName(colonne.getPere()) + getSeparator() + colonne.getName();
	}

	public abstract WDEntier loadIntegerValue(Champ champ);

	public abstract String loadValue(Champ champ, String cle);

	public abstract String buildNodeName(ElementUI composant);

	public abstract String loadPathValue(String chemin);

	public abstract void saveValue(Champ champ, String cle, String valeur);

	public abstract void savePathValue(String chemin, String valeur);

	public abstract void saveWindowState(String section, String premierePaire, String secondePaire, String indicateur, String checksum);

	public abstract void saveComponentState(String section, String valeurEntiere, String valeur1, String valeur2, String valeur3, String valeur4, String valeur5, String checksum, boolean complet);

	public abstract void saveApplicationState(String premierePaire, String secondePaire, boolean indicateur, boolean etat1, boolean etat2, boolean complet);

	public abstract boolean clear();

	public abstract WDEntier[] loadWindowState(WDFenetre fenetre);

	public abstract String getSeparator();

	public abstract String loadFieldValue(Champ champ);

	public abstract void saveFieldValue(Champ champ, String valeur);

	public abstract boolean delete(String chemin);

	public abstract WDEntier[] loadComponentState(ElementUI composant);

	public abstract String[] splitPath(String chemin);

	public abstract WDEntier[] loadApplicationState();

	public abstract int getTypeSupport();
}

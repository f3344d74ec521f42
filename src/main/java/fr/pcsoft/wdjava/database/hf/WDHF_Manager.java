package fr.pcsoft.wdjava.database.hf;

import java.util.HashMap;
import java.util.Map;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.dateutil.StringUtils;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.database.hf.records.HFException;
import fr.pcsoft.wdjava.database.hf.records.HFSession;
import fr.pcsoft.wdjava.database.hf.records.HFSessionApi;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.jni.WDJNIException;

/**
 * Gestion des données HF du programme : sa session et ses fichiers et requêtes ouverts, par nom sans
 * casse ni accent.
 */
public final class WDHF_Manager
{
	private static HFSession ms_session = null;
	private static final Map<String, WDFichierHF> ms_fichiers = new HashMap<String, WDFichierHF>();

	private WDHF_Manager()
	{
	}

	public static HFSession getSession() throws HFException, WDJNIException
	{
		if (ms_session == null)
		{
			ms_session = new HFSession(new WDHF_Transaction());
		}
		return ms_session;
	}

	/** Le fichier de données ou la requête du projet de ce nom, ouvert au premier appel. */
	public static WDFichierHF getFichier(String nom) throws HFException, WDJNIException
	{
		String cle = sansCasseNiAccent(nom);
		WDFichierHF fichier = ms_fichiers.get(cle);
		if (fichier == null)
		{
			WDDescRequeteWDR requete = WDProjet.getInstance() != null ? WDProjet.getInstance().getRequeteWDR(nom) : null;
			fichier = requete != null ? new WDRequeteHF(requete) : new WDFichierHF(nom);
			ms_fichiers.put(cle, fichier);
		}
		return fichier;
	}

	/** Change le répertoire de tous les fichiers : ils seront rouverts depuis ce répertoire. */
	public static boolean changerRepertoire(String repertoire) throws HFException, WDJNIException
	{
		ms_fichiers.clear();
		return getSession().changeDirectoryForAll(repertoire);
	}

	public static String sansCasseNiAccent(String nom)
	{
		return StringUtils.transformer(nom, StringUtils.SANS_CASSE | StringUtils.SANS_ACCENT);
	}

	/** Signale l'échec d'un appel natif fait pour une session. */
	public static void handleJNIException(WDJNIException e, HFSessionApi session)
	{
		WDErreurManager.handleError(e);
	}
}

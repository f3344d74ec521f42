package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.database.hf.WDFichierHF;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.database.hf.WDRequeteHF;
import fr.pcsoft.wdjava.database.hf.records.HFException;
import fr.pcsoft.wdjava.jni.WDJNIException;

/**
 * Fonctions HF : fichiers de données et requêtes, désignés par leur nom sans casse ni accent.
 */
public class WDAPIHF
{
	/** Le fichier de données ou la requête de ce nom ; un nom inconnu est une erreur. */
	public static WDFichierHF getFichierSansCasseNiAccent(String nom)
	{
		try
		{
			return WDHF_Manager.getFichier(nom);
		}
		catch (HFException | WDJNIException e)
		{
			WDErreurManager.lancerErreur("Fichier inconnu : " + nom);
			return null;
		}
	}

	/** La requête de ce nom ; un nom qui n'est pas une requête est une erreur. */
	public static WDRequeteHF getRequeteSansCasseNiAccent(String nom)
	{
		WDFichierHF requete = getFichierSansCasseNiAccent(nom);
		if (!(requete instanceof WDRequeteHF))
		{
			WDErreurManager.lancerErreur("Requête inconnue : " + nom);
		}
		return (WDRequeteHF) requete;
	}

	/** Exécute la requête avec la valeur de ses paramètres. */
	public static WDObjet hExecuteRequete(WDObjet requete)
	{
		return new WDBooleen(((WDRequeteHF) requete).executer());
	}

	/** Change le répertoire des fichiers de données : "*" pour tous, sinon le fichier de ce nom. */
	public static WDObjet hChangeRep(WDObjet fichier, String repertoire)
	{
		try
		{
			if (fichier.getString().equals("*"))
			{
				return new WDBooleen(WDHF_Manager.changerRepertoire(repertoire));
			}
			return new WDBooleen(WDHF_Manager.getSession().changeDirectory(getFichierSansCasseNiAccent(fichier.getString()).getStructure(), repertoire));
		}
		catch (HFException | WDJNIException e)
		{
			WDErreurManager.signalerErreur(e.getMessage());
			return new WDBooleen(false);
		}
	}
}

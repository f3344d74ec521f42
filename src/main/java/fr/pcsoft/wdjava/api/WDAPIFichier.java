package fr.pcsoft.wdjava.api;

import java.io.File;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.ResourceHelper;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.file.WDFileException;
import fr.pcsoft.wdjava.file.WDFileUtils;

/**
 * Fonctions sur les fichiers et les dossiers.
 */
public class WDAPIFichier
{
	/** Le séparateur des chemins de fichiers. */
	public static WDObjet fSep()
	{
		return new WDChaineU(File.separator);
	}

	public static WDObjet fRepertoireExiste(String chemin)
	{
		return new WDBooleen(WDFileUtils.toFile(chemin).isDirectory());
	}

	/** Crée le dossier et ceux qui le contiennent. */
	public static WDObjet fRepCree(String chemin)
	{
		File dossier = WDFileUtils.toFile(chemin);
		return new WDBooleen(dossier.mkdirs() || dossier.isDirectory());
	}

	/**
	 * Copie le fichier associé (ou ceux qui répondent au masque * ?) vers le fichier ou le dossier
	 * donné ; un échec est signalé et donne faux.
	 */
	public static WDObjet fExtraitRessource(String ressource, String destination)
	{
		try
		{
			return new WDBooleen(ResourceHelper.copyMatchingResources(ressource, destination) > 0);
		}
		catch (WDFileException e)
		{
			WDErreurManager.signalerErreur(e.getMessage());
			return new WDBooleen(false);
		}
	}
}

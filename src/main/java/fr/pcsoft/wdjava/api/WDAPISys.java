package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.dateutil.DeviceInfo;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.file.WDFileException;

/**
 * Fonctions système.
 */
public class WDAPISys
{
	/** Le dossier de la carte de stockage (stockage externe) de l'appareil. */
	public static WDObjet sysRepCarteStockage()
	{
		try
		{
			return new WDChaineU(DeviceInfo.getExternalStorageDir().getPath());
		}
		catch (WDFileException e)
		{
			WDErreurManager.lancerErreur(e.getMessage());
			return new WDChaineU();
		}
	}
}

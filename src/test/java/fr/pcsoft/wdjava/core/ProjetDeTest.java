package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.application.EWDInfoPlateforme;
import fr.pcsoft.wdjava.core.application.WDProjet;

/** A project instance for tests that read the project's settings or globals (language 4 as the app sets it). */
public class ProjetDeTest extends WDProjet
{
	public ProjetDeTest()
	{
		setLangueProjet(new int[]{4}, new int[]{0}, 4, false);
	}

	public String getNomAPK()
	{
		return "test";
	}

	public String getPackageRacine()
	{
		return "com.fendaza.sh_consulting_detective";
	}

	public int getInfoPlateforme(EWDInfoPlateforme info)
	{
		return 0;
	}
}

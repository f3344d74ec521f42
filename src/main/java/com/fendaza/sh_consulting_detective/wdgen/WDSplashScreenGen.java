/*
 * Supplies fixed splash-screen settings to the runtime: a background image resource shown in mode
 * 8, no loading animation and no gradient. The app-name, version, logo and loading-message ids are
 * all 0, and the label and background colour getters return the same value.
 */
package com.fendaza.sh_consulting_detective.wdgen;

import com.fendaza.sh_consulting_detective.R;

import fr.pcsoft.wdjava.core.application.IWDSplashScreen;
import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;

public class WDSplashScreenGen implements IWDSplashScreen
{
	public int getIdImageFond()
	{
		return R.drawable.s_p_l_a_s_c_r_e_e_n________3;
	}

	public int getModeAffichageImageFond()
	{
		return 8;
	}

	public int getIdNomApplication()
	{
		return 0;
	}

	public int getIdInfoVersion()
	{
		return 0;
	}

	public int getIdLogo()
	{
		return 0;
	}

	public boolean isAvecAnimationChargement()
	{
		return false;
	}

	public int getIdMessageChargement()
	{
		return 0;
	}

	public int getCouleurLibelle()
	{
		return 16777215;
	}

	public IWDDegrade getFondDegrade()
	{
		return null;
	}

	public int getCouleurFond()
	{
		return 16777215;
	}

}

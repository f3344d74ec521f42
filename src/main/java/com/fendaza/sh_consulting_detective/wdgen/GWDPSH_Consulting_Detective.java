/*
 * Describes the Android project to the runtime: a single static instance is built and configured
 * when the class loads, and its constructor registers two windows, two internal windows and the
 * REQ_BOX query by name. WDLanceur's init runs project initialisation and run launches it, both
 * through ms_Project. initProjet prepares a data folder on the storage card, copies the bundled
 * Aventure and Box files into it and points the HF file engine there; declarerRessources supplies
 * the name-to-resource map those copies use. The remaining getters return fixed settings.
 */
package com.fendaza.sh_consulting_detective.wdgen;

import com.fendaza.sh_consulting_detective.R;

import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPISys;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.EWDInfoPlateforme;
import fr.pcsoft.wdjava.core.application.WDAbstractLanceur;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;

public class GWDPSH_Consulting_Detective extends WDProjet
{
	/**
	 * Global data-folder path. It holds the unallocated marker until initProjet replaces it with a
	 * new string and registers it under the global name "sCheminDonnées".
	 */
	public static WDObjet vWD_sCheminDonnees=WDVarNonAllouee.ref;
	/**
	 * Sole project instance, created as the class loads; it is declared before the static block,
	 * so that block configures an object that already exists.
	 */
	public static GWDPSH_Consulting_Detective ms_Project=new GWDPSH_Consulting_Detective();
	/**
	 * Window objects owned by the project. The FEN getters return these same instances, and the FI
	 * getters fall back to the FI fields when the context has no window registered under that
	 * name.
	 */
	public GWDFFEN_BOX mWD_FEN_BOX=new GWDFFEN_BOX();
	public GWDFFEN_ADV mWD_FEN_ADV=new GWDFFEN_ADV();
	public GWDFIFI_BOX mWD_FI_BOX=new GWDFIFI_BOX();
	public GWDFIFI_ADV mWD_FI_ADV=new GWDFIFI_ADV();

	static
	{
		ms_Project.setLangueProjet(new int[]{4},new int[]{0},4,false);
		ms_Project.setNomAnalyseProjet("sh_consulting_detective");
		ms_Project.setModeGestionFichier(true);
		ms_Project.setCreationAutomatiqueFichierDonnees(true);
		ms_Project.setNomCollectionProcedure(new String[0]);
	}
	
	/**
	 * Registers windows and internal windows by name, plus one query description. The strings
	 * "FI_BOX" and "FI_ADV" must stay identical to the names looked up in getFI_BOX and getFI_ADV.
	 */
	public GWDPSH_Consulting_Detective()
	{
		ajouterFenetre("FEN_BOX",mWD_FEN_BOX);
		ajouterFenetre("FEN_ADV",mWD_FEN_ADV);
		ajouterFenetreInterne("FI_BOX");
		ajouterFenetreInterne("FI_ADV");
		ajouterRequeteWDR(new GWDRREQ_BOX());
	}

	/**
	 * Returns the same field on every call, after running verifierOuverte on it.
	 */
	public GWDFFEN_BOX getFEN_BOX()
	{
		mWD_FEN_BOX.verifierOuverte();
		return mWD_FEN_BOX;
	}

	public GWDFFEN_ADV getFEN_ADV()
	{
		mWD_FEN_ADV.verifierOuverte();
		return mWD_FEN_ADV;
	}

	/**
	 * Looks up the internal window named "FI_BOX" in the current context and casts it to
	 * GWDFIFI_BOX. If the lookup gives null, the project's own mWD_FI_BOX is returned instead.
	 * getFI_ADV follows the same pattern for "FI_ADV".
	 */
	public GWDFIFI_BOX getFI_BOX()
	{
		WDAppelContexte.getContexte();
		GWDFIFI_BOX fiCtx=(GWDFIFI_BOX)WDContexte.getFenetreInterne("FI_BOX");
		if(fiCtx==null)
			fiCtx=mWD_FI_BOX;
		return fiCtx;
	}

	public GWDFIFI_ADV getFI_ADV()
	{
		WDAppelContexte.getContexte();
		GWDFIFI_ADV fiCtx=(GWDFIFI_ADV)WDContexte.getFenetreInterne("FI_ADV");
		if(fiCtx==null)
			fiCtx=mWD_FI_ADV;
		return fiCtx;
	}

	/**
	 * Creates the global path string and registers it first. In simulator mode it keeps its
	 * freshly created value, and no folder creation, extraction or redirection happens.
	 */
	public void initProjet()
	{
		WDAPIVM.multitache(-100);
		vWD_sCheminDonnees=new WDChaineU();
		super.ajouterVariableGlobale("sCheminDonnées",vWD_sCheminDonnees);
		if(!WDAPIVM.enModeSimulateur().getBoolean())
		{
			// Path is storage folder + separator + "SHCD01" + separator. With storage folder S and
			// separator "/", it becomes S/SHCD01/, so file names are appended directly, e.g.
			// S/SHCD01/Box.fic.
			vWD_sCheminDonnees.setValeur(WDAPISys.sysRepCarteStockage().opPlus(WDAPIFichier.fSep()).opPlus("SHCD01").opPlus(WDAPIFichier.fSep()));
			// The folder is created first because the extractions below write into it.
			if(!WDAPIFichier.fRepertoireExiste(vWD_sCheminDonnees.getString()).getBoolean())
				WDAPIFichier.fRepCree(vWD_sCheminDonnees.getString());
			// Copies the six data files out of the packaged resources. Each name must be one
			// declared in declarerRessources.
			WDAPIFichier.fExtraitRessource("Aventure.fic",vWD_sCheminDonnees.opPlus("Aventure.fic").getString());
			WDAPIFichier.fExtraitRessource("Aventure.mmo",vWD_sCheminDonnees.opPlus("Aventure.mmo").getString());
			WDAPIFichier.fExtraitRessource("Aventure.ndx",vWD_sCheminDonnees.opPlus("Aventure.ndx").getString());
			WDAPIFichier.fExtraitRessource("Box.fic",vWD_sCheminDonnees.opPlus("Box.fic").getString());
			WDAPIFichier.fExtraitRessource("Box.ndx",vWD_sCheminDonnees.opPlus("Box.ndx").getString());
			WDAPIFichier.fExtraitRessource("Box.mmo",vWD_sCheminDonnees.opPlus("Box.mmo").getString());
			// Runs last, so HF is pointed at the folder only after the files are in place; "*" is
			// passed as the file selector.
			WDAPIHF.hChangeRep(new WDChaineU("*"),vWD_sCheminDonnees.getString());
		}
	}

	public String getVersionApplication()
	{
		return "1.6.2.0";
	}

	public String getNomSociete()
	{
		return "Lantern Studio";
	}

	public String getNomAPK()
	{
		return "SH Consulting Detective";
	}

	public int getIdNomApplication()
	{
		return R.string.app_name;
	}

	public boolean isModeAnsi()
	{
		return false;
	}

	public boolean isAffectationTableauParCopie()
	{
		return true;
	}

	public boolean isAssistanceAutoHFActive()
	{
		return true;
	}

	public String getPackageRacine()
	{
		return "com.fendaza.sh_consulting_detective";
	}

	public int getIdIconeApplication()
	{
		return R.drawable.i_c_o_n_e________2;
	}

	/**
	 * Returns fixed layout figures by key, e.g. LARGEUR_ECRAN gives 320 and HAUTEUR_ECRAN 480 with
	 * DPI_ECRAN 160. Any key not listed falls out of the switch and gets 0.
	 */
	public int getInfoPlateforme(EWDInfoPlateforme nParam)
	{
		switch(nParam)
		{
		case HAUTEUR_BARRE_SYSTEME:
			return 24;
		case HAUTEUR_BARRE_TITRE:
			return 48;
		case HAUTEUR_BARRE_BAS:
			return 0;
		case HAUTEUR_ACTION_BAR:
			return 48;
		case LARGEUR_ECRAN:
			return 320;
		case HAUTEUR_ECRAN:
			return 480;
		case DPI_ECRAN:
			return 160;
		}
		return 0;
	}

	public boolean isActiveThemeMaterialDesign()
	{
		return true;
	}

	public String getAdresseEmail()
	{
		return "";
	}

	public boolean isIgnoreErreurCertificatHTTPS()
	{
		return false;
	}

	public boolean isUniteAffichageLogique()
	{
		return false;
	}

	/**
	 * Maps each file name used at run time to a packaged Android resource id, with an empty third
	 * argument. Data files and mp3 files come from raw, images from drawable. initProjet extracts
	 * the Aventure and Box entries by these names.
	 */
	protected void declarerRessources()
	{
		super.ajouterFichierAssocie("Aventure.fic",R.raw.aventure_36,"");
		super.ajouterFichierAssocie("Aventure.ndx",R.raw.aventure_35,"");
		super.ajouterFichierAssocie("b1s7_US.mp3",R.raw.b1s7_us_34,"");
		super.ajouterFichierAssocie("b2s9_US.mp3",R.raw.b2s9_us_33,"");
		super.ajouterFichierAssocie("Aventure.mmo",R.raw.aventure_32,"");
		super.ajouterFichierAssocie("b1s4_US.mp3",R.raw.b1s4_us_31,"");
		super.ajouterFichierAssocie("b3s8_US.mp3",R.raw.b3s8_us_30,"");
		super.ajouterFichierAssocie("b2s6_US.mp3",R.raw.b2s6_us_29,"");
		super.ajouterFichierAssocie("b1s1_US.mp3",R.raw.b1s1_us_28,"");
		super.ajouterFichierAssocie("b1s10_US.mp3",R.raw.b1s10_us_27,"");
		super.ajouterFichierAssocie("b3s5_US.mp3",R.raw.b3s5_us_26,"");
		super.ajouterFichierAssocie("b2s3_US.mp3",R.raw.b2s3_us_25,"");
		super.ajouterFichierAssocie("b3s2_US.mp3",R.raw.b3s2_us_24,"");
		super.ajouterFichierAssocie("b1s9_US.mp3",R.raw.b1s9_us_23,"");
		super.ajouterFichierAssocie("b1s6_US.mp3",R.raw.b1s6_us_22,"");
		super.ajouterFichierAssocie("b2s8_US.mp3",R.raw.b2s8_us_21,"");
		super.ajouterFichierAssocie("b1s3_US.mp3",R.raw.b1s3_us_20,"");
		super.ajouterFichierAssocie("b3s7_US.mp3",R.raw.b3s7_us_19,"");
		super.ajouterFichierAssocie("b2s5_US.mp3",R.raw.b2s5_us_18,"");
		super.ajouterFichierAssocie("b2s10_US.mp3",R.raw.b2s10_us_17,"");
		super.ajouterFichierAssocie("b3s4_US.mp3",R.raw.b3s4_us_16,"");
		super.ajouterFichierAssocie("b2s2_US.mp3",R.raw.b2s2_us_15,"");
		super.ajouterFichierAssocie("Box.fic",R.raw.box_14,"");
		super.ajouterFichierAssocie("Box.ndx",R.raw.box_13,"");
		super.ajouterFichierAssocie("b1f.jpg",R.drawable.b1f_12,"");
		super.ajouterFichierAssocie("E:\\Mes Projets Mobile\\SH Consuting Detective\\b1f.jpg",R.drawable.b1f_12,"");
		super.ajouterFichierAssocie("b3s1_US.mp3",R.raw.b3s1_us_11,"");
		super.ajouterFichierAssocie("b2f.jpg",R.drawable.b2f_10,"");
		super.ajouterFichierAssocie("Box.mmo",R.raw.box_9,"");
		super.ajouterFichierAssocie("b3f.jpg",R.drawable.b3f_8,"");
		super.ajouterFichierAssocie("b1s8_US.mp3",R.raw.b1s8_us_7,"");
		super.ajouterFichierAssocie("b1s5_US.mp3",R.raw.b1s5_us_6,"");
		super.ajouterFichierAssocie("b3s9_US.mp3",R.raw.b3s9_us_5,"");
		super.ajouterFichierAssocie("b2s7_US.mp3",R.raw.b2s7_us_4,"");
		super.ajouterFichierAssocie("b2s1_US.mp3",R.raw.b2s1_us_37,"");
		super.ajouterFichierAssocie("b3s3_US.mp3",R.raw.b3s3_us_38,"");
		super.ajouterFichierAssocie("b2s4_US.mp3",R.raw.b2s4_us_39,"");
		super.ajouterFichierAssocie("b3s10_US.mp3",R.raw.b3s10_us_40,"");
		super.ajouterFichierAssocie("b3s6_US.mp3",R.raw.b3s6_us_41,"");
		super.ajouterFichierAssocie("b1s2_US.mp3",R.raw.b1s2_us_42,"");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\SH CONSUTING DETECTIVE\\BUTPAUSE.PNG?E2",R.drawable.butpause_43_selector,"");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\SH CONSUTING DETECTIVE\\BUTPLAY.PNG?E2",R.drawable.butplay_44_selector,"");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\SH CONSUTING DETECTIVE\\DOUBLE-SIDED-ARROW.PNG",R.drawable.double_sided_arrow_45,"");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\SH CONSUTING DETECTIVE\\B0F.JPG",R.drawable.b0f_46,"");
	}

	/**
	 * Starts project initialisation with the application name and type label; WDLanceur.init
	 * passes null for the startup strings.
	 */
	static void GWDPSH_Consulting_Detective_InitProjet(String[] tChaineDemarrage)
	{
		ms_Project.initialiserProjet("SH Consulting Detective","Application Android",tChaineDemarrage);
	}

	/**
	 * Clears the static instance. After this, WDLanceur.run would dereference null.
	 */
	protected static void GWDPSH_Consulting_Detective_TermineProjet()
	{
		ms_Project=null;
	}

	/**
	 * init and run both act on the static ms_Project instance: the first initialises the project,
	 * the second calls lancerProjet.
	 */
	static public class WDLanceur extends WDAbstractLanceur
	{
		public void init()
		{
			GWDPSH_Consulting_Detective_InitProjet(null);
		}

		public void run()
		{
			ms_Project.lancerProjet();
		}
	}
}

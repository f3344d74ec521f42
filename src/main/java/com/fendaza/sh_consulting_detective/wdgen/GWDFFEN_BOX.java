/*
 * A full-screen 320x480 window that combines a looping internal-window control fed from the "box"
 * data file, a blinking image and a button that opens a child window. When the globals are
 * declared, the window fills its controls from file data, sets up the numbox and Timcli globals,
 * and starts system timer 5, which calls flecheclignote. Each timer tick lowers Timcli by one and
 * toggles Image1 until the counter runs out, and then the timer is stopped. Clicking Boutongo
 * copies the current box record's numbox field into the numbox global and opens FEN_ADV with it.
 * creerChamps must run before initialiserObjet, because initialiserObjet dereferences the control
 * fields that creerChamps fills.
 */
package com.fendaza.sh_consulting_detective.wdgen;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPITimer;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDChampFenetreInterneFichier;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

public class GWDFFEN_BOX extends fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre
{
 	/**
 	 * Each control is an inner-class instance, so its initialiserObjet can reach this window
 	 * through GWDFFEN_BOX.this.
 	 */
 	public GWDBoutongo mWD_Boutongo;
 	public GWDCFI_SansNom1 mWD_CFI_SansNom1;
 	public GWDImage1 mWD_Image1;
	// ---Déclaration des variables globales
	public WDObjet vWD_numbox = WDVarNonAllouee.ref;
 /**
  * Countdown of remaining blink ticks; declarerGlobale sets it to 8, and it must be set before the
  * timer starts because the callback reads it.
  */
 public WDObjet vWD_Timcli = WDVarNonAllouee.ref;
 
	/**
	 * Timer callback. Starting from 8, ticks see 7,6,5,4,3,2,1 and toggle the image seven times,
	 * which leaves it hidden after being visible. The eighth tick sees 0 and stops timer 5, so no
	 * toggles happen after that.
	 */
	public void fWD_flecheclignote()
	{
		// Paired with finExecProcLocale in the finally block, so the local-procedure context is
		// closed even if a call throws.
		initExecProcLocale("flecheclignote");
		try
		{
		// The counter is lowered before the test, so a starting value of N gives N-1 toggles
		// rather than N.
		this.vWD_Timcli.setValeur(this.vWD_Timcli.opMoins(1));
		// Si
		if(this.vWD_Timcli.opSup(0))
		{
			// Si
			if(this.mWD_Image1.getVisible().opEgal(true))
			{
				// Visible becomes hidden and anything else becomes visible, so each tick flips the
				// image's state.
				this.mWD_Image1.setVisible(false);
			}
			else
			{
				this.mWD_Image1.setVisible(true);
			}
		}
		else
		{
			// Sinon
			WDAPITimer.finTimerSys(5);
		}
		}
		finally
		{
			// Always runs, matching the initExecProcLocale call at the top.
			finExecProcLocale();
		}
	}

	/**
	 * Order matters: numbox is registered before the screen is filled from file data, and Timcli
	 * gets its value of 8 before the timer that decrements it is started.
	 */
	@Override
	public void declarerGlobale(WDObjet[] WD_tabParam)
	{
		//Déclaration des variables globales
		this.vWD_numbox = new WDEntier();
		// Registered under the name "numbox" so the window's globals can be found by that name.
		super.ajouterVariableGlobale("numbox",this.vWD_numbox);
		WDAPIFenetre.fichierVersEcran();
		// ---Déclaration des variables globales
		this.vWD_Timcli = new WDEntier();
		// Sets the number of ticks; changing it changes how many times the arrow blinks.
		this.vWD_Timcli.setValeur(8);
		// The next line starts timer 5 with the window-qualified procedure name and the values 30
		// and 5; the 5 is the same timer ID that flecheclignote passes to finTimerSys.
		super.ajouterVariableGlobale("Timcli",this.vWD_Timcli);
		// Timer(flecheclignote,30,5 )
		WDAPITimer.timerSys(new WDChaineU("FEN_BOX.flecheclignote"),30,5L);
	}

	@Override
	public void activerEcoute()
	{
	}

	
	/**
	 * Only creates the three control objects; each one is configured later in initialiserObjet.
	 */
	@Override
	protected void creerChamps()
	{
		this.mWD_CFI_SansNom1 = new GWDCFI_SansNom1();
		this.mWD_Image1 = new GWDImage1();
		this.mWD_Boutongo = new GWDBoutongo();
	}
	
	/**
	 * Sets the window's own properties first, then configures each control and registers it under
	 * its name, and only after that ends initialisation.
	 */
	@Override
	public void initialiserObjet()
	{
		super.setQuid(2920194032032122913L);
		super.setChecksum("995247402");
		super.setNom("FEN_BOX");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("","");
		super.setCouleur(0x0);
		super.setCouleurFond(0x0);
		super.setPositionInitiale(0,0);
		super.setTailleInitiale(320,480);
		super.setTitre("SHCD");
		super.setTailleMin(-1,-1);
		super.setTailleMax(20000,20000);
		super.setVisibleInitial(true);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		// The background image path is an absolute path on the machine where the project was
		// built.
		super.setImageFond("E:\\Mes Projets Mobile\\SH Consuting Detective\\b0f.jpg",7,0,1);
		super.setCouleurTexteAutomatique(-201326592);
		super.setCouleurBarreSysteme(-16777215);
		this.activerEcoute();
		// Each control must be initialised before it is added, because ajouter registers it under
		// the given name.
		this.mWD_CFI_SansNom1.initialiserObjet();
		super.ajouter("CFI_SansNom1",this.mWD_CFI_SansNom1);
		this.mWD_Image1.initialiserObjet();
		super.ajouter("Image1",this.mWD_Image1);
		this.mWD_Boutongo.initialiserObjet();
		super.ajouter("Boutongo",this.mWD_Boutongo);
		// Fin de l'initialisation
		super.terminerInitialisation();
	}




	public boolean isUniteAffichageLogique()
	{
		return false;
	}

		/**
		 * Fixed window flags: no action bar mode, maximised, no title bar, and automatic
		 * scrollbars enabled.
		 */
		public int getModeActionBar()
		{
			return 0;
		}
		public boolean isMaximisee()
		{
			return true;
		}
		public boolean isAvecBarreDeTitre()
		{
			return false;
		}

	public int getModeBarreSysteme()
	{
		return 0;
	}
	public boolean isAvecAscenseurAuto()
	{
		return true;
	}

	public boolean isThemeDark()
	{
		return false;
	}

	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}

	public String getNomGabarit()
	{
		return "210 MATERIAL DESIGN BLUE GREY#WM";
	}
	/**
	 * Android activity that hosts this window. It always returns the project's shared FEN_BOX
	 * instance instead of creating a new one.
	 */
	public static class WDActiviteFenetre extends fr.pcsoft.wdjava.ui.activite.WDActivite
	{
		@Override
		protected fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre getFenetre()
		{
			return GWDPSH_Consulting_Detective.ms_Project.mWD_FEN_BOX;
		}
	}class GWDBoutongo extends WDBouton
	{
		
		/**
		 * The button is 70x70 at 125,392 and shows an image from the absolute path below. Its
		 * label is empty even though label presence is enabled.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_BOX.this.getWDFenetreThis());
			super.setQuid(2920201755335260455L);
			super.setChecksum("1942070349");
			super.setNom("Boutongo");
			super.setType(4);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(125,392);
			super.setTailleInitiale(70,70);
			super.setPlan(0);
			super.setImageEtat(2);
			super.setImageFondEtat(1);
			super.setTailleMin(0,0);
			super.setTailleMax(0x7FFFFFFF,0x7FFFFFFF);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(5,1000,1000,500,1000);
			super.setNumTab(-1);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("E:\\Mes Projets Mobile\\SH Consuting Detective\\butplay.png?E2",0,2,2,null,null,null);
			super.setStyleLibelleRepos(0,this.creerPolice_GEN("MS Shell Dlg",-9.0,1),0,0x808080);
			super.setStyleLibelleSurvol(0,this.creerPolice_GEN("MS Shell Dlg",-9.0,1),0,0x808080);
			super.setStyleLibelleEnfonce(0,this.creerPolice_GEN("MS Shell Dlg",-9.0,1),0,0x808080);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1,0xF1000000,0xF2000000,0xFFFFFFFF,4,4,0,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(1,0xF1000000,0xF2000000,0xFFFFFFFF,4,4,0,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1,0xF1000000,0xF2000000,0xFFFFFFFF,4,4,0,1));
			super.setImageFond9Images(new int[] {1,4,1,2,2,2,1,4,1},10,10,6,9);
			super.setImageFond("",1,0,1,1);
			this.activerEcoute();
			// Fin de l'initialisation
			super.terminerInitialisation();
		}
		
		/**
		 * Runs the base click handling first, then calls the VM multitasking routine with -20
		 * before reading the record.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Multitache(-20)
			WDAPIVM.multitache(-20);
			// The file and field are looked up by name without regard to case or accent. The value
			// comes from whatever record of "box" is current at the moment of the click.
			GWDFFEN_BOX.this.vWD_numbox.setValeur(WDAPIHF.getFichierSansCasseNiAccent("box").getRubriqueSansCasseNiAccent("numbox"));
			// Ouvre Fille(FEN_ADV,numbox )
			WDAPIFenetre.ouvreFille(GWDPSH_Consulting_Detective.ms_Project.mWD_FEN_ADV,new WDObjet[] {GWDFFEN_BOX.this.vWD_numbox});
		}
		
		/**
		 * Without the click listener that this turns on, clicSurBoutonGauche would not be wired to
		 * taps.
		 */
		public void activerEcoute()
		{
			this.activerEcouteurClic();
		}
	}class GWDImage1 extends WDChampImage
	{
		
		/**
		 * The image is 320x130 at y=143 and sits between the internal window (altitude 1) and the
		 * button (altitude 3). flecheclignote toggles its visibility.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_BOX.this.getWDFenetreThis());
			super.setQuid(2920201755334998311L);
			super.setChecksum("1941810029");
			super.setNom("Image1");
			super.setType(8);
			super.setLibelle("Aventures");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(0,143);
			super.setTailleInitiale(320,130);
			super.setValeurInitiale("E:\\Mes Projets Mobile\\SH Consuting Detective\\double-sided-arrow.png");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(0x7FFFFFFF,0x7FFFFFFF);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(5,1000,1000,500,500);
			super.setTransparence(1);
			super.setParamImage(6,0,true,100);
			super.setSymetrie(0);
			super.setZoneClicage(false);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(1,1,false,300,true,false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0,this.creerPolice_GEN("Droid Sans",-9.0,0),0xFFFFFFFF,0,0x808080);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0xDDDDDD,0x5D5D5D,0xFFFFFFFF,4,4,0,1),0,0,0,0);
			this.activerEcoute();
			// Fin de l'initialisation
			super.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
		}
	}class GWDCFI_SansNom1 extends WDChampFenetreInterneFichier
	{
		
		/**
		 * This control covers the whole window and repeats the FI_BOX internal window once per
		 * record of the "box" file, in order of the "idbox" key.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_BOX.this.getWDFenetreThis());
			super.setQuid(2920199951165198331L);
			super.setChecksum("1658284437");
			super.setNom("CFI_SansNom1");
			super.setType(31);
			super.setLibelle("");
			super.setNote("","");
			super.setPositionInitiale(0,0);
			super.setTailleInitiale(320,480);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(0x7FFFFFFF,0x7FFFFFFF);
			super.setVisibleInitial(true);
			super.setNumTab(1);
			super.setAltitude(1);
			super.setAncrageInitial(10,1000,1000,1000,1000);
			super.setPersistant(false);
			super.setFenetreInterne("FI_BOX");
			// At most 3 internal-window instances are created before instances start being reused.
			super.setNbFenetreAvantRecyclage(3);
			super.setSourceRemplissage("box","idbox",true);
			super.setPositionneParcoursInitialSurEnregCourant(false);
			super.setTauxParallaxe(0,0);
			super.setCouleurTexteAutomatique(-16777215);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0xF1000000,0xF3000000,0xFFFFFFFF,4,4,1,1),0,0,0,0);
			super.setParamAnimationChamp(25,26,300);
			this.activerEcoute();
			// Fin de l'initialisation
			super.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
		}
		/**
		 * No automatic scrollbar, direct access enabled, and horizontal rather than vertical
		 * swiping, since isBalayageVertical returns false.
		 */
		protected boolean isAvecAscenseurAuto()
		{
			return false;
		}
		protected boolean isAccesDirect()
		{
			return true;
		}
		protected boolean isBalayageVertical()
		{
			return false;
		}
	}
}

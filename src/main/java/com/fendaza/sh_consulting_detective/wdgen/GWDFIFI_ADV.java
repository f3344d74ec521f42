/*
 * Builds a 320 by 480 window without a title bar that holds two fields bound to the current row of
 * req_box: a picture, and a text label placed under it. creerChamps must run before
 * initialiserObjet, because initialiserObjet uses both field references. initialiserObjet sets the
 * window's own properties, then initializes each field and registers it under its name, and ends
 * with terminerInitialisation. The two inner field classes attach themselves to the enclosing
 * window instance through GWDFIFI_ADV.this, so they can only be created from a GWDFIFI_ADV.
 */
package com.fendaza.sh_consulting_detective.wdgen;

import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

/**
 * Internal window FI_ADV: one page of FEN_ADV's looper, showing the picture and the title of a case
 * of the chosen box, read from req_box.
 */
public class GWDFIFI_ADV extends fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre
{
 	/**
 	 * Both field references stay null until creerChamps assigns them.
 	 */
 	public GWDIMG_ADV mWD_IMG_ADV;
 	public GWDLIB_ADV mWD_LIB_ADV;

	@Override
	public void activerEcoute()
	{
	}

	@Override
	protected void creerChamps()
	{
		this.mWD_IMG_ADV = new GWDIMG_ADV();
		this.mWD_LIB_ADV = new GWDLIB_ADV();
	}

	@Override
	public void initialiserObjet()
	{
		super.setQuid(2920219111481057731L);
		super.setChecksum("2125040842");
		super.setNom("FI_ADV");
		super.setType(1);
		super.setNote("","");
		super.setPositionInitiale(0,0);
		super.setTailleInitiale(320,480);
		super.setTailleMin(-1,-1);
		super.setTailleMax(20000,20000);
		super.setVisibleInitial(true);
		this.activerEcoute();
		// Each field is initialized before ajouter registers it, under the same name that its own
		// setNom gives.
		this.mWD_IMG_ADV.initialiserObjet();
		super.ajouter("IMG_ADV",this.mWD_IMG_ADV);
		this.mWD_LIB_ADV.initialiserObjet();
		super.ajouter("LIB_ADV",this.mWD_LIB_ADV);
		// Fin de l'initialisation
		super.terminerInitialisation();
	}

	public boolean isAvecBarreDeTitre()
	{
		return false;
	}
	class GWDIMG_ADV extends WDChampImage
	{
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// getWDFenetreThis is read from the enclosing GWDFIFI_ADV, so the field belongs to the
			// window instance that created it.
			super.setFenetre(GWDFIFI_ADV.this.getWDFenetreThis());
			super.setQuid(2920219111481188803L);
			super.setChecksum("2125171914");
			super.setNom("IMG_ADV");
			super.setType(8);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(false);
			super.setEtatInitial(0);
			// The picture is centered horizontally, since 60 + 200 + 60 = 320, the window's width,
			// and it spans y 40 to 240.
			super.setPositionInitiale(60,40);
			super.setTailleInitiale(200,200);
			super.setValeurInitiale("");
			// The picture is the IMGaventure memo of req_box's current row.
			super.setLiaisonFichier("req_box","IMGaventure");
			super.setPlan(0);
			super.setTailleMin(0,0);
			// 0x7FFFFFFF is Integer.MAX_VALUE, so the size has no practical upper bound.
			super.setTailleMax(0x7FFFFFFF,0x7FFFFFFF);
			super.setVisibleInitial(true);
			super.setAltitude(1);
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
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0xDDDDDD,0x5D5D5D,0xFFFFFFFF,4,4,0,1),0,0,0,0);
			this.activerEcoute();
			// Fin de l'initialisation
			super.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
		}
	}
	class GWDLIB_ADV extends WDLibelle
	{
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFIFI_ADV.this.getWDFenetreThis());
			super.setQuid(2920219111481319875L);
			super.setChecksum("2125302986");
			super.setNom("LIB_ADV");
			super.setType(3);
			super.setLibelle("");
			super.setNote("","");
			// The label is also centered, since 10 + 300 + 10 = 320, and it starts 10 below the
			// picture's bottom edge at 240.
			super.setPositionInitiale(10,250);
			super.setTailleInitiale(300,40);
			super.setValeurInitiale("");
			// The text is the Titaventure item of req_box's current row.
			super.setLiaisonFichier("req_box","Titaventure");
			super.setPlan(0);
			super.setTailleMin(0,0);
			// As for the picture, Integer.MAX_VALUE leaves the label's size without a practical
			// upper bound.
			super.setTailleMax(0x7FFFFFFF,0x7FFFFFFF);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(5,1000,1000,500,500);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0xFFFFFF,this.creerPolice_GEN("Roboto",-12.0,1),-1,0,0x808080);
			this.activerEcoute();
			// Fin de l'initialisation
			super.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
		}
	}
}

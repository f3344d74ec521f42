/*
 * Builds a 320 by 480 window without a title bar that holds a single picture bound to a record of
 * the Box file. creerChamps must run before initialiserObjet, because initialiserObjet initializes
 * the picture through mWD_IMG_BOX and registers it under the name IMG_BOX before
 * terminerInitialisation. The inner picture class attaches itself to the enclosing window through
 * GWDFIFI_BOX.this, so it can only be created from a GWDFIFI_BOX.
 */
package com.fendaza.sh_consulting_detective.wdgen;

import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

/**
 * Internal window FI_BOX: one page of FEN_BOX's looper, showing the picture of a box.
 */
public class GWDFIFI_BOX extends fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre
{
 	/**
 	 * Null until creerChamps assigns it.
 	 */
 	public GWDIMG_BOX mWD_IMG_BOX;

	@Override
	public void activerEcoute()
	{
	}

	@Override
	protected void creerChamps()
	{
		this.mWD_IMG_BOX = new GWDIMG_BOX();
	}

	@Override
	public void initialiserObjet()
	{
		super.setQuid(2920199951165460475L);
		super.setChecksum("1658546619");
		super.setNom("FI_BOX");
		super.setType(1);
		super.setNote("","");
		super.setPositionInitiale(0,0);
		super.setTailleInitiale(320,480);
		super.setTailleMin(-1,-1);
		super.setTailleMax(20000,20000);
		super.setVisibleInitial(true);
		this.activerEcoute();
		// The picture is initialized before ajouter registers it, under the same name that its
		// setNom gives.
		this.mWD_IMG_BOX.initialiserObjet();
		super.ajouter("IMG_BOX",this.mWD_IMG_BOX);
		// Fin de l'initialisation
		super.terminerInitialisation();
	}

	public boolean isAvecBarreDeTitre()
	{
		return false;
	}
	class GWDIMG_BOX extends WDChampImage
	{
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFIFI_BOX.this.getWDFenetreThis());
			super.setQuid(2920199951165591547L);
			super.setChecksum("1658677691");
			super.setNom("IMG_BOX");
			super.setType(8);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(false);
			super.setEtatInitial(0);
			// The picture is centered horizontally, since 20 + 280 + 20 = 320, and it ends at y
			// 380, leaving 100 of the 480 height below it.
			super.setPositionInitiale(20,20);
			super.setTailleInitiale(280,360);
			super.setValeurInitiale("");
			// The picture is the IMGbox memo of the box file's current record.
			super.setLiaisonFichier("Box","IMGbox");
			super.setPlan(0);
			super.setTailleMin(0,0);
			// 0x7FFFFFFF is Integer.MAX_VALUE, which leaves the size without a practical upper
			// bound.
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
}

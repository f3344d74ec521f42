package fr.pcsoft.wdjava.ui.cadre;

import fr.pcsoft.wdjava.ui.color.ColorUtil;

/**
 * Crée les cadres décrits par le code généré.
 */
public final class WDCadreFactory
{
	private WDCadreFactory()
	{
	}

	/**
	 * style : type de cadre ; couleurFond, couleurBordure, couleur3 : couleurs du générateur
	 * (0x00BBGGRR ou code spécial, voir ColorUtil.resolveColor) ; rayonX, rayonY : arrondi ;
	 * epaisseur : épaisseur de la bordure ; option : non utilisée ici.
	 */
	public static WDCadre creerCadre_GEN(int style, int couleurFond, int couleurBordure, int couleur3, int rayonX, int rayonY, int epaisseur, int option)
	{
		return new WDCadre(ColorUtil.resolveColor(couleurFond), ColorUtil.resolveColor(couleurBordure), epaisseur, Math.max(rayonX, rayonY));
	}
}

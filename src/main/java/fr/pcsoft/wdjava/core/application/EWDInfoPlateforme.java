package fr.pcsoft.wdjava.core.application;

/**
 * Mesures de l'écran de référence du projet (voir WDProjet.getInfoPlateforme).
 */
public enum EWDInfoPlateforme
{
	HAUTEUR_BARRE_SYSTEME,
	HAUTEUR_BARRE_TITRE,
	HAUTEUR_BARRE_BAS,
	HAUTEUR_ACTION_BAR,
	LARGEUR_ECRAN,
	HAUTEUR_ECRAN,
	DPI_ECRAN
}

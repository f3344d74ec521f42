package fr.pcsoft.wdjava.ui.style.degrade;

/**
 * Un fond en dégradé décrit par le code généré (aucun dans ce projet : l'écran de lancement
 * n'en a pas).
 */
public interface IWDDegrade
{
}

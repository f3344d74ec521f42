package fr.pcsoft.wdjava.ui.champs.multimedia;

import android.content.ContentResolver;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.ResourceHelper;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.ui.champs.Champ;

/**
 * Champ Multimédia : joue une piste sonore (un fichier associé au projet) avec le lecteur
 * d'Android. Les positions sont en millisecondes. Sans piste chargée, la position est 0 et le
 * lecteur reste arrêté.
 */
public class WDChampMultimedia extends Champ
{
	/** Etats du lecteur (MultimediaEtat) */
	public static final int ETAT_ARRET = 1;
	public static final int ETAT_LECTURE = 2;
	public static final int ETAT_PAUSE = 3;

	private MediaPlayer m_lecteur = null;
	private int m_etat = ETAT_ARRET;

	// Réglages du générateur sans effet ici : le champ n'affiche ni image ni boutons
	public void setModeAffichage(int mode)
	{
	}

	public void setParamControles(int controles)
	{
	}

	/** Charge la piste sans la jouer ; un fichier inconnu est signalé et la piste d'avant reste. */
	public boolean ouvrir(String fichier)
	{
		int id = ResourceHelper.findResourceId(fichier);
		if (id <= 0)
		{
			WDErreurManager.signalerErreur(Messages.format("FICHIER_MULTIMEDIA_INTROUVABLE", fichier));
			return false;
		}
		Context contexte = WDAppManager.getContext();
		if (m_lecteur == null)
		{
			m_lecteur = new MediaPlayer();
			m_lecteur.setOnCompletionListener(lecteur -> m_etat = ETAT_ARRET);
		}
		else
		{
			m_lecteur.reset();
		}
		m_etat = ETAT_ARRET;
		try
		{
			m_lecteur.setDataSource(contexte, Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + contexte.getPackageName() + "/" + id));
			m_lecteur.prepare();
		}
		catch (IOException e)
		{
			liberer();
			WDErreurManager.signalerException(e);
			return false;
		}
		return true;
	}

	/** Joue depuis la position courante. */
	public void jouer()
	{
		if (m_lecteur != null)
		{
			m_lecteur.start();
			m_etat = ETAT_LECTURE;
		}
	}

	public void pause()
	{
		if (m_etat == ETAT_LECTURE)
		{
			m_lecteur.pause();
			m_etat = ETAT_PAUSE;
		}
	}

	public int getPosition()
	{
		return m_lecteur != null ? m_lecteur.getCurrentPosition() : 0;
	}

	public void setPosition(int position)
	{
		if (m_lecteur != null)
		{
			m_lecteur.seekTo(position);
		}
	}

	public int getEtat()
	{
		return m_etat;
	}

	/** Arrête et libère le lecteur. */
	public void liberer()
	{
		if (m_lecteur != null)
		{
			m_lecteur.release();
			m_lecteur = null;
		}
		m_etat = ETAT_ARRET;
	}
}

package fr.pcsoft.wdjava.core.types;

import java.util.Calendar;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.PathUtils;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.dateutil.DateUtils;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;

/**
 * Date (calendrier grégorien). Sa chaîne est AAAAMMJJ ; sa valeur entière est un numéro de jour
 * (jours depuis le 01/01/1970), dont la différence donne un nombre de jours.
 * Changer l'année ou le mois ramène le jour au dernier jour du mois s'il le dépasse.
 */
public class WDDate extends WDObjet
{
	private int m_nAnnee;
	private int m_nMois;
	private int m_nJour;
	private boolean m_bModeTolerant = false;

	/** La date du jour. */
	public WDDate()
	{
		Calendar cal = Calendar.getInstance();
		m_nAnnee = cal.get(Calendar.YEAR);
		m_nMois = cal.get(Calendar.MONTH) + 1;
		m_nJour = cal.get(Calendar.DAY_OF_MONTH);
	}

	public WDDate(int annee, int mois, int jour)
	{
		m_nAnnee = annee;
		m_nMois = mois;
		m_nJour = jour;
	}

	// Numéro de jour <-> année, mois, jour (calendrier grégorien proleptique)
	private static long versNumeroJour(int annee, int mois, int jour)
	{
		long a = mois <= 2 ? annee - 1 : annee;
		long ere = Math.floorDiv(a, 400);
		long ae = a - ere * 400;
		long ja = (153 * (mois + (mois > 2 ? -3 : 9)) + 2) / 5 + jour - 1;
		return ere * 146097 + ae * 365 + ae / 4 - ae / 100 + ja - 719468;
	}

	private void depuisNumeroJour(long numero)
	{
		long z = numero + 719468;
		long ere = Math.floorDiv(z, 146097);
		long je = z - ere * 146097;
		long ae = (je - je / 1460 + je / 36524 - je / 146096) / 365;
		long ja = je - (365 * ae + ae / 4 - ae / 100);
		long mp = (5 * ja + 2) / 153;
		m_nJour = (int) (ja - (153 * mp + 2) / 5 + 1);
		m_nMois = (int) (mp < 10 ? mp + 3 : mp - 9);
		m_nAnnee = (int) (ae + ere * 400 + (m_nMois <= 2 ? 1 : 0));
	}

	private static boolean estBissextile(int annee)
	{
		return annee % 4 == 0 && (annee % 100 != 0 || annee % 400 == 0);
	}

	private static int nbJoursMois(int annee, int mois)
	{
		return mois == 2 ? (estBissextile(annee) ? 29 : 28) : (mois == 4 || mois == 6 || mois == 9 || mois == 11 ? 30 : 31);
	}

	public boolean estBissextile()
	{
		return estBissextile(m_nAnnee);
	}

	public boolean estValide()
	{
		return m_nAnnee >= 1 && m_nAnnee <= 9999 && m_nMois >= 1 && m_nMois <= 12 && m_nJour >= 1 && m_nJour <= nbJoursMois(m_nAnnee, m_nMois);
	}

	/** En mode tolérant, lire une date invalide n'est pas une erreur. */
	public void setModeTolerant(boolean tolerant)
	{
		m_bModeTolerant = tolerant;
	}

	public String getString()
	{
		return getAnneeTexte() + getMoisTexte() + getJourTexte();
	}

	public long getLong()
	{
		if (!estValide() && !m_bModeTolerant)
		{
			WDErreurManager.lancerErreur(Messages.format("DATE_INVALIDE", getString()));
		}
		return versNumeroJour(m_nAnnee, m_nMois, m_nJour);
	}

	public double getDouble()
	{
		return getLong();
	}

	/** Une autre date est copiée ; sinon le texte AAAAMMJJ est lu. */
	public void setValeur(WDObjet valeur)
	{
		if (valeur instanceof WDDate)
		{
			WDDate date = (WDDate) valeur;
			m_nAnnee = date.m_nAnnee;
			m_nMois = date.m_nMois;
			m_nJour = date.m_nJour;
			return;
		}
		String s = valeur.getString();
		m_nAnnee = PathUtils.versEntier(s.substring(0, Math.min(4, s.length())));
		m_nMois = s.length() >= 6 ? PathUtils.versEntier(s.substring(4, 6)) : 0;
		m_nJour = s.length() >= 8 ? PathUtils.versEntier(s.substring(6, 8)) : 0;
	}

	public WDObjet getClone()
	{
		WDDate clone = new WDDate(m_nAnnee, m_nMois, m_nJour);
		clone.m_bModeTolerant = m_bModeTolerant;
		return clone;
	}

	public int getNumeroAnnee()
	{
		return m_nAnnee;
	}

	public int getNumeroMois()
	{
		return m_nMois;
	}

	public int getNumeroJour()
	{
		return m_nJour;
	}

	/** Le jour de la semaine : 1 lundi ... 7 dimanche. */
	public int getNumeroJourSemaine()
	{
		return (int) Math.floorMod(getLong() + 3, 7L) + 1;
	}

	public String getAnneeTexte()
	{
		return PathUtils.completerZeros(m_nAnnee, 4);
	}

	public String getMoisTexte()
	{
		return PathUtils.completerZeros(m_nMois, 2);
	}

	public String getJourTexte()
	{
		return PathUtils.completerZeros(m_nJour, 2);
	}

	public String getNomJour()
	{
		return DateUtils.nomJourSemaine(getNumeroJourSemaine());
	}

	public String getNomJourAbrege()
	{
		return DateUtils.nomJourAbrege(getNumeroJourSemaine());
	}

	public String getNomMois()
	{
		return DateUtils.nomMois(m_nMois);
	}

	public String getNomMoisAbrege()
	{
		return DateUtils.nomMoisAbrege(m_nMois);
	}

	public void setAnnee(int annee)
	{
		m_nAnnee = annee;
		m_nJour = Math.min(m_nJour, nbJoursMois(m_nAnnee, m_nMois));
	}

	public void setMois(int mois)
	{
		m_nMois = mois;
		m_nJour = Math.min(m_nJour, nbJoursMois(m_nAnnee, m_nMois));
	}

	public void setJour(int jour)
	{
		m_nJour = Math.min(jour, nbJoursMois(m_nAnnee, m_nMois));
	}

	/** Ajoute n à la propriété (..Jour : n jours, en passant au mois et à l'année suivants). */
	public void opIncProp(EWDPropriete prop, WDObjet n)
	{
		if (prop != EWDPropriete.PROP_JOUR)
		{
			WDErreurManager.lancerErreur(Messages.format("PROPRIETE_INCONNUE", prop.name(), getNomType()));
		}
		depuisNumeroJour(getLong() + n.getLong());
	}

	public void opDecProp(EWDPropriete prop, WDObjet n)
	{
		opIncProp(prop, WDEntier.creer(-n.getLong()));
	}
}

package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import java.util.ArrayList;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.database.hf.WDFichierHF;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.tasks.TaskRunner;

/**
 * Champ fenêtre interne alimenté par fichier : une page par enregistrement de sa source (un fichier
 * parcouru selon sa clé, ou le résultat d'une requête), côte à côte (ou l'une sous l'autre en
 * balayage vertical). Chaque page montre une instance de la fenêtre interne remplie depuis son
 * enregistrement. La page affichée ou touchée rend son enregistrement courant ; toucher une page
 * exécute selectionLigne quand l'écoute de la sélection est activée.
 * Le champ se remplit après la déclaration des globales de sa fenêtre (qui peut exécuter la requête).
 */
public class WDChampFenetreInterneFichier extends Champ
{
	private String m_fenetreInterne = "";
	private String m_source = "";
	private String m_cle = "";
	private final ArrayList<Long> m_enregistrements = new ArrayList<Long>();
	private final ArrayList<WDFenetre> m_fenetresPages = new ArrayList<WDFenetre>();
	private int m_pageCourante = 0;
	private LinearLayout m_pages = null;

	public void setFenetreInterne(String nom)
	{
		m_fenetreInterne = nom;
	}

	/** La source : un fichier et sa clé de parcours, ou une requête (clé vide). */
	public void setSourceRemplissage(String source, String cle, boolean option)
	{
		m_source = source;
		m_cle = cle;
	}

	protected boolean isBalayageVertical()
	{
		return true;
	}

	/** Avec ascenseur automatique, le défilement montre sa barre. */
	protected boolean isAvecAscenseurAuto()
	{
		return true;
	}

	protected View creerVue(Context contexte)
	{
		m_pages = new LinearLayout(contexte);
		m_pages.setOrientation(isBalayageVertical() ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
		ViewGroup defilement = isBalayageVertical() ? new ScrollView(contexte)
		{
			public boolean onTouchEvent(MotionEvent evenement)
			{
				return finGlissement(super.onTouchEvent(evenement), evenement, getScrollY(), getHeight());
			}

			// Les pages se calent à la fin du glissement, sans élan
			public void fling(int vitesse)
			{
			}

			protected void onLayout(boolean change, int gauche, int haut, int droite, int bas)
			{
				super.onLayout(change, gauche, haut, droite, bas);
				defiler();
			}
		} : new HorizontalScrollView(contexte)
		{
			public boolean onTouchEvent(MotionEvent evenement)
			{
				return finGlissement(super.onTouchEvent(evenement), evenement, getScrollX(), getWidth());
			}

			// Les pages se calent à la fin du glissement, sans élan
			public void fling(int vitesse)
			{
			}

			protected void onLayout(boolean change, int gauche, int haut, int droite, int bas)
			{
				super.onLayout(change, gauche, haut, droite, bas);
				defiler();
			}
		};
		defilement.setVerticalScrollBarEnabled(isAvecAscenseurAuto());
		defilement.setHorizontalScrollBarEnabled(isAvecAscenseurAuto());
		defilement.addView(m_pages);
		TaskRunner.execute(() -> executerTraitement("remplir", this::remplir));
		return defilement;
	}

	/** Un glissement terminé montre la page la plus proche. */
	private boolean finGlissement(boolean traite, MotionEvent evenement, int defilement, int taillePage)
	{
		if (evenement.getAction() == MotionEvent.ACTION_UP && taillePage > 0 && !m_enregistrements.isEmpty())
		{
			afficherPage(Math.min(Math.round((float) defilement / taillePage) + 1, m_enregistrements.size()));
		}
		return traite;
	}

	/** Fait défiler jusqu'à la page courante (à refaire après la mise en page). */
	private void defiler()
	{
		View page = m_pageCourante > 0 ? m_pages.getChildAt(m_pageCourante - 1) : null;
		if (page != null)
		{
			m_vue.scrollTo(page.getLeft(), page.getTop());
		}
	}

	/** Crée une page par enregistrement de la source, puis montre la première. */
	public void remplir()
	{
		WDFichierHF fichier = WDAPIHF.getFichierSansCasseNiAccent(m_source);
		m_enregistrements.clear();
		m_fenetresPages.clear();
		m_pages.removeAllViews();
		for (boolean trouve = fichier.lirePremier(m_cle); trouve; trouve = fichier.lireSuivant(m_cle))
		{
			m_enregistrements.add(fichier.getNumEnr());
			WDFenetre page = WDProjet.getInstance().creerFenetreInterne(m_fenetreInterne);
			View vue = page.creerVue(m_pages.getContext());
			WDAPIFenetre.fichierVersEcran(page);
			m_fenetresPages.add(page);
			final int numeroPage = m_enregistrements.size();
			vue.setOnClickListener(v -> toucherPage(numeroPage));
			m_pages.addView(vue, new LinearLayout.LayoutParams(m_vue.getLayoutParams().width, m_vue.getLayoutParams().height));
		}
		m_pageCourante = 0;
		if (!m_enregistrements.isEmpty())
		{
			afficherPage(1);
		}
	}

	public int getNbPages()
	{
		return m_enregistrements.size();
	}

	/** La fenêtre interne montrée par la page (1 pour la première). */
	public WDFenetre getFenetrePage(int page)
	{
		return m_fenetresPages.get(page - 1);
	}

	/** La page affichée (1 pour la première), 0 sans page. */
	public int getPageCourante()
	{
		return m_pageCourante;
	}

	/** Montre la page (comme après un glissement) : son enregistrement devient courant. */
	public void afficherPage(int page)
	{
		m_pageCourante = page;
		WDAPIHF.getFichierSansCasseNiAccent(m_source).lire(m_enregistrements.get(page - 1));
		defiler();
	}

	/** Touche la page : elle est affichée et sa sélection exécute selectionLigne si elle est écoutée. */
	public void toucherPage(int page)
	{
		afficherPage(page);
		if (isEcouteurSelection())
		{
			executerTraitement("selectionLigne", this::selectionLigne);
		}
	}

	// Réglages du générateur sans effet ici : toutes les pages sont créées, sans recyclage
	public void setNbFenetreAvantRecyclage(int nombre)
	{
	}

	public void setPositionneParcoursInitialSurEnregCourant(boolean positionne)
	{
	}

	public void setParamAnimationChamp(int animationEntree, int animationSortie, int duree)
	{
	}
}

package fr.pcsoft.wdjava.database.hf.requete.parsing;

import java.util.ArrayList;
import java.util.List;

/**
 * Description d'une requête WDR du projet : son code SQL d'origine, ses fichiers et son arbre
 * (initArbre), qui dit les rubriques de la requête (les alias du Select) et ses paramètres.
 */
public abstract class WDDescRequeteWDR
{
	public abstract String getNomLogique();

	public abstract String getCodeSQLOriginal();

	public abstract Requete initArbre() throws WDInvalidSQLException;

	/** Nom du fichier de ce rang (0, 1...), null après le dernier. */
	public abstract String getNomFichier(int nIndex);

	public abstract String getAliasFichier(int nIndex);

	/** Les paramètres de la requête, dans l'ordre où ils apparaissent. */
	public List<String> getParametres() throws WDInvalidSQLException
	{
		List<String> parametres = new ArrayList<String>();
		ajouterParametres(initArbre(), parametres);
		return parametres;
	}

	private static void ajouterParametres(Element element, List<String> parametres)
	{
		if (element instanceof Parametre && !parametres.contains(element.m_sNom))
		{
			parametres.add(element.m_sNom);
		}
		for (Element fils : element.m_elements)
		{
			ajouterParametres(fils, parametres);
		}
	}

	/** Noeud de l'arbre de la requête : un nom, un alias et des éléments fils. */
	public static class Element
	{
		protected final List<Element> m_elements = new ArrayList<Element>();
		protected String m_sNom = "";
		protected String m_sAlias = "";

		public void setNom(String nom)
		{
			m_sNom = nom;
		}

		public void setAlias(String alias)
		{
			m_sAlias = alias;
		}

		public void ajouterElement(Element element)
		{
			m_elements.add(element);
		}
	}

	/** La requête : ses clauses (Select, From, Where, Limit). */
	public static class Requete extends Element
	{
		protected final int m_nType;

		public Requete(int type)
		{
			m_nType = type;
		}

		public void ajouterClause(Element clause)
		{
			ajouterElement(clause);
		}
	}

	public static class Select extends Element
	{
		protected int m_nType;

		public void setType(int type)
		{
			m_nType = type;
		}
	}

	public static class From extends Element
	{
	}

	public static class Where extends Element
	{
	}

	public static class Fichier extends Element
	{
	}

	public static class Parametre extends Element
	{
	}

	public static class Rubrique extends Element
	{
		protected String m_sNomFichier = "";
		protected String m_sAliasFichier = "";

		public void setNomFichier(String nomFichier)
		{
			m_sNomFichier = nomFichier;
		}

		public void setAliasFichier(String aliasFichier)
		{
			m_sAliasFichier = aliasFichier;
		}
	}

	/** Expression : un opérateur (code et symbole), son texte et ses opérandes. */
	public static class Expression extends Element
	{
		protected final int m_nOperateur;
		protected final String m_sSymbole;
		protected final String m_sTexte;

		public Expression(int operateur, String symbole, String texte)
		{
			m_nOperateur = operateur;
			m_sSymbole = symbole;
			m_sTexte = texte;
		}
	}

	public static class Limit extends Element
	{
		protected int m_nType;
		protected int m_nNbEnregs;
		protected int m_nOffset;

		public void setType(int type)
		{
			m_nType = type;
		}

		public void setNbEnregs(int nbEnregs)
		{
			m_nNbEnregs = nbEnregs;
		}

		public void setOffset(int offset)
		{
			m_nOffset = offset;
		}
	}
}

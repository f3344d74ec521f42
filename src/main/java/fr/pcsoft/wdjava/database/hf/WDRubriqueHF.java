/*
 * Reads one column of its file's current record. Each accessor looks up m_fichier.m_valeurs at
 * position m_nRang on every call, so the result follows whichever record the file holds at that
 * moment. With no value array, the value counts as null and getString gives "". The numeric
 * accessors defer to the superclass for values that are not numbers. getClone copies the current
 * value into an object detached from the record.
 */
package fr.pcsoft.wdjava.database.hf;

import java.nio.charset.StandardCharsets;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDReel;

/**
 * Rubrique de l'enregistrement en cours d'un fichier HF : elle se lit dans cet enregistrement.
 */
public class WDRubriqueHF extends WDObjet
{
	// Code du type mémo binaire que rend le moteur
	private static final int TYPE_MEMO_BINAIRE = 29;

	private final WDFichierHF m_fichier;
	private final int m_nRang;

	WDRubriqueHF(WDFichierHF fichier, int rang)
	{
		m_fichier = fichier;
		m_nRang = rang;
	}

	private Object getValeur()
	{
		// When the file holds no value array, null is returned, which getString turns into an
		// empty string.
		return m_fichier.m_valeurs != null ? m_fichier.m_valeurs[m_nRang] : null;
	}

	public String getString()
	{
		Object valeur = getValeur();
		if (valeur instanceof WDObjet)
		{
			return ((WDObjet) valeur).getString();
		}
		return valeur == null ? "" : valeur.toString();
	}

	public long getLong()
	{
		Object valeur = getValeur();
		return valeur instanceof Number ? ((Number) valeur).longValue() : super.getLong();
	}

	public double getDouble()
	{
		Object valeur = getValeur();
		return valeur instanceof Number ? ((Number) valeur).doubleValue() : super.getDouble();
	}

	public byte[] getDonneeBinaire()
	{
		Object valeur = getValeur();
		// Any value that is not a runtime object goes through getString, so null gives an empty
		// array and a number gives its text encoded in UTF-8.
		return valeur instanceof WDObjet ? ((WDObjet) valeur).getDonneeBinaire() : getString().getBytes(StandardCharsets.UTF_8);
	}

	public boolean isChaine()
	{
		return getValeur() instanceof String;
	}

	public boolean isReel()
	{
		return getValeur() instanceof Double;
	}

	public boolean isMemoBinaire()
	{
		// Goes by the column's declared type rather than by the runtime value, so a binary memo is
		// recognised even when its value is null.
		return m_fichier.m_rubriques[m_nRang].getType() == TYPE_MEMO_BINAIRE;
	}

	/** Une copie de la valeur en cours, détachée de l'enregistrement (un mémo binaire reste un mémo binaire). */
	public WDObjet getClone()
	{
		Object valeur = getValeur();
		if (isMemoBinaire())
		{
			// The anonymous subclass makes the copy still answer true to isMemoBinaire.
			return new WDChaine(getDonneeBinaire())
			{
				public boolean isMemoBinaire()
				{
					return true;
				}
			};
		}
		// A Long becomes an integer and a Double a real; anything else, null included, becomes a
		// Unicode string of getString.
		if (valeur instanceof Long)
		{
			return WDEntier.creer(getLong());
		}
		if (valeur instanceof Double)
		{
			return new WDReel(getDouble());
		}
		return new WDChaineU(getString());
	}
}

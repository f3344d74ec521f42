package fr.pcsoft.wdjava.core;

import java.math.BigDecimal;
import java.math.MathContext;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDReel;

/**
 * Classe de base de toutes les valeurs (et des champs) : lecture typée, affectation et opérateurs.
 * Un champ surcharge les lectures (getString, getInt...) et setValeur(WDObjet).
 */
public abstract class WDObjet
{
	/** La valeur Null */
	public static final WDObjet NULL = new WDObjet()
	{
	};

	// Lectures (par défaut tout passe par la chaîne)
	public String getString()
	{
		return "";
	}

	public long getLong()
	{
		return (long) getDouble();
	}

	public int getInt()
	{
		return (int) getLong();
	}

	public double getDouble()
	{
		return PathUtils.parseDouble(getString());
	}

	public boolean getBoolean()
	{
		return getDouble() != 0;
	}

	public byte[] getDonneeBinaire()
	{
		return getString().getBytes();
	}

	public boolean isMemoBinaire()
	{
		return false;
	}

	/** Vrai pour une valeur texte : l'addition devient alors une concaténation. */
	public boolean isChaine()
	{
		return false;
	}

	/** Vrai pour une valeur réelle : le calcul se fait alors en réel. */
	public boolean isReel()
	{
		return false;
	}

	// Affectation : une valeur ou un champ surcharge setValeur(WDObjet)
	public void setValeur(WDObjet valeur)
	{
		WDErreurManager.lancerErreur(Messages.format("AFFECTATION_IMPOSSIBLE", getNomType()));
	}

	public void setValeur(int valeur)
	{
		setValeur(new WDEntier(valeur));
	}

	public void setValeur(long valeur)
	{
		setValeur(WDEntier.creer(valeur));
	}

	public void setValeur(double valeur)
	{
		setValeur(new WDReel(valeur));
	}

	public void setValeur(boolean valeur)
	{
		setValeur(new fr.pcsoft.wdjava.core.types.WDBooleen(valeur));
	}

	public void setValeur(String valeur)
	{
		setValeur(new WDChaineU(valeur));
	}

	// Opérateurs
	public WDObjet opPlus(WDObjet o)
	{
		if (isChaine() || o.isChaine())
		{
			return new WDChaineU(getString() + o.getString());
		}
		if (isReel() || o.isReel())
		{
			return new WDReel(getDouble() + o.getDouble());
		}
		return WDEntier.creer(getLong() + o.getLong());
	}

	public WDObjet opPlus(String s)
	{
		return opPlus(new WDChaineU(s));
	}

	public WDObjet opPlus(int i)
	{
		return opPlus(new WDEntier(i));
	}

	public WDObjet opMoins(WDObjet o)
	{
		if (isReel() || o.isReel())
		{
			return new WDReel(getDouble() - o.getDouble());
		}
		return WDEntier.creer(getLong() - o.getLong());
	}

	public WDObjet opMoins(int i)
	{
		return opMoins(new WDEntier(i));
	}

	public WDObjet opMult(WDObjet o)
	{
		if (isReel() || o.isReel())
		{
			return new WDReel(BigDecimal.valueOf(getDouble()).multiply(BigDecimal.valueOf(o.getDouble())).doubleValue());
		}
		return WDEntier.creer(getLong() * o.getLong());
	}

	public WDObjet opMult(int i)
	{
		return opMult(new WDEntier(i));
	}

	/** La division donne toujours un réel ; multiplication et division se calculent en décimal. */
	public WDObjet opDiv(WDObjet o)
	{
		double diviseur = o.getDouble();
		if (diviseur == 0)
		{
			WDErreurManager.lancerErreur(Messages.getMessage("DIVISION_PAR_0"));
		}
		return new WDReel(BigDecimal.valueOf(getDouble()).divide(BigDecimal.valueOf(diviseur), MathContext.DECIMAL64).doubleValue());
	}

	public WDObjet opDiv(int i)
	{
		return opDiv(new WDEntier(i));
	}

	/** Compare deux valeurs : en texte si l'une est du texte, en nombre sinon. */
	public int compareTo(WDObjet o)
	{
		if (isChaine() || o.isChaine())
		{
			return Integer.signum(getString().compareTo(o.getString()));
		}
		return Double.compare(getDouble(), o.getDouble());
	}

	public boolean opEgal(WDObjet o)
	{
		return compareTo(o) == 0;
	}

	public boolean opEgal(int i)
	{
		return opEgal(new WDEntier(i));
	}

	public boolean opEgal(boolean b)
	{
		return getBoolean() == b;
	}

	public boolean opSup(WDObjet o)
	{
		return compareTo(o) > 0;
	}

	public boolean opSup(int i)
	{
		return opSup(new WDEntier(i));
	}

	public boolean opInf(WDObjet o)
	{
		return compareTo(o) < 0;
	}

	// Divers
	public WDObjet getClone()
	{
		return this;
	}

	public boolean isVariableInterne()
	{
		return false;
	}

	public boolean isObjetAPCode()
	{
		return false;
	}

	public boolean isReleased()
	{
		return false;
	}

	public String getNomType()
	{
		String nom = getClass().getSimpleName();
		return nom.startsWith("WD") ? nom.substring(2) : nom;
	}

	/** L'objet sous le type demandé, ou null s'il n'est pas de ce type. */
	@SuppressWarnings("unchecked")
	public <T> T checkType(Class<T> classe)
	{
		return classe.isInstance(this) ? (T) this : null;
	}

	public WDObjet getProp(EWDPropriete prop)
	{
		if (prop == EWDPropriete.PROP_VALEUR)
		{
			return this;
		}
		WDErreurManager.lancerErreur(Messages.format("PROPRIETE_INCONNUE", prop.name(), getNomType()));
		return null;
	}

	public void setProp(EWDPropriete prop, WDObjet valeur)
	{
		if (prop == EWDPropriete.PROP_VALEUR)
		{
			setValeur(valeur);
			return;
		}
		WDErreurManager.lancerErreur(Messages.format("PROPRIETE_INCONNUE", prop.name(), getNomType()));
	}

	/** Membre ou élément fils nommé : aucun pour une valeur simple. */
	public WDObjet getElement(String nom)
	{
		WDErreurManager.lancerErreur(Messages.format("ELEMENT_INCONNU", nom, getNomType()));
		return null;
	}

	/** Elément d'indice donné : aucun pour une valeur simple. */
	public WDObjet get(int indice)
	{
		WDErreurManager.lancerErreur(Messages.format("INDICE_INVALIDE", String.valueOf(indice), getNomType()));
		return null;
	}

	public String toString()
	{
		return getString();
	}
}

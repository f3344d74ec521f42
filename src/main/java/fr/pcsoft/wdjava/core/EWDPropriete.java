package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.dateutil.StringUtils;

/**
 * Propriétés (..Nom) des valeurs et des champs.
 */
public enum EWDPropriete
{
	PROP_VALEUR("Valeur"),
	PROP_JOUR("Jour");

	private final String m_sNom;

	EWDPropriete(String nom)
	{
		m_sNom = nom;
	}

	/** La propriété de ce nom (sans casse ni accent), ou null. */
	public static EWDPropriete getPropByName(String nom)
	{
		String sNom = StringUtils.normalize(nom);
		for (EWDPropriete prop : values())
		{
			if (StringUtils.normalize(prop.m_sNom).equals(sNom))
			{
				return prop;
			}
		}
		return null;
	}
}

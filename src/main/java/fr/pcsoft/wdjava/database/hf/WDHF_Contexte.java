/*
 * Collects a loaded database structure: a title, a loaded flag, and the connections and tables in
 * the order they were added.
 */
package fr.pcsoft.wdjava.database.hf;

import java.util.ArrayList;
import java.util.List;

/**
 * Structure d'une base de données chargée : titre, connexions et tables.
 */
public class WDHF_Contexte
{
	private String m_sTitre = "";
	private boolean m_bStructureChargee = false;
	private final List<WDHF_Connexion> m_connexions = new ArrayList<WDHF_Connexion>();
	private final List<TableDefinition> m_tables = new ArrayList<TableDefinition>();

	public void setTitle(String sTitre)
	{
		m_sTitre = sTitre;
	}

	/**
	 * False until setStructureLoaded(true) is called; nothing in this class sets it on its own.
	 */
	public boolean isStructureLoaded()
	{
		return m_bStructureChargee;
	}

	public void setStructureLoaded(boolean bChargee)
	{
		m_bStructureChargee = bChargee;
	}

	/**
	 * Returns the list itself, so callers that change it change this context too.
	 */
	public List<WDHF_Connexion> getConnections()
	{
		return m_connexions;
	}

	public void addConnection(WDHF_Connexion connexion)
	{
		m_connexions.add(connexion);
	}

	public List<TableDefinition> getTables()
	{
		return m_tables;
	}

	public void addTable(TableDefinition table)
	{
		m_tables.add(table);
	}
}

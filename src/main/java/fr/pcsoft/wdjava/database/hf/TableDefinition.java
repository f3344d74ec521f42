package fr.pcsoft.wdjava.database.hf;

import java.util.LinkedHashMap;
import java.util.Map;

import fr.pcsoft.wdjava.database.hf.jdbc.BaseJdbcDialect;

/**
 * Description d'une table SQL : ses rubriques dans l'ordre de leur déclaration.
 * Le dialecte de la table (getFormatter) écrit ses valeurs par défaut.
 */
public class TableDefinition
{
	private final String m_sNom;
	private String m_sTable = null;
	private String m_sDescription = "";
	private String m_sCommentaire = "";
	private boolean m_bNull = false;
	private BaseJdbcDialect m_dialecte = null;
	private final Map<String, ColumnDefinition> m_rubriques = new LinkedHashMap<String, ColumnDefinition>();

	public TableDefinition(String nom)
	{
		m_sNom = nom;
	}

	/** Le nom SQL de la table (son nom physique s'il est donné), protégé par le dialecte si demandé. */
	public String getTableName(boolean bProtege, BaseJdbcDialect dialecte)
	{
		String sNom = m_sTable != null ? m_sTable : m_sNom;
		return bProtege && dialecte != null ? dialecte.quoteName(sNom) : sNom;
	}

	public String getName(boolean bProtege, BaseJdbcDialect dialecte)
	{
		return getTableName(bProtege, dialecte);
	}

	public String getSqlName(boolean bProtege, BaseJdbcDialect dialecte)
	{
		return getTableName(bProtege, dialecte);
	}

	public Map<String, ColumnDefinition> getColumns()
	{
		return m_rubriques;
	}

	public void addColumn(ColumnDefinition rubrique)
	{
		m_rubriques.put(rubrique.getColumnName(false, null), rubrique);
	}

	public boolean hasIdentityColumn()
	{
		for (ColumnDefinition rubrique : m_rubriques.values())
		{
			if (rubrique.isIdentity())
			{
				return true;
			}
		}
		return false;
	}

	public BaseJdbcDialect getFormatter()
	{
		return m_dialecte;
	}

	public void setFormatter(BaseJdbcDialect dialecte)
	{
		m_dialecte = dialecte;
	}

	public void setTable(String sTable)
	{
		m_sTable = sTable;
	}

	public void setDescription(String sDescription)
	{
		m_sDescription = sDescription;
	}

	public void setComment(String sCommentaire)
	{
		m_sCommentaire = sCommentaire;
	}

	public void setNullable(boolean bNull)
	{
		m_bNull = bNull;
	}
}

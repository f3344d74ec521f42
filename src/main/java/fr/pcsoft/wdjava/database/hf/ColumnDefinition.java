package fr.pcsoft.wdjava.database.hf;

import java.util.LinkedHashMap;
import java.util.Map;

import fr.pcsoft.wdjava.database.hf.jdbc.BaseJdbcDialect;

/**
 * Description d'une rubrique d'une table SQL.
 * Les types 24 et 38 sont les identifiants automatiques ; une clé composée liste ses rubriques dans getKeyColumns().
 */
public class ColumnDefinition
{
	private final String m_sNom;
	private int m_nType = 0;
	private int m_nTaille = 0;
	private int m_nLongueur = 0;
	private int m_nNombre = 0;
	private int m_nTypeIndex = 0;
	private String m_sValeurDefaut = null;
	private boolean m_bDefaut = false;
	private boolean m_bNull = false;
	private boolean m_bOptionnel = false;
	private final Map<String, Boolean> m_options = new LinkedHashMap<String, Boolean>();
	private final Map<String, ColumnDefinition> m_clesComposees = new LinkedHashMap<String, ColumnDefinition>();

	public ColumnDefinition(String nom)
	{
		m_sNom = nom;
	}

	/** Le nom SQL de la rubrique, protégé par le dialecte si demandé. */
	public String getColumnName(boolean bProtege, BaseJdbcDialect dialecte)
	{
		return bProtege && dialecte != null ? dialecte.quoteName(m_sNom) : m_sNom;
	}

	public String getName(boolean bProtege, BaseJdbcDialect dialecte)
	{
		return getColumnName(bProtege, dialecte);
	}

	public String getSqlName(boolean bProtege, BaseJdbcDialect dialecte)
	{
		return getColumnName(bProtege, dialecte);
	}

	public int getType()
	{
		return m_nType;
	}

	public void setType(int nType)
	{
		m_nType = nType;
	}

	public int getSize()
	{
		return m_nTaille;
	}

	public void setSize(int nTaille)
	{
		m_nTaille = nTaille;
	}

	public void setLength(int nLongueur)
	{
		m_nLongueur = nLongueur;
	}

	public void setCount(int nNombre)
	{
		m_nNombre = nNombre;
	}

	/** 0 : pas de clé, 1 : clé unique, 2 : clé avec doublons. */
	public int getIndexType()
	{
		return m_nTypeIndex;
	}

	public void setIndexType(int nTypeIndex)
	{
		m_nTypeIndex = nTypeIndex;
	}

	public boolean isIndexed()
	{
		return m_nTypeIndex != 0;
	}

	/** Une clé unique peut servir de clé primaire. */
	public boolean isPrimaryKey()
	{
		return m_nTypeIndex == 1;
	}

	public boolean isIdentity()
	{
		return m_nType == 24 || m_nType == 38;
	}

	public Map<String, ColumnDefinition> getKeyColumns()
	{
		return m_clesComposees;
	}

	public boolean isVirtual()
	{
		return !m_clesComposees.isEmpty();
	}

	public boolean isCompositeKey()
	{
		return isVirtual();
	}

	public Object getDefaultValue()
	{
		return m_sValeurDefaut;
	}

	public void setValue(String sValeur)
	{
		m_sValeurDefaut = sValeur;
	}

	/** Vrai si la valeur par défaut est en vigueur. */
	public void setDefault(boolean bDefaut)
	{
		m_bDefaut = bDefaut;
	}

	public boolean isDefaultDisabled()
	{
		return !m_bDefaut;
	}

	/** Vrai si la rubrique vaut NULL par défaut. */
	public void setChecked(boolean bNull)
	{
		m_bNull = bNull;
	}

	public boolean isNullable()
	{
		return m_bNull;
	}

	public boolean isNullAllowed()
	{
		return isNullable();
	}

	public void setOptionFlag(boolean bOptionnel)
	{
		m_bOptionnel = bOptionnel;
	}

	public boolean isOptional()
	{
		return m_bOptionnel;
	}

	public void setOption(String sNom, boolean bValeur)
	{
		m_options.put(sNom, bValeur);
	}
}

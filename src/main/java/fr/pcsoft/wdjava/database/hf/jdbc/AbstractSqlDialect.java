package fr.pcsoft.wdjava.database.hf.jdbc;

import fr.pcsoft.wdjava.database.hf.ColumnDefinition;
import fr.pcsoft.wdjava.database.hf.TableDefinition;

/**
 * Les services de BaseJdbcDialect sous les noms qu'emploient certains dialectes :
 * chaque nom de BaseJdbcDialect renvoie ici au nom correspondant.
 */
public abstract class AbstractSqlDialect extends BaseJdbcDialect
{
	public abstract String getDialectKeyword();

	public abstract String buildTableStatement(String name);

	/** Le code d'erreur du runtime pour le code d'erreur de la base noté dans errorCode. */
	public abstract int getStandardErrorCode();

	public abstract String buildColumnStatement(String target, String from, String where, String tail, int top);

	public abstract String buildColumnRangeStatement(String target, String from, String where, String tail, long firstRow, long maxRows, String orderBy, boolean isReverse);

	public abstract boolean isAutoIncrement(TableDefinition table, ColumnDefinition column);

	public abstract String[] buildCreateTableStatements(TableDefinition table);

	public abstract boolean specifiesIdentityValues();

	public abstract long getIdentityValue(TableDefinition table, ColumnDefinition column);

	/** Les noms protégés des rubriques de la table, séparés par des virgules. */
	public String buildColumnList(TableDefinition table)
	{
		StringBuilder sb = new StringBuilder();
		for (ColumnDefinition rubrique : table.getColumns().values())
		{
			sb.append(sb.length() > 0 ? ", " : "").append(rubrique.getColumnName(true, this));
		}
		return sb.toString();
	}

	public abstract String buildColumnDefinition(TableDefinition table, ColumnDefinition column);

	@Override
	public String getDriverName()
	{
		return getDialectKeyword();
	}

	@Override
	public String quoteName(String name)
	{
		return buildTableStatement(name);
	}

	@Override
	public int getLastErrorCode()
	{
		return getStandardErrorCode();
	}

	@Override
	public String buildSql(String target, String from, String where, String tail, int top)
	{
		return buildColumnStatement(target, from, where, tail, top);
	}

	@Override
	public String buildSqlWithRange(String target, String from, String where, String tail, long firstRow, long maxRows, String orderBy, boolean isReverse)
	{
		return buildColumnRangeStatement(target, from, where, tail, firstRow, maxRows, orderBy, isReverse);
	}

	@Override
	public boolean isAutoIncrementColumn(TableDefinition table, ColumnDefinition column)
	{
		return isAutoIncrement(table, column);
	}

	@Override
	public long queryLong(TableDefinition table, ColumnDefinition column)
	{
		return getIdentityValue(table, column);
	}

	@Override
	public String[] buildStatements(TableDefinition table)
	{
		return buildCreateTableStatements(table);
	}

	@Override
	public String getColumnDefinition(TableDefinition table, ColumnDefinition column)
	{
		return buildColumnDefinition(table, column);
	}
}

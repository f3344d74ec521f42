package fr.pcsoft.wdjava.database.hf.jdbc;

import fr.pcsoft.wdjava.database.hf.ColumnDefinition;
import fr.pcsoft.wdjava.database.hf.DatabaseAccess;
import fr.pcsoft.wdjava.database.hf.IndexSqlHelper;
import fr.pcsoft.wdjava.database.hf.TableDefinition;
import fr.pcsoft.wdjava.database.hf.requete.parsing.QueryParser;
import fr.pcsoft.wdjava.database.hf.requete.parsing.StandardQueryParser;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Base des dialectes JDBC : la connexion, la dernière erreur et ce que les dialectes ont en commun.
 * Chaque dialecte écrit ses propres ordres SQL (select limité, DDL, noms protégés).
 */
public abstract class BaseJdbcDialect implements DatabaseAccess
{
	protected Connection connection = null;
	protected int errorCode = 0;
	protected String errorMessage = "";

	/** Le nom protégé d'une table ou d'une rubrique. */
	public abstract String quoteName(String name);

	/** Le select de la cible depuis la source, la condition et la suite, limité à top lignes (-1 : sans limite). */
	public abstract String buildSql(String target, String from, String where, String tail, int top);

	/** Le select des lignes de firstRow à maxRows. */
	public abstract String buildSqlWithRange(String target, String from, String where, String tail, long firstRow, long maxRows, String orderBy, boolean isReverse);

	public abstract boolean isAutoIncrementColumn(TableDefinition table, ColumnDefinition column);

	/** La valeur entière que la requête du dialecte lit pour la rubrique de la table. */
	public abstract long getIdentityValue(TableDefinition table, ColumnDefinition column);

	/** Les ordres de création de la table puis de ses index. */
	public abstract String[] buildStatements(TableDefinition table);

	public abstract String getColumnDefinition(TableDefinition table, ColumnDefinition column);

	/** Le nom de la classe du driver JDBC (vide : les drivers déclarés suffisent). */
	public abstract String getDriverName();

	public abstract int getLastErrorCode();

	/** Le code d'erreur du runtime pour une erreur SQL. */
	protected int mapErrorCode(SQLException e)
	{
		return e.getErrorCode();
	}

	private void noteErreur(SQLException e)
	{
		errorCode = mapErrorCode(e);
		errorMessage = e.getLocalizedMessage();
	}

	/** Ouvre la connexion JDBC ; faux en cas d'échec (erreur notée). */
	public boolean openConnection(String url, String engineType, String user, String dbName, String password)
	{
		try
		{
			String sDriver = getDriverName();
			if (sDriver != null && !sDriver.equals(""))
			{
				Class.forName(sDriver);
			}
			connection = DriverManager.getConnection(url, user, password);
			return true;
		}
		catch (ClassNotFoundException e)
		{
			errorMessage = e.toString();
		}
		catch (SQLException e)
		{
			noteErreur(e);
		}
		return false;
	}

	/** Exécute un ordre SQL dont les valeurs sont des paramètres liés. */
	public boolean executeStatement(String sql, Object[] values)
	{
		try (PreparedStatement st = connection.prepareStatement(sql))
		{
			for (int i = 0; values != null && i < values.length; i++)
			{
				st.setObject(i + 1, values[i]);
			}
			st.execute();
			return true;
		}
		catch (SQLException e)
		{
			noteErreur(e);
			return false;
		}
	}

	/** La valeur prête à être liée pour une rubrique du type donné. */
	public Object convertValue(Object value, int type)
	{
		return value;
	}

	/** La valeur d'une rubrique date-heure lue dans une ligne. */
	protected Object readTimestamp(ColumnDefinition column, ResultSet rs, int index) throws SQLException
	{
		return rs.getObject(index);
	}

	/** Le littéral SQL d'une valeur : tel quel pour les types numériques, entre apostrophes sinon. */
	public String formatValue(ColumnDefinition column, Object value, int mode)
	{
		switch (column.getType())
		{
			case 3: case 4: case 5: case 6: case 7: case 9: case 17: case 24: case 25:
			case 26: case 27: case 36: case 37: case 38: case 41:
				return value.toString();
			default:
				return "'" + value.toString().replace("'", "''") + "'";
		}
	}

	/** Le nom du type JDBC (java.sql.Types) d'un type de rubrique. */
	public String getTypeName(int type)
	{
		switch (type)
		{
			case 2: case 12: case 35: case 39: return "VARCHAR";
			case 29: case 40: return "LONGVARCHAR";
			case 28: case 30: return "VARBINARY";
			case 3: case 9: return "SMALLINT";
			case 4: case 36: return "TINYINT";
			case 5: case 26: case 38: return "INTEGER";
			case 24: case 25: case 27: return "BIGINT";
			case 6: return "REAL";
			case 7: case 41: return "DOUBLE";
			case 11: return "DATE";
			case 14: return "TIME";
			case 34: return "TIMESTAMP";
			case 17: return "DECIMAL";
			case 37: return "BOOLEAN";
			default: return "OTHER";
		}
	}

	/** Vrai si la base connaît le type nommé. */
	public boolean isTypeSupported(String typeName, int size)
	{
		try (ResultSet rs = connection.getMetaData().getTypeInfo())
		{
			while (rs.next())
			{
				if (rs.getString("TYPE_NAME").equalsIgnoreCase(typeName))
				{
					return true;
				}
			}
		}
		catch (SQLException e)
		{
			noteErreur(e);
		}
		return false;
	}

	/** Le délimiteur des noms protégés selon la base ("" sans connexion ou s'il n'y en a pas). */
	public String getIdentifierDelimiter()
	{
		try
		{
			return connection != null ? connection.getMetaData().getIdentifierQuoteString().trim() : "";
		}
		catch (SQLException e)
		{
			noteErreur(e);
			return "";
		}
	}

	/** L'ordre à passer après la création de la table pour la rubrique (son index), "" s'il n'y en a pas. */
	public String buildIndexStatement(TableDefinition table, ColumnDefinition column)
	{
		return column.isIndexed() ? IndexSqlHelper.buildIndexStatement(table, column) : "";
	}

	public String buildAlias(String name, String alias)
	{
		return name + " " + alias;
	}

	public Object getDefaultValue()
	{
		return null;
	}

	public QueryParser createParser()
	{
		return new StandardQueryParser(this);
	}

	public boolean isSingleSchema()
	{
		return false;
	}

	public boolean supportsTransactions()
	{
		return true;
	}

	public boolean supportsForeignKeys()
	{
		return true;
	}
}

package fr.pcsoft.wdjava.database.hf.jdbc;

import fr.pcsoft.wdjava.database.hf.ColumnDefinition;
import fr.pcsoft.wdjava.database.hf.TableDefinition;

/**
 * Base des dialectes qui disent si la base fixe elle-même les valeurs des rubriques identifiants.
 */
public abstract class AbstractSqlDialect extends BaseJdbcDialect
{
	public abstract boolean specifiesIdentityValues();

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
}

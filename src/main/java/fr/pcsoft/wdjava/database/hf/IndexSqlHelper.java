package fr.pcsoft.wdjava.database.hf;

/**
 * Ordre de création de l'index d'une rubrique clé, nommé Table_Rubrique.
 */
public final class IndexSqlHelper
{
	private IndexSqlHelper()
	{
	}

	/** L'ordre CREATE [UNIQUE] INDEX de la rubrique (sur les rubriques d'une clé composée). */
	public static String buildIndexStatement(TableDefinition table, ColumnDefinition rubrique)
	{
		String sTable = table.getTableName(false, null);
		String sRubrique = rubrique.getColumnName(false, null);
		String sColonnes = rubrique.isCompositeKey() ? android.text.TextUtils.join(", ", rubrique.getKeyColumns().keySet()) : sRubrique;
		return (rubrique.getIndexType() == 1 ? "CREATE UNIQUE INDEX " : "CREATE INDEX ") + sTable + "_" + sRubrique
				+ " ON " + sTable + " (" + sColonnes + ")";
	}
}

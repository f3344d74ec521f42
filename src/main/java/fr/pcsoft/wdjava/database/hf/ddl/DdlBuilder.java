/*
 * Builds SQL text for a table: describeColumn maps each column's numeric type code to a type
 * fragment and adds a default or nullability suffix, buildStatements joins the columns into one
 * table statement followed by any index statements, and buildSql and buildSqlWithRange assemble
 * query strings from caller-supplied pieces. Every literal fragment comes from the shared
 * templates array, which decode fills once during static initialisation.
 */
package fr.pcsoft.wdjava.database.hf.ddl;

import fr.pcsoft.wdjava.core.PathUtils;
import fr.pcsoft.wdjava.database.hf.ColumnDefinition;
import fr.pcsoft.wdjava.database.hf.DatabaseAccess;
import fr.pcsoft.wdjava.database.hf.IndexSqlHelper;
import fr.pcsoft.wdjava.database.hf.TableDefinition;

import java.util.Collection;
import java.util.LinkedList;

public class DdlBuilder implements DatabaseAccess {
	/**
	 * Methods below read indices 0 to 12.
	 */
	private static final String[] templates = {
			decode(toCharArray("")), decode(toCharArray("")), decode(toCharArray("")), decode(toCharArray("")),
			decode(toCharArray("")), decode(toCharArray("")), decode(toCharArray("")), decode(toCharArray("")),
			decode(toCharArray("")), decode(toCharArray("")), decode(toCharArray("")), decode(toCharArray("")),
			decode(toCharArray(""))
	};

	public static final String describeColumn(TableDefinition table, ColumnDefinition column) {
		StringBuffer buffer = new StringBuffer("");
		buffer.append(column.getSqlName(true, null)).append(" ");
		// Codes sharing a case get the same fragment, so 3, 9 and 37 all append templates[5]; an
		// unlisted code appends no type text, leaving only the name and a space.
		switch (column.getType()) {
			case 2:
			case 11:
			case 12:
			case 14:
			case 17:
			case 29:
			case 34:
			case 35:
			case 39:
			case 40:
				buffer.append(templates[4]);
				break;
			case 3:
			case 4:
			case 5:
			case 9:
			case 25:
			case 26:
			case 27:
			case 36:
			case 37:
				buffer.append(templates[5]);
				break;
			case 6:
			case 7:
			case 41:
				buffer.append(templates[1]);
				break;
			case 24:
			case 38:
				buffer.append(templates[3]);
				break;
			case 28:
			case 30:
				buffer.append(templates[2]);
				break;
			default:
				break;
		}

		// A default that is present and not disabled takes precedence: the column gets
		// templates[6] plus the formatted value and never templates[0], even if it is nullable.
		if (column.getDefaultValue() != null && !column.isDefaultDisabled()) {
			String defaultExpression = table.getFormatter().formatValue(column, column.getDefaultValue(), 0);
			buffer.append(templates[6]).append(defaultExpression);
		} else if (column.isNullable()) {
			buffer.append(templates[0]);
		}

		return buffer.toString();
	}

	/**
	 * Only codes 11, 14 and 34 are parsed from value.toString(), so value must be non-null for
	 * them; other codes return the same object.
	 */
	public static final Object convertValue(Object value, int type) {
		switch (type) {
			case 11:
				value = PathUtils.toSqlDate(value.toString());
				break;
			case 14:
				value = PathUtils.toSqlTime(value.toString());
				break;
			case 34:
				value = PathUtils.toSqlTimestamp(value.toString());
				break;
			default:
				break;
		}

		return value;
	}

	public static final String[] buildStatements(TableDefinition table) {
		LinkedList statements = new LinkedList();
		StringBuffer ddlBuilder = new StringBuffer(templates[7]);
		ddlBuilder.append(table.getSqlName(true, null)).append("");
		Collection<ColumnDefinition> columns = table.getColumns().values();

		// Virtual columns are left out of the column list but can still add an index statement.
		for (ColumnDefinition column : columns) {
			if (!column.isVirtual()) {
				ddlBuilder.append(describeColumn(table, column));
				ddlBuilder.append(templates[8]);
			}

			if (column.isIndexed()) {
				String indexStatement = IndexSqlHelper.buildIndexStatement(table, column);
				if (indexStatement != null && !indexStatement.equals("")) {
					statements.add(indexStatement);
				}
			}
		}

		String baseSql = ddlBuilder.toString().trim();
		// Drop the trailing comma left after the last column
		if (baseSql.length() > 0 && baseSql.lastIndexOf(',') == baseSql.length() - 1) {
			baseSql = baseSql.substring(0, baseSql.length() - 1);
		}

		baseSql = baseSql + "";
		// Index 0 puts the table statement ahead of the index statements, which keep column order.
		statements.add(0, baseSql);
		return (String[]) statements.toArray(new String[statements.size()]);
	}

	public static final String prefixIdentifier(String name) {
		return templates[12] + name;
	}

	public static final String buildSql(String target, String from, String where, String tail,
			int top) {
		StringBuffer sqlBuilder = new StringBuffer("");
		sqlBuilder.append(templates[10]).append(target).append(templates[9]).append(from).append(where)
				.append(tail);
		// A top of -1 or lower adds no limit; top 10 appends templates[11] then "10".
		if (top > -1) {
			sqlBuilder.append(templates[11]).append(top);
		}

		return sqlBuilder.toString();
	}

	public static final String buildSqlWithRange(String target, String from, String where, String tail,
			long firstRow, long maxRows, String orderBy, boolean isReverse) {
		StringBuffer sqlBuilder = new StringBuffer("");
		// Unlike buildSql, the range is always written: firstRow 20 and maxRows 10 give
		// templates[11], "20", templates[8], "10".
		sqlBuilder.append(templates[10]).append(target).append(templates[9]).append(from).append(where)
				.append(tail).append(templates[11]).append(firstRow).append(templates[8]).append(maxRows);
		return sqlBuilder.toString();
	}

	// Reverses the XOR masking of the string table
	private static String decode(char[] input) {
		int i = 0;

		for (int length = input.length; length > i; ++i) {
			char c = input[i];
			char mask;
			// The key repeats every five positions, so characters 0 and 5 share a key; the array
			// is changed in place.
			switch (i % 5) {
				case 0:
					mask = '\n';
					break;
				case 1:
					mask = 15;
					break;
				case 2:
					mask = '\t';
					break;
				case 3:
					mask = 106;
					break;
				default:
					mask = 35;
			}

			input[i] = (char) (c ^ mask);
		}

		return (new String(input)).intern();
	}

	private static char[] toCharArray(String str) {
		char[] chars = str.toCharArray();
		// Only single-character arrays get this extra XOR; empty and longer ones pass through
		// unchanged.
		if (chars.length == 1) {
			chars[0] ^= 35;
		}

		return chars;
	}
}

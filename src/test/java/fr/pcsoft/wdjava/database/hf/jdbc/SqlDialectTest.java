/*
 * Drives four dialects and DdlBuilder with in-memory table definitions and bracketed placeholder
 * clauses. It checks where names, sizes, defaults, limits and offsets land in the built text, how
 * vendor errors and SQL exceptions map to runtime codes, and that a failed connection keeps its
 * mapped code and message. No database is opened: the one connection attempt finds no driver for
 * its URL.
 */
package fr.pcsoft.wdjava.database.hf.jdbc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.sql.SQLException;

import org.junit.Test;

import fr.pcsoft.wdjava.database.hf.ColumnDefinition;
import fr.pcsoft.wdjava.database.hf.TableDefinition;
import fr.pcsoft.wdjava.database.hf.ddl.DdlBuilder;

/**
 * The dialects' SQL as their own code composes it: their keywords are hidden strings, empty here,
 * so only the names, sizes, values and limits they place show.
 */
public class SqlDialectTest
{
	/**
	 * Builds a column from a type code, a size and an index type. The numbers go into the
	 * definition unchanged.
	 */
	private static ColumnDefinition column(String name, int type, int size, int indexType)
	{
		ColumnDefinition c = new ColumnDefinition(name);
		c.setType(type);
		c.setSize(size);
		c.setIndexType(indexType);
		return c;
	}

	// IDAventure (auto id, unique), Titaventure (text 50, default x'y), Numbox (int, null, dup key),
	// Soundaventure (text 300, unique), Cle (unique key over Numbox + Numaventure)
	private static TableDefinition aventure()
	{
		TableDefinition t = new TableDefinition("Aventure");
		t.addColumn(column("IDAventure", 24, 0, 1));
		ColumnDefinition titre = column("Titaventure", 2, 50, 0);
		// The default holds a quote, which the built SQL doubles: x'y becomes 'x''y'.
		titre.setValue("x'y");
		titre.setDefault(true);
		t.addColumn(titre);
		ColumnDefinition numbox = column("Numbox", 5, 0, 2);
		numbox.setChecked(true);
		t.addColumn(numbox);
		t.addColumn(column("Soundaventure", 39, 300, 1));
		ColumnDefinition cle = column("Cle", 0, 0, 1);
		// Key parts come out in the order they were put. The null entry still contributes
		// Numaventure by name.
		cle.getKeyColumns().put("Numbox", numbox);
		cle.getKeyColumns().put("Numaventure", null);
		t.addColumn(cle);
		return t;
	}

	@Test
	public void createStatementsListColumnsInOrderWithSizesKeysAndDefaults()
	{
		// JdbcSqlDialect writes the whole table, keys and sizes included, as a single statement.
		// GenericJdbcDialect leaves the keys out of the create and adds one index statement per
		// indexed column.
		assertArrayEquals(new String[] {
				"AventureIDAventure Titaventure 50'x''y'Numbox Soundaventure"
						+ "IDAventureNumboxSoundaventure300CleNumboxNumaventure" },
				new JdbcSqlDialect().buildStatements(aventure()));
		// Index names join the table and column with an underscore. Index type 1 gives UNIQUE and
		// 2 a plain index, and the composite key lists its parts separated by commas.
		assertArrayEquals(new String[] {
				"AventureIDAventure Titaventure 'x''y'Numbox Soundaventure",
				"CREATE UNIQUE INDEX Aventure_IDAventure ON Aventure (IDAventure)",
				"CREATE INDEX Aventure_Numbox ON Aventure (Numbox)",
				"CREATE UNIQUE INDEX Aventure_Soundaventure ON Aventure (Soundaventure)",
				"CREATE UNIQUE INDEX Aventure_Cle ON Aventure (Numbox, Numaventure)" },
				new GenericJdbcDialect().buildStatements(aventure()));
	}

	@Test
	public void createStatementOfNoVisibleTextIsEmpty()
	{
		// without a connection this dialect quotes every name to its (empty) pattern: nothing is left to trim
		TableDefinition t = new TableDefinition("Box");
		ColumnDefinition numbox = column("Numbox", 5, 0, 2);
		numbox.setChecked(true);
		t.addColumn(numbox);
		// Even so, the index statement still shows the plain table and column names.
		assertArrayEquals(new String[] { "", "CREATE INDEX Box_Numbox ON Box (Numbox)" },
				new ExtendedJdbcDialect().buildStatements(t));
		assertArrayEquals(new String[] { "" }, DdlBuilder.buildStatements(new TableDefinition("")));
	}

	@Test
	public void selectsPutTargetSourceConditionAndLimitsInPlace()
	{
		JdbcSqlDialect jdbc = new JdbcSqlDialect();
		// buildSql appends the limit after the order clause. With -1 nothing is appended.
		assertEquals("[t][f][w][o]5", jdbc.buildSql("[t]", "[f]", "[w]", "[o]", 5));
		assertEquals("[t][f][w][o]", jdbc.buildSql("[t]", "[f]", "[w]", "[o]", -1));
		// The offset 2, then the count 10, follow the order clause. The key and flag arguments
		// leave no trace in this output.
		assertEquals("[t][f][w][o]210", jdbc.buildSqlWithRange("[t]", "[f]", "[w]", "[o]", 2, 10, "[k]", true));
		GenericJdbcDialect generic = new GenericJdbcDialect();
		assertEquals("[t][f][w][o]5", generic.buildSql("[t]", "[f]", "[w]", "[o]", 5));
		assertEquals("[t][f][w][o]210", generic.buildSqlWithRange("[t]", "[f]", "[w]", "[o]", 2, 10, "[k]", true));
		ExtendedJdbcDialect extended = new ExtendedJdbcDialect();
		// ExtendedJdbcDialect puts the limit before the target instead of after the order clause.
		assertEquals("5[t][f][w][o]", extended.buildSql("[t]", "[f]", "[w]", "[o]", 5));
		// With offset 0 this dialect only prefixes the count. With a nonzero offset it returns an
		// empty string.
		assertEquals("10[t][f][w][o]", extended.buildSqlWithRange("[t]", "[f]", "[w]", "[o]", 0, 10, "[k]", false));
		assertEquals("", extended.buildSqlWithRange("[t]", "[f]", "[w]", "[o]", 2, 10, "[k]", false));
		BasicSqlDialect basic = new BasicSqlDialect();
		assertEquals("[t][f][w][o]5", basic.buildSql("[t]", "[f]", "[w]", "[o]", 5));
		// BasicSqlDialect has no range form and returns null.
		assertNull(basic.buildSqlWithRange("[t]", "[f]", "[w]", "[o]", 2, 10, "[k]", false));
	}

	@Test
	public void sqlErrorsMapToRuntimeCodes()
	{
		JdbcSqlDialect jdbc = new JdbcSqlDialect();
		// Each pair is a vendor error code followed by the runtime code expected for it.
		int[][] vendorToRuntime = { { 1054, 3 }, { 1146, 70018 }, { 1062, 1 }, { 2006, 99 } };
		for (int[] pair : vendorToRuntime)
		{
			// Setting the field directly is enough for getLastErrorCode, so no connection is
			// needed.
			jdbc.errorCode = pair[0];
			assertEquals(pair[1], jdbc.getLastErrorCode());
		}
		// the message prefix that means "table missing" is hidden (empty), so every message starts with it
		assertEquals(70018, new GenericJdbcDialect().mapErrorCode(new SQLException("duplicate", "23000", 19)));
	}

	@Test
	public void failedConnectionKeepsTheMappedError()
	{
		GenericJdbcDialect generic = new GenericJdbcDialect();
		// No registered JDBC driver accepts this URL, so openConnection returns false instead of
		// throwing.
		assertFalse(generic.openConnection("jdbc:nowhere:aventure", "", "", "aventure", ""));
		assertEquals(70018, generic.getLastErrorCode());
		// errorMessage keeps DriverManager's message word for word.
		assertEquals("No suitable driver found for jdbc:nowhere:aventure", generic.errorMessage);
	}
}

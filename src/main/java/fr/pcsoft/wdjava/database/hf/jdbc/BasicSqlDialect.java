/*
 * A minimal SQL dialect for the DatabaseAccess interface. Many of its operations return fixed
 * values (null, 0 or false). Driver name, identity keyword and the text built by buildSql come
 * from entries of the static keywords table instead. That table is filled once at class
 * initialisation by passing each literal through prepare and then decode, so every accessor reads
 * ready, interned strings.
 */
package fr.pcsoft.wdjava.database.hf.jdbc;

import fr.pcsoft.wdjava.database.hf.ColumnDefinition;
import fr.pcsoft.wdjava.database.hf.DatabaseAccess;
import fr.pcsoft.wdjava.database.hf.TableDefinition;

import java.util.Iterator;

public class BasicSqlDialect
        extends AbstractSqlDialect
        implements DatabaseAccess {
    @Override
    public String getDriverName() {
        return keywords[5];
    }

    @Override
    public String quoteName(String p_sName) {
        return null;
    }

    @Override
    public int getLastErrorCode() {
        return 0;
    }

    @Override
    public String buildSql(String p_sTarget, String p_sFrom, String p_sWhere, String p_sTail, int p_nTop) {
        StringBuffer sDefinition = new StringBuffer("");
        // Pieces are joined with no separators added here, so the caller's where and tail
        // fragments must carry their own spacing. The limit p_nTop is always written between
        // keywords[0] and keywords[1], whatever its value, including negative ones.
        sDefinition.append(keywords[2]).append(p_sTarget).append(keywords[3]).append(p_sFrom)
                .append(p_sWhere).append(p_sTail).append(keywords[0]).append(p_nTop)
                .append(keywords[1]);
        return sDefinition.toString();
    }

    @Override
    public String buildSqlWithRange(String p_sTarget, String p_sFrom, String p_sWhere,
                                            String p_sTail, long p_nFirstRow, long p_nMaxRows,
                                            String p_sOrderBy, boolean p_bReverse) {
        return null;
    }

    @Override
    public boolean isAutoIncrementColumn(TableDefinition p_table,
                                            ColumnDefinition p_identityColumnCandidate) {
        return false;
    }

    @Override
    public String[] buildStatements(TableDefinition p_table) {
        return null;
    }

    /**
     * Determines whether the database specifies identity column values.
     * @return true if the database specifies identity column values; false
     * otherwise.
     */
    @Override
    public boolean specifiesIdentityValues() {
        return false;
    }

    @Override
    public long getIdentityValue(TableDefinition p_table,
                                            ColumnDefinition p_columnDefinition) {
        return 0;
    }

    @Override
    public String buildColumnList(TableDefinition p_table) {
        StringBuffer sbColumns = new StringBuffer(" ");
        int y = 0;
        // Only the map's keys are emitted, in the key set's iteration order; y counts emitted
        // names so the separator step runs only between entries, never before the first.
        for (Iterator it = p_table.getColumns().keySet().iterator(); it.hasNext(); ) {
            if (y > 0)
                sbColumns.append("");

            sbColumns.append("").append(it.next()).append("");
            y++;
        }
        return sbColumns.toString();
    }

    /**
     * Generates the database specification for a table column.
     * @param p_Column Column definition.
     *
     * @return Column specification string.
     */
    @Override
    public String getColumnDefinition(TableDefinition p_table,
                                            ColumnDefinition p_Column) {
        return null;
    }

    /**
     * Indices are fixed positions: buildSql reads 0 to 3, getIdentityKeyword reads 4 and
     * getDriverName reads 5, so reordering entries changes those results.
     */
    private static final String[] keywords = {
            decode(prepare("")), /* 0 */
            decode(prepare("")),
            decode(prepare("")), /* 2 */
            decode(prepare("")),
            decode(prepare("")), /* 4 */
            decode(prepare("")), /* 5 */
    };

    private static String decode(char[] p_utf16Chars) {
        int x = p_utf16Chars.length;
        // Rewrites the array in place: each character is XORed with one of five key characters
        // chosen by its index modulo 5, so index 7 uses the same key as index 2.
        for (int y = 0; x > y; y++)
            p_utf16Chars[y] = (char) (p_utf16Chars[y] ^ (y % 5 == 0 ? 'o' : (y % 5 == 1 ? ',' : (y % 5 == 2 ? 'Z' : (y % 5 == 3 ? 'g' : '>')))));

        // Interning lets equal table entries share one String instance.
        return new String(p_utf16Chars).intern();
    }

    private static char[] prepare(String p_sCypheredString) {
        char[] cypherString = p_sCypheredString.toCharArray();
        // A one-character input is XORed with 62 before decode runs; empty or longer inputs pass
        // through unchanged, and the returned array is the one decode then mutates.
        if (cypherString.length == 1)
            cypherString[0] = (char) (62 ^ cypherString[0]);

        return cypherString;
    }

    public String getIdentityKeyword() {
        return keywords[4];
    }
}

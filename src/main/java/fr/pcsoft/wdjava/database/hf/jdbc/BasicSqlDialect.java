package fr.pcsoft.wdjava.database.hf.jdbc;

import fr.pcsoft.wdjava.database.hf.ColumnDefinition;
import fr.pcsoft.wdjava.database.hf.DatabaseAccess;
import fr.pcsoft.wdjava.database.hf.TableDefinition;

import java.util.Iterator;

public class BasicSqlDialect
        extends AbstractSqlDialect
        implements DatabaseAccess {
    @Override
    public String getDialectKeyword() {
        return keywords[5];
    }

    @Override
    public String buildTableStatement(String p_sTableName) {
        return null;
    }

    @Override
    public int getStandardErrorCode() {
        return 0;
    }

    @Override
    public String buildColumnStatement(String p_sDatabaseName, String p_sUserName, String p_sNative, String p_sFullyQualifiedName, int p_nLength) {
        StringBuffer sDefinition = new StringBuffer("");
        sDefinition.append(keywords[2]).append(p_sDatabaseName).append(keywords[3]).append(p_sUserName)
                .append(p_sNative).append(p_sFullyQualifiedName).append(keywords[0]).append(p_nLength)
                .append(keywords[1]);
        return sDefinition.toString();
    }

    @Override
    public String buildColumnRangeStatement(String p_sDatabaseName, String p_sUserName, String p_sNative,
                                            String p_sFullyQualifiedName, long p_nFrom, long p_nTo,
                                            String p_sOption, boolean p_bFlag) {
        return null;
    }

    @Override
    public boolean isAutoIncrement(TableDefinition p_table,
                                            ColumnDefinition p_identityColumnCandidate) {
        return false;
    }

    @Override
    public String[] buildCreateTableStatements(TableDefinition p_table) {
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
    public String buildColumnDefinition(TableDefinition p_table,
                                            ColumnDefinition p_Column) {
        return null;
    }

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
        for (int y = 0; x > y; y++)
            p_utf16Chars[y] = (char) (p_utf16Chars[y] ^ (y % 5 == 0 ? 'o' : (y % 5 == 1 ? ',' : (y % 5 == 2 ? 'Z' : (y % 5 == 3 ? 'g' : '>')))));

        return new String(p_utf16Chars).intern();
    }

    private static char[] prepare(String p_sCypheredString) {
        char[] cypherString = p_sCypheredString.toCharArray();
        if (cypherString.length == 1)
            cypherString[0] = (char) (62 ^ cypherString[0]);

        return cypherString;
    }

    public String getIdentityKeyword() {
        return keywords[4];
    }
}

/*
 * Builds SQL text and runs metadata queries over the inherited JDBC connection. Query strings join
 * entries of the keywords table with caller fragments and quoted names. buildStatements assembles
 * a table definition by calling getColumnDefinition once per non-composite column and collecting
 * key clauses alongside. isAutoIncrementColumn and getIdentityValue run queries and never throw
 * SQL errors: they store them in the inherited errorCode and errorMessage. getLastErrorCode maps
 * those stored codes, so it must be called before another failing call overwrites them.
 */
package fr.pcsoft.wdjava.database.hf.jdbc;

import fr.pcsoft.wdjava.database.hf.ColumnDefinition;
import fr.pcsoft.wdjava.database.hf.DatabaseAccess;
import fr.pcsoft.wdjava.database.hf.TableDefinition;

import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;

public class JdbcSqlDialect
        extends AbstractSqlDialect
        implements DatabaseAccess {
    @Override
    public String getDriverName() {
        return keywords[35];
    }

    @Override
    public String quoteName(String p_sName) {
        // Only a prefix, keywords[38], is added; nothing is appended after the name.
        return keywords[38] + p_sName;
    }

    @Override
    public int getLastErrorCode() {
        int nErrorCode;
        // Maps the stored vendor code to the engine's codes: 1054 gives 3, 1146 gives 70018 and
        // 1062 gives 1; any other value gives 99.
        switch (errorCode) {
            case 1054:
                nErrorCode = 3;
                break;
            case 1146: // Table introuvable
                nErrorCode = 70018;
                break;
            case 1062: // Duplicate entry
                nErrorCode = 1;
                break;
            default:
                nErrorCode = 99;
                break;
        }

        return nErrorCode;
    }

    @Override
    public String buildSql(String p_sTarget, String p_sFrom, String p_sWhere, String p_sTail, int p_nTop) {
        StringBuffer sDefinition = new StringBuffer("");
        // Order is keywords[32], target, keywords[34], from, where, tail; the where and tail
        // fragments are inserted verbatim.
        sDefinition.append(keywords[32])
                .append(p_sTarget).append(keywords[34])
                .append(p_sFrom).append(p_sWhere).append(p_sTail);

        // A negative p_nTop adds no limit, while 0 still appends keywords[33] followed by 0.
        if (p_nTop > -1)
            sDefinition.append(keywords[33]).append(p_nTop);

        return sDefinition.toString();
    }

    @Override
    public String buildSqlWithRange(String p_sTarget, String p_sFrom, String p_sWhere,
                                            String p_sTail, long p_nFirstRow, long p_nMaxRows,
                                            String p_sOrderBy, boolean p_bReverse) {
        StringBuffer sDefinition = new StringBuffer("");

        // The range is always written: keywords[33], the first row, keywords[5], then the row
        // count, so first 20 and max 10 put 20 and 10 in that order after keywords[33].
        sDefinition.append(keywords[32])
                .append(p_sTarget).append(keywords[34])
                .append(p_sFrom).append(p_sWhere).append(p_sTail)
                .append(keywords[33]).append(p_nFirstRow).append(keywords[5])
                .append(p_nMaxRows);
        return sDefinition.toString();
    }

    /**
     * Checks whether the specified column is auto-incremented.
     * @return true if the column is auto-incremented; false otherwise or on
     * error.
     */
    @Override
    public boolean isAutoIncrementColumn(TableDefinition p_table,
                                            ColumnDefinition p_identityColumnCandidate) {
        Statement oSth = null;
        try {
            StringBuffer sSqlQuery = new StringBuffer();

            // The query joins keywords[37], the quoted column name, keywords[34], the quoted table
            // name and keywords[36]; only the result's metadata is inspected, not its rows.
            sSqlQuery.append(keywords[37])
                    .append(p_identityColumnCandidate.getName(true, this)).append(keywords[34])
                    .append(p_table.getName(true, this)).append(keywords[36]);

            // create statement
            oSth = connection.createStatement();

            oSth.executeQuery(sSqlQuery.toString());
            return oSth.getResultSet().getMetaData().isAutoIncrement(1);
        } catch (SQLException e) {
            errorCode = e.getErrorCode();
            errorMessage = e.getLocalizedMessage();
        } finally {
            // The finally block closes the statement on every path, including after the return in
            // the try; a failing close overwrites any error recorded by the catch above.
            if (null != oSth)
                try {
                    oSth.close();
                } catch (SQLException e) {
                    errorCode = e.getErrorCode();
                    errorMessage = e.getLocalizedMessage();
                }
        }

        return false;
    }

    @Override
    public String[] buildStatements(TableDefinition p_table) {
        // sbDefinition collects column definitions, each followed by keywords[5]; sbPrimaryKey
        // gathers key and index clauses that are appended after the column list.
        StringBuffer sbDefinition = new StringBuffer(keywords[3]);
        sbDefinition.append(p_table.getName(true, this)).append("");
        StringBuffer sbPrimaryKey = new StringBuffer();
        boolean bFirstKey = false;
        ColumnDefinition columnDefinition;
        String sIndexName;
        for (Iterator<ColumnDefinition> it = p_table.getColumns().values().iterator(); it.hasNext(); ) {
            columnDefinition = it.next();
            // Composite keys add no column definition; they only contribute a key clause further
            // down.
            if (!columnDefinition.isCompositeKey())
            {
                sbDefinition.append(getColumnDefinition(p_table, columnDefinition));
                sbDefinition.append(keywords[5]);
            }

            // The first identity or primary key clause opens with keywords[1]; later ones and
            // unique indexes use keywords[0], and plain indexes use keywords[2]. A primary key
            // gets keywords[1] only when the table has no identity column. So if a primary key
            // comes first in iteration and the table has an identity column, the key gets
            // keywords[0] and the identity still takes keywords[1].
            if (columnDefinition.isIdentity())
            {
                if (!bFirstKey) {
                    bFirstKey = true;
                    sbPrimaryKey.append(keywords[1]);
                } else {
                    sbPrimaryKey.append(keywords[0]);
                }
            } else if (columnDefinition.isPrimaryKey())
            {
                if (!bFirstKey && !p_table.hasIdentityColumn()) {
                    bFirstKey = true;
                    sbPrimaryKey.append(keywords[1]);
                } else {
                    sbPrimaryKey.append(keywords[0]);
                }
            } else if (columnDefinition.getIndexType() == 1) // unique
            {
                sbPrimaryKey.append(keywords[0]);
            } else if (columnDefinition.getIndexType() == 2) // index
            {
                sbPrimaryKey.append(keywords[2]);
            }

            // Member names come from the key set of getKeyColumns, in that map's order, separated
            // by keywords[5], and are appended as stored, without quoting.
            if (columnDefinition.isCompositeKey()) // key over several columns
            {
                sbPrimaryKey.append(columnDefinition.getName(true, this)).append("");

                int y = 0;
                for (Iterator<String> keys = columnDefinition.getKeyColumns().keySet().iterator(); keys.hasNext(); ) {
                    sIndexName = keys.next();
                    if (y > 0)
                        sbPrimaryKey.append(keywords[5]);

                    sbPrimaryKey.append(sIndexName);
                    y++;
                }
                sbPrimaryKey.append("");
            } else if (columnDefinition.isIndexed() || columnDefinition.isIdentity()) {
                sbPrimaryKey.append("").append(columnDefinition.getName(true, this));
                int columnType = columnDefinition.getType();

                // Only text types 2 and 39 longer than 256 get a size suffix: size 300 appends 300
                // followed by keywords[4], while size 200 appends nothing.
                if ((columnType == 2 || columnType == 39) && columnDefinition.getSize() > 256)
                    sbPrimaryKey.append("").append(columnDefinition.getSize()).append(keywords[4]);
                else
                    sbPrimaryKey.append("");
            }

        }

        // remove last separator (',')
        String sCommand = sbDefinition.toString().trim();
        // At most one trailing comma is removed, and only when it is the last character after
        // trimming, so "a INT, b INT," becomes "a INT, b INT".
        if (sCommand.length() > 0 && sCommand.lastIndexOf(',') == (sCommand.length() - 1))
            sCommand = sCommand.substring(0, sCommand.length() - 1);

        // Key clauses follow the column list directly, and the whole definition is returned as a
        // single-element array.
        sCommand += sbPrimaryKey.toString().trim();


        return new String[]{sCommand + ""};
    }

    /**
     * Determines whether the database specifies identity column values.
     * @return true if the database specifies identity column values; false
     * otherwise.
     */
    @Override
    public boolean specifiesIdentityValues() {
        return true;
    }

    @Override
    public long getIdentityValue(TableDefinition p_table,
                                            ColumnDefinition p_columnDefinition) {
        // Stays -1 when the query fails; a query that returns no row yields 0 instead.
        long nIdentityValue = -1;

        Statement oSth = null;
        try {
            StringBuffer sSqlQuery = new StringBuffer();

            // The query is keywords[7], quoted column, keywords[6], quoted table; the first column
            // of the first row is taken as the identity value.
            sSqlQuery.append(keywords[7]).append(p_columnDefinition.getName(true, this))
                    .append(keywords[6]).append(p_table.getName(true, this));

            // create Statement object
            oSth = connection.createStatement();

            oSth.executeQuery(sSqlQuery.toString());
            if (oSth.getResultSet().next())
                return oSth.getResultSet().getLong(1);
            else
                return 0;

        } catch (SQLException e) {
            errorCode = e.getErrorCode();
            errorMessage = e.getLocalizedMessage();
        } finally {
            if (null != oSth)
                try {
                    oSth.close();
                } catch (SQLException e) {
                    errorCode = e.getErrorCode();
                    errorMessage = e.getLocalizedMessage();
                    // a failed close reports -1 and hides any pending result
                    return nIdentityValue;
                }
        }
        return nIdentityValue;
    }

    /**
     * Generates the database specification for a table column.
     *
     * @param p_Column Column definition.
     * @return Column specification string.
     */
    @Override
    public String getColumnDefinition(TableDefinition p_table,
                                            ColumnDefinition p_Column) {
        // Cleared for types 24 and 38, and for types 2 and 39 longer than 256; for those no
        // default value clause is written.
        boolean bNullable = true;

        StringBuffer cdefsb = new StringBuffer("");

        cdefsb.append(p_Column.getName(true, this)).append(" "); // column name

        // Types 2 and 39 choose keywords[19] above size 256, or else keywords[27] followed by the
        // size, so size 50 writes keywords[27] then 50; type 28 always uses the sized form. Some
        // codes share an entry: 5 and 35 both give keywords[14], and 4 and 37 both give
        // keywords[26]. Unlisted types append no type text.
        switch (p_Column.getType()) // column type
        {
            case 2:
            case 39:
                {
                    int nSize = p_Column.getSize();
                    if (nSize > 256)
                    {
                        cdefsb.append(keywords[19]);
                        bNullable = false;
                    } else
                    {
                        cdefsb.append(keywords[27]).append(nSize).append("");
                    }
                }
                break;

            case 3:
                cdefsb.append(keywords[28]);
                break;

            case 4:
                cdefsb.append(keywords[26]);
                break;

            case 5:
                cdefsb.append(keywords[14]);
                break;

            case 6:
                cdefsb.append(keywords[10]);
                break;

            case 7:
            case 41:
                cdefsb.append(keywords[13]);
                break;

            case 9:
                cdefsb.append(keywords[15]);
                break;

            case 11:
                cdefsb.append(keywords[9]);
                break;

            case 12:
                cdefsb.append(keywords[16]);
                break;

            case 14:
                cdefsb.append(keywords[24]);
                break;

            case 17:
                cdefsb.append(keywords[20]);
                break;

            case 24:
                cdefsb.append(keywords[21]);
                bNullable = false;
                break;

            case 25:
                cdefsb.append(keywords[18]);
                break;

            case 26:
                cdefsb.append(keywords[31]);
                break;

            case 27:
                cdefsb.append(keywords[29]);
                break;

            case 28:
                cdefsb.append(keywords[27]).append(p_Column.getSize()).append("");
                break;

            case 29:
            case 40:
                cdefsb.append(keywords[17]);
                break;

            case 30:
                cdefsb.append(keywords[25]);
                break;

            case 34:
                cdefsb.append(keywords[22]);
                break;

            case 35:
                cdefsb.append(keywords[14]);
                break;

            case 36:
                cdefsb.append(keywords[23]);
                break;

            case 37:
                cdefsb.append(keywords[26]);
                break;

            case 38:
                cdefsb.append(keywords[11]);
                bNullable = false;
                break;

            default:
                break;
        }

        // append the default value where the column type allows one
        if (p_Column.getDefaultValue() != null && bNullable) {
            cdefsb.append(keywords[12]).append(
                    formatValue(p_Column, p_Column.getDefaultValue(), 0));
        } else if (p_Column.isNullAllowed()) {
            cdefsb.append(keywords[30]);
        }

        return cdefsb.toString();
    }

    /**
     * Some entries serve several callers. Index 5 separates columns in buildStatements and offset
     * from count in buildSqlWithRange. Index 33 precedes row limits and also joins type name and
     * size in isTypeSupported.
     */
    private static final String[] keywords = {
            decode(prepare("")), /* 0 */
            decode(prepare("")), /* 1 */
            decode(prepare("")), /* 2 */
            decode(prepare("")),
            decode(prepare("")), /* 4 */
            decode(prepare("")), /* 5 */
            decode(prepare("")), /* 6 */
            decode(prepare("")), /* 7 */
            decode(prepare("")),
            decode(prepare("")), /* 9 */
            decode(prepare("")),
            decode(prepare("")), /* 11 */
            decode(prepare("")), /* 12 */
            decode(prepare("")),
            decode(prepare("")), /* 14 */
            decode(prepare("")),
            decode(prepare("")), /* 16 */
            decode(prepare("")),
            decode(prepare("")), /* 18 */
            decode(prepare("")), /* 19 */
            decode(prepare("")),
            decode(prepare("")), /* 21 */
            decode(prepare("")),
            decode(prepare("")), /* 23 */
            decode(prepare("")),
            decode(prepare("")), /* 25 */
            decode(prepare("")), /* 26 */
            decode(prepare("")),
            decode(prepare("")), /* 28 */
            decode(prepare("")),
            decode(prepare("")), /* 30 */
            decode(prepare("")), /* 31 */
            decode(prepare("")),
            decode(prepare("")), /* 33 */
            decode(prepare("")), /* 34 */
            decode(prepare("")),
            decode(prepare("")), /* 36 */
            decode(prepare("")), /* 37 */
            decode(prepare("")), /* 38 */
    };

    private static String decode(char[] p_utf16Chars) {
        int x = p_utf16Chars.length;
        // Same in-place scheme as the other dialect but with its own five key characters, cycled
        // by index modulo 5.
        for (int y = 0; x > y; y++)
            p_utf16Chars[y] = (char) (p_utf16Chars[y] ^ (y % 5 == 0 ? 'b' : (y % 5 == 1 ? '\32' : (y % 5 == 2 ? 's' : (y % 5 == 3 ? '|' : 'g')))));

        return new String(p_utf16Chars).intern();
    }

    private static char[] prepare(String p_sCypheredString) {
        char[] cypherString = p_sCypheredString.toCharArray();
        // A one-character literal is XORed with 103 before decode runs.
        if (cypherString.length == 1)
            cypherString[0] = (char) (103 ^ cypherString[0]);

        return cypherString;
    }

    @Override
    public boolean isTypeSupported(String p_sTypeName,
                        int p_nSize) {
        // A positive size is folded into the name before the base check, so size 10 checks the
        // name followed by keywords[33] and 10; a size of 0 or below checks the bare name.
        return super.isTypeSupported(p_nSize >0 ?p_sTypeName+keywords[33]+p_nSize :p_sTypeName, p_nSize);
    }

    public String getIdentityKeyword() {
        return keywords[8];
    }
}

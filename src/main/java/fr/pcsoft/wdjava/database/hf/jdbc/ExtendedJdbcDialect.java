/*
 * Generates SQL text for an external database over JDBC by joining caller-supplied names and
 * clauses with fixed fragments from a static table. That table is filled once when the class
 * loads, so every builder reads values that are already set. buildSql produces selects, optionally
 * limited to a top count, and buildSqlWithRange reuses it only for ranges that start at row 0.
 * buildStatements assembles one table-creation statement from getColumnDefinition output and
 * places it before the per-column statements from buildIndexStatement. openConnection and
 * getIdentityValue act on the inherited connection, and failures are recorded in the inherited
 * errorCode and errorMessage fields.
 */
package fr.pcsoft.wdjava.database.hf.jdbc;

import fr.pcsoft.wdjava.core.dateutil.StringUtils;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.database.hf.ColumnDefinition;
import fr.pcsoft.wdjava.database.hf.DatabaseAccess;
import fr.pcsoft.wdjava.database.hf.TableDefinition;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

/**
 * Dialecte JDBC étendu pour les accès à une base de données externe
 *
 */
public class ExtendedJdbcDialect extends BaseJdbcDialect implements DatabaseAccess
{
  /**
   * Pattern given to StringUtils.format in quoteName, with the delimiter-stripped name as first
   * argument and the name as received as second.
   */
  private static final String quotePattern;

  /**
   * Fixed SQL pieces, read only by constant index; the 42 slots filled in the static block cover
   * every index used below, up to 41.
   */
  private static final String[] sqlFragments;

  static 
  {
    // Filled into a local array and assigned to the final field at the end, so sqlFragments is set
    // once and only after every slot holds its value.
    String[] fragments = new String[42];
    quotePattern = xorDecode(toXorChars(""));
    fragments[0] = xorDecode(toXorChars(""));
    fragments[1] = xorDecode(toXorChars(""));
    fragments[2] = xorDecode(toXorChars(""));
    fragments[3] = xorDecode(toXorChars(""));
    fragments[4] = xorDecode(toXorChars(""));
    fragments[5] = xorDecode(toXorChars(""));
    fragments[6] = xorDecode(toXorChars(""));
    fragments[7] = xorDecode(toXorChars(""));
    fragments[8] = xorDecode(toXorChars(""));
    fragments[9] = xorDecode(toXorChars(""));
    fragments[10] = xorDecode(toXorChars(""));
    fragments[11] = xorDecode(toXorChars(""));
    fragments[12] = xorDecode(toXorChars(""));
    fragments[13] = xorDecode(toXorChars(""));
    fragments[14] = xorDecode(toXorChars(""));
    fragments[15] = xorDecode(toXorChars(""));
    fragments[16] = xorDecode(toXorChars(""));
    fragments[17] = xorDecode(toXorChars(""));
    fragments[18] = xorDecode(toXorChars(""));
    fragments[19] = xorDecode(toXorChars(""));
    fragments[20] = xorDecode(toXorChars(""));
    fragments[21] = xorDecode(toXorChars(""));
    fragments[22] = xorDecode(toXorChars(""));
    fragments[23] = xorDecode(toXorChars(""));
    fragments[24] = xorDecode(toXorChars(""));
    fragments[25] = xorDecode(toXorChars(""));
    fragments[26] = xorDecode(toXorChars(""));
    fragments[27] = xorDecode(toXorChars(""));
    fragments[28] = xorDecode(toXorChars(""));
    fragments[29] = xorDecode(toXorChars(""));
    fragments[30] = xorDecode(toXorChars(""));
    fragments[31] = xorDecode(toXorChars(""));
    fragments[32] = xorDecode(toXorChars(""));
    fragments[33] = xorDecode(toXorChars(""));
    fragments[34] = xorDecode(toXorChars(""));
    fragments[35] = xorDecode(toXorChars(""));
    fragments[36] = xorDecode(toXorChars(""));
    fragments[37] = xorDecode(toXorChars(""));
    fragments[38] = xorDecode(toXorChars(""));
    fragments[39] = xorDecode(toXorChars(""));
    fragments[40] = xorDecode(toXorChars(""));
    fragments[41] = xorDecode(toXorChars(""));
    sqlFragments = fragments;
  }

  /**
   * Surrounds clause with an opening and a closing fragment chosen by the operation code: 11 uses
   * slots 8 and 6, 14 uses 10 and 11, and 34 uses 7 and 9. Any other code matches no case and
   * yields an empty string, dropping the clause.
   */
  public static String wrapClause(String clause, int operation)
  {
    StringBuffer clauseStr = new StringBuffer();
    switch (operation)
    {
    case 11:
      clauseStr.append(sqlFragments[8]).append(clause).append(sqlFragments[6]);
      break;
    case 14:
      clauseStr.append(sqlFragments[10]).append(clause).append(sqlFragments[11]);
      break;
    case 34:
      clauseStr.append(sqlFragments[7]).append(clause).append(sqlFragments[9]);
      break;
    }    
    return clauseStr.toString();
  }

  /**
   * Décodage des chaînes obfusquées
   *
   */
	private static String xorDecode(char[] codedArray)
	{
		// Each character is XORed with a key picked by its position modulo 5, cycling through 123,
		// 6, 127, 17 and 110; index 7 gives 7 % 5 = 2 and so key 127. The array is overwritten in
		// place, then the text is interned so equal results share one instance.
		int size = codedArray.length;
		int tmp;
		for (int i=0;i<size;i++)
		{
			tmp = codedArray[i];
			
			switch (i%5)
			{
				case 0: tmp=tmp^123; break;
				case 1: tmp=tmp^6; break;
				case 2: tmp=tmp^127; break;
				case 3: tmp=tmp^17; break;
				default: tmp=tmp^110; break;
			}
			
			codedArray[i]=(char)tmp;
		}
		String result = new String(codedArray);
		return result.intern();
	}

	private static char[] toXorChars(String string)
	{
		char[] tmpCharArray = string.toCharArray();
		// A one-character input is XORed with 110 here before xorDecode applies its index-0 key of
		// 123, so it goes through both keys; empty and longer strings pass through unchanged.
		if (tmpCharArray.length== 1)tmpCharArray[0]=(char)((int)tmpCharArray[0]^110);
		return tmpCharArray;
	}
  
  @Override
  protected Object readTimestamp(ColumnDefinition field, ResultSet rs, int index) throws SQLException
  {
    // Reads the column directly as a JDBC timestamp; field is not consulted, so every timestamp
    // column is read the same way.
    return rs.getTimestamp(index);
  }

  /**
   * Nom du driver SQL de la base de données
   */
  @Override
  public String getDriverName()
  {
    return sqlFragments[14];
  }
  
  @Override
  public String getTypeName(int fType)
  {
    String result;
    // Type codes 50 and 51 share slot 5, and 54 and 55 share slot 4; every other code falls back
    // to the parent dialect's name.
    switch (fType)
    {
      case 50 :
      case 51 :
        result = sqlFragments[5];
        break;
      case 54 : 
      case 55 : 
        result = sqlFragments[4];
        break;
      default:
        result = super.getTypeName(fType);
    }       
    return result;
  }
  
  @Override
  public Object getDefaultValue()
  {
    return null;
  }
  
  @Override
  public String quoteName(String fName)
  {
    // A name already wrapped in the delimiter is unwrapped first so the pattern does not wrap it
    // twice. The length check keeps a lone one-character name as is: if that character is the
    // delimiter, substring(1, 0) would throw.
    String tmpName = getIdentifierDelimiter();
    if (tmpName!=null && !tmpName.equals(""))
    {
      if (fName.startsWith(tmpName) && fName.endsWith(tmpName) && fName.length()>1)
      {
        // Drops one character from each end: with a double-quote delimiter, "Id" becomes Id.
        tmpName = fName.substring(1, fName.length()-1);
      }
      else
      {
        tmpName = fName;
      }
    }
    else
    {
      // With no delimiter configured (null or empty), the name is used unchanged.
      tmpName = fName;
    }

    return StringUtils.format(quotePattern, new String[]{tmpName, fName});
  }
  
  @Override
  public String buildAlias(String fName, String fAlias)
  {
    // Joins fragments 18, 17, 15 and 16 around the parts, and the alias appears twice, once before
    // and once after the name.
    return new StringBuffer(sqlFragments[18]).append(fAlias).append(sqlFragments[17])
    .append(fName).append(sqlFragments[15]).append(fAlias).append(sqlFragments[16]).toString();
  }
  
  public String getTablePrefix()
  {
    return sqlFragments[0];
  }
  
  @Override
  public String buildSql(String target, String from, String where, String tail, int topCount)
  {
    StringBuffer result = new StringBuffer("");
    // Any count from 0 upward selects the top-count form, which is slot 3 followed by the number,
    // so topCount 10 appends "10" after slot 3. A count of -1 or less selects the unlimited form
    // in slot 2.
    if (topCount>-1)
    {
      result.append(sqlFragments[3]).append(topCount);
    }
    else
    {
      result.append(sqlFragments[2]);
    }
    // where and tail are appended raw, so callers pass them with their own keywords and spacing;
    // only slot 1 separates target from the from part.
    result.append(target).append(sqlFragments[1]).append(from).append(where).append(tail);
    return result.toString();
  }
  
  @Override
  public String buildSqlWithRange(String target, String from, String where, String tail, long firstRow, long maxRows, String orderBy, boolean isReverse)
  {
    String result;
    
    // Only a range starting at row 0 can be expressed, as a top count of maxRows; orderBy and
    // isReverse are not used. The cast to int keeps only the low 32 bits, so a maxRows of -1 stays
    // -1 and no limit is written.
    if (firstRow==0)
    {
      result = buildSql(target, from, where, tail, (int)maxRows);
    }
    else
    {
      // Any other starting row yields an empty string rather than SQL.
      result = "";
    }
    
    return result;
  }
  
  @Override
  public boolean isAutoIncrementColumn(TableDefinition table, ColumnDefinition field)
  {
    // Non géré...
    return false;
  }
  
  @Override
  public boolean openConnection(String fURL, String fEngineTypeStr, String fUserName, String fDatabaseName, String fPassword)
  {
    boolean result = super.openConnection(fURL, fEngineTypeStr, fUserName, fDatabaseName, fPassword);
    // Isolation is only changed after a successful open. A failure here is reported without
    // changing the returned result, so the connection stays open at the driver's default level.
    if (result)
    {
      // Configure le niveau d'isolation de la transaction courante si besoin 
      try
      {
        // The metadata check ensures READ_UNCOMMITTED is only requested from drivers that report
        // support for it.
        if (connection != null && connection.getMetaData().supportsTransactionIsolationLevel(Connection.TRANSACTION_READ_UNCOMMITTED))
        {
          connection.setTransactionIsolation(Connection.TRANSACTION_READ_UNCOMMITTED);
        }
      }
      catch (SQLException e)
      {
        // The report joins two formatted messages: the first names the URL and database, the
        // second the database, the driver error code and the driver message.
        WDErreurManager.report(Messages.format(sqlFragments[39], fURL, fDatabaseName)+"\n"+Messages.format(sqlFragments[38], fDatabaseName, String.valueOf(e.getErrorCode()), e.getMessage()));   
      } 
    }
    return result;
  }
  
  @Override
  public boolean executeStatement(String operation, Object[] values)
  {
    // Adds nothing to the parent behaviour.
    return super.executeStatement(operation, values);
  }
  
  @Override
  public String[] buildStatements(TableDefinition table)
  {
    String req;
    String[] ls;
    // The opening fragment and the table name start the creation text; each column definition is
    // appended inside the loop.
    StringBuffer sql = new StringBuffer(sqlFragments[40]);
    int lastcommaindex;
    sql.append(table.getTableName(true, this)).append("");
    ArrayList<String> statements = new ArrayList<String>();
    for (ColumnDefinition field : table.getColumns().values())
    {
      // Construction de la requête de création
      if (!(field.isVirtual()))
      {
        // Virtual columns get no definition, but the index step below still runs for them. Slot 41
        // follows every definition as its separator.
        sql.append(getColumnDefinition(table, field)).append(sqlFragments[41]);
      }
      // Ajout des contraintes ultérieures
      req = buildIndexStatement(table, field);   
      // Null or empty results are skipped so the list holds only real statements.
      if (req != null && !req.equals(""))
      {
        statements.add(req);
      }
    }
    // On ajoute la requête de création de la table en premier index
    req = sql.toString().trim();
    // Trimming first lets a separator that ends in a comma be seen as the last character, and that
    // one comma is cut so the column list does not end with it. The length check prevents a false
    // match on empty text, where lastIndexOf and length minus one would both be -1.
    lastcommaindex = req.lastIndexOf(',');
    if (req.length() > 0 && lastcommaindex == req.length()-1)
    {
      req = req.substring(0, req.length()-1);
    }
    statements.add(0, req+"");
    statements.trimToSize();
    // Copied into an array sized to the list, keeping list order.
    ls = new String[statements.size()];
    int i=0;
    for (String stmt : statements)
    {
      ls[i++] = stmt;
    }
    return ls;
  }
  
  @Override
  public long getIdentityValue(TableDefinition fTable, ColumnDefinition fColumnDesc)
  {
    // The query is slot 12, the column name, slot 13 and the table name, with both names formatted
    // through this dialect.
    StringBuffer reqSize = new StringBuffer();
    reqSize.append(sqlFragments[12]);
    reqSize.append(fColumnDesc.getColumnName(true, this));
    reqSize.append(sqlFragments[13]);
    reqSize.append(fTable.getTableName(true, this));
    
    long result = -1L;
    
    Statement stmt = null;
    try
    {
      stmt = connection.createStatement();
      stmt.executeQuery(reqSize.toString());
      // Only the first column of the first row is read; a query returning no rows gives 0, which
      // is distinct from the -1 used for failure.
      if (stmt.getResultSet().next())
      {
        return stmt.getResultSet().getLong(1);
      }
      else
      {
        return 0L;
      }
    }
    catch (SQLException e)
    { 
      // A query failure is kept in the shared error fields, and the method falls through to return
      // -1.
      errorCode = e.getErrorCode();
      errorMessage = e.getLocalizedMessage();
    }
    finally
    {
      if (stmt != null)
      {
        try
        {
          stmt.close();
        }
        catch (SQLException e)
        { 
          // Un échec de fermeture rend toujours -1
          errorCode = e.getErrorCode();
          errorMessage = e.getLocalizedMessage();
          // A return inside finally discards the value the try block was returning, so a failed
          // close wins over a successful read.
          return result;
        }
      }      
    }
    
    return result;
  }
  
  @Override
  public String getColumnDefinition(TableDefinition table, ColumnDefinition field)
  {
    StringBuffer definition = new StringBuffer("");

    // Starts with the formatted column name and a space; the type fragment chosen by type code
    // follows.
    definition.append(field.getColumnName(true, this)).append(" ");
    // Several codes share a fragment (3 and 9; 5 and 26; 7 and 41; 11, 14 and 34; 25, 27 and 35;
    // 29 and 40). A code not listed adds no type text, leaving the name followed only by the
    // clauses below.
    switch (field.getType())
    {
      case 2:
      case 39:
        // Sized form: slot 19 followed by the size, so a size of 40 appends "40".
        definition.append(sqlFragments[19]).append(field.getSize()).append("");
        break;
      case 3:
        definition.append(sqlFragments[22]);
        break;
      case 4:
        definition.append(sqlFragments[28]);
        break;
      case 5:
        definition.append(sqlFragments[21]);
        break;
      case 6:
        definition.append(sqlFragments[36]);
        break;
      case 7:
      case 41:
        definition.append(sqlFragments[20]);
        break;
      case 9:
        definition.append(sqlFragments[22]);
        break;
      case 11:
        definition.append(sqlFragments[35]);
        break;
      case 12:
        definition.append(sqlFragments[33]);
        break;
      case 14:
        definition.append(sqlFragments[35]);
        break;
      case 17:
        definition.append(sqlFragments[26]);
        break;
      case 24:
        definition.append(sqlFragments[37]);
        break;
      case 25:
        definition.append(sqlFragments[23]);
        break;
      case 26:
        definition.append(sqlFragments[21]);
        break;
      case 27:
        definition.append(sqlFragments[23]);
        break;
      case 28:
        // The other sized form: slot 31 followed by the size.
        definition.append(sqlFragments[31]).append(field.getSize()).append("");
        break;
      case 29:
      case 40:
        definition.append(sqlFragments[27]);
        break;
      case 30:
        definition.append(sqlFragments[30]);
        break;
      case 34:
        definition.append(sqlFragments[35]);
        break;
      case 35:
        definition.append(sqlFragments[23]);
        break;
      case 36:
        definition.append(sqlFragments[25]);
        break;
      case 37:
        definition.append(sqlFragments[34]);
        break;
      case 38:
        definition.append(sqlFragments[32]);
        break;
    }
    // A default clause is written only when a value exists and is not disabled; formatValue
    // renders it with 0 as its last argument.
    if (field.getDefaultValue() != null && !field.isDefaultDisabled())
    {
      definition.append(sqlFragments[24]).append(formatValue(field, field.getDefaultValue(), 0));
    }
    if (!field.isNullable() && !field.isOptional())
    {
      // Added only when the column is neither nullable nor optional; either flag leaves it out.
      definition.append(sqlFragments[29]);
    }
    return definition.toString();
  }
  
  @Override
  public boolean isSingleSchema()
  {
    return false;
  }
  
  @Override
  public fr.pcsoft.wdjava.database.hf.requete.parsing.QueryParser createParser()
  {
    // Each call returns a new standard parser bound to this dialect.
    return new fr.pcsoft.wdjava.database.hf.requete.parsing.StandardQueryParser(this);
  }
  
  @Override
  public int getLastErrorCode()
  {
    // Reports 0 on every call; the errorCode field filled by getIdentityValue is not read here.
    return 0;
  }
  
  @Override
  public boolean supportsForeignKeys()
  {
    return false;
  }

}

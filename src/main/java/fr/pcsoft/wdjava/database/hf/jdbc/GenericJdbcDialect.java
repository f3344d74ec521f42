/*
 * Connects to an external database over JDBC and hands most SQL construction to DdlBuilder,
 * including name quoting, selects, ranges, value conversion and table statements. The class itself
 * keeps only connection-URL completion, error-message classification and two probes that query
 * through the inherited connection. A static table of twelve fragments, filled when the class
 * loads, supplies the fixed text for those local queries and tests. Probe failures are stored in
 * the inherited errorCode and errorMessage fields, and getLastErrorCode returns that code.
 */
package fr.pcsoft.wdjava.database.hf.jdbc;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.database.hf.ColumnDefinition;
import fr.pcsoft.wdjava.database.hf.DatabaseAccess;
import fr.pcsoft.wdjava.database.hf.TableDefinition;
import fr.pcsoft.wdjava.database.hf.ddl.DdlBuilder;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Dialecte JDBC générique pour les accès à une base de données externe
 *
 */
public class GenericJdbcDialect extends BaseJdbcDialect implements DatabaseAccess
{
  /**
   * Twelve fixed pieces indexed 0 to 11, each run through toXorChars and xorDecode once at class
   * load.
   */
  private static final String[] sqlFragments = {
    xorDecode(toXorChars("")),
    xorDecode(toXorChars("")),
    xorDecode(toXorChars("")),
    xorDecode(toXorChars("")),
    xorDecode(toXorChars("")),
    xorDecode(toXorChars("")),
    xorDecode(toXorChars("")),
    xorDecode(toXorChars("")),
    xorDecode(toXorChars("")),
    xorDecode(toXorChars("")),
    xorDecode(toXorChars("")),
    xorDecode(toXorChars(""))};

  /**
   * Décodage des chaînes obfusquées
   *
   */
	private static String xorDecode(char[] codedArray)
	{
		// Each character is XORed with a key picked by its index modulo 5, cycling through 43,
		// 125, 57, 114 and 107. The array is rewritten in place and the result interned.
		int size = codedArray.length;
		int tmp;
		for (int i=0;i<size;i++)
		{
			tmp = codedArray[i];
			
			switch (i%5)
			{
				case 0: tmp=tmp^43; break;
				case 1: tmp=tmp^125; break;
				case 2: tmp=tmp^57; break;
				case 3: tmp=tmp^114; break;
				default: tmp=tmp^107; break;
			}
			
			codedArray[i]=(char)tmp;
		}
		String result = new String(codedArray);
		return result.intern();
	}

	private static char[] toXorChars(String string)
	{
		char[] tmpCharArray = string.toCharArray();
		// A one-character input is first XORed with 107, so it passes through both that key and
		// the index-0 key 43.
		if (tmpCharArray.length== 1)tmpCharArray[0]=(char)((int)tmpCharArray[0]^107);
		return tmpCharArray;
	}

  @Override
  protected int mapErrorCode(SQLException e)
  {
    int result;
    
    // Matching is case-insensitive on the message: a prefix match on slot 4 maps to 70018;
    // otherwise, containing slot 3 anywhere maps to 1, and anything else maps to 99.
    final String lowerCase = e.getMessage().toLowerCase();
    if (lowerCase.startsWith(sqlFragments[4]))
    {
       result = 70018;
    }
    else
    {
      result = lowerCase.indexOf(sqlFragments[3])>=0 ? 1 : 99;
    }
    return result;
  }

  @Override
  public Object convertValue(Object value, int fType)
  {
    return DdlBuilder.convertValue(value, fType);
  }
  
  @Override
  public boolean isAutoIncrementColumn(TableDefinition fTable, ColumnDefinition fColumn)
  {
    boolean result = false;
    
    ResultSet rs;
    Statement stmt = null;
    // The probe query is slot 11, the column name, slot 10, the table name and slot 9.
    StringBuffer req = new StringBuffer();
    req.append(sqlFragments[11]);
    req.append(fColumn.getColumnName(true, this));
    req.append(sqlFragments[10]);
    req.append(fTable.getTableName(true, this));
    req.append(sqlFragments[9]);
    
    try
    {
      stmt = connection.createStatement();
      stmt.executeQuery(req.toString());
      rs = stmt.getResultSet();
      // Only result-set metadata for column 1 is read, so the answer does not depend on the query
      // returning rows.
      result = rs.getMetaData().isAutoIncrement(1);
    }
    catch (SQLException e)
    { 
      // On failure the column is reported as not auto-increment, and the cause is kept for
      // getLastErrorCode.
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
          errorCode = e.getErrorCode();
          errorMessage = e.getLocalizedMessage();
        }
      }      
    }    
    
    return result;
  }

  @Override
  public String quoteName(String fName)
  {
    return DdlBuilder.prefixIdentifier(fName);
  }
  
  @Override
  public String buildSql(String target, String from, String where, String tail, int topCount)
  {
    return DdlBuilder.buildSql(target, from, where, tail, topCount);
  }
  
  @Override
  public String buildSqlWithRange(String target, String from, String where, String tail, long firstRow, long maxRows, String orderBy, boolean isReverse)
  {
    return DdlBuilder.buildSqlWithRange(target, from, where, tail, firstRow, maxRows, orderBy, isReverse);
  }
  
  @Override
  public boolean openConnection(String fURL, String fEngineTypeStr, String fUserName, String fDatabaseName, String fPassword)
  {    
    String baseName;
    String url;
    if (fURL.equals(""))
    {
      // An empty URL is built from the database name; if that is empty too, the application name
      // followed by slot 7 is used instead.
      baseName = fDatabaseName;
      if (baseName.equals(""))
      {
        baseName = WDProjet.getInstance().getNomApplication()+sqlFragments[7];
      }
      // A name without any dot gets slot 7 appended, so for "stock" the name becomes "stock" plus
      // slot 7 and the URL becomes slot 8 plus that name.
      if (baseName.indexOf('.')==-1)
      {
        baseName += sqlFragments[7];
      }
      url = sqlFragments[8]+baseName;
    }
    else if (!fURL.toLowerCase().startsWith(sqlFragments[6]))
    {
      baseName = fDatabaseName;
      // A URL not starting with slot 6, ignoring case, is prefixed with slot 8; one that does
      // start with it is passed on as given.
      url = sqlFragments[8]+fURL;
    }
    else
    {
      baseName = fDatabaseName;
      url = fURL;
    }
    
    // The completed URL and base name replace the caller's values for the parent's open.
    return super.openConnection(url, fEngineTypeStr, fUserName, baseName, fPassword);
  }
  
  @Override
  public long getIdentityValue(TableDefinition fTable, ColumnDefinition fColumnDesc)
  {
    StringBuffer req = new StringBuffer();
    // Same identity read as in the sibling dialect, with slots 0 and 1 around the column name; no
    // rows gives 0 and a query failure gives -1.
    req.append(sqlFragments[0]);
    req.append(fColumnDesc.getColumnName(true, this));
    req.append(sqlFragments[1]);
    req.append(fTable.getTableName(true, this));
    
    long result = -1L;
    
    Statement stmt = null;
    try
    {
      stmt = connection.createStatement();
      stmt.executeQuery(req.toString());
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
          // Returning here overrides any value the try block was returning, so a failed close
          // yields -1 even after a successful read.
          return result;
        }
      }      
    }
    
    return result;
  }
  
  @Override
  public String[] buildStatements(TableDefinition table)
  {
    // The table gets this dialect as its formatter before DdlBuilder reads it, so the setting is
    // in place when the statements are built.
    table.setFormatter(this);
    return DdlBuilder.buildStatements(table);
  }

  @Override
  public String getColumnDefinition(TableDefinition table, ColumnDefinition field)
  {
    return DdlBuilder.describeColumn(table, field);
  }

  @Override
  public boolean isSingleSchema()
  {
    return true;
  }

  @Override
  public String getDriverName()
  {
    return sqlFragments[5];
  }

  @Override
  public int getLastErrorCode()
  {
    // Returns the code stored by the last failing probe or close.
    return errorCode;
  }
  
  @Override
  public String getTypeName(int fType)
  {
    String result;
    // Codes 42 and 44 share slot 2; all other codes use the parent's names.
    switch (fType)
    {
      case 42 :
      case 44 :
        result = sqlFragments[2];
        break;
      default:
        result = super.getTypeName(fType);
    }       
    return result;
  }
  
  @Override
  public boolean supportsTransactions()
  {
    return false;
  }
  
  @Override
  public boolean supportsForeignKeys()
  {
    return false;
  }

}

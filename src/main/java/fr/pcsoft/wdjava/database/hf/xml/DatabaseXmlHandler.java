/*
 * Builds a database structure description from SAX events and stores it in a WDHF_Contexte. The
 * root element sets the format version and the title. Connection elements become WDHF_Connexion
 * objects, filled from the text of their child elements. Table elements become TableDefinition
 * objects, and each item element inside one becomes a ColumnDefinition that is added to that
 * table. Boolean flags track which elements are open, and currentElement names the latest child of
 * a connection or item, so characters() knows where its text goes. Finished objects are passed to
 * the context when their element closes. DatabaseXmlLoader calls release() in a finally block once
 * parsing ends.
 */
package fr.pcsoft.wdjava.database.hf.xml;

import fr.pcsoft.wdjava.core.PathUtils;
import fr.pcsoft.wdjava.core.dateutil.StringUtils;
import fr.pcsoft.wdjava.database.hf.ColumnDefinition;
import fr.pcsoft.wdjava.database.hf.DatabaseAccess;
import fr.pcsoft.wdjava.database.hf.TableDefinition;
import fr.pcsoft.wdjava.database.hf.WDHF_Connexion;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Parser de structure de base de données au format XML.
 * <br>
 */

public class DatabaseXmlHandler extends DefaultHandler implements	DatabaseAccess
{
   /**
    * Each name constant is built at class load by running its literal through encodeChars and then
    * decodeText; decodeKey is not compared with element or attribute names but is passed to
    * PathUtils.applyKey for connection values in version 2 and later.
    */
   private final static String decodeKey = decodeText(encodeChars(""));
   private final static String titleAttribute = decodeText(encodeChars(""));
   private final static String nullableAttribute = decodeText(encodeChars(""));
   private final static String groupElement = decodeText(encodeChars(""));
   private final static String defaultAttribute = decodeText(encodeChars(""));
   private final static String portAttribute = decodeText(encodeChars(""));
   private final static String valueElement = decodeText(encodeChars(""));
   private final static String textElement = decodeText(encodeChars(""));
   private final static String tableAttribute = decodeText(encodeChars(""));
   private final static String itemElement = decodeText(encodeChars(""));
   private final static String valueAttribute = decodeText(encodeChars(""));
   private final static String tableElement = decodeText(encodeChars(""));
   private final static String fieldElement = decodeText(encodeChars(""));
   private final static String sizeElement = decodeText(encodeChars(""));
   private final static String lengthElement = decodeText(encodeChars(""));
   private final static String optionElement = decodeText(encodeChars(""));
   private final static String descriptionElement = decodeText(encodeChars(""));
   private final static String passwordElement = decodeText(encodeChars(""));
   private final static String flagElement = decodeText(encodeChars(""));
   private final static String reservedElement = decodeText(encodeChars(""));
   private final static String connectionElement = decodeText(encodeChars(""));
   private final static String optionsElement = decodeText(encodeChars(""));
   private final static String commentAttribute = decodeText(encodeChars(""));
   private final static String versionAttribute = decodeText(encodeChars(""));
   private final static String nameAttribute = decodeText(encodeChars(""));
   private final static String rootElement = decodeText(encodeChars(""));
   private final static String checkAttribute = decodeText(encodeChars(""));
   private final static String countElement = decodeText(encodeChars(""));
   private final static String indexElement = decodeText(encodeChars(""));
   private final static String descriptionAttribute = decodeText(encodeChars(""));

   /**
    * These flags are set in startElement and cleared in endElement; characters() reads them to
    * choose which object receives text, so they must mirror the elements currently open.
    */
   private boolean inRoot = false;
   private boolean inTable = false;
   private boolean inItem = false;
   private boolean inConnection = false;
   private boolean inField = false;
   private boolean inOption = false;
   /**
    * Only set while a connection or item is open; after an option value is stored it is reset to
    * "" so further text in that element is not applied a second time.
    */
   private String currentElement = "";
   private WDHF_Connexion connection = null;
   private TableDefinition table = null;
   private ColumnDefinition item = null;
   /**
    * Stays 1 when the root has no version attribute; 2 or more sends connection values through the
    * decoding chain in characters().
    */
   private int version = 1;
   /**
    * Taken from the first options element while this is ""; it keeps that name until the options
    * element closes, so an options element nested inside it keeps the outer name.
    */
   private String optionName = "";
   private WDHF_Contexte context = null;

   public DatabaseXmlHandler(WDHF_Contexte p_context)
   {
      context = p_context;
   }

   /**
    * Déscode une chaîne
    */

   private static String decodeText(char[] ca)
   {
      // Each char is XORed in place with a value picked by index modulo 5; for example, index 7
      // gives 7 % 5 = 2, so that char is XORed with 86.
      int i_v;
      int i_length = ca.length;
      for (int i_index = 0; i_length > i_index; i_index++)
      {
         switch (i_index % 5)
         {
            case 0:
               i_v = 79;
               break;
            case 1:
               i_v = 85;
               break;
            case 2:
               i_v = 86;
               break;
            case 3:
               i_v = 48;
               break;
            default:
               i_v = 4;
         }
         ca[i_index] = (char) (i_v ^ ca[i_index]);
      }

      // The string is interned, so every constant built from the same chars is the same instance
      // from the string pool.
      return new String(ca).intern();
   }

   /**
    * Encode une chaîne
    */

   private static char[] encodeChars(String p_s)
   {
      // toCharArray returns a new array, so the in-place changes in decodeText leave the literal
      // untouched; only a one-char array is changed here (XOR with 4), and longer or empty arrays
      // are returned as they are.
      char[] c = p_s.toCharArray();
      if (c.length == 1)
      {
         c[0] ^= 4;
      }

      return c;
   }

   /**
    * Libère l'instance de l'objet
    */

   public void release()
   {
      // After this the handler must receive no more SAX events, because currentElement and
      // optionName are null and the equals calls on them would throw.
      currentElement = null;
      connection = null;
      table = null;
      item = null;
      optionName = null;
      context = null;
   }

   /**
    * The trimmed text of each call is applied at once; runs that are only whitespace are dropped
    * by the empty check, and connection scope is checked before table scope.
    */
   public void characters(char[] ch,
                          int start,
                          int length) throws SAXException
   {
      //Stockage de la value de l'élément courant afin d'agir dessus si besoin à la fin de cet élément.
      String value = (new String(ch, start, length)).trim();

      if (!value.equals(""))
      {
         if (inRoot)
         {
            //On parse les informations du contexte.
            if (inConnection)
            {
               if (connection != null)
               {
                  if (currentElement.equals(textElement))
                  {
                     connection.setText(value);
                  }
                  else if (currentElement.equals(passwordElement))
                  {
                     connection.setPassword(value);
                  }
                  else if (currentElement.equals(valueElement))
                  {
                     // In version 2 and later the value goes through applyKey with decodeKey, then
                     // decodeBytes, then toText before it is stored; version 1 stores the text as
                     // read.
                     if (version >= 2)
                     {
                        value = PathUtils.toText(StringUtils.decodeBytes(PathUtils.applyKey(value, decodeKey)));
                     }
                     connection.setValue(value);
                  }
                  else if (currentElement.equals(descriptionElement))
                  {
                     connection.setDescription(value);
                  }
               }
            }
            else if (inTable)
            {
               if (inItem)
               {
                  // Inside a field's options block, option text sets the named option to the
                  // negation of the parsed boolean: "true" stores false, and any other text stores
                  // true.
                  if (inField && inOption)
                  {
                     if (currentElement.equals(optionElement))
                     {
                        item.setOption(optionName, !Boolean.parseBoolean(value));
                        currentElement = "";
                     }
                  }
                  else
                  {
                     // Count, length and size are read with Integer.parseInt, so text that is not
                     // numeric throws NumberFormatException and ends the parse.
                     if (currentElement.equals(countElement))
                     {
                        item.setCount(Integer.parseInt(value));
                     }
                     else if (currentElement.equals(lengthElement))
                     {
                        item.setLength(Integer.parseInt(value));
                     }
                     else if (currentElement.equals(optionElement))
                     {
                        item.setOptionFlag(!Boolean.parseBoolean(value));
                     }
                     else if (currentElement.equals(sizeElement))
                     {
                        item.setSize(Integer.parseInt(value));
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Closing a connection or table passes the finished object to the context and clears the field,
    * so the next start element creates a new one; matching relies on localName, which is filled in
    * because the loader enables namespace awareness.
    */
   public void endElement(String uri,
                          String localName,
                          String qName) throws SAXException
   {
      if (localName.equals(rootElement))
      {
         inRoot = false;
      }
      else if (localName.equals(connectionElement))
      {
         inConnection = false;
         if (connection != null)
         {
            context.addConnection(connection);
            connection = null;
         }
      }
      else if (localName.equals(tableElement))
      {
         inTable = false;

         if (table != null)
         {
            context.addTable(table);
            table = null;
         }
      }
      else if (localName.equals(itemElement))
      {
         // The column is added to the open table; item is cleared even when no table is open, so
         // an item outside a table is dropped.
         inItem = false;
         if (table != null)
         {
            table.addColumn(item);
         }

         item = null;
      }
      else if (localName.equals(fieldElement))
      {
         inField = false;
      }
      else if (localName.equals(optionsElement))
      {
         // Resetting the name lets the next options element supply its own name.
         inOption = false;
         optionName = "";
      }
   }

   /**
    * Before the root opens, only the root element is recognised; inside a connection or item each
    * child name goes into currentElement; otherwise connection, table and item elements open their
    * objects.
    */
   public void startElement(String uri,
                            String elementName,
                            String qName,
                            Attributes attributes) throws SAXException
   {
      if (inRoot)
      {
         if (inConnection || inItem)
         {
            currentElement = elementName;

            if (inItem)
            {
               if (elementName.equals(groupElement))
               {
                  // A non-empty check attribute marks the column as checked; otherwise the column
                  // takes the value attribute, and its default flag is true only when the default
                  // attribute is present and empty.
                  if (attributes.getValue(checkAttribute) != null && !attributes.getValue(checkAttribute).equals(""))
                  {
                     item.setChecked(true);
                  }
                  else
                  {
                     item.setValue(attributes.getValue(valueAttribute));
                     item.setDefault("".equals(attributes.getValue(defaultAttribute)));
                  }
               }
               else if (elementName.equals(fieldElement))
               {
                  inField = true;
               }
               else
               {
                  // An options element opens the option scope used by characters(); the index and
                  // flag elements set the column's index type to 1 or 2.
                  if (elementName.equals(optionsElement))
                  {
                     inOption = true;
                     if (optionName.equals(""))
                     {
                        optionName = attributes.getValue(nameAttribute);
                     }
                  }
                  else if (currentElement.equals(indexElement))
                  {
                     item.setIndexType(1);
                  }
                  else if (currentElement.equals(flagElement))
                  {
                     item.setIndexType(2);
                  }
               }
            }
         }
         else if (elementName.equals(connectionElement))
         {
            // A connection is created only when none is pending; its name comes from the name
            // attribute and its port is converted with PathUtils.toInt.
            if (connection == null)
            {
               connection = new WDHF_Connexion(attributes.getValue(nameAttribute),
                                               PathUtils.toInt(attributes.getValue(portAttribute)));
            }

            inConnection = true;
         }
         else if (elementName.equals(tableElement))
         {
            inTable = true;

            // A table is created only when none is pending; a missing description becomes "",
            // nullable is set only when the attribute is present (true when it is empty), and a
            // comment is set only when present.
            if (table == null)
            {
               table = new TableDefinition(attributes.getValue(nameAttribute));

               if (attributes.getValue(DatabaseXmlHandler.descriptionAttribute) == null)
               {
                  table.setDescription("");
               }
               else
               {
                  table.setDescription(attributes.getValue(DatabaseXmlHandler.descriptionAttribute));
               }

               table.setTable(attributes.getValue(DatabaseXmlHandler.tableAttribute));

               if (attributes.getValue(nullableAttribute) != null)
               {
                  table.setNullable(attributes.getValue(nullableAttribute).equals(""));
               }

               if (attributes.getValue(commentAttribute) != null)
               {
                  table.setComment(attributes.getValue(commentAttribute));
               }
            }
         }
         else if (elementName.equals(itemElement))
         {
            inItem = true;

            // A column is created only when none is pending; it is cleared again when the item
            // element ends.
            if (item == null)
            {
               item = new ColumnDefinition(attributes.getValue(nameAttribute));
            }
         }
      }
      else if (elementName.equals(rootElement))
      {
         inRoot = true;

         // A missing version attribute leaves version at 1, and a missing title leaves the context
         // title untouched.
         String s_version = attributes.getValue(versionAttribute);
         if (s_version != null)
         {
            version = PathUtils.toInt(s_version);
         }

         String value = attributes.getValue(titleAttribute);
         if (value != null)
         {
            context.setTitle(value);
         }
      }
   }
}

/*
 * Converts between WDObjet values and JSON text. toText returns a value's text and reads binary
 * memos from their bytes, quoteString wraps text through StringUtils.quote, and parseValue turns a
 * bare JSON token into a typed value. parseValue tries, in order, the empty token, three keyword
 * tokens from the strings table (giving NULL, true and false), whole numbers in base 10, 16 or 8,
 * and then decimals. Whenever a number fails to parse, it falls back to a text value.
 */
package fr.pcsoft.wdjava.core.dateutil;

import fr.pcsoft.wdjava.core.PathUtils;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.ValueFactory;
import fr.pcsoft.wdjava.core.types.WDChaineA;

import org.json.JSONException;
import org.json.JSONObject;

/**
   Gestion d'encodage des valeurs pour JSON.
 */
public class JsonValueConverter
{
   /**
    * Seven lookup texts filled at class load through stringToChars and decryptString. strings[3]
    * is passed with every WDChaineA that parseValue creates.
    */
   private static final String[] strings = {
                                            decryptString(stringToChars("")),
                                            decryptString(stringToChars("")),
                                            decryptString(stringToChars("")),
                                            decryptString(stringToChars("")),
                                            decryptString(stringToChars("")),
                                            decryptString(stringToChars("")),
                                            decryptString(stringToChars("")),
                                           };

   /**
    * The same instance as JSONObject.NULL, org.json's marker for a JSON null.
    */
   public static final Object JSON_NULL = JSONObject.NULL;

   public static final String toText(WDObjet p_objValue)
   {
      // A binary memo is turned into text from its raw bytes, using the setting in strings[0].
      if (p_objValue.isMemoBinaire())
      {
         return PathUtils.bytesToString(p_objValue.getDonneeBinaire(),strings[0]);
      }
      return p_objValue.getString();
   }

   public static final String quoteString(String text)
   {
      return StringUtils.quote(text,false);
   }

   public static final WDObjet parseValue(String _sValue) throws JSONException
   {
      WDObjet objValue;

      // An empty token becomes an empty text value, never a number.
      if(_sValue.length()==0)
      {
         objValue = new WDChaineA("",strings[3]);
      }
      else if(strings[2].equalsIgnoreCase(_sValue))
      {
         // The keyword checks ignore case, so any casing of the strings[2] token gives
         // WDObjet.NULL.
         objValue = WDObjet.NULL;
      }
      else if(strings[6].equalsIgnoreCase(_sValue))
      {
         objValue = ValueFactory.createBoolean(true);
      }
      else if(strings[5].equalsIgnoreCase(_sValue))
      {
         objValue = ValueFactory.createBoolean(false);
      }
      else
      {
         // Tokens without a dot are tried as whole numbers. A token that starts with strings[1] or
         // strings[4] drops its first two chars and is read in base 16. A leading zero followed by
         // more digits is read in base 8, so "017" gives 15, and a lone "0" stays base 10.
         if(_sValue.indexOf('.')==-1)
         {
            String szValue;
            int iRadix = 10;
            if(_sValue.startsWith(strings[1])
               || _sValue.startsWith(strings[4]))
            {
               szValue = _sValue.substring(2);
               iRadix = 16;
            }
            else if(_sValue.startsWith("0")
                    && _sValue.length()>1)
            {
               szValue = _sValue.substring(1);
               iRadix = 8;
            }
            else
            {
               szValue = _sValue;
            }
            try
            {
               // The token is parsed as a long and narrowed to an int when it fits, so 3000000000
               // stays a long. A value out of long range, or digits invalid for the base, fall
               // back to text: "089" stays text because 8 and 9 are not octal digits, and "1e5"
               // also stays text.
               long lValue = Long.parseLong(szValue,iRadix);
               if(lValue<=Integer.MAX_VALUE && lValue>=Integer.MIN_VALUE)
               {
                  objValue = ValueFactory.createInt((int)lValue);
               }
               else
               {
                  objValue = ValueFactory.createLong(lValue);
               }
            }
            catch (NumberFormatException e)
            {
               objValue = new WDChaineA(_sValue,strings[3]);
            }
         }
         else
         {
            // Tokens with a dot go through Double.valueOf, and a token that fails to parse is kept
            // as text.
            try
            {
               objValue = ValueFactory.createDouble(Double.valueOf(_sValue).doubleValue());
            }
            catch (NumberFormatException e)
            {
               objValue = new WDChaineA(_sValue,strings[3]);
            }
         }
      }
      return objValue;
   }

   /**
    * Same in-place XOR scheme as its twin in IntentLauncher, with this class's own five keys.
    */
   private static String decryptString(char[] chars)
   {
      for (int decryptIndex = 0,decryptKeyLength = chars.length; decryptKeyLength > decryptIndex; ++decryptIndex)
      {
         int cipherKey;
         switch (decryptIndex % 5)
         {
            case 0:
               cipherKey = 35;
               break;
            case 1:
               cipherKey = 106;
               break;
            case 2:
               cipherKey = 86;
               break;
            case 3:
               cipherKey = 79;
               break;
            default:
               cipherKey = 99;
               break;
         }
         chars[decryptIndex] = (char) (chars[decryptIndex] ^ cipherKey);
      }
      return (new String(chars)).intern();
   }

   /**
    * A one-char input is also XOR-ed with 99 before decryptString runs.
    */
   private static char[] stringToChars(String plain)
   {
      char[] result = plain.toCharArray();
      if (result.length == 1)
      {
         result[0] ^= 99;
      }
      return result;
   }
}

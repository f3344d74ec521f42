/*
 * Exception tied to a WDObjet that builds a user-facing message from an error code. Its twenty
 * message templates are decoded at class initialization through prepareChars and decrypt.
 * buildMessage then picks one by code and fills it through Messages with the object's type name,
 * its Control name, its string value or a resource string. The message passed to the base
 * constructor is always empty, and buildMessage returns its text without storing it.
 */
package fr.pcsoft.wdjava.core.errors;

import fr.pcsoft.wdjava.core.PathUtils;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.ui.Control;

public class ObjectException extends WDBaseException
{
   private static final String[] messages = {
      decrypt(prepareChars("")), decrypt(prepareChars("")), decrypt(prepareChars("")),
      decrypt(prepareChars("")), decrypt(prepareChars("")), decrypt(prepareChars("")),
      decrypt(prepareChars("")), decrypt(prepareChars("")), decrypt(prepareChars("")),
      decrypt(prepareChars("")), decrypt(prepareChars("")),
      decrypt(prepareChars("")),
      decrypt(prepareChars("")), decrypt(prepareChars("")), decrypt(prepareChars("")), decrypt(prepareChars("")),
      decrypt(prepareChars("")), decrypt(prepareChars("")), decrypt(prepareChars("")),
      decrypt(prepareChars(""))};
   private WDObjet object = null;
   
   public ObjectException(WDObjet objet)
   {
      super("");
      object = objet;
   }
   
   // Décodage XOR selon l'index du caractère modulo 5
   private static String decrypt(char[] chars)
   {
      // Each character is XORed with one of five fixed values chosen by its index modulo 5.
      for (int i = 0, nb = chars.length; nb > i; i++)
      {
         char temp = chars[i];
         switch (i % 5)
         {
            case 0:
               temp ^= 100;
               break;
            case 1:
               temp ^= 103;
               break;
            case 2:
               temp ^= 20;
               break;
            case 3:
               temp ^= 41;
               break;
            default:
               temp ^= 116;
         }
         chars[i] = temp;
      }
      return new String(chars).intern();
   }

   private static char[] prepareChars(String message)
   {
      char[] chars = message.toCharArray();
      if (chars.length == 1)
         chars[0] ^= 116;
      return chars;
   }

   public String buildMessage(int codeErreur)
   {
      // A null object trips the debug assertion; past it, a null object yields an empty message
      // and none of the branches below run.
      DebugLog.assertTrue(object != null, messages[11]);
      
      String message = object == null ? "" : null;

      boolean classicMessage = message == null;
      if (classicMessage)
      {
         // Codes outside 1000 to 1999 get the generic template with the type name and the code as
         // text; for example 2500 or 999 never reach the switch.
         if (codeErreur < 1000 || codeErreur >= 2000)
         {
            message = Messages.format(messages[9], object.getNomType(), PathUtils.codeToString(codeErreur));
            classicMessage = false;
         }
      }
      // Objects for which isObjetAPCode is false also get the generic template, with a fixed
      // resource string in place of the code.
      if(classicMessage && !object.isObjetAPCode()){
         message = Messages.format(messages[9], object.getNomType(), Messages.getString(messages[14]));
         classicMessage = false;
      }

      if (classicMessage)
      {   
         // Every case except 1000 casts the object to Control, so for these codes the object must
         // be a Control or a ClassCastException is thrown.
         switch (codeErreur)
         {
            case 1000:
               message = Messages.format(messages[13], object.getString());
               break;
            case 1001:
               message = Messages.format(messages[3], ((Control) object).getName(), Messages.getString(messages[0]));
               break;
            case 1004:
               message = Messages.format(messages[2], ((Control) object).getName());
               // Code 1004 yields two lines: the control-name line, a newline, then a line with
               // the type name.
               message += "\n" + Messages.format(messages[7], object.getNomType());
               break;
            case 1005:
               message = Messages.format(messages[1], ((Control) object).getName());
               break;
            case 1007:
               message = Messages.format(messages[3], ((Control) object).getName(), Messages.getString(messages[15]));
               break;
            case 1008:
               message = Messages.format(messages[18], ((Control) object).getName());
               break;
            case 1010:
               message = Messages.format(messages[3], ((Control) object).getName(), Messages.getString(messages[4]));
               break;
            case 1011:
            // These three codes share one template filled with the control name and the type name.
            case 1019:
            case 1020:
               message = Messages.format(messages[6], ((Control) object).getName(), object.getNomType());
               break;
            case 1012:
               message = Messages.format(messages[3], ((Control) object).getName(), Messages.getString(messages[12]));
               break;
            case 1014:
               message = Messages.format(messages[17], ((Control) object).getName(), object.getNomType());
               break;
            case 1015:
               message = Messages.format(messages[5], ((Control) object).getName(), object.getNomType());
               break;
            case 1016:
               message = Messages.format(messages[16], ((Control) object).getName(), object.getNomType());
               break;
            case 1017:
               message = Messages.format(messages[8], ((Control) object).getName(), Messages.getString(messages[10]));
               break;
            case 1018:
               message = Messages.format(messages[19], ((Control) object).getName(), object.getNomType());
               break;
            default:
               // Unlisted codes from 1000 to 1999, such as 1002, reuse the template of codes 1001,
               // 1007, 1010 and 1012, with the code as text in place of a resource string.
               message = Messages.format(messages[3], ((Control) object).getName(), PathUtils.codeToString(codeErreur));               
         }
      }

      return message;
   }
}

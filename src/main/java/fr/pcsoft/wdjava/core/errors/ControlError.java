/*
 * Error that carries a Control and reports fixed text instead of a stack trace. Its two messages
 * are decoded once at class initialization through prepareChars then decrypt; getMessage returns
 * the second, printStackTrace(PrintStream) prints the first, and the other two printStackTrace
 * forms print nothing.
 */
package fr.pcsoft.wdjava.core.errors;

import fr.pcsoft.wdjava.ui.Control;

import java.io.PrintStream;
import java.io.PrintWriter;

public class ControlError extends Error
{
   private static final String[] messages = {
      decrypt(prepareChars("")),
      decrypt(prepareChars(""))};
   private Control control = null;

   public ControlError(Control c)
   {
      control = c;
   }

   // Décodage XOR selon l'index du caractère modulo 5
   private static String decrypt(char[] chars)
   {
      // Each character is XORed with one of five fixed values picked by its index modulo 5, so
      // indexes 0 and 5 use the same value.
      for (int i = 0, nb = chars.length; nb > i; i++)
      {
         char temp = chars[i];
         switch (i % 5)
         {
            case 0:
               temp ^= 111;
               break;
            case 1:
               temp ^= 99;
               break;
            case 2:
               temp ^= 126;
               break;
            case 3:
               temp ^= 50;
               break;
            default:
               temp ^= 115;
         }
         chars[i] = temp;
      }
      return new String(chars).intern();
   }

   private static char[] prepareChars(String message)
   {
      char[] chars = message.toCharArray();
      // A single character is XORed here with the index-4 value, then again with the index-0 value
      // inside decrypt.
      if (chars.length == 1)
         chars[0] ^= 115;
      return chars;
   }

   public final Control getControl()
   {
      return control;
   }
   
   @Override
   public String getMessage()
   {
      return messages[1];
   }

   @Override
   public void printStackTrace()
   {
   }

   @Override
   public void printStackTrace(PrintStream s)
   {
      s.println(messages[0]);
   }

   @Override
   public void printStackTrace(PrintWriter s)
   {
   }
}

/*
 * Error with no attached data that shows decoded fixed text instead of a stack trace: getMessage
 * returns the second message and printStackTrace(PrintStream) prints the first, while the
 * no-argument and PrintWriter forms print nothing.
 */
package fr.pcsoft.wdjava.core.errors;

import java.io.PrintStream;
import java.io.PrintWriter;

public class DefaultError extends Error
{
   private static final String[] messages = {
      decrypt(prepareChars("")),
      decrypt(prepareChars("")),
   };

   // Décodage XOR selon l'index du caractère modulo 5
   private static String decrypt(char[] chars)
   {
      // The XOR value for each character depends only on its index modulo 5, cycling through five
      // fixed values.
      for (int i = 0, nb = chars.length; nb > i; i++)
      {
         char temp = chars[i];
         switch (i % 5)
         {
            case 0:
               temp ^= 35;
               break;
            case 1:
               temp ^= 2;
               break;
            case 2:
               temp ^= 60;
               break;
            case 3:
               temp ^= 12;
               break;
            default:
               temp ^= 67;
         }
         chars[i] = temp;
      }

      return new String(chars).intern();
   }

   private static char[] prepareChars(String message)
   {
      char[] chars = message.toCharArray();
      if (chars.length == 1)
         chars[0] ^= 67;
      return chars;
   }

   public DefaultError()
   {
      super();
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
      // Only this one line is written; no stack frames are printed.
      s.println(messages[0]);
   }

   @Override
   public void printStackTrace(PrintWriter s)
   {
   }
}

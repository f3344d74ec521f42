/*
 * Runs a ResultTask body and gives it one second chance if memory runs out. After an
 * OutOfMemoryError, it notifies the project of memory saturation, logs a message, requests garbage
 * collection and runs the body again. A second OutOfMemoryError is reported as an error instead of
 * being thrown on.
 */
package fr.pcsoft.wdjava.core.dateutil;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;

/**
   Tâche qui, en cas de saturation mémoire, libère la mémoire
   et relance une seconde fois son exécution.
 */
abstract public class MemoryRetryTask<R> extends ResultTask<R>
{
   private static final String strings[] = {
      decryptString(stringToChars("")),
      decryptString(stringToChars("")),
   };

   private static String decryptString(char[] chars)
   {
      for (int decryptIndex = 0,decryptKeyLength = chars.length; decryptKeyLength > decryptIndex; ++decryptIndex)
      {
         int cipherKey;
         switch (decryptIndex % 5)
         {
            case 0:
               cipherKey = 31;
               break;
            case 1:
               cipherKey = 54;
               break;
            case 2:
               cipherKey = 61;
               break;
            case 3:
               cipherKey = 81;
               break;
            default:
               cipherKey = 69;
               break;
         }
         chars[decryptIndex] = (char) (chars[decryptIndex] ^ cipherKey);
      }
      return (new String(chars)).intern();
   }

   private static char[] stringToChars(String plain)
   {
      char[] result = plain.toCharArray();
      if (result.length == 1)
      {
         result[0] ^= 69;
      }
      return result;
   }

  /**
   * Runs the parent body with no retry handling. run calls it for the second attempt only, so a
   * subclass that overrides it changes only that attempt.
   */
  protected void runDirect()
  {
    super.run();
  }

  @Override
  public void run()
  {
    try
    {
      super.run();
    }
    catch(OutOfMemoryError e)
    {
      WDProjet.getInstance().notifSaturationMemoire();
      DebugLog.logMessage(strings[1]);
      // System.gc only asks for a collection, and the retry runs whether or not any memory was
      // freed.
      System.gc();
      try
      {
        runDirect();
      }
      catch(OutOfMemoryError ee)
      {
        WDErreurManager.reportError(Messages.getMessage(strings[0]));
      }
    }
  }
}

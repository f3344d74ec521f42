package fr.pcsoft.wdjava.core.errors;

import fr.pcsoft.wdjava.core.dateutil.StringUtils;
import fr.pcsoft.wdjava.core.execution.ExecutionContext;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;

public class ContextException extends WDBaseException
{
   private static final String defaultMessage = decrypt(prepareChars(""));
   private ExecutionContext context = null;

   /**
    * Le constructeur.
    * 
    * @param ctx Le contexte lié à l'exception
    */
   public ContextException(ExecutionContext ctx)
   {
      this("", ctx);
   }

   /**
    * Le constructeur
    * 
    * @param message Le libellé, remplacé par le message par défaut s'il est vide
    * @param ctx Le contexte lié à l'exception
    */
   public ContextException(String message, ExecutionContext ctx)
   {
      super(StringUtils.isEmpty(message) ? Messages.format(defaultMessage) : message);
      context = ctx;
   }
   
   // Décodage XOR selon l'index du caractère modulo 5
   private static String decrypt(char[] chars)
   {
      for (int i = 0, nb = chars.length; nb > i; i++)
      {
         char temp = chars[i];
         switch (i % 5)
         {
            case 0:
               temp ^= 87;
               break;
            case 1:
               temp ^= 93;
               break;
            case 2:
               temp ^= 25;
               break;
            case 3:
               temp ^= 105;
               break;
            default:
               temp ^= 120;
         }
         chars[i] = temp;
      }
      return new String(chars).intern();
   }

   private static char[] prepareChars(String message)
   {
      char[] chars = message.toCharArray();
      if (chars.length == 1)
         chars[0] ^= 120;
      return chars;
   }

   /**
    * L'accesseur en lecture
    * 
    * @return le contexte lié à l'exception
    */
   public final ExecutionContext getContext()
   {
      return context;
   }
}

package fr.pcsoft.wdjava.core.errors;

import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.ui.Control;
import fr.pcsoft.wdjava.ui.tasks.TaskRunner;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * Erreur portant un contr&ocirc;le auquel donner le focus.
 */
public class FocusError extends Error
{
   /**
    * Les messages associ&eacute;s aux exceptions
    */
   private static final String[] messages = {
      decrypt(prepareChars("")),
      decrypt(prepareChars(""))
   };
   /**
    * Le contr&ocirc;le concern&eacute;
    */
   private Control control = null;

   /**
    * Le constructeur.
    *
    * @param c
    *           le contr&ocirc;le concern&eacute;
    */
   public FocusError(Control c)
   {
      super();

      control = c;
   }

   /**
    * D&eacute;-obfuscation des messages. <br/>
    * Chaque caract&egrave;re est combin&eacute; par XOR avec une valeur choisie selon son index dans la cha&icirc;ne
    * modulo 5.
    *
    * @param chars
    *           la cha&icirc;ne obfusqu&eacute;e sous forme de tableau de caract&egrave;res.
    * @return la cha&icirc;ne correspondant au message d&eacute;sobfusqu&eacute;.
    */
   private static String decrypt(char[] chars)
   {
      for (int i = 0, nb = chars.length; nb > i; i++)
      {
         char temp = chars[i];
         switch (i % 5)
         {
            case 0:
               temp ^= 106;
               break;
            case 1:
               temp ^= 90;
               break;
            case 2:
               temp ^= 16;
               break;
            case 3:
               temp ^= 90;
               break;
            default:
               temp ^= 22;
         }
         chars[i] = temp;
      }
      return new String(chars).intern();
   }

   /**
    * Convertit une cha&icirc;ne en tableau de caract&egrave;res pour la m&eacute;thode {@link #decrypt(char[])}.<br/>
    * Si le tableau compte moins de deux caract&egrave;res, le premier est combin&eacute; par XOR avec 22.
    *
    * @param message
    *           le message &agrave; convertir
    * @return le tableau de caract&egrave;res.
    */
   private static char[] prepareChars(String message)
   {
      char[] chars = message.toCharArray();
      if (chars.length == 1)
         chars[0] ^= 22;
      return chars;
   }

   /**
    * Oublie le contr&ocirc;le pass&eacute; dans le constructeur.
    */
   public void clearControl()
   {
      control = null;
   }
   
   
   public void focusControl() {
	   if(control != null) {
		   if(WDAppelContexte.getContexte().hasFlag(WDAppelContexte.TRAITEMENT_EN_COURS, control) || WDAppelContexte.getContexte().hasFlag(WDAppelContexte.TRAITEMENT_EN_COURS, control)) {
			   // Prise du focus confiée au TaskRunner.
			   TaskRunner.execute(new FocusRunnable(this, control));
		   } else {
			   control.prendreFocus();
		   }
	   }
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

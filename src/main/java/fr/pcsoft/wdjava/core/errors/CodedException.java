package fr.pcsoft.wdjava.core.errors;

/**
 * Une exception portant un code d'erreur
 */
public class CodedException extends WDBaseException
{
   private int code = 0;

   /**
    * Le constructeur vide
    */
   public CodedException()
   {
      super("");
   }

   /**
    * Le constructeur sp&eacute;cialis&eacute;
    * @param message Le libell&eacute; de l'exception cod&eacute;e
    */
   public CodedException(String message)
   {
      super(message);
   }

   /**
    * Le constructeur sp&eacute;cialis&eacute;
    * @param message Le libell&eacute; de l'exception cod&eacute;e
    * @param codeErreur Le code d'erreur associ&eacute;
    */
   public CodedException(String message, int codeErreur)
   {
      super(message);
      code = codeErreur;
   }

   /**
    * Le constructeur sp&eacute;cialis&eacute;
    * @param message Le libell&eacute; de l'exception cod&eacute;e
    * @param detail Les d&eacute;tails techniques
    */
   public CodedException(String message, String detail)
   {
      super(message, detail);
   }

   @Override
   public int getCode()
   {
      return code;
   }
}

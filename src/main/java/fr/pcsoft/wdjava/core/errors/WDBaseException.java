package fr.pcsoft.wdjava.core.errors;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * La super classe des exceptions du framework
 */
public abstract class WDBaseException extends Exception
{
   private String detail = null;

   /**
    * Le constructeur accessible
    *
    * @param message
    *           le message d'erreur de l'exception
    */
   public WDBaseException(String message)
   {
      super(message == null ? "" : message);
   }
   /**
    * Le constructeur accessible
    *
    * @param title
    *           le message de l'exception
    * @param detail
    *           le détail technique de l'exception
    */
   public WDBaseException(String title, String detail)
   {
      super(title);
      this.detail = detail;
   }
   /**
    * Accesseur sur le code d'erreur associe a l'exception.
    *
    * @return le code de l'erreur (0 par défaut)
    */
   public int getErrorCode()
   {
      return 0;
   }

   /**
    * Permet d'obtenir l'objet lié à l'exception.
    *
    * @return l'objet relié.
    */
   public WDObjet getObject()
   {
      return null;
   }

   /**
    * Permet d'obtenir la valeur entière liée à l'exception.
    *
    * @return la valeur entière.
    */
   public long getLongValue()
   {
      return 0;
   }
   
   /**
    * Permet d'obtenir la valeur réelle liée à l'exception.
    *
    * @return la valeur réelle.
    */
   public double getDoubleValue()
   {
      return 0;
   }
   
   /**
    * Permet d'obtenir le message d'erreur associé à une exception.
    *
    * @return le message
    */
   public String getText()
   {
      return "";
   }

   /**
    * Permet d'obtenir le titre de l'erreur de l'exception.
    *
    * @return le titre
    */
   public String getTitle()
   {
      return "";
   }
   
   /**
    * Permet d'obtenir le message technique de l'exception.
    *
    * @return le message technique
    */
   public String getDetail()
   {
      return detail != null?detail:"";
   }
   
   /**
    * Permet d'obtenir le code de l'exception.
    *
    * @return le code
    */
   public int getCode()
   {
      return 0;
   }
   public boolean isFatal() {
	   return false;
   }
   public boolean isSilent(){
	   return false;
   }
}

package fr.pcsoft.wdjava.database.hf.xml;

import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import fr.pcsoft.wdjava.file.WDFileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * Lecteur de la structure d'une base de données au format XML.
 * <br>
 */

public class DatabaseXmlLoader {

   /**
    * Importe une structure de base de données à partir d'un flux XML.
    * <br>
    * @param p_context <code>WDHF_Contexte</code> : le contrôleur de structure de base de données.
    * @param p_stream <code>java.io.InputStream</code> : le flux XML.<br>
    */

   public static void importStream(WDHF_Contexte p_context,
                                   InputStream p_stream)
   {
      //Parse du code XML.
      DatabaseXmlLoader ld = new DatabaseXmlLoader();
      p_context.setStructureLoaded(ld.parseStream(p_context, p_stream));
   }

   /**
    * Importe une structure de base de données à partir d'un fichier XML.
    * <br>
    * @param p_context <code>WDHF_Contexte</code> : le contrôleur de structure de base de données.
    * @param p_sFileName <code>String</code> : le nom du fichier XML.<br>
    */

   public static void importFile(WDHF_Contexte p_context,
                                 String p_sFileName)
   {
      //Parse du code XML.
      DatabaseXmlLoader ld = new DatabaseXmlLoader();
      p_context.setStructureLoaded(ld.parseFile(p_context, p_sFileName));
   }

   /**
    * Désactive la résolution des entités externes du parser.
    * <br>
    * @param p_factory <code>SAXParserFactory</code> : la fabrique de parsers.<br>
    */

   private static void disableExternalEntities(SAXParserFactory p_factory)
   {
      try
      {
         p_factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
         p_factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      }
      catch (Exception e)
      {
         //Fonctionnalité non supportée par le parser : on continue sans.
      }
   }

   /**
    * Parse le fichier XML décrivant une base de données.
    * <br>
    * @param p_context <code>WDHF_Contexte</code> : le contrôleur de structure de base de données.
    * @param p_sFileName <code>String</code> : le nom du fichier XML.<br>
    * @return <code>boolean</code> : <code>true</code> si le parse s'est correctement déroulé.
    */

   public boolean parseFile(WDHF_Contexte p_context,
                            String p_sFileName)
   {
      boolean b_rc = false;

      p_sFileName = WDFileUtils.resolvePath(p_sFileName);

      DatabaseXmlHandler dbHandler = null;

      File xmlFile = new File(p_sFileName);

      if (xmlFile.exists())
      {
         dbHandler = new DatabaseXmlHandler(p_context);

         try
         {
            //Lecture du fichier XML au format SAX.
            SAXParserFactory spf = SAXParserFactory.newInstance();
            spf.setNamespaceAware(true);
            disableExternalEntities(spf);
            SAXParser sp = spf.newSAXParser();
            sp.parse(xmlFile, dbHandler);
            b_rc = true;
         }
         catch (Exception e)
         {
         }
         finally
         {
            dbHandler.release();
         }
      }

      return b_rc;
   }

   /**
    * Parse le flux XML décrivant une base de données.
    * <br>
    * @param p_context <code>WDHF_Contexte</code> : le contrôleur de structure de base de données.
    * @param p_stream <code>java.io.InputStream</code> : le flux XML.<br>
    * @return <code>boolean</code> : <code>true</code> si le parse s'est correctement déroulé.
    */

   public boolean parseStream(WDHF_Contexte p_context, InputStream p_stream)
   {
      boolean b_rc = false;

      if (p_stream != null)
      {
         DatabaseXmlHandler dbHandler = new DatabaseXmlHandler(p_context);

         try
         {
            //Lecture du flux XML au format SAX.
            SAXParserFactory spf = SAXParserFactory.newInstance();
            spf.setNamespaceAware(true);
            disableExternalEntities(spf);
            SAXParser sp = spf.newSAXParser();
            sp.parse(p_stream, dbHandler);
            b_rc = true;
         }
         catch (Exception e)
         {
         }
         finally
         {
            if (p_stream != null)
            {
               try
               {
                  p_stream.close();
               }
               catch (IOException e2)
               {
               }
            }

            dbHandler.release();
         }
      }

      return b_rc;
   }
}

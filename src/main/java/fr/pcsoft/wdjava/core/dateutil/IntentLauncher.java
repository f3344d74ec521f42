/*
 * Builds Android intents and hands them to the system to share text or files, launch an installed
 * package, open a store page for a package, or open a URI or local file. Each public method is
 * static and works alone: it fills an Intent, then starts it from the activity that
 * ActivityTracker reports as current or from the application context. When no app can handle the
 * intent, the method throws a CodedException or WDFileException, or only logs the error. Every
 * action, type, extra key and message key comes from the strings table, which the static block
 * fills once at class load.
 */
package fr.pcsoft.wdjava.core.dateutil;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.errors.CodedException;
import fr.pcsoft.wdjava.core.ressources.ResourceHelper;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.file.WDFileException;
import fr.pcsoft.wdjava.file.WDFileUtils;
import fr.pcsoft.wdjava.ui.activite.ActivityTracker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
   Classe permettant d'effectuer des opérations dépendants des intentions (envoi,
   ouverture...).
 */
public class IntentLauncher
{
   // Préfixe utilisé lorsque l'URI ne précise pas de schéma
   static private final String DEFAULT_PREFIX = decryptString(stringToChars(""));
   
   /**
    * Kinds that the optional leading integer of share can select. Only KIND_TEXT and KIND_FILE
    * build an intent, and every other value goes to the error branch.
    */
   static private final int KIND_NONE = 0;
   static private final int KIND_FILE = 1;
   static private final int KIND_TEXT = 2;
   static private final int KIND_OTHER = 3;
   
   /**
    * Lookup table of 28 texts, addressed by fixed slot numbers. The static block sets each slot
    * once at class load, so every slot is ready before any static method runs.
    */
   private static final String strings[];

   static
   {
      strings = new String[28];
      
      strings[21] = decryptString(stringToChars(""));
      strings[19] = decryptString(stringToChars(""));
      strings[7] = decryptString(stringToChars(""));
      strings[23] = decryptString(stringToChars(""));
      strings[9] = decryptString(stringToChars(""));
      strings[1] = decryptString(stringToChars(""));
      strings[8] = decryptString(stringToChars(""));
      strings[17] = decryptString(stringToChars(""));
      strings[15] = decryptString(stringToChars(""));
      strings[13] = decryptString(stringToChars(""));
      strings[12] = decryptString(stringToChars(""));
      strings[24] = decryptString(stringToChars(""));
      strings[26] = decryptString(stringToChars(""));
      strings[2] = decryptString(stringToChars(""));
      strings[11] = decryptString(stringToChars(""));
      strings[6] = decryptString(stringToChars(""));
      strings[22] = decryptString(stringToChars(""));
      strings[18] = decryptString(stringToChars(""));
      strings[14] = decryptString(stringToChars(""));
      strings[3] = decryptString(stringToChars(""));
      strings[16] = decryptString(stringToChars(""));
      strings[0] = decryptString(stringToChars(""));
      strings[25] = decryptString(stringToChars(""));
      strings[27] = decryptString(stringToChars(""));
      strings[4] = decryptString(stringToChars(""));
      strings[20] = decryptString(stringToChars(""));
      strings[5] = decryptString(stringToChars(""));
      strings[10] = decryptString(stringToChars(""));
   }

  static private final int MODE_MULTIPLE = 2;
  /**
   * MODE_SINGLE is the starting mode of share. Its value equals KIND_FILE, so a call without a
   * leading integer shares files.
   */
  static private final int MODE_SINGLE = 1;

  static public final void share(WDObjet... p_aoParams)
        throws WDFileException
  {
    int mode = MODE_SINGLE;
    int nb = p_aoParams.length;
    int start = 0;

    // The first parameter is read as the kind only when it is an integer and at least one more
    // parameter follows. For example, share(2, "a", "b") gives mode 2, start 1 and nb 2, while
    // share(2) alone stays in file mode and uses "2" as a path.
    if (nb > 1 && p_aoParams[0].checkType(WDEntier.class) != null)
    {
      mode = p_aoParams[0].getInt();
      start = 1;
      nb--;
    }

    Intent intent = new Intent();
    if (mode == KIND_TEXT)
    {
      intent.setAction(strings[9]);
      intent.setType(strings[8]);

      String txt = ""; //$NON-NLS-1$
      // Several text parameters are joined with the separator in strings[6] between them, so ("a",
      // "b") gives "a", then the separator, then "b". A single parameter is used as it is, and no
      // parameter leaves the text empty.
      if (nb > 1)
      {
        StringBuilder sb = new StringBuilder();
        for (int i = start, size = p_aoParams.length; i < size; i++)
        {
          if (i > start)
          {
            sb.append(strings[6]);
          }
          sb.append(p_aoParams[i].getString());
        }
        txt = sb.toString();
      }
      else if (nb > 0)
      {
        txt = p_aoParams[start].getString();
      }
      intent.putExtra(strings[15], txt);
    }
    else if (mode == KIND_FILE)
    {
      String szCurFile;
      String szMIMEType;
      String mediaType = null;
      // One file is sent with the action in strings[9] and a Uri.fromFile. Several files use the
      // action in strings[12], and their URIs come from ResourceHelper.getResourceUri instead.
      if (nb == 1)
      {
        intent.setAction(strings[9]);

        szCurFile = p_aoParams[start].getString();
        File file = WDFileUtils.getFile(szCurFile);
        // Each path must exist and must not be restricted by WDAppManager. Either failure throws
        // WDFileException with the path, before any intent is started.
        if (!file.exists())
        {
          throw new WDFileException(Messages.getMessage(strings[5],file.getPath()));
        }
        if(WDAppManager.isFileRestricted(file))
        {
          throw new WDFileException(Messages.getMessage(strings[7],file.getPath())); //$NON-NLS-1$
        }
        szMIMEType = WDFileUtils.getMimeType(file);

        intent.setType(szMIMEType);
        intent.putExtra(strings[11], Uri.fromFile(file));
      }
      else
      {
        intent.setAction(strings[12]);

        ArrayList<Uri> listUri = new ArrayList<Uri>();
        // Each loop pass adds exactly one URI, so listUri.size() - 1 keeps each MIME type at the
        // same index as its URI.
        String[] cTabType = new String[nb];

        for (int i = start, size = p_aoParams.length; i < size; i++)
        {
          szCurFile = p_aoParams[i].getString();
          File file = WDFileUtils.getFile(szCurFile);
          if(!file.exists())
          {
            throw new WDFileException(Messages.getMessage(strings[5],file.getPath()));
          }
          if(WDAppManager.isFileRestricted(file))
          {
            throw new WDFileException(Messages.getMessage(strings[7],file.getPath())); //$NON-NLS-1$
          }
          listUri.add(ResourceHelper.getResourceUri(file.getPath()));
          cTabType[listUri.size() - 1] = WDFileUtils.getMimeType(file);
        }

        // Détection type MIME générique
        szMIMEType = cTabType[0];
        // mediaType keeps the first file's type up to and including the slash, so "image/png"
        // gives "image/". It stays null when there is no slash or the slash is the first
        // character.
        int iPos = szMIMEType.indexOf('/');
        if (iPos > 0)
        {
          mediaType = szMIMEType.substring(0, iPos + 1);
        }

        // Each other file type is compared with the current common type. On a mismatch that shares
        // mediaType, the type widens to a value built from mediaType. With no mediaType, or with a
        // different media type, it falls back to strings[10] and stops. For example, image/png
        // with image/jpeg keeps the "image/" form, while image/png with text/plain gives
        // strings[10].
        for (int i = 1; i < nb; i++)
        {
          if (!szMIMEType.equals(cTabType[i]))
          {
            if (mediaType == null)
            {
              szMIMEType = strings[10];
              break;
            }
            if (!cTabType[i].startsWith(mediaType))
            {
              szMIMEType = strings[10];
              break;
            }
            szMIMEType = mediaType + ""; //$NON-NLS-1$
          }
        }

        intent.setType(szMIMEType);
        intent.putParcelableArrayListExtra(strings[11],listUri);
      }
    }
    else
    {
      // Any other kind is reported through WDErreurManager with the message from strings[13].
      WDErreurManager.reportError(Messages.getMessage(strings[13]));
    }

    Activity activite = ActivityTracker.getCurrentActivity();

    PackageManager mgrPackage = activite.getPackageManager();
    // Only activities that match MATCH_DEFAULT_ONLY count. If none can take the intent, a
    // WDFileException is thrown instead of showing an empty chooser.
    List<ResolveInfo> list = mgrPackage.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

    if (list == null || list.isEmpty())
    {
      throw new WDFileException(Messages.getMessage(strings[14]));
    }

    // The chooser title is the project's next title, and a null title becomes empty.
    String sTitle = WDProjet.getInstance().getTitreSuivant();
    if (sTitle == null)
    {
      sTitle = ""; //$NON-NLS-1$
    }
    Intent intentChooser = Intent.createChooser(intent, sTitle);
    activite.startActivity(intentChooser);
  }

  /**
   * Starts the launch activity of an installed package from the application context. A package
   * without a launch intent raises a CodedException whose message embeds a second message for the
   * same name. An ActivityNotFoundException at start becomes a CodedException with the system
   * message appended on a new line.
   */
  static public final void launchPackage(String nomPackage) throws CodedException
  {
    Intent intent = WDAppManager.getPackageManager().getLaunchIntentForPackage(nomPackage);
    if(intent == null)
    {
      try
      {
        throw new CodedException(Messages.getMessage(strings[3],nomPackage, Messages.getMessage(strings[4],nomPackage)));
      }
      catch(ActivityNotFoundException ee)
      {
        throw ee;
      }
    }
    try
    {
      WDAppManager.getContext().startActivity(intent);
    }
    catch (ActivityNotFoundException e)
    {
      throw new CodedException(Messages.getMessage(strings[3],nomPackage)+"\n"+e.getMessage());
    }
  }

  /**
   * Views the URI made of strings[1] followed by the package name, using this app's own package
   * when the name is empty. FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the
   * application context rather than from an activity. A missing handler is only logged.
   */
  static public final void openMarketPage(String nomPackage)
  {
    Intent intent = new Intent(strings[0]);
    if(StringUtils.isEmpty(nomPackage))
    {
      nomPackage = WDAppManager.getAppInfo().packageName;
    }
    intent.setData(Uri.parse(strings[1]+nomPackage));
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    try
    {
      WDAppManager.getContext().startActivity(intent);
    }
    catch (ActivityNotFoundException e)
    {
        DebugLog.logError(strings[2],e);
    }
  }


  /**
   * Opens a URI or a local file with a matching app. Prefixes equal to DEFAULT_PREFIX, ignoring
   * case, are handled as local files. Any other text is parsed as a URI, and its scheme may
   * replace the action in strings[0].
   */
  static public final void openUri(String uri) throws CodedException
  {
    Intent intent = new Intent();

    intent.setAction(strings[0]);
    
    final String sPrefix;
    try
    {
      // The prefix is the text up to and including the first colon, so "x:y" gives "x:". Text with
      // no colon takes DEFAULT_PREFIX, which sends it down the file branch.
      int indexScheme = uri.indexOf(':');
      if(indexScheme>=0)
      {
        sPrefix = uri.substring(0,indexScheme+1);
      }
      else
      {
        sPrefix = DEFAULT_PREFIX;
      }
      
      if(sPrefix.equalsIgnoreCase(DEFAULT_PREFIX))
      {
        // The prefix is cut off only when it matches with exact case and more text follows it.
        // Otherwise the whole text is used as the path.
        if(uri.startsWith(DEFAULT_PREFIX)
            &&uri.length() > DEFAULT_PREFIX.length())
        {
          uri = uri.substring(DEFAULT_PREFIX.length());
        }
        final File file = WDFileUtils.getFile(uri);
        // A missing file throws CodedException before any dialog or activity is started.
        if(!file.exists())
        {
          throw new CodedException(Messages.getMessage(strings[20]));
        }

        final String sMimeType = WDFileUtils.getMimeType(file);
        if(!sMimeType.equals(""))
        {
          intent.setDataAndType(Uri.fromFile(file), sMimeType);
        }
        else
        {
          // With no known MIME type, the user picks one of four choices in a cancelable dialog.
          // The dialog's listener receives this same intent and file.
          AlertDialog.Builder alert = new AlertDialog.Builder(ActivityTracker.getCurrentActivity());
          alert.setCancelable(true);
          alert.setTitle(Messages.getText(strings[26]));
          
          // The id is held in a one-element array so that ChoiceDismissListener and the dispatch
          // call below share the same value.
          final int messageIdHolder[] = new int[]{MessageScheduler.nextMessageId()};
          
          alert.setItems(new String[]{
            Messages.getText(strings[19]),
            Messages.getText(strings[22]),
            Messages.getText(strings[25]),
            Messages.getText(strings[27])
          },
          new OpenFileChoiceListener(intent,file));
          
          AlertDialog alertDialog = alert.create();
          
          alertDialog.setOnDismissListener(new ChoiceDismissListener(messageIdHolder));
          alertDialog.show();
          
          // dispatchDelayed runs right after show, with the shared id and the touch-blocking and
          // message-keeping flags. The data check that follows decides whether anything is opened:
          // null data returns without starting an activity.
          MessageScheduler.dispatchDelayed(0, messageIdHolder[0], MessageScheduler.FLAG_BLOCK_TOUCH | MessageScheduler.FLAG_KEEP_MESSAGES, null);
          if(intent.getData() == null)
          {
            // choix annulé : rien à ouvrir
            return;
          }
        }
      }
      else
      {
        Uri uriURI = Uri.parse(uri);
        // The scheme picks the action. strings[24] maps to strings[17], strings[16] or strings[21]
        // map to strings[23], and any other scheme keeps strings[0].
        String scheme = uriURI.getScheme();
        
        if(scheme.equals(strings[24]))
        {
          intent.setAction(strings[17]);
        }
        else if(scheme.equals(strings[16])
            || scheme.equals(strings[21]))
        {
          intent.setAction(strings[23]);
        }
        intent.setData(uriURI);
      }
    }
    catch (ActivityNotFoundException e)
    {
      throw e;
    }
    try
    {
      // The intent is started from the current activity, and a missing handler becomes a
      // CodedException with the message from strings[18].
      ActivityTracker.getCurrentActivity().startActivity(intent);
    }
    catch (ActivityNotFoundException ee)
    {
      throw new CodedException(Messages.getMessage(strings[18]));
    }
  }

   /**
    * Rebuilds a slot's text by XOR-ing each char with one of five keys, picked by its index modulo
    * 5. The array is changed in place, and the result is interned so that equal texts share one
    * instance.
    */
   private static String decryptString(char[] chars)
   {
      for (int decryptIndex = 0,decryptKeyLength = chars.length; decryptKeyLength > decryptIndex; ++decryptIndex)
      {
         int cipherKey;
         switch (decryptIndex % 5)
         {
            case 0:
               cipherKey = 119;
               break;
            case 1:
               cipherKey = 98;
               break;
            case 2:
               cipherKey = 108;
               break;
            case 3:
               cipherKey = 69;
               break;
            default:
               cipherKey = 82;
               break;
         }
         chars[decryptIndex] = (char) (chars[decryptIndex] ^ cipherKey);
      }
      return (new String(chars)).intern();
   }

   /**
    * Copies the text into a new char array. A one-char input is also XOR-ed with 82 before
    * decryptString applies its index-0 key.
    */
   private static char[] stringToChars(String plain)
   {
      char[] result = plain.toCharArray();
      if (result.length == 1)
      {
         result[0] ^= 82;
      }
      return result;
   }
  
}

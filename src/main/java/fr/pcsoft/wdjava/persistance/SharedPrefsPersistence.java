/*
 * Keeps field values and path-addressed values in the application's SharedPreferences, which are
 * looked up on each call from the project's APK name. Each entry is flattened into a single
 * preference key made of the node or group name, the separator and the key name. saveValue stores
 * the field's QUID and checksum under sibling keys, and loadValue returns null unless both still
 * match. Window, component and application state and integer values are not kept here: those save
 * methods do nothing and those load methods return null. Node names and split paths are normalized
 * and lowercased, and getTypeSupport returns 0.
 */
package fr.pcsoft.wdjava.persistance;

import android.content.SharedPreferences;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.dateutil.StringUtils;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.ElementUI;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * Implémentation du mécanisme de persistance des données dans le fichier
 * SharedPreferences.
 */
public class SharedPrefsPersistence
		extends StorageBase
{
	/**
	 * Key names decoded at class load: index 0 is the checksum suffix, 1 the QUID suffix, 2 is
	 * stripped from paths by splitPath, and 3 is the key of a field's value.
	 */
	private final static String[] keys={decode(prepare("")),
										decode(prepare("")),
										decode(prepare(""))
										,decode(prepare(""))
										};
	
		
	@Override
	public String getSeparator()
	{
		return "";
	}

	public SharedPrefsPersistence(String chemin)
	{
		// The path argument is ignored; the storage comes from the current project.
		super();
	}
	
	/**
	 * Récupération du conteneur des SharedPreferences
	 * 
	 * @return le conteneur des préférences associé au nom de l'APK du projet
	 */
	private final SharedPreferences getPreferences()
	{
		// Looked up on every call, which is why each caller checks the result for null.
		WDProjet projet = WDProjet.getInstance();
		return WDAppManager.getSharedPreferences(projet.getNomAPK());
	}

	/**
	 * Décodage des chaînes de la classe
	 */
	private static String decode(char[] aData)
	{
		// Same in-place XOR scheme as FilePersistence, but with 86, 98, 14, 17 and 42 selected by
		// index modulo 5.
		int length=aData.length;
		for(int i=0;length>i;i++)
		{
			char lChar=aData[i];
			int lIndice=i%5;
			switch(lIndice)
			{
				case 0:lIndice=86;break;
				case 1:lIndice=98;break;
				case 2:lIndice=14;break;
				case 3:lIndice=17;break;
				default:lIndice=42;break;
			}
			aData[i]=(char)(lIndice^lChar);
		}
		return new String(aData).intern();
	}
	
	private static char[] prepare(String aString)
	{
		char[] lData=aString.toCharArray();
		// Only a one-character input gets an extra XOR with 0x2a.
		if(lData.length== 1)
			lData[0]^=0x2a;
		return lData;
	}
	
	
	@Override
	public WDEntier loadIntegerValue(Champ pChamp)
	{
		return null;
	}

	/**
	 * @param cle
	 *            la clé de la valeur
	 * @return la valeur associée au champ et à la clé, null si le QUID ou le
	 *         checksum enregistrés ne correspondent pas au champ
	 */
	@Override
	public String loadValue(Champ pChamp,String cle)
	{
		String originePersistance=null;
		String nomSectionPersistance=buildNodeName(pChamp);
		SharedPreferences preferences = getPreferences();
		if(preferences!=null)
		{
			// Absent entries read as QUID 0 and an empty checksum; the value is returned only when
			// both equal the field's.
			long quid=preferences.getLong(nomSectionPersistance+getSeparator()+keys[1], 0);
			String checksum=preferences.getString(nomSectionPersistance+getSeparator()+keys[0], "");
			if(quid==pChamp.getQUID() && checksum.equals(pChamp.getChecksum()))
			{
				originePersistance=preferences.getString(nomSectionPersistance+getSeparator()+cle, null);
			}
		}
		return originePersistance;
	}

	@Override
	public String buildNodeName(ElementUI pComposant)
	{
		StringBuffer chaine=new StringBuffer("");
		if(pComposant.isFenetre())
		{
			chaine.append(pComposant.getName());
		}
		else if(pComposant.isColonne())
		{
			chaine.append(buildColumnName(pComposant));
		}
		else if(pComposant.isChamp())
		{
			chaine.append(pComposant.getFenetreMere().getNomFenetre());
			String origine=buildContainerPath("",(Champ)pComposant,"");
			chaine.append(origine);
			chaine.append("").append(pComposant.getName());
		}
		
		// Lowercasing, unlike FilePersistence, makes names that differ only in case share the same
		// preference entries. Columns are named through buildColumnName.
		String idPersistance=StringUtils.normalize(chaine.toString()).toLowerCase();
		pComposant.setNomNoeudPersistance(idPersistance, getTypeSupport());
		return idPersistance;
	}

	@Override
	public String loadPathValue(String chemin)
	{
		String valeurPersistance=null;
		String[] groupeEtCle=splitPath(chemin);
		SharedPreferences preferences = getPreferences();
		if(preferences!=null)
		{
			// The lookup key is group, separator, key; the result is null when the entry is absent
			// or the preferences are unavailable.
			valeurPersistance=preferences.getString(groupeEtCle[0]+getSeparator()+groupeEtCle[1], null);
		}
		return valeurPersistance;
	}

	@Override
	public void saveValue(Champ pChamp,String cle,String origine)
	{
		String nomNoeudPersistance=pChamp.getNomNoeudPersistance();
		// The cached name is rebuilt unless it is non-empty and was built by this support type
		// (0).
		if(nomNoeudPersistance.equals("") || pChamp.getTypeSupportPersistance()!=getTypeSupport())
		{
			nomNoeudPersistance=buildNodeName(pChamp);
			pChamp.setNomNoeudPersistance(nomNoeudPersistance, getTypeSupport());
		}
		
		// A null value is stored as an empty string.
		if(origine==null)
			origine="";
		
		SharedPreferences preferences = getPreferences();
		if(preferences!=null)
		{
			// The value, the QUID and the checksum are put through one editor and written together
			// by a synchronous commit.
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString(nomNoeudPersistance+getSeparator()+cle, origine);
			editor.putLong(nomNoeudPersistance+getSeparator()+keys[1], pChamp.getQUID());
			editor.putString(nomNoeudPersistance+getSeparator()+keys[0], pChamp.getChecksum());
			editor.commit();
		}
	}

	@Override
	public void savePathValue(String chemin,String pOrigine)
	{
		String[] groupeEtCle=splitPath(chemin);
		SharedPreferences preferences = getPreferences();
		if(preferences!=null)
		{
			SharedPreferences.Editor editor = preferences.edit();
			// No QUID or checksum is stored, so loadPathValue returns the value without any guard.
			editor.putString(groupeEtCle[0]+getSeparator()+groupeEtCle[1], pOrigine);
			editor.commit();
		}
	}

	/**
	 * Window state is not stored, which is consistent with loadWindowState returning null.
	 */
	@Override
	public void saveWindowState(String section,String premierePaire,String secondePaire,String indicateur,String checksum)
	{
		
	}

	@Override
	public void saveComponentState(String section,String valeurEntiere,String valeur1,String valeur2,	String valeur3,String valeur4,String valeur5,String checksum,boolean complet)
	{
		
	}

	@Override
	public void saveApplicationState(String premierePaire,String secondePaire,boolean indicateur,boolean etat1,boolean etat2,boolean complet)
	{
		
	}

	@Override
	public boolean clear()
	{
		// Removes every entry in these preferences, including path values; returns true whenever
		// the preferences are available.
		boolean result = false;
		SharedPreferences preferences = getPreferences();
		if(preferences!=null)
		{
			SharedPreferences.Editor editor = preferences.edit();
			editor.clear();
			editor.commit();
			result = true;
		}
		return result;
	}

	@Override
	public WDEntier[] loadWindowState(WDFenetre pFenetre)
	{
		return null;// pas de position/dimension de fenêtre dans les SharedPreferences
	}

	@Override
	public WDEntier[] loadComponentState(ElementUI pComposant)
	{
		return null;// non géré par les SharedPreferences
	}

	@Override
	public WDEntier[] loadApplicationState()
	{
		return null;// non géré par les SharedPreferences
	}

	@Override
	public int getTypeSupport()
	{
		return 0;
	}
	
	@Override
	public String[] splitPath(String chemin)
	{
		if(chemin!=null)
			chemin = chemin.replaceAll(keys[2], "");
		else
			chemin = "";

		// The last token becomes the key and the earlier tokens are joined back with the separator
		// to form the group. For tokens a, b and c, the group is a and b joined by the separator
		// and the key is c; both are then normalized and lowercased.
		StringTokenizer st = new StringTokenizer(chemin, "");
		
		StringBuffer groupName = new StringBuffer("");
		String keyName="";

		while (st.hasMoreElements())
		{
			String str=st.nextToken();
			// Once nextToken has taken the last token, no tokens remain, so that token is the key.
			if(st.countTokens()==0)
				keyName=str;
			else
			{
				if(groupName.length()>0)
					groupName.append("");
				groupName.append(str);
			}
		}
		return new String[]{StringUtils.normalize(groupName.toString()).toLowerCase(),StringUtils.normalize(keyName).toLowerCase()};
	}

	@Override
	public String loadFieldValue(Champ champ)
	{
		return loadValue(champ, keys[3]);
	}

	@Override
	public void saveFieldValue(Champ champ, String string)
	{
		saveValue(champ, keys[3], string);
	}

	@Override
	public boolean delete(String clef)
	{
		
		boolean suppressionOK=false;
		String[] groupeEtCle=splitPath(clef);
		SharedPreferences preferences = getPreferences();
		if(preferences!=null)
		{
			SharedPreferences.Editor editor = preferences.edit();
			String nomOrigine=groupeEtCle[0]+getSeparator()+groupeEtCle[1];
			// An exact match removes just that key; otherwise the whole group is removed.
			if(preferences.contains(nomOrigine))// clé exacte présente
			{
				editor.remove(nomOrigine);
				suppressionOK=true;
			}
			else
			{
				// sinon suppression de toutes les clés du groupe
				Map<String, ?> mapOrigine = preferences.getAll();
				Set<String> ensOrigines = mapOrigine.keySet();
				for (String origine : ensOrigines)
				{
					// Only keys that start with the group name and whose last separator comes
					// right after it are removed, which selects the keys directly inside that
					// group.
					if(origine.startsWith(groupeEtCle[0]) && origine.lastIndexOf(getSeparator())==groupeEtCle[0].length())
					{
						editor.remove(origine);
						suppressionOK=true;
					}
				}
			}
			
			// The commit happens only when something was removed, and the return value reports
			// whether anything was removed.
			if(suppressionOK)
				editor.commit();
		}		
		return suppressionOK;
	}
}

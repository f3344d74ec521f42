/*
 * Persists UI field values and window, component and application state in one INI file, with each
 * element mapped to an INI section by buildNodeName. Reads go through IniFile.read and are
 * guarded: a field's value is returned only when its section still holds the QUID and checksum
 * that saveValue wrote next to it, and otherwise the result is null. Line breaks are replaced with
 * entries of the keys table before writing and the reverse replacement is applied on reading.
 * Application-wide state lives under rootNode, and paths are split into a section and a key by
 * splitPath. getTypeSupport returns 3, and saveValue compares it with the field's cached support
 * type to decide whether to rebuild the cached node name.
 */
package fr.pcsoft.wdjava.persistance;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.dateutil.StringUtils;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.file.WDFileUtils;
import fr.pcsoft.wdjava.ini.IniFile;
import fr.pcsoft.wdjava.ui.ElementUI;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import java.io.File;

/**
 * Support de persistance utilisant un fichier externe pour stocker les données d'une application
 */
public class FilePersistence
	extends StorageBase
{
	/**
	 * Section that holds application-wide state for saveApplicationState and loadApplicationState.
	 */
	private static final String rootNode = decode(prepare(""));
	/**
	 * Section used by splitPath when the path contains no separator.
	 */
	private static final String defaultGroup=decode(prepare(""));
	/**
	 * INI key names, decoded once during class initialization and used only by index: 11 holds a
	 * checksum, 18 a QUID, 12 an integer value and 15 a field's value, as the save methods below
	 * show.
	 */
	private static final String[] keys=new String[]{
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare(""))
	};
	
	/**
	 * Normalized path of the INI file; every read, write and clear in this class targets this one
	 * file.
	 */
	private String filePath="";
	
	/**
	 * Constructeur du support de persistance utilisant un fichier externe pour
	 * stocker les données des composants
	 * @param cheminFichier le chemin vers le fichier externe.
	 */
	protected FilePersistence(String cheminFichier)
	{
		super();
		// Normalizing once here gives every IniFile call the same form of the path.
		filePath=WDFileUtils.normalizePath(cheminFichier);
	}
	
	/**
	 * Décodage des chaînes de la classe
	 */
	private static String decode(char[] aData)
	{
		// Works in place on the given array: each char is XORed with one of five constants picked
		// by its index modulo 5 (for example index 7 gives 7 % 5 = 2, so XOR with 17). The result
		// is interned so equal key names share one instance.
		int length=aData.length;
		for(int i=0;length>i;i++)
		{
			char lChar=aData[i];
			int lIndice=i%5;
			switch(lIndice)
			{
				case 0:lIndice=68;break;
				case 1:lIndice=70;break;
				case 2:lIndice=17;break;
				case 3:lIndice=90;break;
				default:lIndice=105;break;
			}
			aData[i]=(char)(lIndice^lChar);
		}
		return new String(aData).intern();
	}
	
	private static char[] prepare(String aString)
	{
		char[] lData=aString.toCharArray();
		// Only a one-character input gets an extra XOR with 0x69 before decode; longer or empty
		// inputs are returned as plain char arrays.
		if(lData.length== 1)
			lData[0]^=0x69;
		return lData;
	}
	
	@Override
	public WDEntier loadIntegerValue(Champ pChamp)
	{
		WDEntier wdValeur=null;
		String nomSectionPersistance=buildNodeName(pChamp);
		// The empty default keeps equals from failing when no checksum is stored; the value is
		// read only when the stored checksum equals the field's.
		String checksum=IniFile.read(nomSectionPersistance, keys[11],"", filePath);
		if(checksum.equals(pChamp.getChecksum()))
		{
			String valeurPersistance=IniFile.read(nomSectionPersistance, keys[12], null, filePath);
			if(valeurPersistance!=null)
			{
				// The raw INI text goes through WDChaine before WDEntier parses it; a missing
				// value leaves the result null.
				String valeur=new WDChaine(valeurPersistance).getString();
				wdValeur = new WDEntier(valeur);
			}
		}
		return wdValeur;
	}

	@Override
	public String loadValue(Champ pChamp, String cle)
	{
		String originePersistance=null;
		
		String nomSectionPersistance=buildNodeName(pChamp);
		String checksumEntree=IniFile.read(nomSectionPersistance, keys[18],"", filePath);
		String checksum=IniFile.read(nomSectionPersistance, keys[11],"", filePath);
		
		// Both guards must hold: the stored QUID is compared as decimal text (a QUID of 42 must be
		// stored as "42"), and the stored checksum must equal the field's current one.
		if((checksumEntree).equals(""+pChamp.getQUID()) && checksum.equals(pChamp.getChecksum()))
		{
			originePersistance=IniFile.read(nomSectionPersistance, cle, null, filePath);
			if(originePersistance!=null)
				originePersistance=originePersistance.replaceAll(keys[14], "\n").replaceAll(keys[13], "\r");
		}
		return originePersistance;		
	}

	@Override
	public String buildNodeName(ElementUI pComposant)
	{
		StringBuffer chaine=new StringBuffer("");
		// A window uses its own name, a column uses its parent's node name (built recursively)
		// followed by its name, and a field uses its window's name, its container path, then its
		// own name. Any other element produces a name from an empty buffer.
		if(pComposant.isFenetre())
		{
			chaine.append(pComposant.getName());
		}
		else if(pComposant.isColonne())
		{
			chaine.append(buildNodeName(pComposant.getPere()));
			chaine.append("").append(pComposant.getName());
		}
		else if(pComposant.isChamp())
		{
			chaine.append(pComposant.getFenetreMere().getNomFenetre());
			String origine=buildContainerPath("",(Champ)pComposant,"");
			chaine.append(origine);
			chaine.append("").append(pComposant.getName());
		}
		
		String idPersistance=StringUtils.normalize(chaine.toString());
		// Caching the name together with this support type lets saveValue reuse it without
		// rebuilding it.
		pComposant.setNomNoeudPersistance(idPersistance, getTypeSupport());
		
		return idPersistance;
	}

	@Override
	public String loadPathValue(String chemin)
	{
		String valeurPersistance=null;
		// splitPath returns {section, key}; a missing entry gives null.
		String[] data=splitPath(chemin);
		valeurPersistance=IniFile.read(data[0], data[1], null, filePath);
		if(valeurPersistance!=null)
			valeurPersistance=valeurPersistance.replaceAll(keys[14], "\n").replaceAll(keys[13], "\r");
		return valeurPersistance;
	}

	@Override
	public void saveValue(Champ pChamp, String cle, String origine)
	{
		String nomNoeudPersistance=pChamp.getNomNoeudPersistance();
		// The cached name is reused only when it is non-empty and was built by this support type
		// (3). For example, a name cached by the SharedPreferences support (type 0) is rebuilt
		// here.
		if(nomNoeudPersistance.equals("") || pChamp.getTypeSupportPersistance()!=getTypeSupport())
		{
			nomNoeudPersistance=buildNodeName(pChamp);
			pChamp.setNomNoeudPersistance(nomNoeudPersistance, getTypeSupport());
		}
		
		// Escaping line breaks keeps the whole value on a single INI line.
		String strTemp = origine.replaceAll("\n",keys[17]);
		strTemp = strTemp.replaceAll("\r",keys[16]);
		
		// The value, the QUID and the checksum go to the same section, which is exactly what
		// loadValue checks before it returns the value.
		IniFile.write(nomNoeudPersistance, new WDChaine(cle), new WDChaine(strTemp), filePath);
		IniFile.write(nomNoeudPersistance, new WDChaine(keys[18]), new WDChaine(""+pChamp.getQUID()), filePath);
		IniFile.write(nomNoeudPersistance, new WDChaine(keys[11]),new WDChaine(pChamp.getChecksum()), filePath);
	}

	@Override
	public void savePathValue(String chemin, String pOrigine)
	{
		String[] data=splitPath(chemin);
		// The escaping matches saveValue, but no QUID or checksum is written, so loadPathValue
		// reads the value back without any guard.
		String strTemp = pOrigine.replaceAll("\n", keys[17]);
		strTemp = strTemp.replaceAll("\r", keys[16]);
		IniFile.write(data[0],new WDChaine(data[1]),new WDChaine(strTemp), filePath);
	}

	@Override
	public void saveWindowState(String section, String premierePaire, String secondePaire, String indicateur,String checksum)
	{
		IniFile.write(section, new WDChaine(keys[5]),new WDChaine( premierePaire), filePath);
		IniFile.write(section, new WDChaine(keys[5]),new WDChaine( premierePaire), filePath);
		// loadWindowState reads keys 5, 4 and 1 from the same section and splits each of the two
		// pairs into two integers.
		IniFile.write(section, new WDChaine(keys[4]),new WDChaine( secondePaire), filePath);
		IniFile.write(section, new WDChaine(keys[1]),new WDChaine( indicateur), filePath);
		IniFile.write(section, new WDChaine(keys[11]),new WDChaine( checksum), filePath);
	}

	@Override
	public void saveComponentState(String section, String valeurEntiere, String valeur1, String valeur2,String valeur3, String valeur4,	String valeur5, String checksum,boolean complet)
	{
		// In the partial mode only the integer value and the checksum are written, and these are
		// what loadIntegerValue checks. In the complete mode five values are written without a
		// checksum, and loadComponentState reads them back in slot order from keys 10, 6, 8, 9 and
		// 7.
		if(!complet)
		{
			IniFile.write(section, new WDChaine(keys[12]),new WDChaine( valeurEntiere), filePath);
			IniFile.write(section, new WDChaine(keys[11]),new WDChaine( checksum), filePath);
		}
		else
		{
			IniFile.write(section, new WDChaine(keys[10]),new WDChaine( valeur1), filePath);
			IniFile.write(section, new WDChaine(keys[6]),new WDChaine( valeur2), filePath);
			IniFile.write(section, new WDChaine(keys[8]),new WDChaine( valeur3), filePath);
			IniFile.write(section, new WDChaine(keys[9]),new WDChaine( valeur4), filePath);
			IniFile.write(section, new WDChaine(keys[7]),new WDChaine( valeur5), filePath);
		}
	}

	@Override
	public void saveApplicationState(String premierePaire, String secondePaire, boolean indicateur,	boolean etat1, boolean etat2, boolean complet)
	{
		// The two pairs and the indicator are written only in the complete mode. The two states
		// and the complet flag itself are always written.
		if(complet)
		{
			IniFile.write(rootNode, new WDChaine(keys[5]),new WDChaine( premierePaire), filePath);
			IniFile.write(rootNode, new WDChaine(keys[4]),new WDChaine( secondePaire), filePath);
			IniFile.write(rootNode, new WDChaine(keys[1]),new WDChaine( indicateur), filePath);
		}
		IniFile.write(rootNode, new WDChaine(keys[3]),new WDChaine( etat1), filePath);
		IniFile.write(rootNode, new WDChaine(keys[0]),new WDChaine( etat2), filePath);
		IniFile.write(rootNode, new WDChaine(keys[2]),new WDChaine( complet), filePath);
	}

	@Override
	public boolean clear()
	{
		boolean completed = false;
		File file = new File(filePath);
		// Returns false when the file is absent or File.delete fails.
		if(file.exists())
			completed = file.delete();
		return completed;
	}

	@Override
	public WDEntier[] loadWindowState(WDFenetre fenetre)
	{
		WDEntier[] results = null;
		String sectionPersistance = buildNodeName(fenetre),valeurPersistance;
		String checksum=IniFile.read(sectionPersistance, keys[11],"", filePath);
		
		// Slots 0-1 come from the keys[5] pair, 2-3 from the keys[4] pair and 4 from keys[1]. A
		// missing entry leaves its slots null, and a checksum mismatch makes the whole result
		// null.
		WDEntier[] wd = new WDEntier[5];
		if(checksum.equals(fenetre.getChecksum()))
		{
			valeurPersistance = IniFile.read(sectionPersistance, keys[5], null, filePath);
			if(valeurPersistance!=null)
			{
				String[] aValeurs =  valeurPersistance.split("");
				// A pair with fewer than two parts leaves both of its slots null.
				if(aValeurs.length>=2)
				{
					wd[0] = new WDEntier(aValeurs[0]);
					wd[1] = new WDEntier(aValeurs[1]);
				}
			}
			valeurPersistance = IniFile.read(sectionPersistance, keys[4], null, filePath);
			if(valeurPersistance!=null)
			{
				String[] aValeurs =  valeurPersistance.split("");
				if(aValeurs.length>=2)
				{
					wd[2] = new WDEntier(aValeurs[0]);
					wd[3] = new WDEntier(aValeurs[1]);
				}
			}
			valeurPersistance = IniFile.read(sectionPersistance, keys[1], null, filePath);
			if(valeurPersistance!=null)
				wd[4]=new WDEntier(valeurPersistance);
			results = wd;
		}
		return results;
	}

	@Override
	public String getSeparator()
	{
		return "";
	}
	
	@Override
	public String loadFieldValue(Champ champ)
	{
		// The field value is stored under keys[15], so the QUID and checksum guard of loadValue
		// applies to it.
		return loadValue(champ,keys[15]);
	}

	@Override
	public void saveFieldValue(Champ champ, String string)
	{
		saveValue(champ,keys[15],string);
	}

	@Override
	public boolean delete(String chemin)
	{
		String[] data=splitPath(chemin);
		
		// Suppression de la section complète
		boolean complete = IniFile.write(data[0]+""+ data[1], WDObjet.NULL, WDObjet.NULL, filePath);
		
		if(!complete)
		{
			// Sinon suppression de la clé dans la section du groupe
			complete = IniFile.write(data[0], new WDChaine(data[1]), WDObjet.NULL, filePath);
		}
		
		return complete;
	}

	@Override
	public WDEntier[] loadComponentState(ElementUI pComposant)
	{
		String idNoeud=buildNodeName(pComposant);
		// No checksum is checked here, unlike loadWindowState. Each slot stays null when its key
		// is absent.
		WDEntier[] wdEntiers=new WDEntier[5];
		String valeurPersistance=IniFile.read(idNoeud, keys[10], null, filePath);
		if(valeurPersistance!=null)
			wdEntiers[0]=new WDEntier(valeurPersistance);
		
		valeurPersistance=IniFile.read(idNoeud, keys[6], null, filePath);
		if(valeurPersistance!=null)
			wdEntiers[1]=new WDEntier(valeurPersistance);
		
		valeurPersistance=IniFile.read(idNoeud, keys[8], null, filePath);
		if(valeurPersistance!=null)
			wdEntiers[2]=new WDEntier(valeurPersistance);
		
		valeurPersistance=IniFile.read(idNoeud, keys[9], null, filePath);
		if(valeurPersistance!=null)
			wdEntiers[3]=new WDEntier(valeurPersistance);
		
		valeurPersistance=IniFile.read(idNoeud, keys[7], null, filePath);
		if(valeurPersistance!=null)
			wdEntiers[4]=new WDEntier(valeurPersistance);
		
		return wdEntiers;
	}
	
	@Override
	public String[] splitPath(String chemin)
	{
		// A null path is treated as empty, and occurrences of keys[19] are removed before the
		// split.
		if(chemin!=null)
			chemin = chemin.replaceAll(keys[19], "");
		else
			chemin = "";
		
		int index=chemin.lastIndexOf("");
		String groupName=null;
		String keyName=null;
		// The path is split at the last separator: the text before it is the section, and the text
		// after skipping getSeparator().length() chars is the key. Without a separator, the whole
		// path becomes the key in defaultGroup.
		if(index>-1)
		{
			keyName=chemin.substring(index+getSeparator().length(),chemin.length());
			groupName=chemin.substring(0,index);
		}
		else
		{
			groupName = defaultGroup;
			keyName=chemin;
		}
		return new String[]{groupName,keyName};

	}

	@Override
	public WDEntier[] loadApplicationState()
	{
		// Slots 0-4 are filled the same way as in loadWindowState, but from rootNode. Slots 5, 6
		// and 7 come from keys 3, 0 and 2, the entries that saveApplicationState writes for etat1,
		// etat2 and complet.
		WDEntier[] wd = new WDEntier[8];
		String valeurPersistance = IniFile.read(rootNode, keys[5], null, filePath);
		if(valeurPersistance!=null)
		{
			String[] aValeurs =  valeurPersistance.split("");
			if(aValeurs.length>=2)
			{
				wd[0] = new WDEntier(aValeurs[0]);
				wd[1] = new WDEntier(aValeurs[1]);
			}
		}
		valeurPersistance = IniFile.read(rootNode, keys[4], null, filePath);
		if(valeurPersistance!=null)
		{
			String[] aValeurs =  valeurPersistance.split("");
			if(aValeurs.length>=2)
			{
				wd[2] = new WDEntier(aValeurs[0]);
				wd[3] = new WDEntier(aValeurs[1]);
			}
		}
		valeurPersistance = IniFile.read(rootNode, keys[1], null, filePath);
		if(valeurPersistance!=null)
			wd[4]= new WDEntier(valeurPersistance);

		valeurPersistance = IniFile.read(rootNode, keys[3], null, filePath);
		if(valeurPersistance!=null)
			wd[5]= new WDEntier(valeurPersistance);

		valeurPersistance = IniFile.read(rootNode, keys[0], null, filePath);
		if(valeurPersistance!=null)
			wd[6]= new WDEntier(valeurPersistance);

		valeurPersistance = IniFile.read(rootNode, keys[2], null, filePath);
		if(valeurPersistance!=null)
			wd[7]= new WDEntier(valeurPersistance);
		return wd;
	}

	@Override
	public int getTypeSupport()
	{
		// Support type identifier that saveValue compares with the field's cached support type.
		return 3;
	}
}

/*
 * Answers the read side of the HF calls from one in-memory SQLite database held in static fields
 * and shared by every instance, where the native HF engine reads its own data files; the cnx
 * argument of the jni methods that have a body here is never read. Calls go in order:
 * jniHChangeRepTous sets the directory, getStructureId opens a file or prepares a query and gives
 * its id, getItemHandle or getIndexes give item handles, jniHExecuteRequete must run before a
 * query is read, the jniHLit methods move a cursor kept per structure, and the typed getters read
 * the row under it.
 */
package fr.pcsoft.wdjava.database.hf;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.database.hf.records.HFException;
import fr.pcsoft.wdjava.database.hf.records.LabeledRecordHandle;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.jni.WDJaugeJNI;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the native HF engine (its native library cannot be had here), built on Android's own
 * SQLite, in memory.
 * A data file X is three plain SQL scripts in the directory set by jniHChangeRepTous: X.fic (CREATE TABLE
 * and INSERTs), X.ndx (its keys) and X.mmo (its memos); they run when the file is first opened.
 * A query is the project's WDR query of that name: its SQL runs with each {Name#n} bound to the n-th value.
 * The members the reads need are written here; every other member is native and, without the native
 * library, fails with UnsatisfiedLinkError as on a device that lacks it.
 */
public class WDHF
{
	// Codes des types de rubrique (ceux que lit HFSession)
	private static final int TYPE_TEXTE = 2;
	private static final int TYPE_REEL = 7;
	private static final int TYPE_ENTIER = 25;
	private static final int TYPE_MEMO_BINAIRE = 29;

	// Un handle de rubrique vaut identifiant de structure * RUBRIQUES + rang de la rubrique
	private static final long RUBRIQUES = 1000;

	private static final Pattern PARAMETRE = Pattern.compile("\\{\\w+#(\\d+)\\}");

	private static SQLiteDatabase ms_base = null;
	private static String ms_sRepertoire = "";
	private static final ArrayList<Structure> ms_structures = new ArrayList<Structure>();
	private static long ms_nDerniereConnexion = 0;

	private final long m_nConnexion;

	/** Un fichier de données ouvert ou une requête, avec son parcours en cours. */
	private static final class Structure
	{
		String nom;
		String sql = null;
		ArrayList<Integer> parametres = new ArrayList<Integer>();
		String[] rubriques;
		ArrayList<Integer> types = new ArrayList<Integer>();
		ArrayList<Object[]> lignes = null;
		long cle = -1;
		int position = -1;
		boolean trouve = false;
		boolean enDehors = true;
	}

	public WDHF()
	{
		synchronized (WDHF.class)
		{
			m_nConnexion = ++ms_nDerniereConnexion;
		}
	}

	public long getConnectionId()
	{
		return m_nConnexion;
	}

	/**
	 * Ouvre le fichier de données ou la requête du projet de ce nom (sans casse) et rend son identifiant.
	 */
	public long getStructureId(String nom) throws HFException
	{
		for (int i = 0; i < ms_structures.size(); i++)
		{
			if (ms_structures.get(i).nom.equalsIgnoreCase(nom))
			{
				return i + 1;
			}
		}
		Structure structure = new Structure();
		structure.nom = nom;
		String table = nom;
		WDDescRequeteWDR requete = WDProjet.getInstance() != null ? WDProjet.getInstance().getRequeteWDR(nom) : null;
		if (requete != null)
		{
			for (int i = 0; requete.getNomFichier(i) != null; i++)
			{
				getStructureId(requete.getNomFichier(i));
			}
			String sql = requete.getCodeSQLOriginal();
			Matcher m = PARAMETRE.matcher(sql);
			while (m.find())
			{
				structure.parametres.add(Integer.valueOf(m.group(1)));
			}
			structure.sql = m.replaceAll("?");
			// les colonnes de la requête et leurs types déclarés sont lus sur une vue temporaire
			table = "wdhf_requete_" + (ms_structures.size() + 1);
			executer("CREATE TEMP VIEW " + table + " AS " + m.replaceAll("NULL"));
		}
		else
		{
			executerScripts(nom);
		}
		ArrayList<String> rubriques = new ArrayList<String>();
		Cursor c = getBase().rawQuery("PRAGMA table_info(" + table + ")", null);
		try
		{
			while (c.moveToNext())
			{
				rubriques.add(c.getString(c.getColumnIndexOrThrow("name")));
				structure.types.add(getCodeType(c.getString(c.getColumnIndexOrThrow("type"))));
			}
		}
		finally
		{
			c.close();
		}
		if (requete != null)
		{
			executer("DROP VIEW " + table);
		}
		if (rubriques.isEmpty())
		{
			throw new HFException("Fichier inconnu : " + nom);
		}
		structure.rubriques = rubriques.toArray(new String[0]);
		ms_structures.add(structure);
		return ms_structures.size();
	}

	/**
	 * Rend le handle d'une rubrique de la structure ; une rubrique inconnue lève HFException.
	 */
	public long getItemHandle(long structureId, String nomRubrique) throws HFException
	{
		Structure structure = getStructure(structureId);
		for (int i = 0; i < structure.rubriques.length; i++)
		{
			if (structure.rubriques[i].equalsIgnoreCase(nomRubrique))
			{
				return structureId * RUBRIQUES + i;
			}
		}
		throw new HFException("Rubrique inconnue : " + structure.nom + "." + nomRubrique);
	}

	/**
	 * Décrit les rubriques de la structure : nom, handle, code de type et rang.
	 */
	public LabeledRecordHandle[] getIndexes(long structureId) throws HFException
	{
		Structure structure = getStructure(structureId);
		LabeledRecordHandle[] rubriques = new LabeledRecordHandle[structure.rubriques.length];
		for (int i = 0; i < rubriques.length; i++)
		{
			rubriques[i] = new LabeledRecordHandle(structureId * RUBRIQUES + i);
			rubriques[i].setName(structure.rubriques[i]);
			rubriques[i].setLabel(structure.rubriques[i]);
			rubriques[i].setType(structure.types.get(i));
			rubriques[i].setPosition(i);
		}
		return rubriques;
	}

	/** Libère les enregistrements lus des structures. */
	public void releaseStructures(long[] structureIds)
	{
		for (long id : structureIds)
		{
			if (id >= 1 && id <= ms_structures.size())
			{
				Structure structure = ms_structures.get((int) id - 1);
				structure.lignes = null;
				structure.position = -1;
			}
		}
	}

	/** Les handles de rubrique sont calculés : il n'y a rien à libérer. */
	public void releaseFieldHandles(long[] handles)
	{
	}

	/** La connexion ne tient rien en propre. */
	public void release()
	{
	}

	// Répertoire des fichiers de données : les fichiers seront ouverts depuis le nouveau répertoire
	public boolean jniHChangeRepTous(long cnx, String repertoire) throws HFException, WDJNIException
	{
		if (ms_base != null)
		{
			ms_base.close();
		}
		ms_base = null;
		ms_structures.clear();
		ms_sRepertoire = repertoire;
		return true;
	}

	/**
	 * This stub ignores requeteId and mode, although HF's query run takes options, and it reads
	 * the whole result at once. Each {Name#n} binds valeurs[n] as text, in the order the markers
	 * appear in the SQL: with {Ville#2} and then {Age#0}, the arguments are valeurs[2], then
	 * valeurs[0].
	 */
	public boolean jniHExecuteRequete(long cnx, long structureId, long requeteId, int mode, String[] valeurs) throws HFException, WDJNIException
	{
		Structure structure = getStructure(structureId);
		if (structure.sql == null)
		{
			throw new HFException("Requête inconnue : " + structure.nom);
		}
		String[] arguments = new String[structure.parametres.size()];
		for (int i = 0; i < arguments.length; i++)
		{
			arguments[i] = valeurs[structure.parametres.get(i)];
		}
		structure.lignes = lire(structure.sql, arguments, true);
		structure.position = -1;
		structure.trouve = false;
		structure.enDehors = false;
		return true;
	}

	public boolean jniGetHTrouve(long cnx, long structureId) throws HFException, WDJNIException
	{
		return getStructure(structureId).trouve;
	}

	public boolean jniGetHEnDehors(long cnx, long structureId) throws HFException, WDJNIException
	{
		return getStructure(structureId).enDehors;
	}

	/**
	 * blocage is ignored here and in the other reads: this stub locks nothing, where the HF reads
	 * can lock the record they read.
	 */
	public boolean jniHLitPremier(long cnx, long structureId, long cle, int blocage) throws HFException, WDJNIException
	{
		Structure structure = parcourir(structureId, cle);
		return positionner(structure, 0);
	}

	public boolean jniHLitDernier(long cnx, long structureId, long cle, int blocage) throws HFException, WDJNIException
	{
		Structure structure = parcourir(structureId, cle);
		return positionner(structure, structure.lignes.size() - 1);
	}

	public boolean jniHLitSuivant(long cnx, long structureId, long cle, int blocage) throws HFException, WDJNIException
	{
		Structure structure = parcourir(structureId, cle);
		return positionner(structure, structure.position + 1);
	}

	public boolean jniHLitPrecedent(long cnx, long structureId, long cle, int blocage) throws HFException, WDJNIException
	{
		Structure structure = parcourir(structureId, cle);
		return positionner(structure, structure.position < 0 ? -1 : structure.position - 1);
	}

	/** Lit l'enregistrement de ce numéro. */
	public boolean jniHLit(long cnx, long structureId, long numero, int blocage) throws HFException, WDJNIException
	{
		Structure structure = parcourir(structureId, -1);
		for (int i = 0; i < structure.lignes.size(); i++)
		{
			if (((Number) structure.lignes.get(i)[0]).longValue() == numero)
			{
				return positionner(structure, i);
			}
		}
		return positionner(structure, -1);
	}

	/**
	 * mode is ignored: every row read counts, where the HF record count can be limited by record
	 * state.
	 */
	public long jniHNbEnr(long cnx, long structureId, int mode) throws HFException, WDJNIException
	{
		return parcourir(structureId, -1).lignes.size();
	}

	/** Numéro de l'enregistrement en cours, 0 sans enregistrement en cours. */
	public long jniHNumEnr(long cnx, long structureId) throws HFException, WDJNIException
	{
		Object[] ligne = getLigne(getStructure(structureId));
		return ligne != null ? ((Number) ligne[0]).longValue() : 0;
	}

	public boolean jniIsNull(long cnx, long structureId, long handle)
	{
		return getValeur(handle) == null;
	}

	// Valeurs typées des rubriques de l'enregistrement en cours
	public short getShort(long handle)
	{
		return (short) getLong(handle);
	}

	public byte getByte(long handle)
	{
		return (byte) getLong(handle);
	}

	public int getInt(long handle)
	{
		return (int) getLong(handle);
	}

	public long getLong(long handle)
	{
		Object valeur = getValeur(handle);
		return valeur instanceof Number ? ((Number) valeur).longValue() : (long) getDouble(handle);
	}

	public float getFloat(long handle)
	{
		return (float) getDouble(handle);
	}

	public double getDouble(long handle)
	{
		Object valeur = getValeur(handle);
		if (valeur instanceof Number)
		{
			return ((Number) valeur).doubleValue();
		}
		try
		{
			return Double.parseDouble(getString(handle).trim());
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}

	public boolean getBoolean(long handle)
	{
		return getDouble(handle) != 0;
	}

	public String getString(long handle)
	{
		Object valeur = getValeur(handle);
		if (valeur instanceof byte[])
		{
			return new String((byte[]) valeur, StandardCharsets.ISO_8859_1);
		}
		return valeur == null ? "" : valeur.toString();
	}

	public byte[] getBinary(long handle)
	{
		Object valeur = getValeur(handle);
		return valeur instanceof byte[] ? (byte[]) valeur : getString(handle).getBytes(StandardCharsets.ISO_8859_1);
	}

	/**
	 * Valeur de la rubrique dans l'enregistrement en cours (null hors enregistrement) ;
	 * un handle invalide lève IllegalArgumentException.
	 */
	private Object getValeur(long handle)
	{
		long structureId = handle / RUBRIQUES;
		int rang = (int) (handle % RUBRIQUES);
		if (handle < 0 || structureId < 1 || structureId > ms_structures.size() || rang >= ms_structures.get((int) structureId - 1).rubriques.length)
		{
			throw new IllegalArgumentException("Handle de rubrique invalide : " + handle);
		}
		Object[] ligne = getLigne(ms_structures.get((int) structureId - 1));
		return ligne != null ? ligne[rang + 1] : null;
	}

	private static Object[] getLigne(Structure structure)
	{
		return structure.lignes != null && structure.position >= 0 && structure.position < structure.lignes.size() ? structure.lignes.get(structure.position) : null;
	}

	private static Structure getStructure(long structureId) throws HFException
	{
		if (structureId < 1 || structureId > ms_structures.size())
		{
			throw new HFException("Structure inconnue : " + structureId);
		}
		return ms_structures.get((int) structureId - 1);
	}

	/**
	 * Prépare le parcours de la structure selon la clé (un handle de rubrique ; -1 : ordre des
	 * numéros d'enregistrement) : un fichier est relu dans cet ordre en restant sur l'enregistrement en
	 * cours ; une requête se parcourt dans l'ordre de son résultat.
	 */
	private static Structure parcourir(long structureId, long cle) throws HFException
	{
		Structure structure = getStructure(structureId);
		if (structure.sql != null)
		{
			if (structure.lignes == null)
			{
				throw new HFException("Requête non exécutée : " + structure.nom);
			}
			return structure;
		}
		if (structure.lignes == null || (cle != -1 && cle != structure.cle))
		{
			Object[] courant = getLigne(structure);
			// HF browses a file through the index of the key item; here the key only chooses the
			// ORDER BY column, with ties by rowid, and a change of key rereads the whole table in
			// that order while staying on the current row.
			String ordre = cle != -1 ? structure.rubriques[(int) (cle % RUBRIQUES)] + ", rowid" : "rowid";
			structure.lignes = lire("SELECT rowid, * FROM " + structure.nom + " ORDER BY " + ordre, null, false);
			structure.cle = cle;
			structure.position = -1;
			for (int i = 0; courant != null && i < structure.lignes.size(); i++)
			{
				if (structure.lignes.get(i)[0].equals(courant[0]))
				{
					structure.position = i;
				}
			}
		}
		return structure;
	}

	/** Se place sur la ligne de ce rang : hors des lignes, la structure est en dehors. */
	private static boolean positionner(Structure structure, int position)
	{
		structure.trouve = position >= 0 && position < structure.lignes.size();
		structure.enDehors = !structure.trouve;
		structure.position = structure.trouve ? position : (position < 0 ? -1 : structure.lignes.size());
		return structure.trouve;
	}

	/** Lit toutes les lignes d'un SELECT ; numerote : la colonne 0 reçoit le rang (1, 2...). */
	private static ArrayList<Object[]> lire(String sql, String[] arguments, boolean numerote) throws HFException
	{
		ArrayList<Object[]> lignes = new ArrayList<Object[]>();
		try
		{
			Cursor c = getBase().rawQuery(sql, arguments);
			try
			{
				int decalage = numerote ? 1 : 0;
				while (c.moveToNext())
				{
					Object[] ligne = new Object[c.getColumnCount() + decalage];
					ligne[0] = Long.valueOf(lignes.size() + 1);
					for (int i = 0; i < c.getColumnCount(); i++)
					{
						switch (c.getType(i))
						{
							case Cursor.FIELD_TYPE_INTEGER:
								ligne[i + decalage] = Long.valueOf(c.getLong(i));
								break;
							case Cursor.FIELD_TYPE_FLOAT:
								ligne[i + decalage] = Double.valueOf(c.getDouble(i));
								break;
							case Cursor.FIELD_TYPE_BLOB:
								ligne[i + decalage] = c.getBlob(i);
								break;
							case Cursor.FIELD_TYPE_STRING:
								ligne[i + decalage] = c.getString(i);
								break;
							default:
								ligne[i + decalage] = null;
								break;
						}
					}
					lignes.add(ligne);
				}
			}
			finally
			{
				c.close();
			}
		}
		catch (SQLException e)
		{
			throw new HFException(e.getMessage());
		}
		return lignes;
	}

	/** Lance les scripts X.fic, X.ndx et X.mmo du fichier X trouvés (sans casse) dans le répertoire. */
	private static void executerScripts(String nom) throws HFException
	{
		// HF's .fic, .ndx and .mmo are binary data, index and memo files; in this stub each is
		// UTF-8 text whose every non-blank line runs as one SQL statement, so a statement cannot
		// span lines, and .fic runs first so the table exists before its keys and memos.
		String[] noms = new File(ms_sRepertoire).list();
		for (String extension : new String[] {".fic", ".ndx", ".mmo"})
		{
			for (int i = 0; noms != null && i < noms.length; i++)
			{
				if (noms[i].equalsIgnoreCase(nom + extension))
				{
					try (BufferedReader script = new BufferedReader(new InputStreamReader(new FileInputStream(new File(ms_sRepertoire, noms[i])), StandardCharsets.UTF_8)))
					{
						String ligne;
						while ((ligne = script.readLine()) != null)
						{
							if (!ligne.trim().isEmpty())
							{
								executer(ligne);
							}
						}
					}
					catch (IOException e)
					{
						throw new HFException(e.getMessage());
					}
				}
			}
		}
	}

	private static void executer(String sql) throws HFException
	{
		try
		{
			getBase().execSQL(sql);
		}
		catch (SQLException e)
		{
			throw new HFException(e.getMessage());
		}
	}

	private static SQLiteDatabase getBase()
	{
		if (ms_base == null || !ms_base.isOpen())
		{
			ms_base = SQLiteDatabase.create(null);
			ms_structures.clear();
		}
		return ms_base;
	}

	/** Code de type d'une rubrique d'après le type déclaré de la colonne (règles d'affinité de SQLite). */
	private static int getCodeType(String typeDeclare)
	{
		String type = typeDeclare == null ? "" : typeDeclare.toUpperCase(java.util.Locale.ROOT);
		if (type.contains("INT"))
		{
			return TYPE_ENTIER;
		}
		if (type.contains("CHAR") || type.contains("CLOB") || type.contains("TEXT"))
		{
			return TYPE_TEXTE;
		}
		if (type.isEmpty() || type.contains("BLOB"))
		{
			return TYPE_MEMO_BINAIRE;
		}
		return TYPE_REEL;
	}

	// Membres natifs : hors des lectures, le moteur natif est nécessaire
	public native Object duplicate() throws HFException, WDJNIException;

	public native Object getObject(String name, String option);

	public native void setShort(long handle, short valeur);

	public native void setByte(long handle, byte valeur);

	public native void setInt(long handle, int valeur);

	public native void setFloat(long handle, float valeur);

	public native void setDouble(long handle, double valeur);

	public native void setLong(long handle, long valeur);

	public native void setString(long handle, String valeur);

	public native void setBinary(long handle, byte[] valeur);

	public native void setBoolean(long handle, boolean valeur);

	public native long getNbEnrWhileFilling(long cnx, long csHF) throws HFException, WDJNIException;
	public native boolean isCanGiveNbEnrWhileFilling(long cnx, long csHF) throws HFException, WDJNIException;
	public native boolean isNbEnrNeedParse(long cnx, long csHF, long keyHandle) throws HFException, WDJNIException;
	public native long jniGetIdConnexionHF(long cnx, String connectionName) throws HFException, WDJNIException;
	public native long jniGetIdRubriqueHF(long cnx, long csHF, String fieldName) throws HFException, WDJNIException;
	public native String jniGetLangue(long cnx, long csHF, long fieldHandle) throws HFException, WDJNIException;
	public native String jniGetLangueDecrit(long cnx, long csHF, long fieldHandle) throws HFException, WDJNIException;
	public native String jniGetNomPhysique(long cnx, long csHF) throws HFException, WDJNIException;
	public native boolean jniGetNouvelEnregistrement(long cnx, long csHF) throws HFException, WDJNIException;
	public native long jniGetPropFichierLong(long cnx, long csHF, int property) throws HFException, WDJNIException;
	public native String jniGetPropFichierString(long cnx, long csHF, int property) throws HFException, WDJNIException;
	public native boolean jniGetPropRubriqueBoolean(long cnx, long csHF, long fieldHandle, int property) throws HFException, WDJNIException;
	public native long jniGetPropRubriqueLong(long cnx, long csHF, long fieldHandle, int property) throws HFException, WDJNIException;
	public native String jniGetPropRubriqueString(long cnx, long csHF, long fieldHandle, int property) throws HFException, WDJNIException;
	public native WDObjet jniGetVariableHF(long cnx, int index) throws HFException, WDJNIException;
	public native boolean jniHActiveFiltre(long cnx, long keyID) throws HFException, WDJNIException;
	public native boolean jniHActiveTriggerServeur(long cnx, String fileList, String triggerName) throws HFException, WDJNIException;
	public native boolean jniHActiveTriggerServeur(long cnx, long hfControl, String fileList, String triggerName) throws HFException, WDJNIException;
	public native boolean jniHAjoute(long cnx, long csHF, int doDuplicate) throws HFException, WDJNIException;
	public native boolean jniHAjouteGroupe(long cnx, long csHF) throws HFException, WDJNIException;
	public native boolean jniHAjouteUtilisateur(long cnx, long csHF) throws HFException, WDJNIException;
	public native boolean jniHAlias(long cnx, long hfControl, String aliasName) throws HFException, WDJNIException;
	public native boolean jniHAliasTous(long cnx) throws HFException, WDJNIException;
	public native boolean jniHAnnuleAlias(long cnx, String aliasName) throws HFException, WDJNIException;
	public native boolean jniHAnnuleDeclaration(long cnx, long keyID) throws HFException, WDJNIException;
	public native boolean jniHAnnuleRecherche(long cnx, long csHF, long recCounter) throws HFException, WDJNIException;
	public native boolean jniHAnnuleSauvegarde(long cnx, long hfControl, int typeArchive) throws HFException, WDJNIException;
	public native boolean jniHAttacheMemo(long cnx, long keyHandle, long fieldHandle, String path, int memoType, String info) throws HFException, WDJNIException;
	public native boolean jniHAvance(long cnx, long csHF, long fieldHandle, long increment, int lock) throws HFException, WDJNIException;
	public native boolean jniHBloqueFichier(long cnx, long csHF, int mode) throws HFException, WDJNIException;
	public native boolean jniHBloqueNumEnr(long cnx, long csHF, long recCounter, int lock) throws HFException, WDJNIException;
	public native boolean jniHChangeCle(long cnx, long csHF, long keyHandle, int options) throws HFException, WDJNIException;
	public native boolean jniHChangeConnexion(long cnx, long csHF, long connectionHandle) throws HFException, WDJNIException;
	public native boolean jniHChangeConnexionTous(long cnx, long hfControl) throws HFException, WDJNIException;
	public native boolean jniHChangeMotDePasse(long cnx, long csHF, String password) throws HFException, WDJNIException;
	public native boolean jniHChangeNom(long cnx, long csHF, String newName) throws HFException, WDJNIException;
	public native boolean jniHChangeRep(long cnx, long csHF, String directory) throws HFException, WDJNIException;
	public native boolean jniHChangeRepSQL(long cnx, String logicalName, String physicalName) throws HFException, WDJNIException;
	public native WDObjet jniHChargeParametre(long cnx, long csHF, String key, WDObjet defaultValue) throws HFException, WDJNIException;
	public native int jniHCompareRubrique(long cnx, long csHF, long fieldHandle, WDObjet firstValue, WDObjet secondValue) throws HFException, WDJNIException;
	public native byte[] jniHConstruitValCle(long cnx, long csHF, long keyHandle, String[] values) throws HFException, WDJNIException;
	public native boolean jniHCopieFichier(long cnx, long csHF, String path, long targetHandle, String path2, int options, WDJaugeJNI gauge, String fileListPath) throws HFException, WDJNIException;
	public native boolean jniHCreation(long cnx, long hfControl, String dbName, String secDataPathComment, String property, int fileGrow) throws HFException, WDJNIException;
	public native boolean jniHCreationSiInexistant(long cnx, long hfControl, String dataFilePath, String propertyFile, String indexFile, int copyOrder) throws HFException, WDJNIException;
	public native boolean jniHCreeTriggerServeur(long cnx, String triggerName) throws HFException, WDJNIException;
	public native String jniHDateEnreg(long cnx, long csHF, long recCounter) throws HFException, WDJNIException;
	public native String jniHDbg(long cnx, long csHF, int source, String field) throws HFException, WDJNIException;
	public native boolean jniHDebloqueFichier(long cnx, long csHF) throws HFException, WDJNIException;
	public native boolean jniHDebloqueNumEnr(long cnx, long csHF, long recCounter) throws HFException, WDJNIException;
	public native byte[] jniHDeclareExterneCS(long cnx, String dbName, String serverName, long keyId) throws HFException, WDJNIException;
	public native byte[] jniHDeclareExterneClassic(long cnx, String name, String path, String nodeName) throws HFException, WDJNIException;
	public native boolean jniHDeconnecteClient(long cnx, long hfControl, String message, int clientId) throws HFException, WDJNIException;
	public native boolean jniHDecritConnexion(long cnx, String hfServerName, String login, String host, String username, String password, String dbName, int dbType, String dbUserName, int autoDelete) throws HFException, WDJNIException;
	public native boolean jniHDecritTriggerServeur(long cnx, String clientPrg, String fileList, int indexField, String serverPrg, String mode) throws HFException, WDJNIException;
	public native boolean jniHDecritTriggerServeur(long cnx, long keyID, String clientPrg, String fileList, int indexField, String serverPrg, String mode) throws HFException, WDJNIException;
	public native boolean jniHDernier(long cnx, long csHF, long fieldHandle, int lock) throws HFException, WDJNIException;
	public native boolean jniHDesactiveFiltre(long cnx, long keyID) throws HFException, WDJNIException;
	public native boolean jniHDesactiveTriggerServeur(long cnx, String keyName, String triggerName) throws HFException, WDJNIException;
	public native boolean jniHDesactiveTriggerServeur(long cnx, long hfControl, String indexName, String triggerName) throws HFException, WDJNIException;
	public native boolean jniHDetruitTriggerServeur(long cnx, String fileList, String triggerName) throws HFException, WDJNIException;
	public native boolean jniHDetruitTriggerServeur(long cnx, long hfControl, String fileList, String triggerName) throws HFException, WDJNIException;
	public native boolean jniHDupliqueBaseDeDonnees(long cnx, long hfControl, String dbName, WDJaugeJNI gauge) throws HFException, WDJNIException;
	public native boolean jniHEcrit(long cnx, long csHF, long recCounter, int lock) throws HFException, WDJNIException;
	public native String jniHEnregistrementVersJSON(long cnx, long csHF, String fieldList) throws HFException, WDJNIException;
	public native String jniHEnregistrementVersXML(long cnx, long hfControl, String fieldList, int options) throws HFException, WDJNIException;
	public native boolean jniHEnvoieMessageVersClient(long cnx, long hfControl, String message, int receiverID) throws HFException, WDJNIException;
	public native int jniHErreur(long cnx, int errorIndex) throws HFException, WDJNIException;
	public native boolean jniHErreurBlocage(long cnx) throws HFException, WDJNIException;
	public native boolean jniHErreurDoublon(long cnx) throws HFException, WDJNIException;
	public native String jniHErreurInfo(long cnx, int errorCode) throws HFException, WDJNIException;
	public native boolean jniHErreurIntegrite(long cnx) throws HFException, WDJNIException;
	public native boolean jniHErreurMotDePasse(long cnx) throws HFException, WDJNIException;
	public native int jniHEtat(long cnx, long csHF, long recCounter) throws HFException, WDJNIException;
	public native WDObjet jniHExecuteProcedure(long cnx, long keyID, String procedureName, WDObjet[] parameterList) throws HFException, WDJNIException;
	public native boolean jniHExecuteRequeteSQL(long cnx, long keyID, long queryID, int repeat, String queryName) throws HFException, WDJNIException;
	public native boolean jniHExporteJSON(long cnx, long csHF, String dataFilePath, String fieldList, int options, WDJaugeJNI gauge) throws HFException, WDJNIException;
	public native boolean jniHExporteXML(long cnx, long hfControl, String dataFilePath, String schemaFilePath, int filtre, WDJaugeJNI jaugeExterne) throws HFException, WDJNIException;
	public native String[] jniHFTListeMot(long cnx, long keyID, String filter) throws HFException, WDJNIException;
	public native boolean jniHFerme(long cnx, long csHF) throws HFException, WDJNIException;
	public native boolean jniHFermeConnexion(long cnx, long hfControl) throws HFException, WDJNIException;
	public native boolean jniHFichierExiste(long cnx, long csHF) throws HFException, WDJNIException;
	public native boolean jniHFichierExiste(long cnx, long csHF, String fileName) throws HFException, WDJNIException;
	public native String jniHFiltreBinBin(long cnx, long keyID, long count, byte[] startBound, byte[] endBound, String logicalOp) throws HFException, WDJNIException;
	public native String jniHFiltreBinString(long cnx, long keyID, long count, byte[] startBound, String endBound, String logicalOp) throws HFException, WDJNIException;
	public native String jniHFiltreCommencePar(long cnx, long csHF, long recCounter, String[] values) throws HFException, WDJNIException;
	public native String jniHFiltreCommenceParBin(long cnx, long csHF, long recCounter, byte[] values) throws HFException, WDJNIException;
	public native String jniHFiltreComprisEntre(long cnx, long keyID, long recCounter, WDObjet[] bound) throws HFException, WDJNIException;
	public native String jniHFiltreIdentique(long cnx, long keyID, long count, String[] values) throws HFException, WDJNIException;
	public native String jniHFiltreIdentiqueBin(long cnx, long keyID, long count, byte[] value) throws HFException, WDJNIException;
	public native String jniHFiltreStringBin(long cnx, long keyID, long count, String startBound, byte[] endBound, String logicalOp) throws HFException, WDJNIException;
	public native String jniHFiltreStringString(long cnx, long keyID, long count, String startBound, String endBound, String logicalOp) throws HFException, WDJNIException;
	public native boolean jniHFinInterditAccesBaseDeDonnees(long cnx, long hfControl, String libelleFPA) throws HFException, WDJNIException;
	public native void jniHForceEcriture(long cnx, long csHF) throws HFException, WDJNIException;
	public native void jniHForceEcritureTous(long cnx) throws HFException, WDJNIException;
	public native int jniHGereCache(long cnx, int action, long csHF, long value, int option) throws HFException, WDJNIException;
	public native boolean jniHGereDoublon(long cnx, long csHF, long keyHandle, boolean manage) throws HFException, WDJNIException;
	public native boolean jniHGereIntegrite(long cnx, String name, long csHF, int right, boolean propagate) throws HFException, WDJNIException;
	public native int jniHGereMemo(long cnx, long csHF, long fieldHandle, int mode) throws HFException, WDJNIException;
	public native String jniHGereServeur(long cnx, long csHF, int action) throws HFException, WDJNIException;
	public native String jniHGereServeur(long cnx, long csHF, int action, WDObjet value) throws HFException, WDJNIException;
	public native boolean jniHGereTransaction(long cnx, long csHF, boolean manager) throws HFException, WDJNIException;
	public native boolean jniHGereTransactionTous(long cnx, boolean manager) throws HFException, WDJNIException;
	public native boolean jniHImporteJSON(long cnx, long hfControl, String format, String source, String options, int type, WDJaugeJNI gauge) throws HFException, WDJNIException;
	public native boolean jniHImporteTexte(long cnx, long hfControl, String textSchemaName, String textFileName, String asciiFileName, int records, WDJaugeJNI gauge) throws HFException, WDJNIException;
	public native String jniHInfoAnalyse(long cnx, String analysisName, String password) throws HFException, WDJNIException;
	public native String jniHInfoBlocage(long cnx, long csHF, long recCounter) throws HFException, WDJNIException;
	public native String jniHInfoBlocageConnexion(long cnx, long csHF, String dataFilePath, long whichKey) throws HFException, WDJNIException;
	public native String jniHInfoDroitBaseDeDonnees(long cnx, long hfControl, String login, String libelleFPA, String propertyName, int option) throws HFException, WDJNIException;
	public native String jniHInfoDroitFichier(long cnx, long hfControl, String path, String login, String password, String libelleFPA, int index) throws HFException, WDJNIException;
	public native String jniHInfoDroitServeur(long cnx, long hfControl, String login, String propertyName, int option) throws HFException, WDJNIException;
	public native String jniHInfoDroitVue(long cnx, long hfControl, String login, String libelleFPA, String viewName, String propertyName, int option) throws HFException, WDJNIException;
	public native WDObjet jniHInfoFichier(long cnx, long csHF, String key, int option) throws HFException, WDJNIException;
	public native WDObjet jniHInfoFichier(long cnx, long csHF, int option) throws HFException, WDJNIException;
	public native boolean jniHInfoGroupe(long cnx, long csHF, String groupName) throws HFException, WDJNIException;
	public native String jniHInfoMemo(long cnx, long csHF, long fieldHandle) throws HFException, WDJNIException;
	public native String jniHInfoProprieteBaseDeDonnees(long cnx, long hfControl, String dbName, String propertyName) throws HFException, WDJNIException;
	public native String jniHInfoProprieteFichier(long cnx, long hfControl, String fileName, String propertyName, String option) throws HFException, WDJNIException;
	public native String jniHInfoProprieteServeur(long cnx, long hfControl, String propertyName) throws HFException, WDJNIException;
	public native String jniHInfoRubrique(long cnx, long csHF, int fieldHandle) throws HFException, WDJNIException;
	public native String jniHInfoRubrique(long cnx, long csHF, long fieldHandle) throws HFException, WDJNIException;
	public native String jniHInfoSauvegarde(long cnx, long hfControl, int whichSave) throws HFException, WDJNIException;
	public native String jniHInfoServeur(long cnx, long hfControl, int option) throws HFException, WDJNIException;
	public native boolean jniHInfoUtilisateur(long cnx, long csHF, String userName) throws HFException, WDJNIException;
	public native boolean jniHInterditAccesBaseDeDonnees(long cnx, long hfControl, String libelleFPA) throws HFException, WDJNIException;
	public native boolean jniHLibere(long cnx, long csHF) throws HFException, WDJNIException;
	public native boolean jniHLiberePosition(long cnx, int position) throws HFException, WDJNIException;
	public native String jniHListeBaseDeDonnees(long cnx, long csHF, int mode) throws HFException, WDJNIException;
	public native String jniHListeCle(long cnx, long hfControl, String listSepar, String property, int indexKey) throws HFException, WDJNIException;
	public native String jniHListeElementStocke(long cnx, long csHF, int type) throws HFException, WDJNIException;
	public native String jniHListeFichier(long cnx, String prefix, String listSepar, int listFileKind) throws HFException, WDJNIException;
	public native String jniHListeFichier(long cnx, String analysisName, int mode) throws HFException, WDJNIException;
	public native String jniHListeFichier(long cnx, long analysisName, int mode) throws HFException, WDJNIException;
	public native String jniHListeGroupe(long cnx, long csHF) throws HFException, WDJNIException;
	public native String jniHListeIndexFullText(long cnx, long hfControl, String prefix, String listSepar, int mode) throws HFException, WDJNIException;
	public native String jniHListeLiaison(long cnx, long keyID, String prefix, String listSepar, int mode) throws HFException, WDJNIException;
	public native String jniHListeLiaison(long cnx, long hfControl, long keyID, int whichKey) throws HFException, WDJNIException;
	public native String jniHListeMotVide(long cnx, long hfControl, String indexName, String filter, String fileName) throws HFException, WDJNIException;
	public native String jniHListeParametre(long cnx, long csHF) throws HFException, WDJNIException;
	public native String jniHListeRubrique(long cnx, long keyID, String prefix, String listSepar, int mode) throws HFException, WDJNIException;
	public native String jniHListeServeur(long cnx, String csIP, int port) throws HFException, WDJNIException;
	public native String jniHListeSynonyme(long cnx, long hfControl, String indexName, String filter, String fileName) throws HFException, WDJNIException;
	public native String jniHListeTache(long cnx, long csHF) throws HFException, WDJNIException;
	public native String jniHListeTriggerServeur(long cnx, long hfControl, String fileList) throws HFException, WDJNIException;
	public native String jniHListeUtilisateur(long cnx, long csHF) throws HFException, WDJNIException;
	public native String jniHListeUtilisateurConnecte(long cnx, long hfControl, String listSepar, String propertyName) throws HFException, WDJNIException;
	public native boolean jniHLitRechercheDernier(long cnx, long csHF, long fieldHandle, String value, int options) throws HFException, WDJNIException;
	public native boolean jniHLitRechercheDernierBin(long cnx, long csHF, long fieldHandle, byte[] value, int options) throws HFException, WDJNIException;
	public native boolean jniHLitRecherchePremier(long cnx, long csHF, long fieldHandle, String value, int options) throws HFException, WDJNIException;
	public native boolean jniHLitRecherchePremierBin(long cnx, long csHF, long fieldHandle, byte[] value, int options) throws HFException, WDJNIException;
	public native boolean jniHMaintenanceServeur(long cnx, long hfControl, String options) throws HFException, WDJNIException;
	public native boolean jniHMiseAJourCollection(long cnx, long csHF, String collectionName, boolean remove) throws HFException, WDJNIException;
	public native boolean jniHMiseAJourRequete(long cnx, long csHF, String queryName, boolean remove) throws HFException, WDJNIException;
	public native int jniHMode(long cnx, long csHF, int newMode, int currentMode) throws HFException, WDJNIException;
	public native int jniHModeTous(long cnx, int newMode, int lock) throws HFException, WDJNIException;
	public native boolean jniHModifie(long cnx, long csHF, int lock) throws HFException, WDJNIException;
	public native boolean jniHModifie(long cnx, long csHF, long recCounter, int lock) throws HFException, WDJNIException;
	public native boolean jniHModifieDroitBaseDeDonnees(long cnx, long hfControl, String login, String libelleFPA, String rights, String options) throws HFException, WDJNIException;
	public native boolean jniHModifieDroitFichier(long cnx, long hfControl, String key, String login, String libelleFPA, String recupRight, String options) throws HFException, WDJNIException;
	public native boolean jniHModifieDroitServeur(long cnx, long hfControl, String login, String libelleFPA, String propertyName) throws HFException, WDJNIException;
	public native boolean jniHModifieDroitVue(long cnx, long hfControl, String login, String libelleFPA, String viewName, String recupRight, String options) throws HFException, WDJNIException;
	public native boolean jniHModifieGroupe(long cnx, long csHF, String groupName) throws HFException, WDJNIException;
	public native boolean jniHModifieProprieteBaseDeDonnees(long cnx, long hfControl, String dbName, String propertyName, String value) throws HFException, WDJNIException;
	public native boolean jniHModifieProprieteFichier(long cnx, long csHF, String path, String key, String newName, String password) throws HFException, WDJNIException;
	public native boolean jniHModifieProprieteServeur(long cnx, long hfControl, String key, String value) throws HFException, WDJNIException;
	public native boolean jniHModifieStructure(long cnx, long hfControl, int wantedType, String logicName, String physicalName) throws HFException, WDJNIException;
	public native boolean jniHModifieStructureTous(long cnx, int wantedType, String logicName, String physicalName) throws HFException, WDJNIException;
	public native boolean jniHModifieUtilisateur(long cnx, long csHF, String userName) throws HFException, WDJNIException;
	public native boolean jniHOuvre(long cnx, long csHF, String password, int mode) throws HFException, WDJNIException;
	public native boolean jniHOuvreAnalyse(long cnx, String name, String password, String indexFileOrLabel, String fileOrLabel, String fileName) throws HFException, WDJNIException;
	public native boolean jniHOuvreConnexion(long cnx, long connectionHandle) throws HFException, WDJNIException;
	public native boolean jniHOuvreNouvelleConnexion(long cnx, long hfControl, String serverName, String login, String host, String username, String password, int autoDelete, String dbName, int dbType) throws HFException, WDJNIException;
	public native boolean jniHPasse(long cnx, String fileName, String password) throws HFException, WDJNIException;
	public native boolean jniHPasseSQL(long cnx, String name, String password) throws HFException, WDJNIException;
	public native boolean jniHPasseTous(long cnx, String password) throws HFException, WDJNIException;
	public native int jniHPositionCourante(long cnx, long csHF, long recCounter, int lock) throws HFException, WDJNIException;
	public native boolean jniHPositionne(long cnx, long csHF, long keyHandle, int position, int mode) throws HFException, WDJNIException;
	public native boolean jniHPrecedent(long cnx, long csHF, long fieldHandle, int lock) throws HFException, WDJNIException;
	public native boolean jniHPremier(long cnx, long csHF, long fieldHandle, int lock) throws HFException, WDJNIException;
	public native int jniHPriorite(long cnx, long csHF) throws HFException, WDJNIException;
	public native int jniHPriorite(long cnx, long csHF, int priority) throws HFException, WDJNIException;
	public native boolean jniHPrioriteClient(long cnx, long hfControl, int priority) throws HFException, WDJNIException;
	public native boolean jniHRAZGroupe(long cnx) throws HFException, WDJNIException;
	public native boolean jniHRaye(long cnx, long hfControl, long recCounter, int lock) throws HFException, WDJNIException;
	public native boolean jniHRaz(long cnx, long csHF, long fieldHandle) throws HFException, WDJNIException;
	public native boolean jniHRazClient(long cnx) throws HFException, WDJNIException;
	public native boolean jniHRazTous(long cnx, long keyID) throws HFException, WDJNIException;
	public native boolean jniHRazUtilisateur(long cnx) throws HFException, WDJNIException;
	public native boolean jniHRechercheDernier(long cnx, long csHF, long fieldHandle, String value, int options) throws HFException, WDJNIException;
	public native boolean jniHRechercheDernierBin(long cnx, long csHF, long fieldHandle, byte[] value, int options) throws HFException, WDJNIException;
	public native boolean jniHRecherchePremier(long cnx, long csHF, long fieldHandle, String value, int options) throws HFException, WDJNIException;
	public native boolean jniHRecherchePremierBin(long cnx, long csHF, long fieldHandle, byte[] value, int options) throws HFException, WDJNIException;
	public native boolean jniHReconnecte(long cnx) throws HFException, WDJNIException;
	public native boolean jniHRecule(long cnx, long csHF, long fieldHandle, long increment, int lock) throws HFException, WDJNIException;
	public native WDObjet jniHRecupereRubrique(long cnx, long csHF, int option, String fieldName) throws HFException, WDJNIException;
	public native WDObjet jniHRecupereRubrique(long cnx, long csHF, int option, int fieldName) throws HFException, WDJNIException;
	public native boolean jniHRecupereSauvegarde(long cnx, long hfControl, String typeArchive, String password, WDJaugeJNI gauge) throws HFException, WDJNIException;
	public native boolean jniHRecupereSauvegarde(long cnx, long hfControl, int typeArchive, String password, WDJaugeJNI gauge) throws HFException, WDJNIException;
	public native int jniHReindexationEnCours(long cnx, long hfControl, WDJaugeJNI gauge) throws HFException, WDJNIException;
	public native boolean jniHReindexe(long cnx, long hfControl, int typeTransaction, WDJaugeJNI gauge, int optimize) throws HFException, WDJNIException;
	public native boolean jniHRestaureSauvegarde(long cnx, long keyID, String typeArchive, String archive, String newDirectory, WDJaugeJNI externGauge) throws HFException, WDJNIException;
	public native boolean jniHRestaureSauvegarde(long cnx, long keyID, String archive, String newDirectory, WDJaugeJNI externGauge) throws HFException, WDJNIException;
	public native boolean jniHRestaureSauvegarde(long cnx, long keyID, String typeArchive, WDJaugeJNI externGauge) throws HFException, WDJNIException;
	public native boolean jniHRestaureSauvegarde(long cnx, long keyID, int typeArchive, String archive, String newDirectory, WDJaugeJNI externGauge) throws HFException, WDJNIException;
	public native boolean jniHRestaureSauvegarde(long cnx, long keyID, int typeArchive, WDJaugeJNI externGauge) throws HFException, WDJNIException;
	public native boolean jniHRetourPosition(long cnx, long keyID, int kind, int storeMode) throws HFException, WDJNIException;
	public native boolean jniHSauveParametre(long cnx, long csHF, String key, WDObjet value) throws HFException, WDJNIException;
	public native int jniHSauvePosition(long cnx, long csHF, long p2) throws HFException, WDJNIException;
	public native int jniHSauvegarde(long cnx, long hfControl, String backupPath, String description, boolean option, String password, WDJaugeJNI gauge) throws HFException, WDJNIException;
	public native int jniHSecurite(long cnx, long csHF, int level) throws HFException, WDJNIException;
	public native boolean jniHSimuleReseau(long cnx, long csHF) throws HFException, WDJNIException;
	public native boolean jniHSimuleReseau(long cnx, long csHF, int delay) throws HFException, WDJNIException;
	public native boolean jniHStatCalcule(long cnx, long csHF, long keyHandle, int options) throws HFException, WDJNIException;
	public native String jniHStatDate(long cnx, long csHF, long keyHandle) throws HFException, WDJNIException;
	public native String jniHStatHeure(long cnx, long csHF, long keyHandle) throws HFException, WDJNIException;
	public native long jniHStatNbDoublon(long cnx, long hfControl, long keyID) throws HFException, WDJNIException;
	public native long jniHStatNbEnr(long cnx, long csHF, long keyHandle) throws HFException, WDJNIException;
	public native long jniHStatNbEnrIntervalle(long cnx, long csHF, long fieldHandle, WDObjet lowerBounds, WDObjet upperBounds) throws HFException, WDJNIException;
	public native long jniHStatNbEnrIntervalle(long cnx, long csHF, long fieldHandle, WDObjet[] lowerBounds, WDObjet[] upperBounds) throws HFException, WDJNIException;
	public native boolean jniHSubstRep(long cnx, String originalRoot, String secondaryRoot) throws HFException, WDJNIException;
	public native boolean jniHSuivant(long cnx, long csHF, long fieldHandle, int lock) throws HFException, WDJNIException;
	public native boolean jniHSupprime(long cnx, long csHF, long recCounter, int lock) throws HFException, WDJNIException;
	public native boolean jniHSupprimeBaseDeDonnees(long cnx, long hfControl, String dbName, int mode) throws HFException, WDJNIException;
	public native boolean jniHSupprimeCollection(long cnx, long csHF, String collectionName) throws HFException, WDJNIException;
	public native boolean jniHSupprimeFichier(long cnx, long csHF, String fileName, int mode) throws HFException, WDJNIException;
	public native boolean jniHSupprimeGroupe(long cnx, long csHF, String groupName) throws HFException, WDJNIException;
	public native boolean jniHSupprimeParametre(long cnx, long keyID, String key) throws HFException, WDJNIException;
	public native boolean jniHSupprimeRepertoire(long cnx, long hfControl, String dirName) throws HFException, WDJNIException;
	public native boolean jniHSupprimeRequete(long cnx, long keyID, String queryName) throws HFException, WDJNIException;
	public native boolean jniHSupprimeSauvegarde(long cnx, long hfControl, int typeArchive) throws HFException, WDJNIException;
	public native boolean jniHSupprimeTache(long cnx, long csHF, int taskId) throws HFException, WDJNIException;
	public native boolean jniHSupprimeTout(long cnx, long keyID) throws HFException, WDJNIException;
	public native boolean jniHSupprimeUtilisateur(long cnx, long csHF, String userName) throws HFException, WDJNIException;
	public native boolean jniHTransactionAnnule(long cnx, String name) throws HFException, WDJNIException;
	public native boolean jniHTransactionAnnuleSurConnexion(long cnx, long connectionHandle) throws HFException, WDJNIException;
	public native boolean jniHTransactionDebut(long cnx, String logicalName, String physicalName) throws HFException, WDJNIException;
	public native boolean jniHTransactionDebutSurConnexion(long cnx, long hfControl, String logicalName, String physicalName) throws HFException, WDJNIException;
	public native boolean jniHTransactionFin(long cnx) throws HFException, WDJNIException;
	public native boolean jniHTransactionFinSurConnexion(long cnx, long keyID) throws HFException, WDJNIException;
	public native boolean jniHTransactionInterrompue(long cnx, String logicalName) throws HFException, WDJNIException;
	public native boolean jniHTransactionIsolation(long cnx, long csHF, int level) throws HFException, WDJNIException;
	public native boolean jniHTransactionLibere(long cnx, long csHF) throws HFException, WDJNIException;
	public native boolean jniHTransactionLibereEnreg(long cnx, long csHF, long recCounter) throws HFException, WDJNIException;
	public native String jniHTransactionListe(long cnx, long csHF) throws HFException, WDJNIException;
	public native int jniHVerifieIndex(long cnx, long hfControl, long keyHandle, WDJaugeJNI gauge) throws HFException, WDJNIException;
	public native int jniHVerifieStruture(long cnx, long csHF, int options) throws HFException, WDJNIException;
	public native int jniHVerifieStrutureTous(long cnx, int options) throws HFException, WDJNIException;
	public native boolean jniHVersFichier(long cnx, long csHF, String fileName) throws HFException, WDJNIException;
	public native boolean jniHVersRubrique(long cnx, long csHF, int fieldIndex, String subIndex, WDObjet fieldValue) throws HFException, WDJNIException;
	public native boolean jniHVersRubrique(long cnx, long csHF, int fieldIndex, WDObjet fieldValue) throws HFException, WDJNIException;
	public native boolean jniHVersRubrique(long cnx, long csHF, int fieldIndex, int subIndex, WDObjet fieldValue) throws HFException, WDJNIException;
	public native int jniHVersion(long cnx, long hfControl) throws HFException, WDJNIException;
	public native boolean jniIsErreurFatale(long cnx) throws HFException, WDJNIException;
	public native void jniLibererIdConnexion(long cnx, long connectionId) throws HFException, WDJNIException;
	public native int jniSQLAvance(long cnx, String query) throws HFException, WDJNIException;
	public native String jniSQLBase(long cnx) throws HFException, WDJNIException;
	public native String jniSQLCol(long cnx, String queryName, int column) throws HFException, WDJNIException;
	public native String jniSQLColonne(long cnx, String queryName, boolean fullInfo) throws HFException, WDJNIException;
	public native String jniSQLColonneTable(long cnx, int option, String tableName, boolean fullInfo) throws HFException, WDJNIException;
	public native int jniSQLConnecte(long cnx, String source, String user, String password, String database, String type, String access, String options) throws HFException, WDJNIException;
	public native int jniSQLConnexion(long cnx) throws HFException, WDJNIException;
	public native void jniSQLDeconnecte(long cnx) throws HFException, WDJNIException;
	public native void jniSQLDernier(long cnx, String queryName) throws HFException, WDJNIException;
	public native int jniSQLEnCours(long cnx) throws HFException, WDJNIException;
	public native boolean jniSQLEnDehors(long cnx) throws HFException, WDJNIException;
	public native String jniSQLErreur(long cnx) throws HFException, WDJNIException;
	public native int jniSQLExec(long cnx, String queryName, String queryText) throws HFException, WDJNIException;
	public native void jniSQLFerme(long cnx, String queryName) throws HFException, WDJNIException;
	public native void jniSQLInfoGene(long cnx, String queryName) throws HFException, WDJNIException;
	public native String jniSQLListeTables(long cnx, boolean withViews, boolean withSystemTables) throws HFException, WDJNIException;
	public native String jniSQLLitCol(long cnx, String queryName, int column) throws HFException, WDJNIException;
	public native byte[] jniSQLLitMemo(long cnx, String queryName, int column) throws HFException, WDJNIException;
	public native String jniSQLLitMemoTexte(long cnx, String queryName, int column) throws HFException, WDJNIException;
	public native String jniSQLMesErreur(long cnx) throws HFException, WDJNIException;
	public native void jniSQLModifie(long cnx, String filePath, int structure, String sqlCode) throws HFException, WDJNIException;
	public native int jniSQLNbCol(long cnx) throws HFException, WDJNIException;
	public native int jniSQLNbLig(long cnx) throws HFException, WDJNIException;
	public native void jniSQLPositionne(long cnx, String queryName, int row) throws HFException, WDJNIException;
	public native void jniSQLPrecedent(long cnx, String queryName) throws HFException, WDJNIException;
	public native void jniSQLPremier(long cnx, String queryName, int row) throws HFException, WDJNIException;
	public native boolean jniSQLRecupEnCours(long cnx) throws HFException, WDJNIException;
	public native int jniSQLRequete(long cnx) throws HFException, WDJNIException;
	public native void jniSQLSuivant(long cnx, String queryName) throws HFException, WDJNIException;
	public native String[] jniSQLTitreCol(long cnx) throws HFException, WDJNIException;
	public native boolean jniSQLTransaction(long cnx, int type) throws HFException, WDJNIException;
	public native boolean jniSQLTransactionSurConnexion(long cnx, int type, String connectionName) throws HFException, WDJNIException;
	public native String[] jniSetHClient(long cnx, String[] clients) throws HFException, WDJNIException;
	public native void jniSetValeurNull(long cnx, long keyID, long fieldHandle) throws HFException, WDJNIException;
	public native void jniSetVariableHF(long cnx, int wantedType, WDObjet wdVariable) throws HFException, WDJNIException;
	public native void releaseStructure(long structureId) throws HFException, WDJNIException;
	public native long tableVirtualMove(long cnx, long csHF, long fieldHandle, long position, int mode) throws HFException, WDJNIException;
}

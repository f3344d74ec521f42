/*
 * Implements the session API as a thin layer over one WDHF native wrapper and one
 * TransactionHandler. The constructor begins the handler and then creates the wrapper; close()
 * releases cached handles, then the wrapper, then the handler. Nearly every public method forwards
 * its arguments to a WDHF call with the session's connection id in front, and turns an
 * UnsatisfiedLinkError into a WDJNIException whose message comes from the static strings table.
 * The fieldsByHandle map, filled by declareStructure and getIndexes, holds the field descriptors
 * of each structure id. The read, write, add and modify methods look it up to convert between
 * native field values and boxed Java objects by field type code. Serialization writes and reads no
 * state.
 */
package fr.pcsoft.wdjava.database.hf.records;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.database.hf.WDHF;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.jni.WDJaugeJNI;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implementation de la session HyperFileSQL 
 */
public class HFSession implements Externalizable, HFSessionApi
{
	/**
	 * Fixed serialization id; a stream written with a different value is rejected on read. The
	 * externalized form carries no field data, because writeExternal writes nothing.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Déchiffrement des chaines protégés attachés à la classe
	 */
	private static final String[] strings = {decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars("")), decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")), decodeString(toDecodeChars(""))};

	/**
	 * Champs des structures, par identifiant de structure.
	 */
	private transient HashMap<Long, RecordHandle[]> fieldsByHandle = new HashMap<Long, RecordHandle[]>();

	/**
	 * Per-session transaction handler: begin() is called in the constructor, and end() then
	 * release() in close(), after which the field is set to null. A session produced by copy()
	 * through clone() holds this same handler object, because clone() copies the reference, not
	 * the object.
	 */
	private TransactionHandler context;

	/**
	 * Native wrapper that every operation goes through, including getConnectionId(). It is
	 * transient, replaced by a duplicate in copy(), and set to null in close(), so no method may
	 * be called on a session once it is closed.
	 */
	private transient WDHF hyperFile;

	/**
	 * Constructeur de la session HF.
	 * 
	 * @param newContext handler de la session Thread pour les transactions.
	 * @exception HFException en cas d'erreur HF.
	 * @exception WDJNIException en cas d'erreur JNI.
	 */
	public HFSession(TransactionHandler newContext) throws HFException, WDJNIException
	{
		// The handler is stored and begun before the native wrapper exists, mirroring close(),
		// which releases the wrapper before ending the handler.
		context = newContext;
		context.begin();
		hyperFile = new WDHF();
	}

	/**
	 * Permet de recuperer le resultat d'un enregistrement HF.
	 * 
	 * @param handle handle de la structure.
	 * @param fields listes des champs
	 * @param useFieldResult <code>true</code> si on recupere la valeur des champs.
	 * @param result resultat de l'enregistrement.
	 * @return
	 * 	le resultat de l'enregistrement.
	 * 
	 * @exception HFException en cas d'erreur HF.
	 * @exception WDJNIException en cas d'erreur JNI.
	 */
	private RecordResult buildRecord(long handle, RecordHandle[] fields, boolean useFieldResult, boolean result) throws HFException, WDJNIException
	{
		// Builds the result of a navigation call. Callers evaluate the native move as an argument
		// before this method runs, so the found and out-of-range flags read here describe the
		// position the move just reached. The move's boolean status arrives as result.
		RecordResult recordResult = new RecordResult();
		// Both flags are queried for the structure handle itself, whatever useFieldResult says, so
		// they are filled even when no values are read.
		recordResult.setFound(hyperFile.jniGetHTrouve(getConnectionId(), handle));
		recordResult.setOutOfRange(hyperFile.jniGetHEnDehors(getConnectionId(), handle));
		// Search, next/previous and first/last-flag callers pass false and get only flags and
		// status; the read callers pass true and get one value per field.
		if (useFieldResult) {
			// The array is sized by the field count but filled by each field's position, so
			// positions must be distinct and lie in 0..fields.length-1; a slot that no field's
			// position names stays null. fields must be the array cached for the structure by
			// declareStructure or getIndexes; a structure that was never cached gives null here.
			Object[] recs = new Object[fields.length];
			RecordHandle field;
			long fieldHandle;
			for(int i=0;i<recs.length;i++)
			{
				field = fields[i];
				// resolveHandle supplies the native handle to read from for this field of
				// structure handle.
				fieldHandle = field.resolveHandle(hyperFile, handle);
				try
				{
					// The type code decides both which native getter is used and which boxed type
					// lands in the slot. writeRecord and getFieldValue use the same grouping of
					// codes, so the three switches must change together.
					switch(field.getType())
					{
						// Codes 3 and 9 are read as 16-bit values and boxed as Short.
						case 3:
						case 9:
							recs[field.getPosition()] = new Short(hyperFile.getShort(fieldHandle));
							break;

						// Codes 4 and 36 are read as single bytes and boxed as Byte.
						case 4:
						case 36:
							recs[field.getPosition()] = new Byte(hyperFile.getByte(fieldHandle));
							break;

						// Codes 5, 26 and 38 are read as int and boxed as Integer.
						case 5:
						case 26:
						case 38:
							recs[field.getPosition()] = new Integer(hyperFile.getInt(fieldHandle));
							break;

						// Code 6 is read as a float.
						case 6:
							recs[field.getPosition()] = new Float(hyperFile.getFloat(fieldHandle));
							break;

						// Codes 7 and 41 are read as doubles.
						case 7:
						case 41:
							recs[field.getPosition()] = new Double(hyperFile.getDouble(fieldHandle));
							break;

						// Code 17 arrives as text and is parsed into a BigDecimal. Text that does
						// not parse raises NumberFormatException, which the catch below rethrows
						// instead of retrying. For example, the text "12.50" becomes a BigDecimal
						// with scale 2.
						case 17:
							recs[field.getPosition()] = new BigDecimal(hyperFile.getString(fieldHandle));
							break;

						// Codes 24, 25 and 27 are read as 64-bit values and boxed as Long.
						case 24:
						case 25:
						case 27:
							recs[field.getPosition()] = new Long(hyperFile.getLong(fieldHandle));
							break;

						// Codes 28, 29, 30 and 40 are read as raw bytes and wrapped in a WDChaine,
						// which writeRecord later accepts as a WDObjet for the same codes.
						case 28:
						case 29:
						case 30:
						case 40:
							recs[field.getPosition()] = new WDChaine(hyperFile.getBinary(fieldHandle));
							break;

						// Code 37 is read as a boolean.
						case 37:
							recs[field.getPosition()] = new Boolean(hyperFile.getBoolean(fieldHandle));
							break;

						// Codes 99 and 100 read nothing, leaving their slot null; writeRecord
						// skips them the same way.
						case 99:
						case 100:
							break;

						// Every other code is read as a plain String.
						default:
							recs[field.getPosition()] = hyperFile.getString(fieldHandle);
							break;
					}
				}
				catch (IllegalArgumentException e)
				{
					// une valeur decimale illisible n'est pas un enregistrement invalide
					if (e instanceof NumberFormatException) throw e;
					// si l'enregistrement a ete invalide on recommence avec le meme champ
					field.fetchHandle(hyperFile, handle);
					// Together with the fetchHandle call above, stepping i back makes the loop's
					// i++ land on the same field, so that field is read again with a freshly
					// fetched handle. For example, a failure at i = 2 refetches field 2 and sets i
					// to 1, and the next iteration reads index 2 again. The retry repeats for as
					// long as the read keeps throwing.
					i--;
				}
			}
			// Values are stored only once every field has been read; a NumberFormatException
			// escapes before any result is returned.
			recordResult.setValues(recs);
		}
		else
		{
			// A null value array marks a result that carries only flags and status; resetField
			// later replaces it with a one-element array.
			recordResult.setValues(null);
		}
		// result is the native move's own status, kept separate from the found flag read above.
		recordResult.setResult(result);
		return recordResult;
	}

	/**
	 * Permet de positionner les donnees de l'enregistrement en cours dans la transaction HF.
	 * 
	 * @param handle Identifiant de la structure.
	 * @param record le resultat de l'enregistrement.
	 * @param recHandle listes des champs de la structure.
	 * 
	 * @exception HFException en cas d'erreur HF.
	 * @exception WDJNIException en cas d'erreur JNI.
	 */
	private void writeRecord(long handle, RecordResult record, RecordHandle[] recHandle) throws HFException, WDJNIException
	{
		// Pushes the values of record into the native buffer of structure handle, field by field,
		// before a caller issues an add or modify. Nothing is written when record or its value
		// array is null.
		long fieldHandle;
		RecordHandle field;
		if (record != null) {
			Object[] rec = record.getValues();
			if (rec != null) {
				// The loop runs over the value array while taking fields from recHandle by the
				// same index, so recHandle needs at least rec.length entries. Each value is then
				// taken from the slot named by the field's position, matching the layout
				// buildRecord produces.
				for(int i=0;i<rec.length;i++)
				{
					field = recHandle[i];
					// As in buildRecord, resolveHandle supplies the native handle to write to.
					fieldHandle = field.resolveHandle(hyperFile, handle);
					try
					{
						// Each cast must match the boxed type buildRecord stores for the same
						// code. A value of another type raises ClassCastException, which this
						// method does not catch.
						switch(field.getType())
						{
							case 3:
							case 9:
								// Codes 3 and 9 expect a Short.
								hyperFile.setShort(fieldHandle,((Short)rec[field.getPosition()]).shortValue());
								break;

							case 4:
							case 36:
								// Codes 4 and 36 expect a Byte.
								hyperFile.setByte(fieldHandle,((Byte)rec[field.getPosition()]).byteValue());
								break;

							case 5:
							case 26:
							case 38:
								// Codes 5, 26 and 38 expect an Integer.
								hyperFile.setInt(fieldHandle,((Integer)rec[field.getPosition()]).intValue());
								break;

							case 6:
								// Code 6 expects a Float.
								hyperFile.setFloat(fieldHandle,((Float)rec[field.getPosition()]).floatValue());
								break;

							case 7:
							case 41:
								// Codes 7 and 41 expect a Double.
								hyperFile.setDouble(fieldHandle,((Double)rec[field.getPosition()]).doubleValue());
								break;

							case 17:
								// Code 17 is written through toString(), so any object is
								// accepted. A BigDecimal read by buildRecord goes back as its
								// decimal text; for example, 12.50 is sent as "12.50".
								hyperFile.setString(fieldHandle,rec[field.getPosition()].toString());
								break;

							case 24:
							case 25:
							case 27:
								// Codes 24, 25 and 27 expect a Long.
								hyperFile.setLong(fieldHandle,((Long)rec[field.getPosition()]).longValue());
								break;

							case 28:
							case 29:
							case 30:
							case 40:
								// Codes 28, 29, 30 and 40 accept any WDObjet; its binary form is
								// what gets written.
								hyperFile.setBinary(fieldHandle,((WDObjet)rec[field.getPosition()]).getDonneeBinaire());
								break;

							case 37:
								// Code 37 expects a Boolean.
								hyperFile.setBoolean(fieldHandle,((Boolean)rec[field.getPosition()]).booleanValue());
								break;

							// Codes 99 and 100 are never written.
							case 99:
							case 100:
								break;

							default:
								// Other codes expect a String; a null slot is passed on to the
								// native setter as null.
								hyperFile.setString(fieldHandle,(String)rec[field.getPosition()]);
								break;
						}
					}
					catch (IllegalArgumentException e)
					{
						// si l'enregistrement a ete invalide on recommence avec le meme champ
						field.fetchHandle(hyperFile, handle);
						// Same retry as in buildRecord: after the handle is refetched, the same
						// index is written again. This catch has no NumberFormatException check,
						// so every IllegalArgumentException on the write path leads to a retry.
						i--;
					}
				}
			}
		}
	}

	/**
	 * Transforms the array in place by XOR-ing each char with one of five fixed key characters
	 * chosen by its position. It then interns the result, so every use of the same text shares one
	 * instance. The caller's array is altered; toDecodeChars passes a fresh array from toCharArray
	 * on every call.
	 */
	private static String decodeString(char[] txt)
	{
		int size = txt.length;
		for(int i=0;i<size;i++)
		{
			// The key cycles every five positions: index i uses the case for i % 5, so index 7
			// uses the case-2 key and index 10 starts the cycle again with the case-0 key. Because
			// XOR is its own inverse, applying the same cycle twice restores the input.
			switch (i % 5)
			{
				case 0:
					txt[i] ^= (char) 'O';
					break;
				case 1:
					txt[i] ^= (char) '1';
					break;
				case 2:
					txt[i] ^= (char) 'd';
					break;
				case 3:
					txt[i] ^= (char) '9';
					break;
				default:
					txt[i] ^= (char) '!';
					break;
			}
		}
		return new String(txt).intern();
	}

	/**
	 * Converts a literal into a new char array for decodeString. A one-character input first gets
	 * an extra XOR with 33, so its single char is transformed twice in total: once here and once
	 * by the case-0 key in decodeString. Longer inputs pass through unchanged.
	 */
	private static char[] toDecodeChars(String txt)
	{
		char[] result = txt.toCharArray();
		if(result.length == 1)
		{
			result[0] ^= (char) 33;
		}
		return result; 
	}

	/**
	 * Shows the pattern that the native wrappers below follow. The session's connection id goes
	 * first and the arguments follow unchanged. Only UnsatisfiedLinkError, raised when a native
	 * method is not linked, is turned into a WDJNIException carrying a strings entry as its
	 * message; HFException and any other error pass through untouched.
	 */
	@Override
	public int getSqlConnectionId() throws HFException, WDJNIException {
		try {
			return hyperFile.jniSQLConnexion(getConnectionId());
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[182], e);
		}
	}

	@Override
	public boolean deleteAll(long keyID) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHSupprimeTout(getConnectionId(), keyID);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[65], e);
		}
	}

	@Override
	public boolean activateFilter(long keyID) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHActiveFiltre(getConnectionId(), keyID);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[172], e);
		}
	}

	@Override
	public RecordResult resetAllRecords(long keyID) throws HFException, WDJNIException {
		// Java evaluates arguments left to right. The cached fields are looked up first, and
		// jniHRazTous then runs before buildRecord reads flags and values, so the returned values
		// reflect the buffer after the reset. This method has no UnsatisfiedLinkError translation,
		// so a missing native method surfaces as the raw error.
		return buildRecord(keyID, fieldsByHandle.get(new Long(keyID)), true, hyperFile.jniHRazTous(getConnectionId(), keyID));
	}

	@Override
	public int getVersion(long hfControl) throws HFException, WDJNIException {
		try {
			// Plain forwarder: hfControl goes to the native side unchanged, and its int result
			// comes back unchanged.
			return hyperFile.jniHVersion(getConnectionId(), hfControl);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[4], e);
		}
	}

	@Override
	public boolean changeConnexionForAll(long hfControl) throws HFException, WDJNIException {
		try {
			// Shares message index 113 with changeConnexion, the form that takes a file handle and
			// a connection handle.
			return hyperFile.jniHChangeConnexionTous(getConnectionId(), hfControl);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[113], e);
		}
	}

	@Override
	public boolean cancelDeclaration(long keyID) throws HFException, WDJNIException {
		try {
			// Only the native declaration is cancelled here. Any RecordHandle array cached for
			// keyID stays in fieldsByHandle until releaseStructure or close removes it.
			return hyperFile.jniHAnnuleDeclaration(getConnectionId(), keyID);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[196], e);
		}
	}

	@Override
	public boolean endTransactionOnConnection(long keyID) throws HFException, WDJNIException {
		try {
			// Shares message index 105 with endTransaction, which takes no handle.
			return hyperFile.jniHTransactionFinSurConnexion(getConnectionId(), keyID);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[105], e);
		}
	}

	/**
	 * Recupere les index de la structure et les memorise pour la structure.
	 * 
	 * @param keyID identifiant de la structure.
	 * @return
	 * 	les index de la structure.
	 * @throws HFException en cas d'erreur HF.
	 * @throws WDJNIException en cas d'erreur JNI.
	 */
	@Override
	public LabeledRecordHandle[] getIndexes(long keyID) throws WDJNIException, HFException
	{
		// The index descriptors fetched from the native side become the field array for keyID,
		// replacing any array already cached under that id. Later navigation methods on keyID
		// therefore address these indexes by position. close and releaseStructure free only the
		// handles held by arrays still in the map.
		LabeledRecordHandle[] indexes = hyperFile.getIndexes(keyID);
		fieldsByHandle.put(new Long(keyID), indexes);
		return indexes;
	}

	@Override
	public String listTasks(long csHF) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHListeTache(getConnectionId(), csHF);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[134], e);
		}
	}

	@Override
	public int setAllModes(int newMode, int lock) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHModeTous(getConnectionId(), newMode, lock);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[180], e);
		}
	}

	@Override
	public int manageCache(int action, long csHF, long value, int option) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHGereCache(getConnectionId(), action, csHF, value, option);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[233], e);
		}
	}

	@Override
	public int compareField(long csHF, long fieldHandle, WDObjet firstValue, WDObjet secondValue) throws HFException, WDJNIException {
		try {
			// Both values are handed over as WDObjet; the comparison happens on the native side,
			// and its int result is returned unchanged.
			return hyperFile.jniHCompareRubrique(getConnectionId(), csHF, fieldHandle, firstValue, secondValue);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[22], e);
		}
	}

	@Override
	public int checkIndex(long hfControl, long keyHandle, WDJaugeJNI gauge) throws HFException, WDJNIException {
		try {
			// The WDJaugeJNI argument travels to the native call unchanged, as it does for
			// reindex, backup, restore and the other operations in this class that accept one.
			return hyperFile.jniHVerifieIndex(getConnectionId(), hfControl, keyHandle, gauge);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[21], e);
		}
	}

	@Override
	public int getReindexProgress(long hfControl, WDJaugeJNI gauge) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHReindexationEnCours(getConnectionId(), hfControl, gauge);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[42], e);
		}
	}

	@Override
	public int backup(long hfControl, String backupPath, String description, boolean option, String password, WDJaugeJNI gauge) throws HFException, WDJNIException {
		try {
			// All six arguments, the password included, go to the native call unchanged; unlike
			// createDatabase, no empty-string normalization is applied.
			return hyperFile.jniHSauvegarde(getConnectionId(), hfControl, backupPath, description, option, password, gauge);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[216], e);
		}
	}

	@Override
	public int sqlAdvance(String query) throws HFException, WDJNIException {
		try {
			return hyperFile.jniSQLAvance(getConnectionId(), query);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[227], e);
		}
	}

	@Override
	public int sqlConnect(String source, String user, String password, String database, String type, String access, String options) throws HFException, WDJNIException {
		try {
			// The seven connection arguments are forwarded as given. The int returned is the
			// native result, and nothing about the connection is stored in this session.
			return hyperFile.jniSQLConnecte(getConnectionId(), source, user, password, database, type, access, options);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[199], e);
		}
	}

	@Override
	public long getFieldHandle(long keyID, int fieldIndex, boolean refresh) throws HFException, WDJNIException {
		// Looks up the cached descriptors. An unknown keyID yields -1 without any native call.
		// fieldIndex must lie within the cached array.
		RecordHandle[] fields = fieldsByHandle.get(new Long(keyID));
		long fieldHandle = -1;
		if(fields != null)
		{
			RecordHandle field = fields[fieldIndex];
			// With refresh set, the handle is fetched again even if one is cached; otherwise the
			// cached handle is used as it is.
			if (refresh) {
				field.fetchHandle(hyperFile, keyID);
				fieldHandle = field.getHandle();
			} else {
				fieldHandle = field.getHandle();
			}
			// -1 is treated as "no handle", so one more fetch is tried. For example, refresh false
			// with a cached 42 returns 42 at once, while a cached -1 leads to fetchHandle and
			// returns whatever handle it stored. If that is still -1, the -1 reaches the caller.
			if(fieldHandle == -1)
			{
				field.fetchHandle(hyperFile, keyID);
				fieldHandle = field.getHandle();
			}
		}
		return fieldHandle;
	}

	@Override
	public long moveVirtualTable(long csHF, long fieldHandle, long position, int mode) throws HFException, WDJNIException {
		try {
			// Calls tableVirtualMove, a WDHF method without the jni prefix, yet it is wrapped in
			// the same UnsatisfiedLinkError translation as the others.
			return hyperFile.tableVirtualMove(getConnectionId(), csHF, fieldHandle, position, mode);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[226], e);
		}
	}

	@Override
	public long countRecordsInRange(long csHF, long fieldHandle, WDObjet[] lowerBounds, WDObjet[] upperBounds) throws HFException, WDJNIException {
		try {
			// Array bounds select the array overload of jniHStatNbEnrIntervalle;
			// countRecordsBetween calls the single-value overload and shares message index 97.
			return hyperFile.jniHStatNbEnrIntervalle(getConnectionId(), csHF, fieldHandle, lowerBounds, upperBounds);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[97], e);
		}
	}

	@Override
	public long declareStructure(String name, RecordHandle[] fields) throws HFException, WDJNIException {
		// The id comes from the native wrapper, and the caller's RecordHandle array is stored
		// under it by reference. Later fetchHandle calls therefore update the caller's objects
		// too. A call that returns an id already in the map replaces the array stored there.
		long structureId = hyperFile.getStructureId(name);
		fieldsByHandle.put(new Long(structureId), fields);
		return structureId;
	}

	@Override
	public WDObjet retrieveField(long csHF, int option, String fieldName) throws HFException, WDJNIException {
		try {
			// Shares message index 170 with retrieveFieldByIndex, which names the field by number
			// instead of by name.
			return hyperFile.jniHRecupereRubrique(getConnectionId(), csHF, option, fieldName);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[170], e);
		}
	}

	@Override
	public WDObjet executeProcedure(long keyID, String procedureName, WDObjet[] parameterList) throws HFException, WDJNIException {
		try {
			// Parameters travel as a WDObjet array, and the native result is returned as a WDObjet
			// without conversion.
			return hyperFile.jniHExecuteProcedure(getConnectionId(), keyID, procedureName, parameterList);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[211], e);
		}
	}

	@Override
	public WDChaine buildKeyValue(long csHF, long keyHandle, String[] values) throws HFException, WDJNIException {
		try {
			// The native key value is wrapped in a WDChaine, the same wrapper buildRecord uses for
			// binary field codes.
			return new WDChaine(hyperFile.jniHConstruitValCle(getConnectionId(), csHF, keyHandle, values));
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[6], e);
		}
	}

	@Override
	public RecordResult getRecordAtPosition(long keyID, int kind, int storeMode) throws HFException, WDJNIException {
		// As in resetAllRecords, jniHRetourPosition runs while the arguments are evaluated, so the
		// returned flags and values describe the restored position. kind and storeMode pass
		// through untouched.
		return buildRecord(keyID, fieldsByHandle.get(new Long(keyID)), true, hyperFile.jniHRetourPosition(getConnectionId(), keyID, kind, storeMode));
	}

	@Override
	public RecordResult modifyField(RecordResult record, int index, long csHF, int lock) throws HFException, WDJNIException {
		// Returns null without any native call when record or its values are null. Otherwise the
		// whole record is written into the native buffer and the modify is issued. The same
		// RecordResult is then reused: its values become a one-element array holding the current
		// value of field index, and its result becomes the modify status.
		if (record != null) {
			Object[] rec = record.getValues();
			if (rec != null) {
				RecordHandle[] fields = fieldsByHandle.get(new Long(csHF));
				writeRecord(csHF, record, fields);
				try {
					// The modify runs before fields[index] is inspected. When that slot is null,
					// null is returned even though the native modification has already been
					// attempted.
					boolean result = hyperFile.jniHModifie(getConnectionId(), csHF, lock);
					RecordHandle field = fields[index];
					if (field != null) {
						// getFieldValue runs after the modify, so the value returned is the one
						// now in the native buffer.
						rec = new Object[] {getFieldValue(csHF, field)};
						record.setResult(result);
						record.setValues(rec);
						return record;
					}
				} catch (UnsatisfiedLinkError e) {
					throw new WDJNIException(strings[90], e);
				}
			}
		}
		return null;
	}

	@Override
	public RecordResult modifyFieldAt(RecordResult record, int index, long csHF, long recCounter, int lock) throws HFException, WDJNIException {
		// Same sequence as modifyField, except that the modify targets the record given by
		// recCounter through the four-argument native overload; it also shares message index 90.
		if (record != null) {
			Object[] rec = record.getValues();
			if (rec != null) {
				RecordHandle[] fields = fieldsByHandle.get(new Long(csHF));
				writeRecord(csHF, record, fields);
				try {
					boolean result = hyperFile.jniHModifie(getConnectionId(), csHF, recCounter, lock);
					RecordHandle field = fields[index];
					if (field != null) {
						rec = new Object[] {getFieldValue(csHF, field)};
						record.setResult(result);
						record.setValues(rec);
						return record;
					}
				} catch (UnsatisfiedLinkError e) {
					throw new WDJNIException(strings[90], e);
				}
			}
		}
		return null;
	}

	@Override
	public RecordResult readFirstOrLast(boolean isFirst, long csHF, int index, int lock) throws HFException, WDJNIException {
		// fieldsByHandle must hold the structure, or the lookup returns null. The field at index
		// names the key the read runs on; its native handle is resolved before the move. The move
		// then runs as buildRecord's last argument, with values read (true).
		RecordHandle[] recHandle = fieldsByHandle.get(new Long(csHF));
		long fieldHandle = recHandle[index].resolveHandle(hyperFile, csHF);
		return buildRecord(csHF, recHandle, true, isFirst ? hyperFile.jniHLitPremier(getConnectionId(), csHF, fieldHandle, lock) : hyperFile.jniHLitDernier(getConnectionId(), csHF, fieldHandle, lock));
	}

	@Override
	public RecordResult advanceOrRewind(boolean isAdvance, long csHF, int indexField, long increment, int lock) throws HFException, WDJNIException {
		// Same shape as readFirstOrLast: indexField picks the key, increment is the step passed to
		// the native move, and values are read after it.
		RecordHandle[] recHandle = fieldsByHandle.get(new Long(csHF));
		long fieldHandle = recHandle[indexField].resolveHandle(hyperFile, csHF);
		return buildRecord(csHF, recHandle, true, isAdvance ? hyperFile.jniHAvance(getConnectionId(), csHF, fieldHandle, increment, lock) : hyperFile.jniHRecule(getConnectionId(), csHF, fieldHandle, increment, lock));
	}

	@Override
	public RecordResult searchFirstOrLast(boolean isFirst, long csHF, int index, String value, int options) throws HFException, WDJNIException {
		// Searches do not read values (false), so the result carries only the found and
		// out-of-range flags and the native status; readSearchFirstOrLast is the variant that also
		// reads them.
		RecordHandle[] recHandle = fieldsByHandle.get(new Long(csHF));
		long fieldHandle = recHandle[index].resolveHandle(hyperFile, csHF);
		return buildRecord(csHF, recHandle, false,
				isFirst ? hyperFile.jniHRecherchePremier(getConnectionId(), csHF, fieldHandle, value, options) : hyperFile.jniHRechercheDernier(getConnectionId(), csHF, fieldHandle, value, options));
	}

	@Override
	public RecordResult readSearchFirstOrLastBin(boolean isFirst, long csHF, int index, byte[] value, int options) throws HFException, WDJNIException {
		// Binary-key variant of readSearchFirstOrLast: the value reaches the native side as a byte
		// array, and the record's values are read after the move.
		RecordHandle[] recHandle = fieldsByHandle.get(new Long(csHF));
		long fieldHandle = recHandle[index].resolveHandle(hyperFile, csHF);
		return buildRecord(csHF, recHandle, true,
				isFirst ? hyperFile.jniHLitRecherchePremierBin(getConnectionId(), csHF, fieldHandle, value, options)
				: hyperFile.jniHLitRechercheDernierBin(getConnectionId(), csHF, fieldHandle, value, options));
	}

	/**
	 * Lit la valeur courante d'un champ de la structure.
	 * 
	 * @param handle identifiant de la structure.
	 * @param field champ a lire.
	 * @return
	 * 	la valeur du champ.
	 * @throws HFException en cas d'erreur HF.
	 * @throws WDJNIException en cas d'erreur JNI.
	 */
	public Object getFieldValue(long handle, RecordHandle field) throws HFException, WDJNIException {
		// Reads one field with the same type-code mapping as buildRecord, but through
		// field.getHandle() as currently cached rather than through resolveHandle. A handle the
		// read rejects is refetched by the catch. Codes 99 and 100 yield null.
		try {
			switch (field.getType()) {
				case 3:
				case 9:
					return new Short(hyperFile.getShort(field.getHandle()));
				case 4:
				case 36:
					return new Byte(hyperFile.getByte(field.getHandle()));
				case 5:
				case 26:
				case 38:
					return new Integer(hyperFile.getInt(field.getHandle()));
				case 6:
					return new Float(hyperFile.getFloat(field.getHandle()));
				case 7:
				case 41:
					return new Double(hyperFile.getDouble(field.getHandle()));
				// Code 17 is parsed from text exactly as in buildRecord; a parse failure is
				// rethrown below, not retried.
				case 17:
					return new BigDecimal(hyperFile.getString(field.getHandle()));
				case 24:
				case 25:
				case 27:
					return new Long(hyperFile.getLong(field.getHandle()));
				case 28:
				case 29:
				case 30:
				case 40:
					return new WDChaine(hyperFile.getBinary(field.getHandle()));
				case 37:
					return new Boolean(hyperFile.getBoolean(field.getHandle()));
				case 99:
				case 100:
					return null;
				default:
					return hyperFile.getString(field.getHandle());
			}
		} catch (IllegalArgumentException e) {
			// une valeur decimale illisible n'est pas un handle invalide
			if (e instanceof NumberFormatException) throw e;
			// le handle du champ n'est plus valide : on le recupere et on recommence
			field.fetchHandle(hyperFile, handle);
			// Calls itself after refetching the handle. Each failed read adds one more stack
			// frame, and the recursion ends only when a read succeeds or throws something other
			// than IllegalArgumentException.
			return getFieldValue(handle, field);
		}
	}

	@Override
	public String sqlTableColumns(int option, String tableName, boolean fullInfo) throws HFException, WDJNIException {
		try {
			return hyperFile.jniSQLColonneTable(getConnectionId(), option, tableName, fullInfo);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[62], e);
		}
	}

	@Override
	public String listDatabases(long csHF, int mode) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHListeBaseDeDonnees(getConnectionId(), csHF, mode);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[44], e);
		}
	}

	@Override
	public String manageServer(long csHF, int action, WDObjet value) throws HFException, WDJNIException {
		try {
			// Shares message index 136 with manageServerMode, which uses the overload without a
			// value argument.
			return hyperFile.jniHGereServeur(getConnectionId(), csHF, action, value);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[136], e);
		}
	}

	@Override
	public String getStatTime(long csHF, long keyHandle) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHStatHeure(getConnectionId(), csHF, keyHandle);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[87], e);
		}
	}

	@Override
	public String filterStringString(long keyID, long count, String startBound, String endBound, String logicalOp) throws HFException, WDJNIException {
		try {
			// The filter wrappers differ only in how each bound travels, as a String or as a
			// byte[], and each returns the native result string unchanged. filterCondition reuses
			// this same native call with null bounds.
			return hyperFile.jniHFiltreStringString(getConnectionId(), keyID, count, startBound, endBound, logicalOp);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[23], e);
		}
	}

	@Override
	public String filterStringBin(long keyID, long count, String startBound, byte[] endBound, String logicalOp) throws HFException, WDJNIException {
		try {
			// Start bound as text, end bound as bytes; the logical operator string is forwarded as
			// given.
			return hyperFile.jniHFiltreStringBin(getConnectionId(), keyID, count, startBound, endBound, logicalOp);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[201], e);
		}
	}

	@Override
	public String filterIdenticalBin(long keyID, long count, byte[] value) throws HFException, WDJNIException {
		try {
			// Binary counterpart of filterIdentical, taking one byte array instead of an array of
			// strings.
			return hyperFile.jniHFiltreIdentiqueBin(getConnectionId(), keyID, count, value);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[204], e);
		}
	}

	@Override
	public String filterBinString(long keyID, long count, byte[] startBound, String endBound, String logicalOp) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHFiltreBinString(getConnectionId(), keyID, count, startBound, endBound, logicalOp);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[138], e);
		}
	}

	@Override
	public String filterBinBin(long keyID, long count, byte[] startBound, byte[] endBound, String logicalOp) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHFiltreBinBin(getConnectionId(), keyID, count, startBound, endBound, logicalOp);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[10], e);
		}
	}

	@Override
	public String filterBetween(long keyID, long recCounter, WDObjet[] bound) throws HFException, WDJNIException {
		try {
			// Both bounds arrive together in one WDObjet array, and recCounter is passed through
			// unchanged.
			return hyperFile.jniHFiltreComprisEntre(getConnectionId(), keyID, recCounter, bound);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[178], e);
		}
	}

	@Override
	public String getBlockingConnectionInfo(long csHF, String dataFilePath, long whichKey) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHInfoBlocageConnexion(getConnectionId(), csHF, dataFilePath, whichKey);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[166], e);
		}
	}

	@Override
	public String getDatabasePropertyInfo(long hfControl, String dbName, String propertyName) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHInfoProprieteBaseDeDonnees(getConnectionId(), hfControl, dbName, propertyName);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[61], e);
		}
	}

	@Override
	public String listKeys(long hfControl, String listSepar, String property, int indexKey) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHListeCle(getConnectionId(), hfControl, listSepar, property, indexKey);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[175], e);
		}
	}

	@Override
	public String listStopWords(long hfControl, String indexName, String filter, String fileName) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHListeMotVide(getConnectionId(), hfControl, indexName, filter, fileName);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[60], e);
		}
	}

	@Override
	public String getViewRightInfo(long hfControl, String login, String libelleFPA, String viewName, String propertyName, int option) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHInfoDroitVue(getConnectionId(), hfControl, login, libelleFPA, viewName, propertyName, option);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[110], e);
		}
	}

	@Override
	public String listServers(String csIP, int port) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHListeServeur(getConnectionId(), csIP, port);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[150], e);
		}
	}

	@Override
	public String getAnalysisInfo(String analysisName, String password) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHInfoAnalyse(getConnectionId(), analysisName, password);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[45], e);
		}
	}

	@Override
	public String listFiles(String prefix, String listSepar, int listFileKind) throws HFException, WDJNIException {
		try {
			// jniHListeFichier has three overloads, used by listFiles, listFilesByMode and
			// listFilesOfConnection, and all three wrappers share message index 116.
			return hyperFile.jniHListeFichier(getConnectionId(), prefix, listSepar, listFileKind);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[116], e);
		}
	}

	@Override
	public String sqlColumns(String queryName, boolean fullInfo) throws HFException, WDJNIException {
		try {
			return hyperFile.jniSQLColonne(getConnectionId(), queryName, fullInfo);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[74], e);
		}
	}

	@Override
	public String sqlListTables(boolean withViews, boolean withSystemTables) throws HFException, WDJNIException {
		try {
			return hyperFile.jniSQLListeTables(getConnectionId(), withViews, withSystemTables);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[49], e);
		}
	}

	@Override
	public void setVariable(int wantedType, WDObjet wdVariable) throws HFException, WDJNIException {
		try {
			hyperFile.jniSetVariableHF(getConnectionId(), wantedType, wdVariable);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[38], e);
		}
	}

	@Override
	public void modifySql(String filePath, int structure, String sqlCode) throws HFException, WDJNIException {
		try {
			hyperFile.jniSQLModifie(getConnectionId(), filePath, structure, sqlCode);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[158], e);
		}
	}

	@Override
	public boolean hasDuplicateError() throws HFException, WDJNIException {
		try {
			return hyperFile.jniHErreurDoublon(getConnectionId());
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[92], e);
		}
	}

	@Override
	public boolean sqlTransaction(int type) throws HFException, WDJNIException {
		try {
			return hyperFile.jniSQLTransaction(getConnectionId(), type);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[53], e);
		}
	}

	@Override
	public boolean sqlTransactionOnConnection(int type, String connectionName) throws HFException, WDJNIException {
		try {
			return hyperFile.jniSQLTransactionSurConnexion(getConnectionId(), type, connectionName);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[171], e);
		}
	}

	@Override
	public boolean modifyStructureForAll(int wantedType, String logicName, String physicalName) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHModifieStructureTous(getConnectionId(), wantedType, logicName, physicalName);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[88], e);
		}
	}

	@Override
	public boolean isNewRecord(long csHF) throws HFException, WDJNIException {
		try {
			return hyperFile.jniGetNouvelEnregistrement(getConnectionId(), csHF);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[163], e);
		}
	}

	@Override
	public boolean setFieldValueAt(long csHF, int fieldIndex, int subIndex, WDObjet fieldValue) throws HFException, WDJNIException {
		try {
			// jniHVersRubrique has three overloads, used by setFieldValueAt, setFieldValueByName
			// and setFieldValue. They share message index 66, and none of them touches
			// fieldsByHandle.
			return hyperFile.jniHVersRubrique(getConnectionId(), csHF, fieldIndex, subIndex, fieldValue);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[66], e);
		}
	}

	@Override
	public boolean restoreBackup(long keyID, int typeArchive, WDJaugeJNI externGauge) throws HFException, WDJNIException {
		try {
			// Five restore variants pick different jniHRestaureSauvegarde overloads, and all of
			// them report message index 63 when the native method is missing.
			return hyperFile.jniHRestaureSauvegarde(getConnectionId(), keyID, typeArchive, externGauge);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[63], e);
		}
	}

	@Override
	public boolean reindex(long hfControl, int typeTransaction, WDJaugeJNI gauge, int optimize) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHReindexe(getConnectionId(), hfControl, typeTransaction, gauge, optimize);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[244], e);
		}
	}

	@Override
	public boolean setFieldValueByName(long csHF, int fieldIndex, String fieldName, WDObjet fieldValue) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHVersRubrique(getConnectionId(), csHF, fieldIndex, fieldName, fieldValue);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[66], e);
		}
	}

	@Override
	public boolean recoverBackup(long hfControl, int typeArchive, String password, WDJaugeJNI gauge) throws HFException, WDJNIException {
		try {
			// Shares message index 108 with recoverBackupWithName, which passes a database name
			// and archive file instead of an archive type and password.
			return hyperFile.jniHRecupereSauvegarde(getConnectionId(), hfControl, typeArchive, password, gauge);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[108], e);
		}
	}

	@Override
	public boolean modifyStructure(long hfControl, int wantedType, String logicName, String physicalName) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHModifieStructure(getConnectionId(), hfControl, wantedType, logicName, physicalName);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[186], e);
		}
	}

	@Override
	public boolean restoreBackupNamed(long keyID, int typeArchive, String archive, String newDirectory, WDJaugeJNI externGauge) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHRestaureSauvegarde(getConnectionId(), keyID, typeArchive, archive, newDirectory, externGauge);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[63], e);
		}
	}

	@Override
	public boolean executeRequest(long keyID, int repeat, String[] queryValues) throws HFException, WDJNIException {
		try {
			// Passes 0L as the query id; executeRequestWithId makes the same native call with an
			// explicit id and the same message index 164.
			return hyperFile.jniHExecuteRequete(getConnectionId(), keyID, 0L, repeat, queryValues);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[164], e);
		}
	}

	@Override
	public boolean markRecord(long hfControl, long recCounter, int lock) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHRaye(getConnectionId(), hfControl, recCounter, lock);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[187], e);
		}
	}

	@Override
	public boolean setPosition(long csHF, long keyHandle, int position, int mode) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHPositionne(getConnectionId(), csHF, keyHandle, position, mode);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[208], e);
		}
	}

	@Override
	public boolean executeSqlRequest(long keyID, long queryID, int repeat, String queryName) throws HFException, WDJNIException {
		try {
			// executeSqlByName makes this same call with 0L as the query id and the same message
			// index 104.
			return hyperFile.jniHExecuteRequeteSQL(getConnectionId(), keyID, queryID, repeat, queryName);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[104], e);
		}
	}

	@Override
	public boolean executeRequestWithId(long keyID, long queryID, int repeat, String[] queryValues) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHExecuteRequete(getConnectionId(), keyID, queryID, repeat, queryValues);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[164], e);
		}
	}

	@Override
	public boolean attachMemo(long keyHandle, long fieldHandle, String path, int memoType, String info) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHAttacheMemo(getConnectionId(), keyHandle, fieldHandle, path, memoType, info);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[214], e);
		}
	}

	@Override
	public boolean manageDuplicates(long csHF, long keyHandle, boolean manage) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHGereDoublon(getConnectionId(), csHF, keyHandle, manage);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[148], e);
		}
	}

	@Override
	public boolean deleteDatabase(long hfControl, String dbName, int mode) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHSupprimeBaseDeDonnees(getConnectionId(), hfControl, dbName, mode);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[121], e);
		}
	}

	@Override
	public boolean copyFile(long csHF, String path, long targetHandle, String path2, int options, WDJaugeJNI gauge, String fileListPath) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHCopieFichier(getConnectionId(), csHF, path, targetHandle, path2, options, gauge, fileListPath);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[228], e);
		}
	}

	@Override
	public boolean saveParameter(long csHF, String key, WDObjet value) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHSauveParametre(getConnectionId(), csHF, key, value);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[26], e);
		}
	}

	@Override
	public boolean restoreBackupByName(long keyID, String archive, WDJaugeJNI externGauge) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHRestaureSauvegarde(getConnectionId(), keyID, archive, externGauge);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[63], e);
		}
	}

	@Override
	public boolean exportXML(long hfControl, String dataFilePath, String schemaFilePath, int filtre, WDJaugeJNI jaugeExterne) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHExporteXML(getConnectionId(), hfControl, dataFilePath, schemaFilePath, filtre, jaugeExterne);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[7], e);
		}
	}

	@Override
	public boolean describeServerTrigger(long keyID, String clientPrg, String fileList, int indexField, String serverPrg, String mode) throws HFException, WDJNIException {
		try {
			// A negative keyID selects the overload that takes no id at all; zero and positive ids
			// are passed through. For example, -1 calls the six-argument form and 0 calls the
			// seven-argument one.
			return keyID >= 0L ? hyperFile.jniHDecritTriggerServeur(getConnectionId(), keyID, clientPrg, fileList, indexField, serverPrg, mode)
					: hyperFile.jniHDecritTriggerServeur(getConnectionId(), clientPrg, fileList, indexField, serverPrg, mode);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[239], e);
		}
	}

	@Override
	public boolean recoverBackupWithName(long hfControl, String databaseName, String archiveFile, WDJaugeJNI gauge) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHRecupereSauvegarde(getConnectionId(), hfControl, databaseName, archiveFile, gauge);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[108], e);
		}
	}

	@Override
	public boolean createDatabase(long hfControl, String dbName, String secDataPathComment, String property, int fileGrow) throws HFException, WDJNIException {
		try {
			// Empty strings for the two optional texts become null before the native call, while
			// null and non-empty values pass unchanged; for example, "" becomes null but " " is
			// sent as it is. dbName gets no such treatment.
			if (secDataPathComment != null && secDataPathComment.equals("")) {
				secDataPathComment = null;
			}
			if (property != null && property.equals("")) {
				property = null;
			}
			return hyperFile.jniHCreation(getConnectionId(), hfControl, dbName, secDataPathComment, property, fileGrow);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[126], e);
		}
	}

	@Override
	public boolean importText(long hfControl, String textSchemaName, String textFileName, String asciiFileName, int records, WDJaugeJNI gauge) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHImporteTexte(getConnectionId(), hfControl, textSchemaName, textFileName, asciiFileName, records, gauge);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[102], e);
		}
	}

	@Override
	public boolean restoreBackupFromFile(long keyID, String archive, String newDirectory, String password, WDJaugeJNI externGauge) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHRestaureSauvegarde(getConnectionId(), keyID, archive, newDirectory, password, externGauge);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[63], e);
		}
	}

	@Override
	public boolean modifyDatabaseRight(long hfControl, String login, String libelleFPA, String rights, String options) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHModifieDroitBaseDeDonnees(getConnectionId(), hfControl, login, libelleFPA, rights, options);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[221], e);
		}
	}

	@Override
	public boolean modifyViewRight(long hfControl, String login, String libelleFPA, String viewName, String recupRight, String options) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHModifieDroitVue(getConnectionId(), hfControl, login, libelleFPA, viewName, recupRight, options);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[215], e);
		}
	}

	@Override
	public boolean openNewConnection(long hfControl, String serverName, String login, String host, String username, String password, int autoDelete, String dbName, int dbType) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHOuvreNouvelleConnexion(getConnectionId(), hfControl, serverName, login, host, username, password, autoDelete, dbName, dbType);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[59], e);
		}
	}

	@Override
	public boolean updateRequest(long csHF, String queryName, boolean remove) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHMiseAJourRequete(getConnectionId(), csHF, queryName, remove);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[139], e);
		}
	}

	@Override
	public boolean manageTransaction(long csHF, boolean manager) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHGereTransaction(getConnectionId(), csHF, manager);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[19], e);
		}
	}

	@Override
	public boolean addRecord(RecordResult record, long csHF, int doDuplicate) throws HFException, WDJNIException {
		// Returns false without a native call when record or its values are null, so false alone
		// does not tell a failed add from an empty input.
		boolean result = false;
		if (record != null) {
			Object[] rec = record.getValues();
			if (rec != null) {
				// The record's values must be in the native buffer before jniHAjoute runs, so
				// writeRecord comes first.
				writeRecord(csHF, record, fieldsByHandle.get(new Long(csHF)));
				try
				{
					result = hyperFile.jniHAjoute(getConnectionId(), csHF, doDuplicate);
				}
				catch (UnsatisfiedLinkError e)
				{
					throw new WDJNIException(strings[101], e);
				}
			}
		}
		return result;
	}

	@Override
	public boolean modifyRecord(RecordResult record, long csHF, long recCounter, int lock) throws HFException, WDJNIException {
		// Same guard and order as addRecord, but issues the modify overload that targets
		// recCounter; message index 90 is shared with the other modify paths.
		boolean result = false;
		if (record != null) {
			Object[] rec = record.getValues();
			if (rec != null) {
				writeRecord(csHF, record, fieldsByHandle.get(new Long(csHF)));
				try
				{
					result = hyperFile.jniHModifie(getConnectionId(), csHF, recCounter, lock);
				}
				catch (UnsatisfiedLinkError e)
				{
					throw new WDJNIException(strings[90], e);
				}
			}
		}
		return result;
	}

	@Override
	public boolean manageIntegrity(String name, long csHF, int right, boolean propagate) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHGereIntegrite(getConnectionId(), name, csHF, right, propagate);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[159], e);
		}
	}

	@Override
	public boolean openAnalysis(String name, String password, String indexFileOrLabel, String fileOrLabel, String fileName) throws HFException, WDJNIException {
		try {
			// openAnalysisDefault calls this same native method with null for the three trailing
			// arguments, under the same message index 157.
			return hyperFile.jniHOuvreAnalyse(getConnectionId(), name, password, indexFileOrLabel, fileOrLabel, fileName);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[157], e);
		}
	}

	@Override
	public boolean describeConnection(String hfServerName, String login, String host, String username, String password, String dbName, int dbType, String dbUserName, int autoDelete) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHDecritConnexion(getConnectionId(), hfServerName, login, host, username, password, dbName, dbType, dbUserName, autoDelete);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[77], e);
		}
	}

	@Override
	public boolean manageTransactionForAll(boolean manager) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHGereTransactionTous(getConnectionId(), manager);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[70], e);
		}
	}

	@Override
	public byte[] declareExternalCS(String dbName, String serverName, long keyId) throws HFException, WDJNIException {
		try {
			// Returns the native byte array unchanged; unlike declareStructure, nothing is stored
			// in fieldsByHandle.
			return hyperFile.jniHDeclareExterneCS(getConnectionId(), dbName, serverName, keyId);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[86], e);
		}
	}

	@Override
	public byte[] declareExternalClassic(String name, String path, String nodeName) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHDeclareExterneClassic(getConnectionId(), name, path, nodeName);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[177], e);
		}
	}

	@Override
	public String[] listWords(long keyID, String filter) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHFTListeMot(getConnectionId(), keyID, filter);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[194], e);
		}
	}

	@Override
	public String[] setClient(String[] clients) throws HFException, WDJNIException {
		try {
			return hyperFile.jniSetHClient(getConnectionId(), clients);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[145], e);
		}
	}

	@Override
	public int getError(int errorIndex) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHErreur(getConnectionId(), errorIndex);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[198], e);
		}
	}

	@Override
	public int getMode(long csHF, int newMode, int currentMode) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHMode(getConnectionId(), csHF, newMode, currentMode);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[103], e);
		}
	}

	@Override
	public int getCurrentPosition(long csHF, long recCounter, int lock) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHPositionCourante(getConnectionId(), csHF, recCounter, lock);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[179], e);
		}
	}

	@Override
	public long countRecordsBetween(long csHF, long fieldHandle, WDObjet lowerBound, WDObjet upperBound) throws HFException, WDJNIException {
		try {
			// Single-value overload of the call that countRecordsInRange makes with arrays.
			return hyperFile.jniHStatNbEnrIntervalle(getConnectionId(), csHF, fieldHandle, lowerBound, upperBound);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[97], e);
		}
	}

	@Override
	public WDObjet getFileInfo(long csHF, String key, int option) throws HFException, WDJNIException {
		try {
			// Shares message index 29 with getFileInfoByIndex, the overload without the key
			// string.
			return hyperFile.jniHInfoFichier(getConnectionId(), csHF, key, option);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[29], e);
		}
	}

	@Override
	public WDObjet loadParameter(long csHF, String key, WDObjet defaultValue) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHChargeParametre(getConnectionId(), csHF, key, defaultValue);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[69], e);
		}
	}

	@Override
	public RecordResult addAndRead(RecordResult record, int index, long csHF, int doDuplicate) throws HFException, WDJNIException {
		// Add counterpart of modifyField. It returns null for a null record or values. Otherwise
		// it writes the record, adds it, and reuses the RecordResult with the add status and one
		// value: the field at index, read back after the add.
		if (record != null) {
			Object[] rec = record.getValues();
			if (rec != null) {
				RecordHandle[] fields = fieldsByHandle.get(new Long(csHF));
				writeRecord(csHF, record, fields);
				try {
					boolean result = hyperFile.jniHAjoute(getConnectionId(), csHF, doDuplicate);
					// The slot is checked after the add; a null entry returns null although the
					// add has already run.
					RecordHandle field = fields[index];
					if (field != null) {
						rec = new Object[] {getFieldValue(csHF, field)};
						record.setResult(result);
						record.setValues(rec);
						return record;
					}
				} catch (UnsatisfiedLinkError e) {
					throw new WDJNIException(strings[101], e);
				}
			}
		}
		return null;
	}

	@Override
	public RecordResult nextOrPrevious(boolean isNext, long csHF, int index, int lock) throws HFException, WDJNIException {
		// Moves without reading values (false), unlike readNextOrPrevious, so the caller gets
		// flags and status only.
		RecordHandle[] recHandle = fieldsByHandle.get(new Long(csHF));
		long fieldHandle = recHandle[index].resolveHandle(hyperFile, csHF);
		return buildRecord(csHF, recHandle, false, isNext ? hyperFile.jniHSuivant(getConnectionId(), csHF, fieldHandle, lock) : hyperFile.jniHPrecedent(getConnectionId(), csHF, fieldHandle, lock));
	}

	@Override
	public RecordResult readSearchFirstOrLast(boolean isFirst, long csHF, int index, String value, int options) throws HFException, WDJNIException {
		// Text-key search that also reads the record's values; searchFirstOrLast is the
		// status-only form.
		RecordHandle[] recHandle = fieldsByHandle.get(new Long(csHF));
		long fieldHandle = recHandle[index].resolveHandle(hyperFile, csHF);
		return buildRecord(csHF, recHandle, true,
				isFirst ? hyperFile.jniHLitRecherchePremier(getConnectionId(), csHF, fieldHandle, value, options) : hyperFile.jniHLitRechercheDernier(getConnectionId(), csHF, fieldHandle, value, options));
	}

	@Override
	public RecordResult searchFirstOrLastBin(boolean isFirst, long csHF, int index, byte[] value, int options) throws HFException, WDJNIException {
		// Binary, status-only search; readSearchFirstOrLastBin also reads values.
		RecordHandle[] recHandle = fieldsByHandle.get(new Long(csHF));
		long fieldHandle = recHandle[index].resolveHandle(hyperFile, csHF);
		return buildRecord(csHF, recHandle, false,
				isFirst ? hyperFile.jniHRecherchePremierBin(getConnectionId(), csHF, fieldHandle, value, options) : hyperFile.jniHRechercheDernierBin(getConnectionId(), csHF, fieldHandle, value, options));
	}

	@Override
	public String filterStartsWithBin(long csHF, long recCounter, byte[] values) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHFiltreCommenceParBin(getConnectionId(), csHF, recCounter, values);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[202], e);
		}
	}

	@Override
	public String filterStartsWith(long csHF, long recCounter, String[] values) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHFiltreCommencePar(getConnectionId(), csHF, recCounter, values);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[78], e);
		}
	}

	@Override
	public String listLinks(long keyID, String prefix, String listSepar, int mode) throws HFException, WDJNIException {
		try {
			// Shares message index 98 with listLinksByIndex, which uses another jniHListeLiaison
			// overload.
			return hyperFile.jniHListeLiaison(getConnectionId(), keyID, prefix, listSepar, mode);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[98], e);
		}
	}

	@Override
	public String getFileRightInfo(long hfControl, String path, String login, String password, String libelleFPA, int index) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHInfoDroitFichier(getConnectionId(), hfControl, path, login, password, libelleFPA, index);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[123], e);
		}
	}

	@Override
	public String sqlCol(String queryName, int column) throws HFException, WDJNIException {
		try {
			return hyperFile.jniSQLCol(getConnectionId(), queryName, column);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[100], e);
		}
	}

	@Override
	public boolean isSqlRecovering() throws HFException, WDJNIException {
		try {
			return hyperFile.jniSQLRecupEnCours(getConnectionId());
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[197], e);
		}
	}

	@Override
	public boolean addUser(long csHF) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHAjouteUtilisateur(getConnectionId(), csHF);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[154], e);
		}
	}

	@Override
	public boolean cancelBackup(long hfControl, int typeArchive) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHAnnuleSauvegarde(getConnectionId(), hfControl, typeArchive);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[71], e);
		}
	}

	@Override
	public boolean setFieldValue(long csHF, int fieldIndex, WDObjet fieldValue) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHVersRubrique(getConnectionId(), csHF, fieldIndex, fieldValue);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[66], e);
		}
	}

	@Override
	public boolean executeSqlByName(long keyID, int repeat, String queryName) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHExecuteRequeteSQL(getConnectionId(), keyID, 0L, repeat, queryName);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[104], e);
		}
	}

	@Override
	public boolean cancelSearch(long csHF, long recCounter) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHAnnuleRecherche(getConnectionId(), csHF, recCounter);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[213], e);
		}
	}

	@Override
	public boolean allowDatabaseAccess(long hfControl, String libelleFPA) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHFinInterditAccesBaseDeDonnees(getConnectionId(), hfControl, libelleFPA);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[218], e);
		}
	}

	@Override
	public boolean duplicateDatabase(long hfControl, String dbName, WDJaugeJNI gauge) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHDupliqueBaseDeDonnees(getConnectionId(), hfControl, dbName, gauge);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[55], e);
		}
	}

	@Override
	public boolean deactivateServerTrigger(long hfControl, String indexName, String triggerName) throws HFException, WDJNIException {
		try {
			// deactivateServerTriggerWithoutSession calls the two-string overload and reuses
			// message index 129.
			return hyperFile.jniHDesactiveTriggerServeur(getConnectionId(), hfControl, indexName, triggerName);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[129], e);
		}
	}

	@Override
	public boolean exportJSON(long csHF, String dataFilePath, String fieldList, int options, WDJaugeJNI gauge) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHExporteJSON(getConnectionId(), csHF, dataFilePath, fieldList, options, gauge);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[52], e);
		}
	}

	@Override
	public boolean restoreBackupFile(long keyID, String archive, String newDirectory, WDJaugeJNI externGauge) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHRestaureSauvegarde(getConnectionId(), keyID, archive, newDirectory, externGauge);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[63], e);
		}
	}

	@Override
	public boolean modifyServerRight(long hfControl, String login, String libelleFPA, String propertyName) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHModifieDroitServeur(getConnectionId(), hfControl, login, libelleFPA, propertyName);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[151], e);
		}
	}

	@Override
	public boolean createIfNotExists(long hfControl, String dataFilePath, String propertyFile, String indexFile, int copyOrder) throws HFException, WDJNIException {
		try {
			// Applies the same empty-to-null rule as createDatabase to the property and index file
			// arguments; dataFilePath is forwarded unchanged.
			if (propertyFile != null && propertyFile.equals("")) {
				propertyFile = null;
			}
			if (indexFile != null && indexFile.equals("")) {
				indexFile = null;
			}
			return hyperFile.jniHCreationSiInexistant(getConnectionId(), hfControl, dataFilePath, propertyFile, indexFile, copyOrder);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[183], e);
		}
	}

	@Override
	public boolean importJSON(long hfControl, String format, String source, String options, int type, WDJaugeJNI gauge) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHImporteJSON(getConnectionId(), hfControl, format, source, options, type, gauge);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[73], e);
		}
	}

	@Override
	public boolean modifyFileProperty(long csHF, String path, String key, String newName, String password) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHModifieProprieteFichier(getConnectionId(), csHF, path, key, newName, password);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[16], e);
		}
	}

	@Override
	public boolean modifyFileRight(long hfControl, String key, String login, String libelleFPA, String recupRight, String options) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHModifieDroitFichier(getConnectionId(), hfControl, key, login, libelleFPA, recupRight, options);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[133], e);
		}
	}

	@Override
	public boolean updateCollection(long csHF, String collectionName, boolean remove) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHMiseAJourCollection(getConnectionId(), csHF, collectionName, remove);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[24], e);
		}
	}

	@Override
	public boolean modifyRecordAt(RecordResult record, long keyID, int lock) throws HFException, WDJNIException {
		// Same guard and order as modifyRecord, using the three-argument modify overload that
		// modifyField also calls.
		boolean result = false;
		if (record != null) {
			Object[] rec = record.getValues();
			if (rec != null) {
				writeRecord(keyID, record, fieldsByHandle.get(new Long(keyID)));
				try
				{
					result = hyperFile.jniHModifie(getConnectionId(), keyID, lock);
				}
				catch (UnsatisfiedLinkError e)
				{
					throw new WDJNIException(strings[90], e);
				}
			}
		}
		return result;
	}

	@Override
	public boolean cancelTransaction(String name) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHTransactionAnnule(getConnectionId(), name);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[203], e);
		}
	}

	@Override
	public boolean passSql(String name, String password) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHPasseSQL(getConnectionId(), name, password);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[132], e);
		}
	}

	@Override
	public WDObjet retrieveFieldByIndex(long csHF, int option, int fieldIndex) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHRecupereRubrique(getConnectionId(), csHF, option, fieldIndex);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[170], e);
		}
	}

	@Override
	public RecordResult readAt(long csHF, long recCounter, int lock) throws HFException, WDJNIException {
		// Reads the record at recCounter and builds the result with values, as resetAllRecords
		// does; no UnsatisfiedLinkError translation applies here either.
		return buildRecord(csHF, fieldsByHandle.get(new Long(csHF)), true, hyperFile.jniHLit(getConnectionId(), csHF, recCounter, lock));
	}

	@Override
	public RecordResult readFirstOrLastFlag(boolean isFirst, long csHF, int index, int lock) throws HFException, WDJNIException
	{
		// Uses jniHPremier and jniHDernier rather than the read variants, and builds a status-only
		// result (false), so its values stay null.
		RecordHandle[] recHandle = fieldsByHandle.get(new Long(csHF));
		long fieldHandle = recHandle[index].resolveHandle(hyperFile, csHF);
		return buildRecord(csHF, recHandle, false, isFirst ? hyperFile.jniHPremier(getConnectionId(), csHF, fieldHandle, lock) : hyperFile.jniHDernier(getConnectionId(), csHF, fieldHandle, lock));
	}

	@Override
	public String getSaveInfo(long hfControl, int whichSave) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHInfoSauvegarde(getConnectionId(), hfControl, whichSave);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[94], e);
		}
	}

	@Override
	public String debugInfo(long csHF, int source, String field) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHDbg(getConnectionId(), csHF, source, field);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[115], e);
		}
	}

	@Override
	public String filterIdentical(long keyID, long count, String[] values) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHFiltreIdentique(getConnectionId(), keyID, count, values);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[67], e);
		}
	}

	@Override
	public String listFields(long keyID, String prefix, String listSepar, int mode) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHListeRubrique(getConnectionId(), keyID, prefix, listSepar, mode);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[118], e);
		}
	}

	@Override
	public String getDatabaseRightInfo(long hfControl, String login, String libelleFPA, String propertyName, int option) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHInfoDroitBaseDeDonnees(getConnectionId(), hfControl, login, libelleFPA, propertyName, option);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[161], e);
		}
	}

	@Override
	public String sqlReadMemoText(String queryName, int column) throws HFException, WDJNIException {
		try {
			return hyperFile.jniSQLLitMemoTexte(getConnectionId(), queryName, column);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[222], e);
		}
	}

	@Override
	public void setValueNull(long keyID, long fieldHandle) throws HFException, WDJNIException {
		try {
			hyperFile.jniSetValeurNull(getConnectionId(), keyID, fieldHandle);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[81], e);
		}
	}

	@Override
	public void generateSqlInfo(String queryName) throws HFException, WDJNIException {
		try {
			hyperFile.jniSQLInfoGene(getConnectionId(), queryName);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[236], e);
		}
	}

	@Override
	public boolean resetGroup() throws HFException, WDJNIException {
		try {
			return hyperFile.jniHRAZGroupe(getConnectionId());
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[8], e);
		}
	}

	@Override
	public boolean releasePosition(int position) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHLiberePosition(getConnectionId(), position);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[68], e);
		}
	}

	@Override
	public boolean closeConnection(long hfControl) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHFermeConnexion(getConnectionId(), hfControl);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[176], e);
		}
	}

	@Override
	public boolean deleteDirectory(long hfControl, String dirName) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHSupprimeRepertoire(getConnectionId(), hfControl, dirName);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[72], e);
		}
	}

	@Override
	public boolean disconnectClient(long hfControl, String message, int clientId) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHDeconnecteClient(getConnectionId(), hfControl, message, clientId);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[9], e);
		}
	}

	@Override
	public boolean startTransactionOnConnection(long hfControl, String logicalName, String physicalName) throws HFException, WDJNIException {
		try {
			// Shares message index 114 with startTransaction, which omits the control handle.
			return hyperFile.jniHTransactionDebutSurConnexion(getConnectionId(), hfControl, logicalName, physicalName);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[114], e);
		}
	}

	@Override
	public boolean modifyDatabaseProperty(long hfControl, String dbName, String propertyName, String value) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHModifieProprieteBaseDeDonnees(getConnectionId(), hfControl, dbName, propertyName, value);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[20], e);
		}
	}

	@Override
	public boolean substituteRepository(String originalRoot, String secondaryRoot) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHSubstRep(getConnectionId(), originalRoot, secondaryRoot);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[85], e);
		}
	}

	@Override
	public int sqlExec(String queryName, String queryText) throws HFException, WDJNIException {
		try {
			return hyperFile.jniSQLExec(getConnectionId(), queryName, queryText);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[131], e);
		}
	}

	@Override
	public RecordResult readNextOrPrevious(boolean isNext, long csHF, int index, int lock) throws HFException, WDJNIException {
		RecordHandle[] recHandle = fieldsByHandle.get(new Long(csHF));
		long fieldHandle = recHandle[index].resolveHandle(hyperFile, csHF);
		return buildRecord(csHF, recHandle, true, isNext ? hyperFile.jniHLitSuivant(getConnectionId(), csHF, fieldHandle, lock) : hyperFile.jniHLitPrecedent(getConnectionId(), csHF, fieldHandle, lock));
	}

	@Override
	public String getErrorInfo(int errorCode) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHErreurInfo(getConnectionId(), errorCode);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[143], e);
		}
	}

	@Override
	public String listTransactions(long csHF) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHTransactionListe(getConnectionId(), csHF);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[229], e);
		}
	}

	@Override
	public String getServerRightInfo(long hfControl, String login, String propertyName, int option) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHInfoDroitServeur(getConnectionId(), hfControl, login, propertyName, option);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[112], e);
		}
	}

	@Override
	public String getFileInfoProperty(long hfControl, String fileName, String propertyName, String option) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHInfoProprieteFichier(getConnectionId(), hfControl, fileName, propertyName, option);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[219], e);
		}
	}

	@Override
	public void sqlClose(String queryName) throws HFException, WDJNIException {
		try {
			hyperFile.jniSQLFerme(getConnectionId(), queryName);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[58], e);
		}
	}

	@Override
	public boolean aliasForAll() throws HFException, WDJNIException {
		try {
			return hyperFile.jniHAliasTous(getConnectionId());
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[79], e);
		}
	}

	@Override
	public boolean setClientPriority(long hfControl, int priority) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHPrioriteClient(getConnectionId(), hfControl, priority);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[125], e);
		}
	}

	@Override
	public boolean releaseTransactionRecord(long csHF, long recCounter) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHTransactionLibereEnreg(getConnectionId(), csHF, recCounter);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[31], e);
		}
	}

	@Override
	public boolean lockRecord(long csHF, long recCounter, int lock) throws HFException, WDJNIException {
		try {
			// Pairs with unlockRecord, which takes no lock mode; each wrapper reports its own
			// message index.
			return hyperFile.jniHBloqueNumEnr(getConnectionId(), csHF, recCounter, lock);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[51], e);
		}
	}

	@Override
	public boolean deleteRequest(long keyID, String queryName) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHSupprimeRequete(getConnectionId(), keyID, queryName);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[57], e);
		}
	}

	@Override
	public boolean openFile(long csHF, String password, int mode) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHOuvre(getConnectionId(), csHF, password, mode);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[217], e);
		}
	}

	@Override
	public boolean destroyServerTrigger(long hfControl, String fileList, String triggerName) throws HFException, WDJNIException {
		try {
			// destroyServerTriggerNoHandle calls the overload without hfControl, under the same
			// message index 165.
			return hyperFile.jniHDetruitTriggerServeur(getConnectionId(), hfControl, fileList, triggerName);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[165], e);
		}
	}

	@Override
	public byte[] readSqlMemo(String queryName, int column) throws HFException, WDJNIException {
		try {
			return hyperFile.jniSQLLitMemo(getConnectionId(), queryName, column);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[230], e);
		}
	}

	@Override
	public WDObjet getVariable(int index) throws HFException, WDJNIException {
		try {
			return hyperFile.jniGetVariableHF(getConnectionId(), index);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[162], e);
		}
	}

	@Override
	public String getBlockingInfo(long csHF, long recCounter) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHInfoBlocage(getConnectionId(), csHF, recCounter);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[245], e);
		}
	}

	@Override
	public String recordToXML(long hfControl, String fieldList, int options) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHEnregistrementVersXML(getConnectionId(), hfControl, fieldList, options);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[0], e);
		}
	}

	@Override
	public String listFullTextIndexes(long hfControl, String prefix, String listSepar, int mode) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHListeIndexFullText(getConnectionId(), hfControl, prefix, listSepar, mode);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[173], e);
		}
	}

	@Override
	public String listSynonyms(long hfControl, String indexName, String filter, String fileName) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHListeSynonyme(getConnectionId(), hfControl, indexName, filter, fileName);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[33], e);
		}
	}

	@Override
	public String sqlReadColumn(String queryName, int column) throws HFException, WDJNIException {
		try {
			return hyperFile.jniSQLLitCol(getConnectionId(), queryName, column);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[205], e);
		}
	}

	@Override
	public boolean isSqlOutside() throws HFException, WDJNIException {
		try {
			return hyperFile.jniSQLEnDehors(getConnectionId());
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[12], e);
		}
	}

	@Override
	public boolean fileExists(long csHF) throws HFException, WDJNIException {
		try {
			// fileExistsByName adds a file name to the same native call and reuses message index
			// 149.
			return hyperFile.jniHFichierExiste(getConnectionId(), csHF);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[149], e);
		}
	}

	@Override
	public boolean lockFile(long csHF, int mode) throws HFException, WDJNIException {
		try {
			// Pairs with unlockFile further down, which takes only the file handle.
			return hyperFile.jniHBloqueFichier(getConnectionId(), csHF, mode);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[153], e);
		}
	}

	@Override
	public boolean deleteRecord(long csHF, long recCounter, int lock) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHSupprime(getConnectionId(), csHF, recCounter, lock);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[13], e);
		}
	}

	@Override
	public boolean deleteParameter(long keyID, String key) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHSupprimeParametre(getConnectionId(), keyID, key);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[25], e);
		}
	}

	@Override
	public boolean modifyServerProperty(long hfControl, String key, String value) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHModifieProprieteServeur(getConnectionId(), hfControl, key, value);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[169], e);
		}
	}

	@Override
	public boolean cancelAlias(String aliasName) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHAnnuleAlias(getConnectionId(), aliasName);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[124], e);
		}
	}

	@Override
	public boolean changeSqlRepository(String logicalName, String physicalName) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHChangeRepSQL(getConnectionId(), logicalName, physicalName);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[141], e);
		}
	}

	@Override
	public long getRecordNumber(long keyID) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHNumEnr(getConnectionId(), keyID);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[30], e);
		}
	}

	@Override
	public long countDuplicates(long hfControl, long keyID) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHStatNbDoublon(getConnectionId(), hfControl, keyID);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[241], e);
		}
	}

	@Override
	public String manageServerMode(long csHF, int action) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHGereServeur(getConnectionId(), csHF, action);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[136], e);
		}
	}

	@Override
	public String listLinksByIndex(long hfControl, long keyID, int whichKey) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHListeLiaison(getConnectionId(), hfControl, keyID, whichKey);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[98], e);
		}
	}

	@Override
	public String listConnectedUsers(long hfControl, String listSepar, String propertyName) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHListeUtilisateurConnecte(getConnectionId(), hfControl, listSepar, propertyName);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[120], e);
		}
	}

	@Override
	public void sqlFirst(String queryName, int row) throws HFException, WDJNIException {
		try {
			hyperFile.jniSQLPremier(getConnectionId(), queryName, row);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[160], e);
		}
	}

	@Override
	public boolean isSupported() throws HFException
	{
		return true;
	}

	@Override
	public boolean alias(long hfControl, String aliasName) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHAlias(getConnectionId(), hfControl, aliasName);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[193], e);
		}
	}

	@Override
	public boolean sendMessageToClient(long hfControl, String message, int receiverID) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHEnvoieMessageVersClient(getConnectionId(), hfControl, message, receiverID);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[15], e);
		}
	}

	@Override
	public boolean transactionInterrupted(String logicalName) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHTransactionInterrompue(getConnectionId(), logicalName);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[231], e);
		}
	}

	@Override
	public boolean destroyServerTriggerNoHandle(String fileList, String triggerName) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHDetruitTriggerServeur(getConnectionId(), fileList, triggerName);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[165], e);
		}
	}

	@Override
	public int savePosition(long csHF) throws HFException, WDJNIException {
		try {
			// Passes 0L as the key handle; savePositionOnKey makes the same call with a
			// caller-chosen key handle, and both report message index 32.
			return hyperFile.jniHSauvePosition(getConnectionId(), csHF, 0L);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[32], e);
		}
	}

	@Override
	public int manageMemo(long csHF, long fieldHandle, int mode) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHGereMemo(getConnectionId(), csHF, fieldHandle, mode);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[181], e);
		}
	}

	@Override
	public HFSessionApi copy() {
		// Shallow-clones the session and gives the clone its own empty field cache, so the two
		// never release the same cached handles; it also duplicates the native wrapper. The
		// TransactionHandler reference is shared, because clone() copies field values without
		// copying the objects they point to.
		HFSession session;
		try {
			session = (HFSession) super.clone();
			// A new map, not a copy of the entries: structures must be declared again on the clone
			// before its record methods are used.
			session.fieldsByHandle = new HashMap<Long, RecordHandle[]>();
			if (hyperFile != null) {
				session.hyperFile = (WDHF) hyperFile.duplicate();
			}
		} catch (HFException e) {
			// HF and JNI failures are reported through their managers and yield null, so callers
			// must be ready for a null copy.
			WDErreurManager.handleError(e);
			session = null;
		} catch (WDJNIException e) {
			WDHF_Manager.handleJNIException(e, this);
			session = null;
		} catch (CloneNotSupportedException e) {
			// When cloning is refused, the failure is logged and the original session itself is
			// returned, so the caller then shares all state with it.
			DebugLog.error(strings[5], e);
			session = this;
		}
		return session;
	}

	@Override
	public String getFilePropertyString(long csHF, int property) throws HFException, WDJNIException {
		try {
			return hyperFile.jniGetPropFichierString(getConnectionId(), csHF, property);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[191], e);
		}
	}

	@Override
	public void sqlPosition(String queryName, int row) throws HFException, WDJNIException {
		try {
			hyperFile.jniSQLPositionne(getConnectionId(), queryName, row);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[54], e);
		}
	}

	@Override
	public boolean unlockRecord(long csHF, long recCounter) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHDebloqueNumEnr(getConnectionId(), csHF, recCounter);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[99], e);
		}
	}

	@Override
	public boolean changeDirectory(long csHF, String directory) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHChangeRep(getConnectionId(), csHF, directory);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[36], e);
		}
	}

	@Override
	public boolean deleteFile(long csHF, String fileName, int mode) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHSupprimeFichier(getConnectionId(), csHF, fileName, mode);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[2], e);
		}
	}

	@Override
	public boolean activateServerTrigger(long hfControl, String fileList, String triggerName) throws HFException, WDJNIException {
		try {
			// As in describeServerTrigger, a negative hfControl picks the overload without a
			// control handle, while 0 and above are forwarded.
			return hfControl >= 0L ? hyperFile.jniHActiveTriggerServeur(getConnectionId(), hfControl, fileList, triggerName) : hyperFile.jniHActiveTriggerServeur(getConnectionId(), fileList, triggerName);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[130], e);
		}
	}

	@Override
	public boolean changeDirectoryForAll(String directory) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHChangeRepTous(getConnectionId(), directory);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[200], e);
		}
	}

	@Override
	public boolean setPassword(String fileName, String password) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHPasse(getConnectionId(), fileName, password);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[184], e);
		}
	}

	@Override
	public int getPriority(long csHF) throws HFException, WDJNIException {
		try {
			// getPriority and setPriority call two overloads of jniHPriorite and share message
			// index 50; the getter passes no priority.
			return hyperFile.jniHPriorite(getConnectionId(), csHF);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[50], e);
		}
	}

	@Override
	public int setPriority(long csHF, int priority) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHPriorite(getConnectionId(), csHF, priority);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[50], e);
		}
	}

	@Override
	public long getStructureId(String name) throws HFException, WDJNIException {
		return hyperFile.getStructureId(name);
	}

	@Override
	public String getSqlErrorMessage() throws HFException, WDJNIException {
		try {
			String message = hyperFile.jniSQLMesErreur(getConnectionId());
			// A null native message is normalized to an empty string, so callers never receive
			// null.
			return message == null ? "" : message;
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[76], e);
		}
	}

	@Override
	public String listFilesByMode(String analysisName, int mode) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHListeFichier(getConnectionId(), analysisName, mode);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[116], e);
		}
	}

	@Override
	public boolean isRecordCountParseNeeded(long csHF, long keyHandle) throws HFException, WDJNIException {
		try {
			return hyperFile.isNbEnrNeedParse(getConnectionId(), csHF, keyHandle);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[189], e);
		}
	}

	@Override
	public boolean writeAt(long csHF, long recCounter, int lock) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHEcrit(getConnectionId(), csHF, recCounter, lock);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[223], e);
		}
	}

	@Override
	public boolean getUserInfo(long csHF, String userName) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHInfoUtilisateur(getConnectionId(), csHF, userName);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[243], e);
		}
	}

	@Override
	public boolean startTransaction(String logicalName, String physicalName) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHTransactionDebut(getConnectionId(), logicalName, physicalName);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[114], e);
		}
	}

	@Override
	public long getHFConnectionId(String connectionName) throws HFException, WDJNIException {
		try {
			return hyperFile.jniGetIdConnexionHF(getConnectionId(), connectionName);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[75], e);
		}
	}

	@Override
	public String listParameters(long csHF) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHListeParametre(getConnectionId(), csHF);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[135], e);
		}
	}

	@Override
	public String getMemoInfo(long csHF, long fieldHandle) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHInfoMemo(getConnectionId(), csHF, fieldHandle);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[127], e);
		}
	}

	@Override
	public boolean isFatalError() throws HFException, WDJNIException {
		try {
			return hyperFile.jniIsErreurFatale(getConnectionId());
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[234], e);
		}
	}

	@Override
	public boolean deleteBackup(long hfControl, int typeArchive) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHSupprimeSauvegarde(getConnectionId(), hfControl, typeArchive);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[156], e);
		}
	}

	@Override
	public boolean getFieldPropertyBoolean(long csHF, long fieldHandle, int property) throws HFException, WDJNIException {
		try {
			return hyperFile.jniGetPropRubriqueBoolean(getConnectionId(), csHF, fieldHandle, property);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[83], e);
		}
	}

	@Override
	public boolean toFile(long csHF, String fileName) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHVersFichier(getConnectionId(), csHF, fileName);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[80], e);
		}
	}

	@Override
	public boolean openAnalysisDefault(String name, String password) throws HFException, WDJNIException {
		try {
			// The three optional arguments of openAnalysis are passed as null.
			return hyperFile.jniHOuvreAnalyse(getConnectionId(), name, password, null, null, null);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[157], e);
		}
	}

	@Override
	public WDObjet getFileInfoByIndex(long csHF, int option) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHInfoFichier(getConnectionId(), csHF, option);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[29], e);
		}
	}

	@Override
	public String getFieldInfo(long csHF, long fieldHandle) throws HFException, WDJNIException {
		try {
			// Shares message index 27 with getFieldInfoByIndex, which names the field by position
			// instead of by handle.
			return hyperFile.jniHInfoRubrique(getConnectionId(), csHF, fieldHandle);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[27], e);
		}
	}

	@Override
	public String getFieldPropertyString(long csHF, long fieldHandle, int property) throws HFException, WDJNIException {
		try {
			return hyperFile.jniGetPropRubriqueString(getConnectionId(), csHF, fieldHandle, property);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[111], e);
		}
	}

	@Override
	public void sqlPrevious(String queryName) throws HFException, WDJNIException {
		try {
			hyperFile.jniSQLPrecedent(getConnectionId(), queryName);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[128], e);
		}
	}

	@Override
	public boolean resetClient() throws HFException, WDJNIException {
		try {
			return hyperFile.jniHRazClient(getConnectionId());
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[206], e);
		}
	}

	@Override
	public boolean canGiveRecordCountWhileFilling(long csHF) throws HFException, WDJNIException {
		try {
			return hyperFile.isCanGiveNbEnrWhileFilling(getConnectionId(), csHF);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[235], e);
		}
	}

	@Override
	public boolean forbidDatabaseAccess(long hfControl, String libelleFPA) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHInterditAccesBaseDeDonnees(getConnectionId(), hfControl, libelleFPA);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[91], e);
		}
	}

	@Override
	public boolean deactivateServerTriggerWithoutSession(String keyName, String triggerName) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHDesactiveTriggerServeur(getConnectionId(), keyName, triggerName);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[129], e);
		}
	}

	@Override
	public long getRecordCount(long csHF, int mode) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHNbEnr(getConnectionId(), csHF, mode);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[89], e);
		}
	}

	@Override
	public Object getObject(String name, String option) throws HFException, WDJNIException {
		return hyperFile.getObject(name, option);
	}

	@Override
	public String getSqlError() throws HFException, WDJNIException {
		try {
			String error = hyperFile.jniSQLErreur(getConnectionId());
			// Same null-to-empty normalization as getSqlErrorMessage.
			return error == null ? "" : error;
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[93], e);
		}
	}

	@Override
	public String getRecordDate(long csHF, long recCounter) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHDateEnreg(getConnectionId(), csHF, recCounter);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[237], e);
		}
	}

	@Override
	public void sqlNext(String queryName) throws HFException, WDJNIException {
		try {
			hyperFile.jniSQLSuivant(getConnectionId(), queryName);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[11], e);
		}
	}

	@Override
	public boolean addGroup(long csHF) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHAjouteGroupe(getConnectionId(), csHF);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[39], e);
		}
	}

	@Override
	public boolean computeStatistics(long csHF, long keyHandle, int options) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHStatCalcule(getConnectionId(), csHF, keyHandle, options);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[18], e);
		}
	}

	@Override
	public boolean modifyGroup(long csHF, String groupName) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHModifieGroupe(getConnectionId(), csHF, groupName);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[64], e);
		}
	}

	@Override
	public int setSecurity(long csHF, int level) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHSecurite(getConnectionId(), csHF, level);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[188], e);
		}
	}

	@Override
	public int getRecordState(long csHF, long recCounter) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHEtat(getConnectionId(), csHF, recCounter);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[56], e);
		}
	}

	@Override
	public long getConnectionId() {
		// Read from the wrapper on every call and never cached in this class; it is the first
		// argument of every native wrapper above and below.
		return hyperFile.getConnectionId();
	}

	@Override
	public void releaseConnectionId(long connectionId) throws HFException, WDJNIException {
		try {
			// Two ids go to the native side: the session's own id first, as everywhere, then the
			// one to release.
			hyperFile.jniLibererIdConnexion(getConnectionId(), connectionId);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[242], e);
		}
	}

	@Override
	public void sqlLast(String queryName) throws HFException, WDJNIException {
		try {
			hyperFile.jniSQLDernier(getConnectionId(), queryName);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[140], e);
		}
	}

	@Override
	public boolean changeKey(long csHF, long keyHandle, int options) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHChangeCle(getConnectionId(), csHF, keyHandle, options);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[117], e);
		}
	}

	@Override
	public boolean deleteGroup(long csHF, String groupName) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHSupprimeGroupe(getConnectionId(), csHF, groupName);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[35], e);
		}
	}

	@Override
	public long getFieldPropertyLong(long csHF, long fieldHandle, int property) throws HFException, WDJNIException {
		try {
			return hyperFile.jniGetPropRubriqueLong(getConnectionId(), csHF, fieldHandle, property);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[185], e);
		}
	}

	@Override
	public long getFieldId(long csHF, String fieldName) throws HFException, WDJNIException {
		try {
			return hyperFile.jniGetIdRubriqueHF(getConnectionId(), csHF, fieldName);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[34], e);
		}
	}

	@Override
	public String listUsers(long csHF) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHListeUtilisateur(getConnectionId(), csHF);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[107], e);
		}
	}

	@Override
	public boolean hasIntegrityError() throws HFException, WDJNIException {
		try {
			return hyperFile.jniHErreurIntegrite(getConnectionId());
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[84], e);
		}
	}

	@Override
	public boolean deleteTask(long csHF, int taskId) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHSupprimeTache(getConnectionId(), csHF, taskId);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[146], e);
		}
	}

	@Override
	public boolean changeConnexion(long csHF, long connectionHandle) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHChangeConnexion(getConnectionId(), csHF, connectionHandle);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[113], e);
		}
	}

	@Override
	public boolean createServerTrigger(String triggerName) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHCreeTriggerServeur(getConnectionId(), triggerName);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[46], e);
		}
	}

	@Override
	public String getLanguage(long csHF, long fieldHandle) throws HFException, WDJNIException {
		try {
			return hyperFile.jniGetLangue(getConnectionId(), csHF, fieldHandle);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[41], e);
		}
	}

	@Override
	public boolean hasLockError() throws HFException, WDJNIException {
		try {
			return hyperFile.jniHErreurBlocage(getConnectionId());
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[3], e);
		}
	}

	@Override
	public boolean simulateNetwork(long csHF) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHSimuleReseau(getConnectionId(), csHF);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[28], e);
		}
	}

	@Override
	public boolean setTransactionIsolation(long csHF, int level) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHTransactionIsolation(getConnectionId(), csHF, level);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[192], e);
		}
	}

	@Override
	public boolean deleteCollection(long csHF, String collectionName) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHSupprimeCollection(getConnectionId(), csHF, collectionName);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[43], e);
		}
	}

	@Override
	public boolean passSqlWithoutPassword(String name) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHPasseSQL(getConnectionId(), name, null);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[132], e);
		}
	}

	@Override
	public long getFilePropertyLong(long csHF, int property) throws HFException, WDJNIException {
		try {
			return hyperFile.jniGetPropFichierLong(getConnectionId(), csHF, property);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[137], e);
		}
	}

	@Override
	public String getStatDate(long csHF, long keyHandle) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHStatDate(getConnectionId(), csHF, keyHandle);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[168], e);
		}
	}

	@Override
	public boolean hasPasswordError() throws HFException, WDJNIException {
		try {
			return hyperFile.jniHErreurMotDePasse(getConnectionId());
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[232], e);
		}
	}

	@Override
	public boolean releaseRecord(long csHF) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHLibere(getConnectionId(), csHF);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[14], e);
		}
	}

	@Override
	public boolean modifyUser(long csHF, String userName) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHModifieUtilisateur(getConnectionId(), csHF, userName);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[238], e);
		}
	}

	@Override
	public boolean setPasswordForAll(String password) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHPasseTous(getConnectionId(), password);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[40], e);
		}
	}

	@Override
	public int savePositionOnKey(long csHF, long keyHandle) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHSauvePosition(getConnectionId(), csHF, keyHandle);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[32], e);
		}
	}

	@Override
	public String getFieldInfoByIndex(long csHF, int fieldIndex) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHInfoRubrique(getConnectionId(), csHF, fieldIndex);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[27], e);
		}
	}

	@Override
	public boolean endTransaction() throws HFException, WDJNIException {
		try {
			return hyperFile.jniHTransactionFin(getConnectionId());
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[105], e);
		}
	}

	@Override
	public boolean cancelTransactionOnConnection(long connectionHandle) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHTransactionAnnuleSurConnexion(getConnectionId(), connectionHandle);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[203], e);
		}
	}

	@Override
	public boolean changeName(long csHF, String newName) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHChangeNom(getConnectionId(), csHF, newName);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[96], e);
		}
	}

	@Override
	public int sqlRequest() throws HFException, WDJNIException {
		try {
			return hyperFile.jniSQLRequete(getConnectionId());
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[210], e);
		}
	}

	@Override
	public long getStatRecordCount(long csHF, long keyHandle) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHStatNbEnr(getConnectionId(), csHF, keyHandle);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[174], e);
		}
	}

	@Override
	public String getPhysicalName(long csHF) throws HFException, WDJNIException {
		try {
			return hyperFile.jniGetNomPhysique(getConnectionId(), csHF);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[195], e);
		}
	}

	@Override
	public String listStoredElements(long csHF, int type) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHListeElementStocke(getConnectionId(), csHF, type);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[167], e);
		}
	}

	@Override
	public String getServerPropertyInfo(long hfControl, String propertyName) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHInfoProprieteServeur(getConnectionId(), hfControl, propertyName);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[240], e);
		}
	}

	@Override
	public int sqlCurrent() throws HFException, WDJNIException {
		try {
			return hyperFile.jniSQLEnCours(getConnectionId());
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[95], e);
		}
	}

	@Override
	public String getServerInfo(long hfControl, int option) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHInfoServeur(getConnectionId(), hfControl, option);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[1], e);
		}
	}

	@Override
	public boolean deactivateFilter(long keyID) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHDesactiveFiltre(getConnectionId(), keyID);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[109], e);
		}
	}

	@Override
	public boolean isNull(long csHF, long fieldHandle) throws HFException, WDJNIException {
		try {
			return hyperFile.jniIsNull(getConnectionId(), csHF, fieldHandle);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[106], e);
		}
	}

	@Override
	public boolean serverMaintenance(long hfControl, String options) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHMaintenanceServeur(getConnectionId(), hfControl, options);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[224], e);
		}
	}

	/**
	 * Reads nothing, matching writeExternal, so a session obtained by deserialization has none of
	 * the original's state.
	 */
	@Override
	public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {}

	@Override
	public int sqlRowCount() throws HFException, WDJNIException {
		try {
			return hyperFile.jniSQLNbLig(getConnectionId());
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[155], e);
		}
	}

	@Override
	public long getRecordCountWhileFilling(long csHF) throws HFException, WDJNIException {
		try {
			return hyperFile.getNbEnrWhileFilling(getConnectionId(), csHF);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[212], e);
		}
	}

	@Override
	public String listFilesOfConnection(long hfControl, int mode) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHListeFichier(getConnectionId(), hfControl, mode);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[116], e);
		}
	}

	@Override
	public String getDescribedLanguage(long csHF, long fieldHandle) throws HFException, WDJNIException {
		try {
			return hyperFile.jniGetLangueDecrit(getConnectionId(), csHF, fieldHandle);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[37], e);
		}
	}

	@Override
	public boolean deleteUser(long csHF, String userName) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHSupprimeUtilisateur(getConnectionId(), csHF, userName);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[147], e);
		}
	}

	@Override
	public int checkStructure(long csHF, int options) throws HFException, WDJNIException {
		try {
			// -1 : verification de toutes les structures
			if (csHF == -1L) {
				return hyperFile.jniHVerifieStrutureTous(getConnectionId(), options);
			}
			// Only -1 checks every structure; any other value, including other negatives, checks
			// just that one structure.
			return hyperFile.jniHVerifieStruture(getConnectionId(), csHF, options);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[220], e);
		}
	}

	@Override
	public String listServerTriggers(long hfControl, String fileList) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHListeTriggerServeur(getConnectionId(), hfControl, fileList);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[144], e);
		}
	}

	@Override
	public boolean reconnect() throws HFException, WDJNIException {
		try {
			return hyperFile.jniHReconnecte(getConnectionId());
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[119], e);
		}
	}

	@Override
	public boolean releaseTransaction(long csHF) throws HFException, WDJNIException {
		try {
			// Shares message index 31 with releaseTransactionRecord, which also names a record
			// counter.
			return hyperFile.jniHTransactionLibere(getConnectionId(), csHF);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[31], e);
		}
	}

	@Override
	public String listGroups(long csHF) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHListeGroupe(getConnectionId(), csHF);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[142], e);
		}
	}

	@Override
	public String filterCondition(long keyID, String condition) throws HFException, WDJNIException {
		try {
			// Reuses the string-bounds filter call with count 0 and null bounds, placing the
			// condition where filterStringString passes its logical operator. It reports its own
			// message index, 190, not 23.
			return hyperFile.jniHFiltreStringString(getConnectionId(), keyID, 0L, null, null, condition);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[190], e);
		}
	}

	@Override
	public void close() throws HFException, WDJNIException {
		try {
			// Gathers every cached structure id and every fetched field handle before releasing
			// anything; handles still at -1 were never fetched and are skipped. For example,
			// structure A with handles [7, -1] and B with [9] yield the structures {A, B} and the
			// handles {7, 9}.
			if (fieldsByHandle.size() > 0) {
				// The capacities 30 and 200 are only starting sizes; both lists grow as needed.
				ArrayList<Long> structureIds = new ArrayList<Long>(30);
				ArrayList<Long> fieldHandles = new ArrayList<Long>(200);
				for (Long structureId : fieldsByHandle.keySet()) {
					structureIds.add(structureId);
					RecordHandle[] fields = fieldsByHandle.get(structureId);
					for (int j = 0; j < fields.length; j++) {
						long fieldHandle = fields[j].getHandle();
						if (fieldHandle != -1L) {
							fieldHandles.add(new Long(fieldHandle));
						}
					}
				}
				// trimToSize leaves the contents unchanged; the lists are then copied into
				// primitive arrays for the native calls.
				structureIds.trimToSize();
				long[] structures = new long[structureIds.size()];
				for (int j = 0; j < structureIds.size(); j++) {
					structures[j] = structureIds.get(j);
				}
				fieldHandles.trimToSize();
				long[] handles = new long[fieldHandles.size()];
				for (int i = 0; i < fieldHandles.size(); i++) {
					handles[i] = fieldHandles.get(i);
				}
				// The map is cleared before the native releases, so no released handle stays
				// cached even if a release throws.
				fieldsByHandle.clear();
				// Field handles are released first and structures second, then the wrapper itself.
				hyperFile.releaseFieldHandles(handles);
				hyperFile.releaseStructures(structures);
			}
			// Runs whether or not any structure was cached.
			hyperFile.release();
		} catch (IllegalArgumentException e) {
			// la session est fermee dans tous les cas
		}
		// Reached even when the release block threw IllegalArgumentException. The handler is ended
		// before it is released, and both fields are then nulled, so the closed session cannot
		// reach them again.
		context.end();
		context.release();
		context = null;
		hyperFile = null;
	}

	@Override
	public boolean setNetworkSimulation(long csHF, int delay) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHSimuleReseau(getConnectionId(), csHF, delay);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[28], e);
		}
	}

	@Override
	public int sqlColumnCount() throws HFException, WDJNIException {
		try {
			return hyperFile.jniSQLNbCol(getConnectionId());
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[17], e);
		}
	}

	@Override
	public RecordResult resetField(long csHF, int index) throws HFException, WDJNIException {
		// Resets one field through its resolved handle and builds a status-only result; flags and
		// status come from buildRecord exactly as for a move.
		RecordHandle[] recHandle = fieldsByHandle.get(new Long(csHF));
		long fieldHandle = recHandle[index].resolveHandle(hyperFile, csHF);
		boolean result = hyperFile.jniHRaz(getConnectionId(), csHF, fieldHandle);
		RecordResult record = buildRecord(csHF, recHandle, false, result);
		// Replaces the null values from buildRecord with a single entry, the field's value read
		// after the reset.
		record.setValues(new Object[] {getFieldValue(csHF, recHandle[index])});
		return record;
	}

	@Override
	public void forceWrite(long csHF) throws HFException, WDJNIException {
		try {
			// -1 : ecriture forcee de tous les fichiers
			if (csHF == -1L) {
				hyperFile.jniHForceEcritureTous(getConnectionId());
			} else {
				hyperFile.jniHForceEcriture(getConnectionId(), csHF);
			}
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[47], e);
		}
	}

	@Override
	public boolean changePassword(long csHF, String password) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHChangeMotDePasse(getConnectionId(), csHF, password);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[207], e);
		}
	}

	@Override
	public String recordToJSON(long csHF, String fieldList) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHEnregistrementVersJSON(getConnectionId(), csHF, fieldList);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[152], e);
		}
	}

	@Override
	public void sqlDisconnect() throws HFException, WDJNIException {
		try {
			hyperFile.jniSQLDeconnecte(getConnectionId());
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[209], e);
		}
	}

	@Override
	public boolean unlockFile(long csHF) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHDebloqueFichier(getConnectionId(), csHF);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[122], e);
		}
	}

	/**
	 * Writes nothing: the field cache and native wrapper are transient, and no other state is
	 * written either, so none of this session's state survives serialization.
	 */
	@Override
	public void writeExternal(ObjectOutput output) throws IOException {}

	@Override
	public void releaseStructure(long structureId) throws HFException, WDJNIException {
		// Unknown ids are ignored. For a cached id, the fetched handles (those not -1) are
		// collected and the map entry is removed. The field handles and then the structure are
		// released natively, in the same order close() uses.
		RecordHandle[] fields = fieldsByHandle.get(new Long(structureId));
		if (fields != null) {
			ArrayList<Long> fieldHandles = new ArrayList<Long>(20);
			for (int j = 0; j < fields.length; j++) {
				long fieldHandle = fields[j].getHandle();
				if (fieldHandle != -1L) {
					fieldHandles.add(new Long(fieldHandle));
				}
			}
			fieldHandles.trimToSize();
			long[] handles = new long[fieldHandles.size()];
			for (int i = 0; i < fieldHandles.size(); i++) {
				handles[i] = fieldHandles.get(i);
			}
			fieldsByHandle.remove(new Long(structureId));
			hyperFile.releaseFieldHandles(handles);
			hyperFile.releaseStructure(structureId);
		}
	}

	@Override
	public boolean getGroupInfo(long csHF, String groupName) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHInfoGroupe(getConnectionId(), csHF, groupName);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[48], e);
		}
	}

	@Override
	public String[] sqlColumnTitles() throws HFException, WDJNIException {
		try {
			return hyperFile.jniSQLTitreCol(getConnectionId());
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[247], e);
		}
	}

	@Override
	public boolean resetUser() throws HFException, WDJNIException {
		try {
			return hyperFile.jniHRazUtilisateur(getConnectionId());
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[225], e);
		}
	}

	@Override
	public boolean closeFile(long csHF) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHFerme(getConnectionId(), csHF);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[246], e);
		}
	}

	@Override
	public boolean fileExistsByName(long csHF, String fileName) throws HFException, WDJNIException {
		try {
			return hyperFile.jniHFichierExiste(getConnectionId(), csHF, fileName);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[149], e);
		}
	}

	@Override
	public String sqlDatabase() throws HFException, WDJNIException {
		try {
			return hyperFile.jniSQLBase(getConnectionId());
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[82], e);
		}
	}

	@Override
	public boolean openConnection(long connectionHandle) throws HFException, WDJNIException {
		try {
			// Shares message index 59 with openNewConnection, which passes the full connection
			// description instead of a connection handle.
			return hyperFile.jniHOuvreConnexion(getConnectionId(), connectionHandle);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(strings[59], e);
		}
	}
}

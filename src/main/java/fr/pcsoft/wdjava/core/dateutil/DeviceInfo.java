/*
 * Collects device and system facts for the runtime: OS version and codename, storage and memory
 * sizes, device identity, root status and Play services availability, and writes log lines tagged
 * with the application name. Every key, permission name, path and model string comes from the
 * encodedStrings table, which is built when the class loads by running each literal through
 * prepareChars and then decodeChars. Methods that need the app context or content resolver get it
 * from WDAppManager. Permission checks run before the guarded call, and their failures are
 * rethrown as the runtime's own coded exceptions.
 */
package fr.pcsoft.wdjava.core.dateutil;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import fr.pcsoft.wdjava.core.application.PermissionException;
import fr.pcsoft.wdjava.core.application.PropertyScope;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.errors.CodedException;
import fr.pcsoft.wdjava.core.version.AndroidVersion;
import fr.pcsoft.wdjava.file.WDFileException;
import fr.pcsoft.wdjava.ui.dialog.DialogManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class DeviceInfo {

	/**
	 * Type codes for getStorageBytes and log; getStorageBytes treats any value other than
	 * STORAGE_TOTAL as a request for available space.
	 */
	public static final int STORAGE_AVAILABLE = 1;
	public static final int STORAGE_TOTAL = 4;
	public static final int LOG_DEBUG = 2;
	public static final int LOG_WARNING = 3;

	/**
	 * Filled at class load, so decodeChars and prepareChars must not read other static fields; the
	 * rest of the class reads entries only by index.
	 */
	private static final String[] encodedStrings = {
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")) };

	/**
	 * Class.forName also initialises the class if it is found; a missing class gives false instead
	 * of an exception.
	 */
	public static final boolean hasLegacyClass() {
		try {
			Class.forName(encodedStrings[4]);
			return true;
		}
		catch (@SuppressWarnings("unused") ClassNotFoundException e) {
			return false;
		}
	}

	public static final boolean hasBridgeClass() {
		try {
			Class.forName(encodedStrings[5]);
			return true;
		}
		catch (@SuppressWarnings("unused") ClassNotFoundException e) {
			return false;
		}
	}

	/**
	 * Seven is compared with whatever unit ScreenInfo.getDiagonalSize returns, so a reading of 7.0
	 * already counts as a tablet.
	 */
	public static final boolean isTablet() {
		return fr.pcsoft.wdjava.ui.display.ScreenInfo.getDiagonalSize() >= 7;
	}

	/**
	 * Gives an empty string both when there is no content resolver and when the setting is absent,
	 * so callers never get null.
	 */
	public static final String getSettingValue() {
		String id = "";
		ContentResolver cr = WDAppManager.getContentResolver();
		if (cr != null) {
			id = Settings.System.getString(cr, encodedStrings[0]);
			if (id == null)
				id = "";
		}
		return id;
	}

	/**
	 * The permission check comes first so that a denied permission surfaces as a CodedException
	 * rather than a failure inside the telephony call.
	 */
	public static final String getDeviceId() throws CodedException {
		try {
			WDAppManager.checkPermissions(new String[]{ encodedStrings[7] });
			TelephonyManager tm = (TelephonyManager) WDAppManager.getContext().getSystemService(encodedStrings[6]);
			return (tm == null) ? "" : tm.getDeviceId();
		}
		catch(PermissionException e) {
			throw new CodedException(e.getMessage());
		}
	}

	/**
	 * Reads the external storage directory, so on Marshmallow and later it can throw through
	 * getExternalStorageDir; a missing directory gives 0.
	 */
	public static final long getStorageBytes(int type) throws WDFileException {
		long bytes = 0;
		File storage = getExternalStorageDir();
		if(storage != null && storage.exists()) {
			StatFs fs = new StatFs(storage.getPath());
			if(fs != null) {
				if(type == STORAGE_TOTAL) {
					// Both factors are widened before multiplying: 1,000,000 blocks of 4096 bytes
					// is 4,096,000,000, which would overflow an int (maximum 2,147,483,647).
					bytes = (long) fs.getBlockCount() * (long) fs.getBlockSize();
				}
				else {
					bytes = (long) fs.getAvailableBlocks() * (long) fs.getBlockSize();
				}
			}
		}
		return bytes;
	}

	public static final File getExternalStorageDir() throws WDFileException {
		if (isVersionAtLeast(AndroidVersion.MARSHMALLOW)) {
			try {
				WDAppManager.checkPermissions(new String[]{encodedStrings[30]});
			} catch (PermissionException e) {
				// The permission failure is rewrapped with error code 101794 and the permission's
				// message.
				throw new WDFileException(101794,e.getMessage());
			}
		}
		return Environment.getExternalStorageDirectory();
	}

	/**
	 * Concatenates brand, product and device in that order; matchesDeviceType compares this
	 * combined value for one device type.
	 */
	public static final String getDeviceName() {
		StringBuffer sb = new StringBuffer();
		sb.append(Build.BRAND).append("").append(Build.PRODUCT).append("").append(Build.DEVICE);
		return sb.toString();
	}

	/**
	 * Type 2 logs at debug, 3 at warning, 4 at error; any other value, including 1, logs at info.
	 */
	public static final void log(int type, String message) {
		switch(type) {
		case LOG_DEBUG:
			logDebug(message);
			break;
	
		case LOG_WARNING:
			logWithLevel(message,Log.WARN);
			break;

		case 4: //ERREUR
			logError(message);
			break;
	
		default:
			logInfo(message);
			break;
		}
	}
	
	public static final void logWtf(String message) {
		logWithLevel(message,Log.ASSERT);
	}

	public static final void logError(String message) {
		logWithLevel(message,Log.ERROR);
	}

	public static final void logInfo(String message) {
		logWithLevel(message,Log.INFO);
	}
	
	public static final void logDebug(String message) {
		logWithLevel(message,Log.DEBUG);
    }

	/**
	 * A null message is replaced by an empty string before logging, and the tag is always the
	 * current project's application name.
	 */
	private static final void logWithLevel(String message, int level) {
		String tag = WDProjet.getInstance().getNomApplication();
		if(message == null)
			message = "";
		
		switch(level) {
		// An unknown level is first reported through DebugLog and then falls through to the
		// verbose case, so the message is still logged.
		default:
			DebugLog.report(encodedStrings[16]);
		case Log.VERBOSE:
			Log.v(tag, message);
			break;
	
		case Log.DEBUG:
			Log.d(tag, message);
			break;
	
		case Log.INFO:
			Log.i(tag, message);
			break;
	
		case Log.ERROR:
			Log.e(tag, message);
			break;
	
		case Log.WARN:
			Log.w(tag, message);
			break;
	
		case Log.ASSERT:
			Log.println(level, tag, message);
			break;
		}
	}

	public static final int getPid() {
		return android.os.Process.myPid();
	}

	public static final String getOsRelease() {
		return Build.VERSION.RELEASE;
	}
	
	public static final int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}
	
	public static final String getVersionName() {
		return getVersionCodename(getSdkVersion());
	}
	
	/**
	 * Returns 1 or 2 when the state equals entry 29 or 28, and 0 for any other state.
	 */
	public static final int getExternalStorageStatus() {
		int status = -1;
		String storageState = Environment.getExternalStorageState();
		if (encodedStrings[29].equals(storageState))
			status = 1;
		else if (encodedStrings[28].equals(storageState))
			status = 2;
		else
			status = 0;
	
		return status;
	}
	
	public static final boolean isVersionAtLeast(AndroidVersion version) {
		return getSdkVersion() >= version.getNumero();
	}
	
	/**
	 * On Jelly Bean and later the total comes from ActivityManager; older versions read the first
	 * line of the file named by entry 2.
	 */
	public static final long getTotalMemory() {
		long totalMemory = 0;
		if(isVersionAtLeast(AndroidVersion.JELLY_BEAN)) {
			ActivityManager am = (ActivityManager) WDAppManager.getContext().getSystemService(encodedStrings[1]);
			ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
			am.getMemoryInfo(mi);
			totalMemory = mi.totalMem;
		}
		else {
			BufferedReader reader = null;
			try {
				reader = new BufferedReader(new FileReader(encodedStrings[2]), 8192);
				String load = reader.readLine();
				String[] parts = load.split(encodedStrings[3]);
	
				int size = parts.length;
				for (int i = 0; i < size; i++) {
					Log.i(load, parts[i] + "\t");
				}
	
				// The second token of that line is multiplied by 1024, so a token of 2048 gives
				// 2,097,152.
				totalMemory = 1024 * Integer.valueOf(parts[1]).intValue();
				reader.close();
			}
			catch (IOException e) {
				// An I/O failure returns whatever total was set so far, which is 0 when the read
				// fails before the parse.
				return totalMemory;
			}
			finally {
				StreamUtils.closeQuietly(reader);
			}
		}
		return totalMemory;
	}
	
	/**
	 * Each listed device type is matched on model, on model plus brand, or on the combined
	 * getDeviceName value.
	 */
	public static final boolean matchesDeviceType(DeviceType typeAppareil) {
		boolean bRet = true;
		switch (typeAppareil) {
		case LG_OPTIMUS_P760:
			bRet = getDeviceName().equals(encodedStrings[13]);
			break;

		case LG_OPTIMUS_4X_HD:
			bRet = Build.MODEL.equals(encodedStrings[9]);
			break;

		case LG_OPTIMUS_4X_HD_32GB:
			bRet = Build.MODEL.equals(encodedStrings[14]);
			break;

		case LG_OPTIMUS_G:
			bRet = Build.MODEL.equals(encodedStrings[8]);
			break;

		case SAMSUNG_P7501:
			bRet = (Build.MODEL.equals(encodedStrings[10]) && Build.BRAND.equals(encodedStrings[12]));
			break;

		case SAMSUNG_NOTE2:
			bRet = (Build.MODEL.equals(encodedStrings[11]) && Build.BRAND.equals(encodedStrings[15]));
			break;

		// Device types without a case never match.
		default:
			bRet = false;
			break;
		}
		return bRet;
	}

	public static final boolean isRooted(boolean force) {
		boolean isRooted = false;
		// The system property is read with entry 35 as the default value, lowercased, and tested
		// for the prefix entry 35.
		isRooted = fr.pcsoft.wdjava.core.application.PropertyUtils.getProperty(PropertyScope.SYSTEM,encodedStrings[32], encodedStrings[35]).toLowerCase()
				.startsWith(encodedStrings[35]);
		// With force set, the property result is returned as is and the file scan is skipped;
		// otherwise the file is scanned line by line, in lowercase, for a line that clears the
		// result.
		if (isRooted && !force) {
			File check = new File(encodedStrings[36]);
			if(check.exists()) {
				BufferedReader br = null;
				try {
					br = new BufferedReader(new FileReader(check));
					String line;
					while ((line = br.readLine()) != null) {
						line = line.toLowerCase();
						// Une ligne correspondante annule le résultat
						if (line.startsWith(encodedStrings[31]) && line.contains(encodedStrings[34])) {
							isRooted = false;
							break;
						}
					}
				} catch (IOException e) {
					// A read error is reported and the result stays as the property gave it, or
					// false if a line read before the error had already cleared it.
					DebugLog.reportException(encodedStrings[33], e);
				} finally {
					if (br != null) {
						try {
							br.close();
						} catch (IOException ignore) {
						}
					}
				}
			}
		}
		return isRooted;
	}

	/**
	 * Returns normally when services are available or when the error is user-resolvable and the
	 * dialog manager accepts to show it; in every other case it throws with the error string and
	 * status code.
	 */
	public static final void checkPlayServices() throws CodedException {
		int status = GoogleApiAvailability.getInstance()
				.isGooglePlayServicesAvailable(WDAppManager.getContext());
		if (status != ConnectionResult.SUCCESS) {
			String error = GoogleApiAvailability.getInstance().getErrorString(status);

			if (GoogleApiAvailability.getInstance().isUserResolvableError(status)
					&& DialogManager.getInstance().showErrorDialog(status,error)) {
				// L'erreur est prise en charge par le dialogue
			} else {
				throw new CodedException(error, status);
			}
		}
	}

	/**
	 * Maps an SDK level to a table entry; levels without a case keep entry 17, and several
	 * consecutive levels share one entry, for example 16, 17 and 18 all give entry 22.
	 */
	public static String getVersionCodename(int version) {
		String version_name = encodedStrings[17];
		switch (version) {
		case 3:
			version_name = encodedStrings[27];
			break;

		case 4:
			version_name = encodedStrings[26];
			break;

		case 5:
		case 6:
		case 7:
			version_name = encodedStrings[19];
			break;

		case 8:
			version_name = encodedStrings[18];
			break;

		case 9:
		case 10:
			version_name = encodedStrings[25];
			break;

		case 11:
		case 12:
		case 13:
			version_name = encodedStrings[24];
			break;

		case 14:
		case 15:
			version_name = encodedStrings[23];
			break;

		case 16:
		case 17:
		case 18:
			version_name = encodedStrings[22];
			break;

		case 19:
		case 20:
			version_name = encodedStrings[21];
			break;

		case 21:
		case 22:
			version_name = encodedStrings[20];
			break;

		case 23:
			version_name = "";
			break;

		case 24:
		case 25:
			version_name = "";
			break;
		}

		return version_name;
	}

	/**
	 * Measures the internal data partition; before API 18 the int values are widened into long
	 * variables, so the product is computed in long arithmetic.
	 */
	public static long getTotalStorage() {
		StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
		long blockSize;
		long totalBlocks;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			blockSize = stat.getBlockSizeLong();
			totalBlocks = stat.getBlockCountLong();
		}
		else {
			blockSize = stat.getBlockSize();
			totalBlocks = stat.getBlockCount();
		}
		return totalBlocks * blockSize;
	}

	/**
	 * Same computation as getTotalStorage, but with available blocks instead of all blocks.
	 */
	public static long getAvailableStorage() {
		StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
		long blockSize;
		long availableBlocks;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			blockSize = stat.getBlockSizeLong();
			availableBlocks = stat.getAvailableBlocksLong();
		}
		else {
			blockSize = stat.getBlockSize();
			availableBlocks = stat.getAvailableBlocks();
		}
		return availableBlocks * blockSize;
	}

	/**
	 * XORs each character in place with a key chosen by its index modulo 5, so index 7 uses 0x39,
	 * then returns the interned string; the input array is overwritten.
	 */
	private static String decodeChars(char[] data) {
		int len = data.length;
		int i = 0;
		while (len > i) {
			char c = data[i];
			switch (i % 5) {
			case 0:
				c ^= 0x45;
				break;
			case 1:
				c ^= 0x70;
				break;
			case 2:
				c ^= 0x39;
				break;
			case 3:
				c ^= 0x48;
				break;
			default:
				c ^= 0x0d;
			}
			data[i] = c;
			++i;
		}
		return new String(data).intern();
	}

	/**
	 * A one-character input gets an extra XOR with 0x0d, so after decodeChars that character is
	 * XORed with 0x0d then 0x45, which combine to 0x48.
	 */
	private static char[] prepareChars(String data) {
		char[] result = data.toCharArray();
		if(result.length == 1)
			result[0] = (char) (result[0] ^ 0x0d);
		return result;
	}
}

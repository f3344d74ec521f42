/*
 * Resolves and serves the app's packaged resources. Names are mapped to Android ids through
 * Resources.getIdentifier, and a static registry maps file names to raw resource ids.
 * registerResource fills that registry, and findResourceId, the copy methods and getResourceUri
 * read it. copyResourceToFile writes a registered raw resource to storage, expanding a leading
 * directory prefix. A font cache filled by putCacheEntry holds asset paths until getTypeface turns
 * them into Typeface objects on first use.
 */
package fr.pcsoft.wdjava.core.ressources;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.webkit.URLUtil;

import fr.pcsoft.wdjava.core.PathUtils;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.dateutil.DeviceInfo;
import fr.pcsoft.wdjava.core.dateutil.MultiMap;
import fr.pcsoft.wdjava.core.dateutil.StreamUtils;
import fr.pcsoft.wdjava.core.dateutil.StringUtils;
import fr.pcsoft.wdjava.core.errors.ContextException;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.file.WDFileException;
import fr.pcsoft.wdjava.file.WDFileUtils;
import fr.pcsoft.wdjava.storage.provider.StoragePathProvider;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

public class ResourceHelper 
{
	/**
	 * These public constants and the private prefixes are assigned once in the static block;
	 * copyResourceToFile tests the four private prefixes, and findResourceId uses
	 * resourceNamePrefix and variantMarker.
	 */
	public static final String resourceLabel;
	public static final String resourceTag;
	public static final String resourceToken;
	private static final String externalStoragePrefix;
	public static final String variantMarker;
	public static final String resourceCode;
	public static final String resourceTerm;
	public static final String resourceWord;
	public static final String resourceSymbol;
	private static final String filesDirectoryPrefix;
	public static final String resourceNamePrefix;
	public static final String resourceHint;
	public static final String resourceKey;
	public static final String resourceEntry;
	private static final String appDirectoryPrefix;
	private static final String storagePathPrefix;
	/**
	 * Lookup table filled in the static block, read by index: the resource type each id helper
	 * passes, log and error message keys, the list separator and URI parts.
	 */
	private static final String[] strings;
	/**
	 * Maps normalized file names, which may be relative paths, to raw resource ids; only
	 * registerResource adds entries, and findResourceId, getCachedFileNames and
	 * copyMatchingResources read them.
	 */
	private static final HashMap<String, Integer> registry;
	/**
	 * Null until the first putCacheEntry; a key holds either the asset path strings given to
	 * putCacheEntry or, after getTypeface has loaded them, the Typeface objects built from them.
	 */
	private static MultiMap<String, Object> typefaceCache = null;

	public static final int getResourceId(String resourceName)
	{
		return resolveResourceId(resourceName, strings[10]);
	}

	/**
	 * getIdentifier returns 0 when nothing matches, so a second lookup is tried with a fully
	 * qualified name built from the format at strings[6] with package, type and name; 0 is
	 * returned when both miss.
	 */
	private static int resolveResourceId(String resourceName, String resourceType)
	{
		Resources resources = WDAppManager.getResources();
		String packageName = WDAppManager.getContext().getPackageName();
		int resourceId = resources.getIdentifier( resourceName, resourceType, packageName );
		if( resourceId == 0 )
		{
			resourceId = resources.getIdentifier( StringUtils.format( strings[ 6 ], new String[]{ packageName, resourceType, resourceName } ), null, null );
		}
		return resourceId;
	}

	/**
	 * Méthode permettant de déterminer le CRC d'une ressource
	 */
	public final static long getResourceCrc( int resourceId )
	{
		// Stays 0 when reading fails, so a real checksum of 0 and a failure cannot be told apart.
		long crc32 = 0;

    	Resources res = WDAppManager.getResources();
    	
	    InputStream resourceAsStream = null;
		try
		{
			// An unknown id makes openRawResource throw Resources.NotFoundException, which is
			// unchecked and not caught here, so it reaches the caller.
			resourceAsStream = res.openRawResource(resourceId);
	    	if( resourceAsStream != null )
	    	{
	    		CRC32 crc = new CRC32();
		        byte[] buffer = new byte[4096];
		        int len;
		        // read returns -1 at end of stream, which ends the loop; a zero-length read only
		        // updates the checksum with nothing.
		        while ((len = resourceAsStream.read(buffer)) >= 0) 
		        {
		            crc.update(buffer, 0, len);
		        }
		        crc32 = crc.getValue();
		    }
		}
		catch( IOException e )
		{
		}
		finally
		{
			StreamUtils.closeQuietly( resourceAsStream );
		}
		return crc32;
	}
	
	/**
	 * Returns null when no cache exists, when the name has no entry, or when loading its font
	 * assets failed.
	 */
	public final static Typeface getTypeface( String name, int style )
	{
		Typeface tf = null;
		
		if( typefaceCache != null )
		{
			// putCacheEntry stores keys normalized, so the lookup name must be normalized the same
			// way to match.
			name = StringUtils.normalize(name);
			List<Object> fonts = typefaceCache.get(name);
			if( fonts != null && !fonts.isEmpty() )
			{
				List<Object> typefaces = new LinkedList<Object>();
				Object font = fonts.get(0);
				// on vérifie que le premier est un TypeFace sinon c'est la liste brute des chemins des polices
				if( !(font instanceof Typeface ) )
				{
					try
					{
						// Every path of the entry is loaded; one failing asset drops the whole
						// entry, so later calls for this name return null instead of retrying.
						for (Object object : fonts)
						{
							typefaces.add( Typeface.createFromAsset( WDAppManager.getAssets(), object.toString() ) );
						}
						// Storing the Typeface objects makes later calls take the else branch and
						// skip asset loading.
						typefaceCache.replaceAll(name, typefaces);
					}
					catch( Exception e )
					{
						DebugLog.logError( strings[ 2 ], e );
						typefaceCache.removeAll(name);
					}
				}
				else
				{
					typefaces.addAll(fonts);
				}

				// The first typeface is the fallback. An exact style match wins and stops the
				// loop. Otherwise the last style-0 (normal) typeface seen replaces the fallback.
				// Example with styles [2,0,1]: asking for 1 returns the third, while asking for 3
				// returns the second.
				Typeface defaultTf = typefaces.isEmpty() ? null : (Typeface) typefaces.get(0);
				for( Object object : typefaces ) 
				{ 
					Typeface current = (Typeface) object;
					int currentStyle = current.getStyle();
					if( currentStyle == style )
					{
						defaultTf = current;
						break;
					}
					else if( currentStyle == 0 )
					{
						defaultTf = current;
					}
				}
				tf = defaultTf;
			}
			
		}
		
		return tf;
	}

	/**
	 * Returns null for a null or empty path or when no raw resource has the derived name (id 0);
	 * when caseSensivity is false, the suffix at strings[1] is appended, so that lookup targets a
	 * separately named resource.
	 */
	public final static InputStream openResourceStream( String path, boolean caseSensivity )
	{
		InputStream ips = null;
		if( !StringUtils.isNullOrEmpty( path ) )
		{
			path = PathUtils.toResourceName( path );
			if( !caseSensivity )
			{
				path += strings[ 1 ];
			}

			Context context = WDAppManager.getContext();
			Resources res = context.getResources();
			int id = res.getIdentifier( path, strings[ 0 ], context.getPackageName() );
			if( id > 0 )
			{
				// The caller owns the returned stream and must close it.
				ips = res.openRawResource( id );
			}
		}
		return ips;
	}
	
	public final static String getCachedFileNames()
	{
		StringBuilder sb = new StringBuilder();
		// HashMap iteration order is unspecified, so the order of names in the joined result is
		// too; names holding '/' or '\\' are left out.
		for( String resourceName : registry.keySet() )
		{
			if( isPlainFileName( resourceName ) )
			{
				if( sb.length() > 0 )
				{
					sb.append( strings[ 7 ] );
				}
				sb.append( resourceName );
			}
		}
		return sb.toString();
	}
	
	public final static void registerResource( String filename, int resourceId, String storagePath )
	{
		// Registration comes first so that the copy below, which resolves the name through
		// findResourceId, can find it.
		registry.put( StringUtils.normalize( filename ), resourceId );

		if( !StringUtils.isNullOrEmpty( storagePath ) )
		{
			try
			{
				// A failed copy is only logged; the registration made above remains.
				copyResourceToFile( filename, storagePath, StringUtils.isNullOrEmpty( storagePath ) );
			}
			catch( WDFileException error )
			{
				DebugLog.logError( strings[ 11 ] + filename, error );
			}
		}
	}

	/**
	 * Throws WDFileException when the name is not registered, when writing fails or when the raw
	 * resource is missing; an empty storagePath means the file name itself is used as the target
	 * path.
	 */
	public final static void copyResourceToFile( String filename, String storagePath, boolean overwrite ) throws WDFileException
	{
		InputStream raStream = null;
		BufferedOutputStream fos = null;
		
		int resId = findResourceId( filename );
		if( resId == -1 )
		{
			throw new WDFileException( Messages.formatMessage( strings[ 17 ], filename ), Messages.getMessage( strings[ 16 ] ) );
		}
		
		try
		{
			if( storagePath.equals( "" ) )
			{
				storagePath = filename;
			}
			else if( storagePath.indexOf( '#' ) >= 0 )
			{
				// The array index picks the root in the switch below: 0 app directory, 1 files
				// directory, 2 external storage, 3 storage path provider; only the first prefix
				// that matches is replaced.
				String[] prefixes = { appDirectoryPrefix, filesDirectoryPrefix, externalStoragePrefix, storagePathPrefix };
				for( int i = 0; i < prefixes.length; i++ )
				{
					if( storagePath.startsWith( prefixes[ i ] ) )
					{
						File rootPath = null;
						switch( i )
						{
							case 1:
								rootPath = WDAppManager.getFilesDirectory();
								break;
							case 2:
								rootPath = DeviceInfo.getExternalStorageDir();
								break;
							case 3:
							{
								// Left null when the provider throws ContextException, which leads
								// to the fallback folder named by strings[15] under the data
								// directory.
								String path = null;
								try
								{
									path = StoragePathProvider.getInstance().getPath();
								}
								catch( ContextException ce )
								{
									//on fait rien car path sera forcément null
								}

								if( StringUtils.isNullOrEmpty( path ) )
								{
									rootPath = new File( WDAppManager.getDataDirectory(), strings[ 15 ] );
								}
								else
								{
									rootPath = new File( path );
								}
								break;
							}
							default:
								rootPath = WDAppManager.getAppDirectory();
								break;
						}
						// A null root replaces the prefix with nothing, so the rest of the path is
						// kept as it is.
						String rootDir = rootPath != null ? WDFileUtils.normalizePath(rootPath.getPath()) : "";
						storagePath = StringUtils.replace( storagePath, prefixes[ i ], rootDir );
						break;
					}
				}
			}

			File storeFile = WDFileUtils.toFile( storagePath );
			// An existing directory receives the file under the name and extension of filename,
			// and that inner file is written whether or not it exists; an existing regular file is
			// kept unless overwrite is true.
			if( storeFile.exists() )
			{
			    if( storeFile.isDirectory() )
			    {
			        storeFile = new File( storeFile, WDFileUtils.extractPathPart(filename, WDFileUtils.PARTIE_NOM | WDFileUtils.PARTIE_EXTENSION) );
			    }
			    else if( !overwrite )
					return;
			}
			    
			File parent = storeFile.getParentFile();
			if( parent != null && !parent.exists() )
				parent.mkdirs();
			
            // createNewFile returns false for an existing file, and the FileOutputStream opened
            // below truncates it anyway.
            storeFile.createNewFile();

			Resources r = WDAppManager.getResources();
			raStream = new BufferedInputStream(r.openRawResource(resId));

			int index = 0;
			fos = new BufferedOutputStream(new FileOutputStream(storeFile));
			byte[] data = new byte[4096];
			// The loop ends when read returns -1; a buffered read returns 0 only for an empty
			// buffer, which cannot happen here.
			while ( ( index = raStream.read ( data ) ) > 0 )
			{
				fos.write ( data, 0, index );
			}
			fos.flush();
		}
		catch( IOException ioe )	
		{
			throw new WDFileException( Messages.formatMessage( strings[ 17 ], filename ), ioe.getMessage() );
		}
		catch ( Resources.NotFoundException rnf )
		{
			throw new WDFileException( Messages.formatMessage( strings[ 17 ], filename ), Messages.getMessage( strings[ 16 ] ) );
		}
		finally 
		{
			// Each stream is closed in its own try, so a failure closing one still lets the other
			// close; close errors are ignored.
			if ( fos != null ) 
			{
				try 
				{
					fos.close();
				} 
				catch ( IOException e ) 
				{
				}
			}
			if ( raStream != null ) 
			{
				try 
				{
					raStream.close();
				} 
				catch ( IOException e ) 
				{
				}
			}
		}
	}

	public final static int getDrawableId(String resourceName)
	{
		return resolveResourceId(resourceName, strings[3]);
	}

	/**
	 * Creates the cache on first use; getTypeface reads the list kept under the normalized key, so
	 * entries must be added before that name is first asked for.
	 */
	public final static void putCacheEntry( String styleNamespace, String fonts )
	{
		if( typefaceCache == null )
		{
			typefaceCache = new MultiMap<String, Object>();
		}
		typefaceCache.put(StringUtils.normalize(styleNamespace), fonts);
	}

	public final static int lookupResourceId(String resourceName)
	{
		return resolveResourceId(resourceName, strings[12]);
	}

	/**
	 * Returns how many files were copied. A pattern with '*' or '?' is turned into a
	 * case-insensitive regex and matched against every registered name, and each match is copied
	 * into the directory path with overwrite. Without a wildcard, the pattern is copied as one
	 * name and 1 is returned.
	 */
	public final static int copyMatchingResources( String pattern, String path ) throws WDFileException
	{
		int copyCount = 0;
		
		boolean isWildcard = false;
		boolean allFiles = false;
		Pattern patternCompiler = null;
		if( pattern.indexOf( '*' ) >= 0 || pattern.indexOf( '?' ) >= 0 )
		{
			allFiles = pattern.equals( "" );
			if( !allFiles )
			{
				pattern = StringUtils.wildcardToRegex( pattern, true );
				patternCompiler = Pattern.compile( pattern, Pattern.CASE_INSENSITIVE | Pattern.DOTALL );
				isWildcard = true;
			}
			else
			{
				// Cas de tous les fichiers de l'application
				isWildcard = true;
			}
		}
		
		if( isWildcard )
		{
			File rootPath = WDFileUtils.toFile( path );
			// The target must be an existing directory or one that can be created; an existing
			// regular file raises the error named by strings[18].
			if( !rootPath.exists() || rootPath.isDirectory())
			{
				if( !rootPath.exists() && !rootPath.mkdirs() )
				{
					throw new WDFileException( Messages.formatMessage( strings[ 18 ], path ) );
				}
				else
				{
					Set<String> keys = registry.keySet();
					for (final String resourceName : keys)
					{
						// Registered names holding a path separator are never copied here; for
						// example "img/a.png" is skipped even if "*.png" would match it.
						if( !isPlainFileName( resourceName ) )
						{
							continue;
						}

						if( !allFiles )
						{
							if ( patternCompiler != null && patternCompiler.matcher( resourceName ).matches() )
							{
								copyResourceToFile( resourceName, path, true );
								copyCount++;
							}
						}
						else
						{
							copyResourceToFile( resourceName, path, true );
							copyCount++;
						}
					}
					
				}
			}
			else
			{
				throw new WDFileException( Messages.formatMessage( strings[ 18 ], path ) );
			}
		}
		else
		{
			// The copy throws when the name is not registered, so the count reaches 1 only after a
			// successful copy.
			copyResourceToFile( pattern, path, true );
			copyCount++;
		}
		return copyCount;
	}
	
	public final static int queryResourceId(String resourceName)
	{
		return resolveResourceId(resourceName, strings[9]);
	}
	
	/**
	 * A registered name gives a URI made of strings[4], the package root and the id. Otherwise a
	 * network URL, or a name holding strings[5] after its first character, is parsed as a URI, and
	 * an existing file gives a file URI. Anything else gives null.
	 */
	public final static Uri getResourceUri( String resourceName )
	{
		Uri uri = null;
		int resourceId = findResourceId( resourceName );
		if( resourceId <= 0 )
		{
			File f = null;
			// indexOf > 0 means a match at position 0 does not count.
			if( URLUtil.isNetworkUrl( resourceName ) || resourceName.indexOf( strings[5] ) > 0 )
			{
				uri = Uri.parse( resourceName );
			}
			else
			{
				f = WDFileUtils.toFile( resourceName );
				if( f.exists() )
				{
					uri = Uri.fromFile( f );
				}
			}
		}
		else
		{
			uri = Uri.parse( strings[4] + WDProjet.getInstance().getPackageRacine() + "" + resourceId );
		}
		return uri;
	}
	
	/**
	 * True when the name holds neither '/' nor '\\', i.e. it is a top-level registry key.
	 */
	private final static boolean isPlainFileName( String filename )
	{
		return filename.indexOf( '/' ) < 0 && filename.indexOf( '\\' ) < 0;
	}

	public final static int fetchResourceId(String resourceName)
	{
		return resolveResourceId(resourceName, strings[8]);
	}

	/**
	 * Logs the name with strings[14] and returns null when no drawable id is found (id 0).
	 */
	public final static Drawable getDrawable(String resourceName)
	{
		Drawable d = null;
		int id = getDrawableId(resourceName);
		if (id > 0)
		{
			d = WDAppManager.getResources().getDrawable(id);
		}
		else
		{
			DebugLog.logMessage(strings[14] + resourceName);
		}
		return d;
	}

	/**
	 * The lookup runs in three steps: drop resourceNamePrefix, normalize, and remove the variant
	 * segment. Then an exact key match is tried, and last a case-insensitive match on each key's
	 * last path part. Returns -1 on a miss.
	 */
	public final static int findResourceId( String resourceName )
	{
		if( registry == null )
		{
			return -1;
		}

		// Suppression du préfixe
		String resName = resourceName.startsWith( resourceNamePrefix ) ? resourceName.substring( resourceNamePrefix.length() ) : resourceName;

		// nettoyage du nom du fichier
		resName = StringUtils.normalize( resName );
		
		// Suppression du segment compris entre le marqueur et le point suivant
		int markerIndex = resName.indexOf( variantMarker );
		// A marker at position 0 is ignored. Otherwise the text from the marker up to the next '.'
		// is removed: with the marker at 4 and the next '.' at 9, characters 4 to 8 go, so the
		// extension follows the base name directly.
		if( markerIndex > 0 )
		{
			int dotExt = resName.indexOf( '.', markerIndex );
			if( dotExt > 0 )
			{
				StringBuilder nameWithoutVariant = new StringBuilder( resName );
				nameWithoutVariant.delete( markerIndex, dotExt );
				resName = nameWithoutVariant.toString();
			}
		}


		Integer id = registry.get( resName );
		if( id != null )
		{
			return id;
		}
		else
		{
			// A name holding a separator that has no exact match gets no fallback. A plain name is
			// compared with the file part of every key, and the first hit in HashMap order wins
			// when several keys share a file name.
			if ( resName.indexOf( '/' ) != -1 || resName.indexOf( '\\' ) != -1 )
			{
				return -1;
			}
			
		    // Les clés peuvent être des chemins relatifs, on compare donc avec leur nom de fichier
			Set<String> keys = registry.keySet();
			for (final String key : keys)
			{
				String name = WDFileUtils.extractPathPart(key, WDFileUtils.PARTIE_NOM | WDFileUtils.PARTIE_EXTENSION);
				if (name.equalsIgnoreCase(resName))
				{
					id = registry.get(key);
					if (id != null)
					{
						return id;
					}
				}
			}
			
			return -1;
		}
	}

	public final static InputStream openRawStream( String resourceName )
	{
		int ressourceId = ResourceHelper.findResourceId( resourceName );
		
		InputStream	is = null;
		// findResourceId signals a miss with -1, which this test rejects. Open errors are logged
		// with strings[13] and give null, and the caller closes a returned stream.
		if( ressourceId >= 0 )
		{
			try
			{
				is = WDAppManager.getResources().openRawResource(ressourceId);
			}
			catch( Exception e )
			{
				DebugLog.logError( strings[ 13 ] + resourceName, e );
			}
		}

        return is;
    }
	
	
	/**
	 * Runs once at class load: the constants and the strings table are assigned before the
	 * registry is created, and none of them is reassigned afterwards.
	 */
	static
	{
		String[] strs = new String[ 19 ];
		resourceLabel = decodeStrings( toCharArray( "" ) );
		resourceTag = decodeStrings( toCharArray( "" ) );
		resourceToken = decodeStrings( toCharArray( "" ) );
		externalStoragePrefix = decodeStrings( toCharArray( "" ) );
		variantMarker = decodeStrings( toCharArray( "" ) );
		resourceCode = decodeStrings( toCharArray( "" ) );
		resourceTerm = decodeStrings( toCharArray( "" ) );
		resourceWord = decodeStrings( toCharArray( "" ) );
		resourceSymbol = decodeStrings( toCharArray( "" ) );
		filesDirectoryPrefix = decodeStrings( toCharArray( "" ) );
		resourceNamePrefix = decodeStrings( toCharArray( "" ) );
		resourceHint = decodeStrings( toCharArray( "" ) );
		resourceKey = decodeStrings( toCharArray( "" ) );
		resourceEntry = decodeStrings( toCharArray( "" ) );
		appDirectoryPrefix = decodeStrings( toCharArray( "" ) );
		storagePathPrefix = decodeStrings( toCharArray( "" ) );
		strs[ 0 ] = decodeStrings( toCharArray( "" ) );
		strs[ 1 ] = decodeStrings( toCharArray( "" ) );
		strs[ 2 ] = decodeStrings( toCharArray( "" ) );
		strs[ 3 ] = decodeStrings( toCharArray( "" ) );
		strs[ 4 ] = decodeStrings( toCharArray( "" ) );
		strs[ 5 ] = decodeStrings( toCharArray( "" ) );
		strs[ 6 ] = decodeStrings( toCharArray( "" ) );
		strs[ 7 ] = decodeStrings( toCharArray( "" ) );
		strs[ 8 ] = decodeStrings( toCharArray( "" ) );
		strs[ 9 ] = decodeStrings( toCharArray( "" ) );
		strs[ 10 ] = decodeStrings( toCharArray( "" ) );
		strs[ 11 ] = decodeStrings( toCharArray( "" ) );
		strs[ 12 ] = decodeStrings( toCharArray( "" ) );
		strs[ 13 ] = decodeStrings( toCharArray( "" ) );
		strs[ 14 ] = decodeStrings( toCharArray( "" ) );
		strs[ 15 ] = decodeStrings( toCharArray( "" ) );
		strs[ 16 ] = decodeStrings( toCharArray( "" ) );
		strs[ 17 ] = decodeStrings( toCharArray( "" ) );
		strs[ 18 ] = decodeStrings( toCharArray( "" ) );
		strings = strs;
		
		registry = new HashMap<String, Integer>();
	}

	// Décodage des chaînes : XOR cyclique sur une clé de 5 caractères
	private static String decodeStrings(char[] chars) {
		int length = chars.length;
		for(int i = 0; length > i; i++) {
			int current = chars[i];
			switch(i % 5) {
			default:
				chars[i] = (char)(current ^ 92);
				break;
			case 0:
				chars[i] = (char)(current ^ 67);
				break;
			case 1:
				chars[i] = (char)(current ^ 61);
				break;
			case 2:
				chars[i] = (char)(current ^ 24);
				break;
			case 3:
				chars[i] = (char)(current ^ 20);
				break;
			}
		}
		return (new String(chars)).intern();
	}

	/**
	 * A one-character input has that character XORed with 92 before it is passed on; longer inputs
	 * are returned unchanged.
	 */
	private static char[] toCharArray(String text) {
		char[] chars = text.toCharArray();
		char first;
		if(chars.length == 1) {
			first = chars[0];
			chars[0] = (char)(first ^ 92);
		}
		return chars;
	}
}

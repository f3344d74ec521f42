/*
 * Gives fixed byte counts for estimating how much memory values take: header and per-value size
 * constants, a size lookup by numeric type code, and size formulas for strings and byte arrays.
 */
package fr.pcsoft.wdjava.core.dateutil;

/**
 * Constantes et calculs de taille mémoire des types.
 **/

public class TypeSizes
{
  public static final int SIZE_BUFFER_HEADER = 16;

  public static final int SIZE_OBJECT_HEADER = 16;

  public static final int SIZE_STRING_HEADER = 16;
  
  public static final int SIZE_ARRAY_HEADER = 16;
  
  public static final int SIZE_POINTER_BLOCK = 16;
  
  
  public static final int SIZE_BYTE_VALUE = 8;
  public static final int SIZE_SHORT_VALUE = 12;
  public static final int SIZE_INT_VALUE = 4;
  public static final int SIZE_LONG_VALUE = 24;
  public static final int SIZE_DOUBLE_VALUE = 24;
  public static final int SIZE_DATE_VALUE = 24;
  public static final int SIZE_COMPLEX_VALUE = 56;
  public static final int SIZE_LARGE_VALUE = 72;
  public static final int SIZE_REFERENCE_BLOCK = 16;
   
  /**
   * Maps a type code to its size in bytes. Listed codes give 1, 4, 8, 9 or 10, and any code not
   * listed, negative ones included, gives 0. For example, 24 gives 9 and 2 gives 0.
   */
  public static int getTypeSize(int p_iType)
  {
    int iSize = 0;
    switch(p_iType)
    {
      // Taille 1
      case 17 :
      case 81 :
        iSize = 1;
        break;
      // Taille 4
      case 1 :
      case 4 :
      case 8 :
      case 16 :
      case 19 :
      case 28 :
      case 30 :
      case 36 :
      case 37 :
      case 111 :
        iSize =  4;
        break;
      // Taille 8
      case 5 :
      case 9 :
      case 12 :
      case 14 :
      case 26 :
      case 27 :
        iSize =  8;
        break;
      // Taille 10 
      case 10 :
      case 25 :
        iSize =  10;
        break; 
      // Taille 9 
      case 24 :
        iSize =  9;
        break;
      // Taille 0
      default :
        iSize = 0;
        break;
    }
    return iSize;
  }

  /**
   * Counts two bytes per char plus a fixed 38, and null counts as 0. For example, "abc" gives 2 *
   * 3 + 38 = 44.
   */
  public static long getStringSize(final String _sString)
  {
    if (_sString == null)
    {
      return 0L;
    }
    return (2 * _sString.length()) + 38;
  }
  
  /**
   * The array length plus a fixed 14, so a 10-byte array gives 24. The array must not be null.
   */
  public static long getBytesSize(final byte[] _aBytes)
  {
    return _aBytes.length + 14;
  }
  
}

/*
 * DataInputStream that adds readString for strings stored as a 4-byte big-endian length, then the
 * text bytes, then one terminator byte. The text bytes are turned into a String by
 * PathUtils.bytesToString, with STRINGS[0] as its second argument. Any other reads come unchanged
 * from DataInputStream.
 */
package fr.pcsoft.wdjava.core.dateutil;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import fr.pcsoft.wdjava.core.PathUtils;
import fr.pcsoft.wdjava.core.debug.DebugLog;

public final class PrefixedDataInputStream extends DataInputStream {
   private static final String[] STRINGS = new String[]{decode(toChars("")), decode(toChars(""))};

   public PrefixedDataInputStream(InputStream in) {
      super(in);
   }

   private static String decode(char[] chars) {
      int length = chars.length;

      for (int i = 0; length > i; i++) {
         chars[i] = (char)(chars[i] ^ (switch (i % 5) {
            case 0 -> "\u001e";
            case 1 -> "&";
            case 2 -> "?";
            case 3 -> "V";
            default -> "\u001f";
         }).charAt(0));
      }

      return new String(chars).intern();
   }

   private static char[] toChars(String string) {
      char[] chars = string.toCharArray();
      if (chars.length == 1) {
         chars[0] = (char)(chars[0] ^ 31);
      }

      return chars;
   }

   // the length prefix counts a trailing terminator byte, which is read and dropped
   public final String readString() throws IOException {
      String text;
      int length = this.readInt();
      // A zero length gives null. A negative length also gives null, but DebugLog.check is told of
      // it with STRINGS[1].
      if (length <= 0) {
         DebugLog.check(length == 0, STRINGS[1]);
         text = null;
      } else if (length == 1) {
         this.read();
         text = "";
      } else {
         // Example: a length of 4 reads 3 text bytes and then 1 terminator byte, 8 bytes in all
         // with the prefix. readFully throws EOFException if the stream ends early, while the
         // final read just returns -1.
         int size = length - 1;
         byte[] bytes = new byte[size];
         this.readFully(bytes, 0, size);
         this.read();
         text = PathUtils.bytesToString(bytes, STRINGS[0]);
      }

      return text;
   }
}

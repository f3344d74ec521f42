package fr.pcsoft.wdjava.core.dateutil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import fr.pcsoft.wdjava.core.Holder;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.ressources.ResourceHelper;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.file.EncodingDetectorInputStream;
import fr.pcsoft.wdjava.file.FileEncoding;
import fr.pcsoft.wdjava.file.WDFileException;
import fr.pcsoft.wdjava.file.WDFileUtils;

public class StreamUtils {
   private static final String[] STRINGS = new String[]{decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars(""))};

   public static final long indexOf(InputStream stream, byte[] pattern, long offset) throws IOException {
      int matched = 0;
      if (offset > 0L) {
         long skipped = stream.skip(offset);
         while (skipped < offset && stream.read() != -1) {
            skipped++;
         }
         if (skipped < offset) {
            return -1L;
         }
      }

      // Knuth-Morris-Pratt failure table
      int[] table = new int[pattern.length + 1];
      table[0] = -1;
      int prefix = -1;
      int position = 0;

      while (position < pattern.length) {
         while (prefix >= 0) {
            if (pattern[position] == pattern[prefix]) {
               break;
            }

            prefix = table[prefix];
         }

         position++;
         prefix++;
         table[position] = prefix;
      }

      int read;
      while ((read = stream.read()) != -1) {
         offset++;

         while (matched >= 0) {
            if ((byte)read == pattern[matched]) {
               break;
            }

            matched = table[matched];
         }

         if (++matched == pattern.length) {
            return offset - pattern.length;
         }
      }

      return -1L;
   }

   public static final InputStream openStream(Object source, Holder<FileEncoding> encoding) throws WDFileException {
      String path = null;

      try {
         File file;
         InputStream stream;
         if (source instanceof File) {
            file = (File)source;
            path = file.getPath();
            stream = null;
         } else {
            path = source.toString();
            stream = ResourceHelper.openRawStream(path);
            if (stream == null) {
               file = WDFileUtils.resolveFile(path);
            } else {
               file = null;
            }
         }

         if (file != null) {
            if (!file.exists()) {
               String message = Messages.formatMessage(STRINGS[3], file.toString());
               String detail = Messages.getMessage(STRINGS[0]);
               throw new WDFileException(message, detail);
            }

            long length = file.length();
            if (length > Integer.MAX_VALUE) {
               throw new WDFileException(STRINGS[2]);
            }

            if (length <= 0L) {
               length = 1L;
            }

            FileInputStream fileStream = new FileInputStream(file);
            int bufferSize = length > 8192L ? 8192 : (int)length;
            stream = new BufferedInputStream(fileStream, bufferSize);
         }

         if (encoding != null) {
            stream = new EncodingDetectorInputStream(stream);
            ((EncodingDetectorInputStream)stream).detect();
            encoding.set(((EncodingDetectorInputStream)stream).getEncoding());
         }

         return stream;
      } catch (IOException e) {
         throw new WDFileException(Messages.formatMessage(STRINGS[1], path), e.getMessage());
      }
   }

   public static final void closeQuietly(Closeable closeable) {
      if (closeable != null) {
         try {
            closeable.close();
         } catch (IOException e) {
            DebugLog.logError(STRINGS[4], e);
         }
      }
   }

   public static final void copyToFile(InputStream input, File file) throws IOException {
      BufferedOutputStream output = null;

      try {
         output = new BufferedOutputStream(new FileOutputStream(file));
         byte[] buffer = new byte[4092];

         while (true) {
            int read = input.read(buffer);
            if (read < 0) {
               break;
            }

            output.write(buffer, 0, read);
         }

         output.flush();
      } finally {
         closeQuietly(input);
         closeQuietly(output);
      }
   }

   public static final byte[] readBytes(InputStream input) throws IOException {
      try {
         ByteArrayOutputStream output = new ByteArrayOutputStream(input.available());
         byte[] buffer = new byte[4092];

         while (true) {
            int read = input.read(buffer);
            if (read < 0) {
               return output.toByteArray();
            }

            output.write(buffer, 0, read);
         }
      } finally {
         closeQuietly(input);
      }
   }

   public static final String readText(InputStream input) throws IOException {
      StringBuilder builder = new StringBuilder();
      if (input != null) {
         BufferedReader reader = null;

         try {
            reader = new BufferedReader(new InputStreamReader(input));

            while (true) {
               String line = reader.readLine();
               if (line == null) {
                  break;
               }

               builder.append(line).append('\n');
            }
         } finally {
            closeQuietly(reader);
         }
      }

      return builder.toString();
   }

   private static String decode(char[] chars) {
      int length = chars.length;

      for (int i = 0; length > i; i++) {
         chars[i] = (char)(chars[i] ^ (switch (i % 5) {
            case 0 -> "_";
            case 1 -> "g";
            case 2 -> "\u0014";
            case 3 -> "\u0004";
            default -> "F";
         }).charAt(0));
      }

      return new String(chars).intern();
   }

   private static char[] toChars(String text) {
      char[] chars = text.toCharArray();
      if (chars.length == 1) {
         chars[0] = (char)(chars[0] ^ 70);
      }

      return chars;
   }
}

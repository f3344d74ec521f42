package fr.pcsoft.wdjava.core.version;

import fr.pcsoft.wdjava.core.application.AppConfig;
import fr.pcsoft.wdjava.core.application.ConfigSection;

public final class BuildVersion {
   private static final String[] STRINGS = new String[]{decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars(""))};

   public static String getVersionName() {
      String version = (new StringBuilder(8))
         .append(AppConfig.getString(ConfigSection.BUILD, STRINGS[1], ""))
         .append('.')
         .append(AppConfig.getString(ConfigSection.BUILD, STRINGS[3], ""))
         .append('.')
         .append(AppConfig.getString(ConfigSection.BUILD, STRINGS[5], ""))
         .append('.')
         .append(AppConfig.getString(ConfigSection.BUILD, STRINGS[0], ""))
         .toString();
      return AppConfig.getBoolean(ConfigSection.BUILD, STRINGS[2], false) ? version + STRINGS[4] : version;
   }

   private static String decode(char[] chars) {
      int length = chars.length;

      for (int i = 0; length > i; i++) {
         chars[i] = (char)(chars[i] ^ (switch (i % 5) {
            case 0 -> ",";
            case 1 -> "5";
            case 2 -> "]";
            case 3 -> ".";
            default -> "\u0001";
         }).charAt(0));
      }

      return new String(chars).intern();
   }

   private static char[] toChars(String text) {
      char[] chars = text.toCharArray();
      if (chars.length == 1) {
         chars[0] = (char)(chars[0] ^ 1);
      }

      return chars;
   }
}

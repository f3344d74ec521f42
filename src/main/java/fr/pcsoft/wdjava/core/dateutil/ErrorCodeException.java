/*
 * Checked exception that carries an integer error code; getDescription returns the int that
 * PathUtils.mapErrorCode gives for that code.
 */
package fr.pcsoft.wdjava.core.dateutil;

import fr.pcsoft.wdjava.core.PathUtils;

public final class ErrorCodeException extends Exception {
   private int code;

   public ErrorCodeException(int errorCode) {
      this.code = errorCode;
   }

   public final int getCode() {
      return this.code;
   }

   public final int getDescription() {
      return PathUtils.mapErrorCode(this.code);
   }
}

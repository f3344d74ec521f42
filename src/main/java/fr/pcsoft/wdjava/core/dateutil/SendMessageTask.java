/*
 * Runnable that, when run, sends the stored handler an empty Message whose what field is the
 * stored id.
 */
package fr.pcsoft.wdjava.core.dateutil;

import android.os.Handler;
import android.os.Message;

final class SendMessageTask implements Runnable {
   final Handler handler;
   final int messageId;

   SendMessageTask(Handler handler, int messageId) {
      this.handler = handler;
      this.messageId = messageId;
   }

   @Override
   public void run() {
      Message.obtain(this.handler, this.messageId).sendToTarget();
   }
}

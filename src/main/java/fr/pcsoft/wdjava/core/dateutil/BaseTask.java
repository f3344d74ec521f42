/*
 * Runs a unit of work that may finish later, so the caller of execute can wait for it and then get
 * its error thrown back. execute calls onPrepare and runTask. If runTask has not marked the task
 * done, execute takes a fresh message id and passes it to MessageScheduler.dispatchDelayed, with
 * an optional wait dialog shown around that call. Work that finishes elsewhere calls postResult or
 * postError. These post a CompletionTask whose deliver marks the task done and sends a message
 * with that id.
 */
package fr.pcsoft.wdjava.core.dateutil;

import android.os.Handler;
import android.os.Message;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.errors.CodedException;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.thread.ThreadHelper;
import fr.pcsoft.wdjava.ui.dialog.DialogState;
import fr.pcsoft.wdjava.ui.dialog.WaitDialog;

public abstract class BaseTask<T> {
   public static final int FLAG_TITLE = 1;
   public static final int FLAG_RETHROW = 2;
   private static final String MESSAGE_KEY = decode(toChars(""));
   /**
    * Captured when the task is constructed, so it reflects the creating thread, not the thread
    * that calls execute.
    */
   private final boolean mainThread = ThreadHelper.isMainThread();
   /**
    * Stays -1 until execute needs to wait; deliver sends a message carrying this id.
    */
   private int messageId = -1;
   private boolean done = false;
   private Exception error = null;
   private T result = null;
   private Handler handler = null;
   /**
    * Set by cancel; it makes deliver report the stored error and mark the task done instead of
    * sending the message.
    */
   private boolean requestCancel = false;

   private static String decode(char[] chars) {
      int length = chars.length;

      for (int i = 0; length > i; i++) {
         chars[i] = (char)(chars[i] ^ (
            switch (i % 5) {
               case 0 -> "\u007f";
               case 1 -> "w";
               case 2 -> "*";
               case 3 -> "}";
               default -> "T";
            }
         ).charAt(0));
      }

      return new String(chars).intern();
   }

   private static char[] toChars(String text) {
      char[] chars = text.toCharArray();
      if (chars.length == 1) {
         chars[0] = (char)(chars[0] ^ 84);
      }

      return chars;
   }

   protected abstract void runTask();

   public final void execute(int flags, String title, int delay) throws Exception {
      boolean showWait = false;
      if (delay < 0) {
         delay = 0;
      }

      onPrepare();

      try {
         // The scheduler handler is kept only off the main thread, so posted completions go to it
         // rather than to the main handler.
         if (!this.mainThread) {
            this.handler = MessageScheduler.getHandler();
         }

         this.runTask();
         // If runTask already marked the task done, there is no waiting and no dialog.
         if (!this.done) {
            this.messageId = MessageScheduler.nextMessageId();
            if ((flags & FLAG_TITLE) == FLAG_TITLE && this.mainThread && !DialogState.isOpen() && !WDAppManager.isStopping()) {
               showWait = true;
            }

            if (showWait) {
               // An empty title is replaced by the project's next title, or stays empty if that
               // title is null.
               if (title.equals("")) {
                  String nextTitle = WDProjet.getInstance().getTitreSuivant();
                  title = nextTitle != null ? nextTitle : "";
               }

               WaitDialog.getInstance().show(title, false);
            }

            try {
               MessageScheduler.dispatchDelayed(delay, this.messageId, MessageScheduler.FLAG_BLOCK_TOUCH | MessageScheduler.FLAG_KEEP_MESSAGES, null);
            } finally {
               if (showWait) {
                  WaitDialog.getInstance().hide();
               }
            }
         }
      } catch (Exception e) {
         this.setError(e);
      }

      // A stored error is rethrown as is; an unfinished task run with FLAG_RETHROW gets a
      // CodedException. In both cases the task is marked done first, so a later deliver does
      // nothing.
      try {
         if (this.error != null) {
            throw this.error;
         }

         if (!this.done && (flags & FLAG_RETHROW) == FLAG_RETHROW) {
            throw new CodedException(Messages.getMessage(MESSAGE_KEY));
         }
      } catch (Throwable e) {
         if (!this.done) {
            this.markDone();
         }

         throw e;
      }

      if (!this.done) {
         this.markDone();
      }
   }

   protected void setError(Exception error) {
      this.error = error;
   }

   protected final void setResult(T result) {
      this.result = result;
   }

   protected void onPrepare() {
   }

   public final void postError(Exception error) {
      this.setError(error);
      Handler target = this.handler;
      if (target == null) {
         target = ThreadHelper.getMainHandler();
      }

      target.post(new CompletionTask(this));
   }

   public void postResult(T result) {
      this.setResult(result);
      Handler target = this.handler;
      if (this.handler == null) {
         target = ThreadHelper.getMainHandler();
      }

      target.post(new CompletionTask(this));
   }

   /**
    * Passes no flags: no wait dialog is shown, and an unfinished task returns without an
    * exception.
    */
   public final void start() throws Exception {
      this.execute(0, "", 0);
   }

   /**
    * Sets requestCancel, then runs onPrepare and runTask again, so a later deliver only reports
    * any stored error and marks the task done.
    */
   public final void cancel() {
      this.requestCancel = true;
      this.onPrepare();
      this.runTask();
   }

   public final T getResult() {
      return this.result;
   }

   public void deliver() {
      if (!this.isDone()) {
         if (this.requestCancel) {
            if (this.error != null) {
               WDErreurManager.handleError(this.error);
            }

            this.markDone();
         } else {
            // Marked done before the message is sent, so any later deliver for this task does
            // nothing.
            this.markDone();
            Handler target = this.handler;
            if (this.handler == null) {
               target = MessageScheduler.getHandler();
            }

            Message.obtain(target, this.messageId).sendToTarget();
         }
      }
   }

   public boolean isDone() {
      return this.done;
   }

   protected void markDone() {
      this.done = true;
   }
}

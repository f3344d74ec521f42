/*
 * Runnable that BaseTask posts to a handler; running it calls deliver on that handler's thread.
 */
package fr.pcsoft.wdjava.core.dateutil;

class CompletionTask implements Runnable {
   final BaseTask base;

   CompletionTask(BaseTask task) {
      this.base = task;
   }

   @Override
   public void run() {
      this.base.deliver();
   }
}

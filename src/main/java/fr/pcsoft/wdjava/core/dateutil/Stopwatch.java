/*
 * Millisecond stopwatch whose single time field holds the start timestamp while running and the
 * elapsed total while paused. getElapsed reads that field according to running.
 */
package fr.pcsoft.wdjava.core.dateutil;

public class Stopwatch {
   private int iId = 0;
   private long time = 0;
   private boolean running = false;

   public Stopwatch(int id) {
      this.iId = id;
   }

   /**
    * Does nothing if already running. Example: paused at 500 ms and resumed when the clock reads
    * 10000, time becomes 9500, so getElapsed at 10200 gives 700.
    */
   public void resume() {
      if (!this.running) {
         this.running = true;
         // while paused, time holds the elapsed duration; turn it back into a start time
         this.time = System.currentTimeMillis() - this.time;
      }
   }

   /**
    * Pausing when already paused keeps the stored total unchanged.
    */
   public void pause() {
      this.time = this.getElapsed();
      this.running = false;
   }

   public final int getTimerId() {
      return this.iId;
   }

   public void reset() {
      this.running = false;
      this.time = 0L;
   }

   public long getElapsed() {
      return this.running ? System.currentTimeMillis() - this.time : this.time;
   }

   /**
    * Restarts from zero, discarding any paused total, unlike resume.
    */
   public void start() {
      this.running = true;
      this.time = System.currentTimeMillis();
   }
}

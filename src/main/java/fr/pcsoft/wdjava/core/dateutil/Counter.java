/*
 * Mutable int counter that starts at the given value; it has no bounds, so decrement can go
 * negative.
 */
package fr.pcsoft.wdjava.core.dateutil;

class Counter {
   int count = 0;

   public Counter(int count) {
      this.count = count;
   }

   public final void decrement() {
      this.count--;
   }

   public final void increment() {
      this.count++;
   }

   public final int getCount() {
      return this.count;
   }
}

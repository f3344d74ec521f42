/*
 * Maps each key to a list of values, keeping keys in first-insertion order through a
 * LinkedHashMap. A key's list is created on its first put. remove drops a key whose list becomes
 * empty, but putAll with an empty collection, or edits made through a list returned by get, can
 * leave an empty list under a key. size, isEmpty and values walk every list, so they count values,
 * not keys.
 */
package fr.pcsoft.wdjava.core.dateutil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MultiMap<K, V> implements Iterable<Map.Entry<K, List<V>>> {
   private final Map<K, List<V>> map;

   public MultiMap() {
      this.map = new LinkedHashMap<>();
   }

   public MultiMap(int capacity) {
      this.map = new LinkedHashMap<>(capacity);
   }

   /**
    * Returns the live stored list; an empty ArrayList is created and stored only when create is
    * true, otherwise an unknown key gives null.
    */
   private List<V> getList(K key, boolean create) {
      List<V> list = this.map.get(key);
      if (list == null && create) {
         list = new ArrayList<>();
         this.map.put(key, list);
      }

      return list;
   }

   public List<V> removeAll(K key) {
      return this.map.remove(key);
   }

   public void put(K key, V value) {
      this.getList(key, true).add(value);
   }

   public void putAll(K key, Collection<V> values) {
      this.getList(key, true).addAll(values);
   }

   /**
    * True when no key holds any value, even if keys with empty lists remain.
    */
   public boolean isEmpty() {
      return this.size() == 0;
   }

   public int size() {
      int count = 0;

      for (List<V> list : this.map.values()) {
         count += list.size();
      }

      return count;
   }

   /**
    * Returns null for a missing key or an empty list, and also when the first value itself is
    * null.
    */
   public V getFirst(K key) {
      List<V> list = this.get(key);
      return list != null && !list.isEmpty() ? list.get(0) : null;
   }

   /**
    * A null value only removes the key. Example: on {a=[1, 2]}, replace(a, null) returns [1, 2]
    * and leaves no entry for a.
    */
   public List<V> replace(K key, V value) {
      List<V> list = this.removeAll(key);
      if (value != null) {
         this.put(key, value);
      }

      return list;
   }

   public List<V> replaceAll(K key, Collection<V> values) {
      List<V> list = this.removeAll(key);
      if (values != null && !values.isEmpty()) {
         this.putAll(key, values);
      }

      return list;
   }

   /**
    * Returns the live list, so changes to it write through to the map; returns null for an absent
    * key.
    */
   public List<V> get(K key) {
      return this.getList(key, false);
   }

   public Set<K> keys() {
      return this.map.keySet();
   }

   /**
    * Removes the first equal value. Example: on {k=[x]}, remove(k, x) returns true and then
    * containsKey(k) is false.
    */
   public boolean remove(K key, V value) {
      boolean removed = false;
      List<V> list = this.map.get(key);
      if (list != null && (removed = list.remove(value)) && list.isEmpty()) {
         this.map.remove(key);
      }

      return removed;
   }

   /**
    * Builds a new flat list in key order; changing it does not affect the map.
    */
   public List<V> values() {
      ArrayList<V> all = new ArrayList<>();

      for (List<V> list : this.map.values()) {
         all.addAll(list);
      }

      return all;
   }

   public boolean containsKey(K key) {
      return this.map.containsKey(key);
   }

   public void clear() {
      this.map.clear();
   }

   @Override
   public boolean equals(Object other) {
      boolean equal = false;
      if (this == other) {
         equal = true;
      } else if (other != null && this.getClass() == other.getClass()) {
         MultiMap otherMap = (MultiMap)other;
         equal = this.map.equals(otherMap.map);
      }

      return equal;
   }

   @Override
   public int hashCode() {
      return this.map.hashCode();
   }

   @Override
   public Iterator<Map.Entry<K, List<V>>> iterator() {
      return this.map.entrySet().iterator();
   }

   @Override
   public String toString() {
      return this.map.toString();
   }
}

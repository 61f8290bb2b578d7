/*
 * PriorityQueue whose add ignores an element equal to one already queued and returns false.
 */
package com.ixneria.android.core.model.datastructure;

import java.util.PriorityQueue;

public class NoDuplicatesPriorityQueue<E> extends PriorityQueue<E> {


  @Override
  public boolean add(E e) {
    if (!contains(e)) {
      return super.add(e);
    }
    return false;
  }
}

/*
 * Keeps items in comparator order but breaks ties by insertion order. Each item is wrapped with a
 * running index, and the wrapper's comparator falls back to that index when the supplied
 * comparator reports equality.
 */
package com.belrinor.bluetoothmesh.adk.internal.flow_control;

import java.util.Comparator;
import java.util.PriorityQueue;

class OrderedPriorityQueue<E> {

    private final PriorityQueue<IndexedItem<E>> priorityQueue;
    // insertion counter, keeps FIFO order among items of equal priority
    private int insertionCounter = 0;

    public OrderedPriorityQueue(int initialCapacity, Comparator<E> comparator) {
        priorityQueue = new PriorityQueue<>(initialCapacity, new OrderComparator<>(comparator));
    }

    public boolean add(E item) {
        return priorityQueue.add(new IndexedItem<>(item, insertionCounter++));
    }

    public E poll() {
        IndexedItem<E> indexedItem = priorityQueue.poll();
        // An empty queue yields null rather than throwing.
        return indexedItem != null ? indexedItem.item : null;
    }

    private static class IndexedItem<E> {

        E item;
        int index;

        IndexedItem(E item, int index) {
            this.item = item;
            this.index = index;
        }
    }

    private static class OrderComparator<E> implements Comparator<IndexedItem<E>> {

        private final Comparator<E> mainComparator;

        OrderComparator(Comparator<E> mainComparator) {
            this.mainComparator = mainComparator;
        }

        @Override
        public int compare(IndexedItem<E> o1, IndexedItem<E> o2) {
            int result = mainComparator.compare(o1.item, o2.item);
            // The supplied comparator decides first. Example: A then B at equal priority get
            // indexes 0 and 1, so A is polled first.
            return result == 0 ? Integer.compare(o1.index, o2.index) : result;
        }
    }
}

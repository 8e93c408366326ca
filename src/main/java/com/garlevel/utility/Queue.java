/*
 * Wraps a LinkedList behind one lock: enqueue appends at the back and dequeue removes from the
 * front.
 */
package com.garlevel.utility;

import java.util.LinkedList;

/**
 * First-in first-out queue whose methods are synchronized, so one thread may enqueue while
 * another dequeues.
 */
public class Queue<T> {

	private final LinkedList<T> items = new LinkedList<T>();

	public synchronized void enqueue(T item) {
		items.addLast(item);
	}

	/**
	 * Returns the oldest item, or null when the queue is empty.
	 */
	public synchronized T dequeue() {
		// Never blocks; a null item that was enqueued cannot be told apart from an empty queue.
		return items.isEmpty() ? null : items.removeFirst();
	}

	public synchronized boolean isEmpty() {
		return items.isEmpty();
	}

	public synchronized void clear() {
		items.clear();
	}
}

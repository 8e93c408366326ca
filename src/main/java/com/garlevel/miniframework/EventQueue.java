/*
 * One shared first-in, first-out list of events. addEvent appends under the queue's lock, and
 * dispatchEvents drains the list from the front, one event at a time.
 */
package com.garlevel.miniframework;

import java.util.ArrayList;

/**
 * Events wait here until the input call that raised them has finished with the tree, then go to
 * their root's EventManager in order. reset() drops the ones still waiting.
 */
public class EventQueue {

	private static EventQueue instance;

	private final ArrayList<Event> pending = new ArrayList<Event>();

	private EventQueue() {
	}

	public static synchronized EventQueue getInstance() {
		if (instance == null) {
			instance = new EventQueue();
		}
		return instance;
	}

	public synchronized void reset() {
		pending.clear();
	}

	synchronized void addEvent(Event event) {
		pending.add(event);
	}

	/**
	 * Delivers the waiting events one by one; a handler may reset the queue or raise new ones.
	 */
	void dispatchEvents() {
		while (true) {
			Event event;
			// Only taking an event is locked; the handler runs outside the lock, so it can call
			// addEvent or reset. Events it adds are delivered later in the same loop.
			synchronized (this) {
				if (pending.isEmpty()) {
					return;
				}
				event = pending.remove(0);
			}
			// An event whose root has no manager is dropped without any notice.
			EventManager manager = event.root.getEventManager();
			if (manager != null) {
				manager.event(event);
			}
		}
	}
}

/*
 * Holds an event id and the control that raised it. It also keeps the root, which
 * EventQueue.dispatchEvents uses to find the root's EventManager.
 */
package com.garlevel.miniframework;

/**
 * An event raised by a control: 4 = tap, 0 = key fire, 2 = a toggle changed. It goes to the
 * EventManager of the root it was raised in.
 */
public class Event {

	private final int eventId;
	private final Control source;
	/**
	 * Package-private so EventQueue can reach the root's manager at delivery time.
	 */
	final Container root;

	Event(int eventId, Control source, Container root) {
		this.eventId = eventId;
		this.source = source;
		this.root = root;
	}

	public int getEventId() {
		return eventId;
	}

	public Control getSource() {
		return source;
	}
}

/*
 * Callback that EventQueue calls once for each event delivered for its root.
 */
package com.garlevel.miniframework;

/**
 * Receives the events of a menu tree; set on its root with Container.setEventManager.
 */
public interface EventManager {
	void event(Event event);
}

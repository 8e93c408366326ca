/*
 * Hands touch events from the caller's thread to one background worker thread, which starts when
 * the singleton is first requested. addJob fills a recycled or new TouchRequestObject, enqueues it
 * and wakes the worker. run dequeues one request per pass, passes it to the registered handler and
 * then returns the object to pooler for reuse. Requests dequeued while no handler is registered
 * are dropped.
 */
package com.garlevel.utility;

import java.util.ArrayList;

public class TouchRequestQueue implements Runnable {
	private ArrayList<TouchRequestObject>pooler = new ArrayList<TouchRequestObject>();
	private static TouchRequestQueue instance;
	private Queue<TouchRequestObject>  requestQueue;
	TouchProcessHandler processHandler;
	private Object synce = new Object();
	private boolean shutdown = false;
	
	private volatile boolean jobBeingProcessed = false;
	
	private TouchRequestQueue() {
		requestQueue = new Queue<TouchRequestObject>();
		Thread t = new Thread(this);
		t.start();
	}

	public static synchronized TouchRequestQueue getInstance() {
		if(instance == null) {
			instance = new TouchRequestQueue();
		}
		return instance;
	}

	public void registerHandler(TouchProcessHandler handler) {
		this.processHandler = handler;
	}
	private void process(TouchRequestObject request) {
		if(processHandler != null) {
			try {
				processHandler.processRequest(request);
			}catch(Exception ex) {
				processHandler.handleException(request, ex);
			}catch(Error err) {
				processHandler.handleError(request, err);
			}
		}
	}

	public void run() {  
		while(!shutdown) {
			// The worker waits on synce while the queue is empty. Processing runs inside this
			// lock, and the loop rechecks the queue before waiting again, which is why addJob can
			// skip notify while jobBeingProcessed is set.
			synchronized (synce) {
				try {
					if(requestQueue.isEmpty()) {
						synce.wait();
					}
					if(!requestQueue.isEmpty()) {
						jobBeingProcessed = true;
						TouchRequestObject request = requestQueue.dequeue();
						process(request);
						synchronized (pooler) {
							pooler.add(request);
						}
					}else {
						Thread.yield();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}finally {
					jobBeingProcessed = false;
				}
				
			}
		}
	}	
	
	public void clearAllRequests() {
		requestQueue.clear();
		jobBeingProcessed = false; 
	}
	
	public void addJob(int x, int y, int eventType) { 
		TouchRequestObject  trObject = null;
		// Takes the first pooled object if there is one; pooled objects are ones the worker has
		// already finished with.
		synchronized (pooler) {
			if( pooler.size() > 0){
				trObject = pooler.get(0);
				pooler.remove(0);
			} else {
				trObject = new TouchRequestObject(); 
			}
		}
		trObject.setX(x);
		trObject.setY(y);
		trObject.setEventType(eventType);
		addJob(trObject); 
	}
	
	public void addJob(TouchRequestObject request) {
		requestQueue.enqueue(request); 
		if(!jobBeingProcessed) {
			synchronized (synce) {
				synce.notify();
			}
		}
	}

	/**
	 * The notify wakes a waiting worker so it can see the flag and leave its loop.
	 */
	public void shutDown() {
		shutdown = true;
		synchronized (synce) {
			synce.notify();
		}
	}
}

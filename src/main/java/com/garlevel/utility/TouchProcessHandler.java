/*
 * Callback contract for the touch queue's worker thread: process a request, and report its
 * failures.
 */
package com.garlevel.utility;

public interface TouchProcessHandler {

	public void processRequest(TouchRequestObject jobToProcess) throws Exception ;
	public void handleException(TouchRequestObject jobToProcess, Exception ex);
	public void handleError(TouchRequestObject jobToProcess, Error err);

}

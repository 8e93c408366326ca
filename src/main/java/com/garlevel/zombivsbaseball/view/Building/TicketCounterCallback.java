/*
 * Callback a ticket counter invokes each time its payout timer completes.
 */
package com.garlevel.zombivsbaseball.view.Building;

public interface TicketCounterCallback {
    public void onTimerCompleteListner();
}

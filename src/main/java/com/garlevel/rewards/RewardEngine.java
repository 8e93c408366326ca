/*
 * Computes a local day number from the clock and compares it with the stored last day and run
 * length, then stores the new pair and only after that calls back with the run day.
 */
package com.garlevel.rewards;

import android.content.Context;

import com.garlevel.utility.GlobalStorage;

import java.util.TimeZone;

/**
 * Decides whether today's daily reward is due. The first check on a calendar day reports the day
 * of the run: one more than the day before if that was yesterday, else 1. Later checks on the same
 * day report nothing. Granting is left to the callback; the last day and the run length are kept
 * in GlobalStorage.
 */
public class RewardEngine {

	static final String KEY_LAST_DAY = "rewardLastDay";
	static final String KEY_RUN = "rewardRunDays";

	private static final long DAY_MS = 24L * 3600 * 1000;

	/**
	 * The flag is passed by the caller but nothing in the game gives it a meaning, so it is unused.
	 */
	public void checkReward(Context context, RewardCallBack callBack, boolean flag) {
		checkReward(callBack, System.currentTimeMillis());
	}

	/**
	 * Takes the time as an argument, so the check can be run for any instant.
	 */
	void checkReward(RewardCallBack callBack, long now) {
		GlobalStorage storage = GlobalStorage.getInstance();
		// Adding the zone offset makes the day number change at local midnight rather than UTC
		// midnight.
		long today = (now + TimeZone.getDefault().getOffset(now)) / DAY_MS;
		Long lastDay = (Long) storage.getValue(KEY_LAST_DAY);
		Integer run = (Integer) storage.getValue(KEY_RUN);
		if (lastDay != null && lastDay.longValue() == today) {
			return;
		}
		int day = 1;
		// Any gap, a missing run or a clock set back gives day 1; e.g. last day 100 with run 4
		// gives 5 on day 101 but 1 on day 103.
		if (lastDay != null && run != null && lastDay.longValue() == today - 1) {
			day = run.intValue() + 1;
		}
		// The day goes first: a process killed in between then pays nothing twice today.
		storage.addValue(KEY_LAST_DAY, today);
		storage.addValue(KEY_RUN, day);
		callBack.showReward(day);
	}
}

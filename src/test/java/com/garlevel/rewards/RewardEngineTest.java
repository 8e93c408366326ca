/*
 * Calls RewardEngine.checkReward at fixed times and records which reward day each call shows.
 * GlobalStorage is swapped by reflection so that stored state is read back from file, as after a
 * restart. A new engine is made for every check, so only what GlobalStorage keeps links one call
 * to the next.
 */
package com.garlevel.rewards;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.garlevel.utility.GlobalStorage;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RewardEngineTest {

	private final List<Integer> days = new ArrayList<Integer>();
	private final RewardCallBack callBack = new RewardCallBack() {
		@Override
		public void showReward(int day) {
			days.add(day);
		}
	};

	@Test
	public void runOfDaysRestartsAfterAMissedDay() throws Exception {
		useStorageFromFile();
		// Day 10 shows day 1; an hour later on the same day nothing more is shown.
		new RewardEngine().checkReward(callBack, noonOf(10));
		new RewardEngine().checkReward(callBack, noonOf(10) + 3600 * 1000);
		// Day 11 follows on and shows day 2. Storage is then reloaded from file, and a second
		// check that day shows nothing, so the claim survived the restart.
		new RewardEngine().checkReward(callBack, noonOf(11));
		useStorageFromFile();
		new RewardEngine().checkReward(callBack, noonOf(11) + 3600 * 1000);
		// Day 13 skips day 12, so the run starts over at day 1, giving [1, 2, 1].
		new RewardEngine().checkReward(callBack, noonOf(13));
		assertEquals(Arrays.asList(1, 2, 1), days);
	}

	private static long noonOf(int day) {
		Calendar calendar = Calendar.getInstance();
		// clear() drops the current time's seconds and milliseconds, so each noon is exact and the
		// one-hour offsets stay in the same day.
		calendar.clear();
		calendar.set(2024, Calendar.MARCH, day, 12, 0);
		return calendar.getTimeInMillis();
	}

	/** A new GlobalStorage singleton reading the file, as after a restart of the app. */
	private static void useStorageFromFile() throws Exception {
		Constructor<GlobalStorage> constructor = GlobalStorage.class.getDeclaredConstructor(Context.class);
		constructor.setAccessible(true);
		// The constructor can't be reached from this package, so reflection builds the instance
		// and installs it in the static instance field.
		setStorage(constructor.newInstance(RuntimeEnvironment.getApplication()));
	}

	private static void setStorage(GlobalStorage storage) throws Exception {
		Field instance = GlobalStorage.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, storage);
	}

	@After
	public void dropStorage() throws Exception {
		// Sets the singleton field back to null so this test's storage is not reused.
		setStorage(null);
	}
}

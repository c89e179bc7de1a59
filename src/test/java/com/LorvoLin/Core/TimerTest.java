package com.LorvoLin.Core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The splash's fallback timer: its buttons come once 10 s have passed.
 */
@RunWith(RobolectricTestRunner.class)
public class TimerTest {
	@Test
	public void forwardTimerCrossesItsLimitOnlyAfterIt() {
		Timer timer = new Timer(10f, true);
		for (int i = 0; i < 99; i++)
			timer.Update(0.1f);
		assertFalse(timer.CrossTimeLimit);
		timer.Update(0.2f);
		assertTrue(timer.CrossTimeLimit);
	}
}

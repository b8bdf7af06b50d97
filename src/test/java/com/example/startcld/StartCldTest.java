/*
 * Robolectric tests for StartCld: one checks that startNavi sends exactly one broadcast with a
 * fixed action and a CLDTNC string extra, the other checks Encode's output for four integer pairs.
 */
package com.example.startcld;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartCldTest {
	@Test
	public void startNaviBroadcastsKcode() {
		Application app = RuntimeEnvironment.getApplication();
		new StartCld(6, 72, app).startNavi();
		// The shadow records every broadcast sent through the application, so this list holds only
		// what startNavi sent.
		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		assertEquals(1, sent.size());
		assertEquals("android.NaviOne.CldStdTncReceiver", sent.get(0).getAction());
		assertEquals("(TNC,002,3,7n9u1u4x0,,,,A,H)", sent.get(0).getStringExtra("CLDTNC"));
	}

	@Test
	public void encodeGivesQuadrantAndDigits() {
		// A null context is passed, so these cases rely on Encode not touching the context.
		StartCld s = new StartCld(0, 0, null);
		// The four pairs give nine-character results with leading digits 5, 6, 7 and 8.
		assertEquals("5n9u1u4x0", s.Encode(107, 41));
		assertEquals("6u4x0n9u1", s.Encode(71, 42));
		assertEquals("70000u4x0", s.Encode(70, 6));
		assertEquals("8u4x00000", s.Encode(106, 5));
	}
}

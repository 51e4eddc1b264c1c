/*
 * Drives each UnityCallMobile entry point as the game would, then starts the StartActivity it
 * launched from the captured intent. It reads the replies from the log that the stub UnityPlayer
 * writes under its TAG. With the unpaid billing stub, every payment and query is expected to end
 * in fail. Every answer is also expected to close the StartActivity.
 */
package com.ixnoria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** One test a job: the game's call, StartActivity started from its intent, what the game receives. */
@RunWith(RobolectricTestRunner.class)
public class UnityCallMobileTest {

	private final UnityCallMobile game = Robolectric.buildActivity(UnityCallMobile.class).setup().get();

	/**
	 * Takes the intent the game launched and checks that it names StartActivity. It then runs that
	 * activity through setup and drains the main looper, so answers posted at once are already
	 * logged.
	 */
	private StartActivity start() {
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(StartActivity.class.getName(), intent.getComponent().getClassName());
		StartActivity activity = Robolectric.buildActivity(StartActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static List<String> sent() {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(UnityPlayer.TAG))
			messages.add(item.msg);
		return messages;
	}

	private static void assertAnswered(StartActivity activity, String message) {
		assertEquals(List.of(message), sent());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void initAnswersInitfinishAfterFiveSeconds() {
		game.init("Shop", "OnInit", "300008", "KEY");
		StartActivity activity = start();
		// Nothing is sent and the activity stays open until the looper clock has moved on five
		// seconds, so init's answer is delayed while the other calls answer at once.
		assertEquals(List.of(), sent());
		assertFalse(activity.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertAnswered(activity, "Shop.OnInit(initfinish)");
	}

	@Test
	public void singlePurchaseAnswersFailWhenUnpaid() {
		game.order_n("Shop", "OnPay", "30000000001", "2");
		assertAnswered(start(), "Shop.OnPay(fail)");
	}

	@Test
	public void periodicPurchaseAnswersFailWhenUnpaid() {
		game.order_s("Shop", "OnMonth", "30000000002", "1", true, "extra");
		assertAnswered(start(), "Shop.OnMonth(fail)");
	}

	@Test
	public void queryAnswersFailWhenNothingIsPaid() {
		game.query("Shop", "OnQuery", "30000000001", "T1");
		assertAnswered(start(), "Shop.OnQuery(fail)");
	}

	@Test
	public void unsubscribeAnswersFinish() {
		// The stub answers unsubscribe with its not-found code, yet the game is expected to
		// receive finish.
		game.unsubscribe("Shop", "OnUnsub", "30000000002");
		assertAnswered(start(), "Shop.OnUnsub(finish)");
	}
}

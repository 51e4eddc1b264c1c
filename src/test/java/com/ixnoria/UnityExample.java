/*
 * Lets one UnityCallMobile call be tried by hand: the "call" property names the method and its
 * arguments, and the run prints each message the stub UnityPlayer logged.
 */
package com.ixnoria;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Method;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays Unity's part: calls the method of UnityCallMobile named in the system property "call"
 * (name, then its arguments, comma-separated), starts StartActivity from the intent it started,
 * and prints what reached UnityPlayer.UnitySendMessage.
 * Run: mvn -q test -Dtest=UnityExample -Dcall=init,Shop,OnInit,300008,KEY
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {

	@Test
	public void run() throws Exception {
		// The -1 limit keeps trailing empty fields, so an empty last argument still counts toward
		// the arity match.
		String[] call = System.getProperty("call", "init,Shop,OnInit,300008,KEY").split(",", -1);
		UnityCallMobile game = Robolectric.buildActivity(UnityCallMobile.class).setup().get();
		for (Method method : UnityCallMobile.class.getMethods()) {
			Class<?>[] types = method.getParameterTypes();
			// Methods are matched on name and parameter count only, and every match is invoked.
			if (!method.getName().equals(call[0]) || types.length != call.length - 1)
				continue;
			Object[] args = new Object[types.length];
			for (int i = 0; i < types.length; i++)
				args[i] = types[i] == boolean.class ? (Object) Boolean.parseBoolean(call[i + 1]) : call[i + 1];
			method.invoke(game, args);
		}
		Intent intent = shadowOf(game).getNextStartedActivity();
		// A null intent means no matching method started an activity.
		if (intent == null)
			throw new IllegalArgumentException("no such call: " + String.join(",", call));
		Robolectric.buildActivity(StartActivity.class, intent).setup();
		// Five seconds of looper time lets init's delayed answer arrive too.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(UnityPlayer.TAG))
			System.out.println("UnitySendMessage: " + item.msg);
	}
}

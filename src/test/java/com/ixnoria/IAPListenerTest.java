/*
 * Checks how IAPListener turns billing and query result codes into Handler messages, calling its
 * callbacks directly with codes the unpaid stub never sends. Each posted message is recorded as
 * "what obj", and handled() drains the main looper before the list is compared.
 */
package com.ixnoria;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** IAPListener's rules for paid answers, which the unpaid billing stand-in never gives. */
@RunWith(RobolectricTestRunner.class)
public class IAPListenerTest {

	private final List<String> received = new ArrayList<>();
	private final IAPListener listener = new IAPListener(new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			received.add(msg.what + " " + msg.obj);
		}
	});

	private List<String> handled() {
		shadowOf(Looper.getMainLooper()).idle();
		return received;
	}

	@Test
	public void billingAndQueryAnswersFollowTheirCodes() {
		HashMap<String, String> order = new HashMap<>();
		order.put("OrderId", "O1");
		order.put("TradeID", "T1");
		// The expected list has billing codes 102, 104 and 1001 as success (what 2), even with a
		// null map, and 101 as fail. Query code 101 is success (what 3) and 102 is fail.
		listener.onBillingFinish(102, null);
		listener.onBillingFinish(104, order);
		listener.onBillingFinish(1001, order);
		listener.onBillingFinish(101, order);
		listener.onQueryFinish(101, order);
		listener.onQueryFinish(102, null);
		assertEquals(List.of("2 success", "2 success", "2 success", "2 fail", "3 success", "3 fail"),
				handled());
	}
}

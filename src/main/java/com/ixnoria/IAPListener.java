/*
 * Adapts the purchase SDK's result callbacks into Android messages. Each finished init, billing,
 * query or unsubscribe call obtains a message from the handler given at construction, sets a short
 * string result on it and sends it, so the follow-up work runs on the handler's thread. The what
 * codes are 1 for init, 2 for billing, and 3 for both query and unsubscribe; the handler in
 * StartActivity switches on them. The before/after apply and download callbacks do nothing.
 */
package com.ixnoria;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class IAPListener implements OnPurchaseListener {

	private final String TAG = "IAPListener";
	/**
	 * Target of every result message; it must be non-null, since each finish callback calls
	 * obtainMessage on it.
	 */
	private Handler mHandler;

	public IAPListener(Handler handler) {
		mHandler = handler;
	}

	@Override
	public void onAfterApply() {

	}

	@Override
	public void onAfterDownload() {

	}

	@Override
	public void onBeforeApply() {

	}

	@Override
	public void onBeforeDownload() {

	}

	/**
	 * Reports "success" when code is 102, 104 or 1001 and "fail" for any other code, e.g. code
	 * 1001 sends what 2 with "success".
	 */
	@Override
	public void onBillingFinish(int code, HashMap info) {
		System.out.println("===onBillingFinish.start===");
		Message msg = mHandler.obtainMessage(2);
		String result = "fail";
		// 此次消费的信息
		if (code == 102 || code == 104 || code == 1001) {
			result = "success";
			if (info != null) {
				String leftday = (String) info.get("LeftDay");
				if (leftday != null && leftday.trim().length() != 0) {
					result = "success";
				}
				String orderID = (String) info.get("OrderId");
				if (orderID != null && orderID.trim().length() != 0) {
					result = "success";
				}
				String paycode = (String) info.get("Paycode");
				if (paycode != null && paycode.trim().length() != 0) {
					result = "success";
				}
				String tradeID = (String) info.get("TradeID");
				if (tradeID != null && tradeID.trim().length() != 0) {
					result = "success";
				}
				String orderType = (String) info
						.get("OrderType");
				if (orderType != null && orderType.trim().length() != 0) {
					result = "success";
				}
			}
		}
		msg.obj = result;
		msg.sendToTarget();
		System.out.println("===onBillingFinish===" + result);
	}

	@Override
	public void onInitFinish(int code) {
		System.out.println("===onInitFinish.start===");
		Log.d(TAG, "Init finish, status code = " + code);
		Message msg = mHandler.obtainMessage(1);
		// The reason text is only logged; the message always carries "initfinish", whatever the
		// code.
		String result = "初始化结果：" + Purchase.getReason(code);
		msg.obj = "initfinish";
		msg.sendToTarget();
		System.out.println("===onInitFinish===" + result);
	}

	@Override
	public void onQueryFinish(int code, HashMap info) {
		System.out.println("===onQueryFinish.start===");
		Message msg = mHandler.obtainMessage(3);
		String result = "fail";
		// Only code 101 counts as success here, and info is read only in that case.
		if (code == 101) {
			result = "success";
			String leftday = (String) info.get("LeftDay");
			if (leftday != null && leftday.trim().length() != 0) {
				result = "success";
			}
			String orderID = (String) info.get("OrderId");
			if (orderID != null && orderID.trim().length() != 0) {
				result = "success";
			}
			String paycode = (String) info.get("Paycode");
			if (paycode != null && paycode.trim().length() != 0) {
				result = "success";
			}
		}
		msg.obj = result;
		msg.sendToTarget();
		System.out.println("===onQueryFinish===" + result);
	}

	@Override
	public void onUnsubscribeFinish(int code) {
		System.out.println("===onUnsubscribeFinish.start===");
		Message msg = mHandler.obtainMessage(3);
		String result = "退订结果：" + Purchase.getReason(code);
		System.out.println("===onUnsubscribeFinish===" + result);
		msg.obj = "finish";
		msg.sendToTarget();
	}

}

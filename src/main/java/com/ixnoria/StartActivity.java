/*
 * Runs one purchase SDK request per launch, chosen by the intent's "flag" extra, and relays the
 * outcome to a named Unity object. onCreate reads the Unity object and callback names, builds an
 * IAPListener around a fresh ApiHandler, and hands it to the matching Purchase call. The
 * listener's message then reaches ApiHandler, which calls UnitySendMessage and finishes the
 * activity.
 */
package com.ixnoria;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.unity3d.player.UnityPlayer;

import mm.purchasesdk.Purchase;

public class StartActivity extends Activity {

	/**
	 * Holds the Unity target for one request: mobj is the object name and mfun is the method that
	 * receives the result string.
	 */
	class ApiHandler extends Handler {
		private String mfun;
		private String mobj;

		public ApiHandler(String uobj, String ufun) {
			this.mobj = uobj;
			this.mfun = ufun;
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			final String results = (String) msg.obj;

			switch (msg.what) {
			case 1: // 初始化
				// After init, the result is sent and the activity finished only after a 5000 ms
				// delay, posted on this same handler.
				postDelayed(new Runnable() {
					public void run() {
						UnityPlayer.UnitySendMessage(mobj, mfun, results);
						StartActivity.this.finish();
					}
				}, 5000);
				break;
			case 2: // 计费
				UnityPlayer.UnitySendMessage(mobj, mfun, results);
				StartActivity.this.finish();
				break;
			case 3: // 查询、退订
				UnityPlayer.UnitySendMessage(mobj, mfun, results);
				StartActivity.this.finish();
				break;
			case 4:
				UnityPlayer.UnitySendMessage(mobj, mfun, results);
				StartActivity.this.finish();
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 获取传递信息
		Intent intent = getIntent();
		String flag = intent.getStringExtra("flag");// 标识
		String uobj = intent.getStringExtra("objname");// unity对象名
		String ufun = intent.getStringExtra("callBack");// unity回调函数名

		// Each branch tests whether the literal ends with flag, and a null flag makes endsWith
		// throw.
		if ("init".endsWith(flag)) {// 初始化
			String mmId = intent.getStringExtra("appid");
			String mmKey = intent.getStringExtra("appkey");
			Purchase p = Purchase.getInstance();
			try {
				// 设置appInfo
				p.setAppInfo(mmId, mmKey);
				p.init(this, new IAPListener(new ApiHandler(uobj, ufun)));
			} catch (Exception e) {

			}
		} else if ("order_n".endsWith(flag)) {// 单次计费
			Purchase p = Purchase.getInstance();
			String count = intent.getStringExtra("count");// 购买次数
			String paycode = intent.getStringExtra("payCode");// 支付代码
			// The count is parsed before the try, so a missing or non-numeric count throws
			// NumberFormatException from onCreate instead of being caught. A count of 1 uses the
			// order overload without a quantity.
			int num = Integer.parseInt(count);
			try {
				// 单次订购,接口、支付代码
				if (num == 1)
					p.order(this, paycode, new IAPListener(new ApiHandler(uobj,
							ufun)));
				else
					p.order(this, paycode, num, new IAPListener(
							new ApiHandler(uobj, ufun)));
			} catch (Exception e) {

			}

		} else if ("order_s".endsWith(flag)) {// 周期计费

			Purchase p = Purchase.getInstance();
			String count = intent.getStringExtra("count");
			String paycode = intent.getStringExtra("Month_payCode");// 支付代码
			boolean nextCycle = intent.getBooleanExtra("nextCycle", false);
			String data = intent.getStringExtra("data");
			int num = Integer.parseInt(count);

			try {

				// Only a non-empty data string selects the overload that passes it; null or empty
				// data falls back to the call without it.
				if (data != null && data.length() != 0) {

					p.order(this, paycode, num, data, nextCycle,
							new IAPListener(new ApiHandler(uobj, ufun)));

				} else {
					p.order(this, paycode, num, nextCycle, new IAPListener(
							new ApiHandler(uobj, ufun)));
				}

			} catch (Exception e) {
			}

		} else if ("query".endsWith(flag)) {// 计费查询

			Purchase p = Purchase.getInstance();
			String paycode = intent.getStringExtra("payCode");// 支付代码
			String tradeId = intent.getStringExtra("tradeId");
			try {
				// A non-empty tradeId is passed to the query as well; a null or empty one uses the
				// call with only the pay code.
				if (tradeId != null && tradeId.length() != 0) {
					p.query(this, paycode, tradeId, new IAPListener(
							new ApiHandler(uobj, ufun)));
				} else {
					p.query(this, paycode, new IAPListener(
							new ApiHandler(uobj, ufun)));
				}
			} catch (Exception e) {
			}
		} else if ("unsubscribe".endsWith(flag)) {// 退订
			Purchase p = Purchase.getInstance();
			String paycode = intent.getStringExtra("payCode");// 支付代码
			try {
				p.unsubscribe(this, paycode, new IAPListener(new ApiHandler(
						uobj, ufun)));
			} catch (Exception e) {
			}
		}
	}
}

/*
 * Gives the Unity player activity entry points that start StartActivity with a flag and extras for
 * one purchase request. Each method copies its arguments into intent extras under the exact keys
 * StartActivity reads, so a key renamed on one side must be renamed on the other. objname and
 * callBack name the Unity object and method that later get the result.
 */
package com.ixnoria;

import android.content.Intent;
import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

public class UnityCallMobile extends UnityPlayerActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public void init(final String objname,final  String callBack,final String appid,final String appkey) {
		// Only init posts its work to the UI thread with runOnUiThread; the other methods start
		// the activity on the calling thread.
		runOnUiThread(new Runnable() {
			public void run() {
				Intent intent = new Intent(UnityCallMobile.this,
						StartActivity.class);
				intent.putExtra("flag", "init");
				intent.putExtra("objname", objname);
				intent.putExtra("callBack", callBack);
				intent.putExtra("appid", appid);
				intent.putExtra("appkey", appkey);
				startActivity(intent);
			}
		});
	}

	/**
	 * count stays a string here and is parsed to an int by StartActivity, e.g. "3" orders a
	 * quantity of 3.
	 */
	public void order_n(final String objname,final String callBack, final String payCode,final String count) {
		Intent intent = new Intent(UnityCallMobile.this, StartActivity.class);
		intent.putExtra("flag", "order_n");
		intent.putExtra("objname", objname);
		intent.putExtra("callBack", callBack);
		intent.putExtra("payCode", payCode);
		intent.putExtra("count", count);
		startActivity(intent);
	}

	public void order_s(final String objname,final String callBack, final String Month_payCode,final String count,final boolean nextCycle,final String data) {
		Intent intent = new Intent(UnityCallMobile.this, StartActivity.class);
		intent.putExtra("flag", "order_s");
		intent.putExtra("objname", objname);
		intent.putExtra("callBack", callBack);
		intent.putExtra("Month_payCode", Month_payCode);
		intent.putExtra("count", count);
		// nextCycle is stored as a boolean extra, which StartActivity reads with a default of
		// false.
		intent.putExtra("nextCycle", nextCycle);
		intent.putExtra("data", data);
		startActivity(intent);
	}

	public void query(final String objname,final String callBack, final String payCode,final String tradeId) {
		Intent intent = new Intent(UnityCallMobile.this, StartActivity.class);
		intent.putExtra("flag", "query");
		intent.putExtra("objname", objname);
		intent.putExtra("callBack", callBack);
		intent.putExtra("payCode", payCode);
		intent.putExtra("tradeId", tradeId);
		startActivity(intent);
	}

	public void unsubscribe(final String objname,final String callBack, final String payCode) {
		Intent intent = new Intent(UnityCallMobile.this, StartActivity.class);
		intent.putExtra("flag", "unsubscribe");
		intent.putExtra("objname", objname);
		intent.putExtra("callBack", callBack);
		intent.putExtra("payCode", payCode);
		startActivity(intent);
	}
}

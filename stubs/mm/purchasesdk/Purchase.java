// Stand-in for the billing SDK's Purchase service, which can't be had here.
// It answers each call through the listener it is handed, and answers unpaid:
// no order is ever paid, no query finds one, and nothing makes it paid.
package mm.purchasesdk;

import android.content.Context;

public class Purchase {

	public static final int INIT_OK = 0;
	public static final int NO_APP_INFO = 1;
	public static final int NOT_PAID = 2;
	public static final int NOT_FOUND = 3;

	private static Purchase instance;

	private String appId;
	private String appKey;

	public static synchronized Purchase getInstance() {
		if (instance == null)
			instance = new Purchase();
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}

	public void init(Context context, OnPurchaseListener listener) {
		boolean given = appId != null && appId.length() != 0
				&& appKey != null && appKey.length() != 0;
		listener.onInitFinish(given ? INIT_OK : NO_APP_INFO);
	}

	public void order(Context context, String payCode, OnPurchaseListener listener) {
		listener.onBillingFinish(NOT_PAID, null);
	}

	public void order(Context context, String payCode, int count, OnPurchaseListener listener) {
		listener.onBillingFinish(NOT_PAID, null);
	}

	public void order(Context context, String payCode, int count, boolean nextCycle,
			OnPurchaseListener listener) {
		listener.onBillingFinish(NOT_PAID, null);
	}

	public void order(Context context, String payCode, int count, String data, boolean nextCycle,
			OnPurchaseListener listener) {
		listener.onBillingFinish(NOT_PAID, null);
	}

	public void query(Context context, String payCode, OnPurchaseListener listener) {
		listener.onQueryFinish(NOT_FOUND, null);
	}

	public void query(Context context, String payCode, String tradeId, OnPurchaseListener listener) {
		listener.onQueryFinish(NOT_FOUND, null);
	}

	public void unsubscribe(Context context, String payCode, OnPurchaseListener listener) {
		listener.onUnsubscribeFinish(NOT_FOUND);
	}

	public static String getReason(int code) {
		switch (code) {
		case INIT_OK:
			return "initialised";
		case NO_APP_INFO:
			return "no app id or key";
		case NOT_PAID:
			return "not paid";
		case NOT_FOUND:
			return "no purchase found";
		default:
			return "unknown code " + code;
		}
	}
}

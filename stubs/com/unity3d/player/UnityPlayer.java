// Stand-in for the Unity engine's UnityPlayer. The real UnitySendMessage calls a method of a
// game object; here each message is logged under TAG, as "object.method(message)", so that
// tests and the example can read what the game would receive.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

	public static final String TAG = "UnitySendMessage";

	public static void UnitySendMessage(String objname, String method, String message) {
		Log.i(TAG, objname + "." + method + "(" + message + ")");
	}
}

// Stand-in for the Unity engine's player activity, which hosts the game in the real app.
// Here it is a plain Activity, so that UnityCallMobile can run without Unity.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}

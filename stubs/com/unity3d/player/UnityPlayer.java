// Stand-in for the Unity engine's UnityPlayer, which is not rebuilt here: UnitySendMessage only
// writes to Logcat what the game object would receive; currentActivity is the running player.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.i("Unity", gameObject + "." + methodName + ": " + message);
    }
}

// Stand-in for the Unity engine's UnityPlayer, which is not rebuilt here: UnitySendMessage only
// writes to Logcat what the game object would receive.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.i("Unity", gameObject + "." + methodName + ": " + message);
    }
}

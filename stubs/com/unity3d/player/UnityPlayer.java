// Stand-in for Unity's UnityPlayer: Unity is the host and is not rebuilt here. It logs each
// message that the plug-in sends to a GameObject, under the tag "Unity".
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String method, String argument) {
        Log.i("Unity", gameObject + "." + method + "(" + argument + ")");
    }
}

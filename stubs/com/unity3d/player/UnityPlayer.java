// Stand-in for Unity's player class, which the game's Unity build supplies; only what this plug-in
// reads is here, and it is left out of the packaged jar.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    /** The activity the Unity player runs in; the host sets it. */
    public static Activity currentActivity;
}

/*
 * Static methods with lifecycle-callback names that Java or Unity code can call directly, with no
 * activity instance of their own. All of them log under one tag. onCreate also fetches the
 * RestrictionsManager from UnityPlayer.currentActivity and registers a broadcast receiver there,
 * so currentActivity must be non-null before onCreate runs. Each call to onCreate registers one
 * more receiver.
 */
package net.vallavan.unity.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.RestrictionsManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

/**
 * Static hooks named after activity lifecycle callbacks; all log, and onCreate also registers a
 * receiver for permission responses on UnityPlayer.currentActivity.
 */
public class PermissionActivity {
    public static void onCreate( Bundle savedInstanceState ) {
        Log.i("PermissionActivityInfo", "PermissionActivity onCreate");

        RestrictionsManager restrictionsManager =
                (RestrictionsManager) UnityPlayer.currentActivity.getSystemService(Context.RESTRICTIONS_SERVICE);

        IntentFilter permissionResponseFilter = new IntentFilter(RestrictionsManager.ACTION_PERMISSION_RESPONSE_RECEIVED);

        // Receiver for permission responses, registered on the current activity.
        BroadcastReceiver permissionResponseReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Log.i("PermissionActivityInfo", "onReceive  -- ");
            }
        };
        // The receiver is bound to whatever activity is current at call time, and each
        // ACTION_PERMISSION_RESPONSE_RECEIVED broadcast only produces a log line.
        UnityPlayer.currentActivity.registerReceiver(permissionResponseReceiver, permissionResponseFilter);
    }

    public static void onStart()
    {
        Log.i("PermissionActivityInfo", "PermissionActivity onStart -- ");
    }

    public static void onNewIntent(Intent intent)
    {
        // intent must be non-null, since getAction is called on it with no check.
        Log.i("PermissionActivityInfo", "PermissionActivity onNewIntent  - "+intent.getAction());
    }

    public static void onStop()
    {
        Log.i("PermissionActivityInfo", "PermissionActivity onStop");
    }

    public static void onDestroy()
    {
        Log.i("PermissionActivityInfo", "PermissionActivity onDestroy");
    }

    public static void onPause()
    {
        Log.i("PermissionActivityInfo", "PermissionActivity onPause");

    }

    public static void onResume()
    {
        Log.i("PermissionActivityInfo", "PermissionActivity onResume");

    }

    private static boolean platformVersionCheck()
    {

        // True on API level 23 (M) and later, where apps request permissions at runtime.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}

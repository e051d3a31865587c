package net.vallavan.unity.android;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.unity3d.player.UnityPlayer;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Android launches PermActivity and answers its request as a user who grants it, and the
 * Unity player calls PermissionActivity's hooks in lifecycle order. Run with
 * mvn -q test -Dtest=UnityHostExample; the log goes to standard output.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() {
        ShadowLog.stream = System.out;
        PermActivity activity = Robolectric.buildActivity( PermActivity.class ).setup().get();
        PermissionsRequest request = shadowOf( activity ).getLastRequestedPermission();
        int[] grantResults = new int[request.requestedPermissions.length];
        Arrays.fill( grantResults, PackageManager.PERMISSION_GRANTED );
        activity.onRequestPermissionsResult( request.requestCode, request.requestedPermissions, grantResults );

        UnityPlayer.currentActivity = activity;
        PermissionActivity.onCreate( null );
        PermissionActivity.onStart();
        PermissionActivity.onResume();
        PermissionActivity.onNewIntent( new Intent( Intent.ACTION_MAIN ) );
        PermissionActivity.onPause();
        PermissionActivity.onStop();
        PermissionActivity.onDestroy();
    }
}

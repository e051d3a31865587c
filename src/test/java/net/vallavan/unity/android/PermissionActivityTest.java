/*
 * Robolectric tests for PermissionActivity's static hooks, which get their Android context from
 * UnityPlayer.currentActivity. setUp builds a plain Activity, puts it in that static field and
 * clears the log. Each test then calls hooks and compares the messages logged under
 * "PermissionActivityInfo" against the exact strings expected, in call order.
 */
package net.vallavan.unity.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.RestrictionsManager;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {
    private Activity activity;

    private static List<String> logs() {
        return ShadowLog.getLogsForTag( "PermissionActivityInfo" ).stream().map( l -> l.msg ).collect( Collectors.toList() );
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity( Activity.class ).setup().get();
        // The field is static and shared by every test, so it is set again before each one; the
        // null test below relies on setting it itself.
        UnityPlayer.currentActivity = activity;
        ShadowLog.clear();
    }

    @Test
    public void onCreateRegistersThePermissionResponseReceiver() {
        PermissionActivity.onCreate( null );
        activity.sendBroadcast( new Intent( RestrictionsManager.ACTION_PERMISSION_RESPONSE_RECEIVED ) );
        // The broadcast is queued on the main looper; idle() runs the delivery so the receiver's
        // line is present before logs() reads the log.
        shadowOf( Looper.getMainLooper() ).idle();
        assertEquals( List.of( "PermissionActivity onCreate", "onReceive  -- " ), logs() );
    }

    @Test
    public void onCreateWithoutCurrentActivityThrows() {
        UnityPlayer.currentActivity = null;
        // onCreate needs currentActivity set first; with it null the call fails before anything is
        // registered.
        assertThrows( NullPointerException.class, () -> PermissionActivity.onCreate( null ) );
    }

    @Test
    public void onNewIntentLogsTheAction() {
        PermissionActivity.onNewIntent( new Intent( Intent.ACTION_VIEW ) );
        // An Intent with no action is logged with the text "null", as the second expected line
        // shows.
        PermissionActivity.onNewIntent( new Intent() );
        assertEquals( List.of( "PermissionActivity onNewIntent  - android.intent.action.VIEW",
                "PermissionActivity onNewIntent  - null" ), logs() );
    }

    @Test
    public void lifecycleHooksLogTheirOwnLine() {
        PermissionActivity.onStart();
        PermissionActivity.onResume();
        PermissionActivity.onPause();
        PermissionActivity.onStop();
        PermissionActivity.onDestroy();
        // One line per hook, in call order; only the onStart line carries the trailing " -- ".
        assertEquals( List.of( "PermissionActivity onStart -- ", "PermissionActivity onResume", "PermissionActivity onPause",
                "PermissionActivity onStop", "PermissionActivity onDestroy" ), logs() );
    }
}

/*
 * Robolectric tests that build PermActivity through its lifecycle, read the permission request it
 * made, and feed grant results back to check the lines it logs under its TAG. Each test builds a
 * new activity. The answer helper clears the shadow log before each response, so each call returns
 * only the lines that one response produced.
 */
package net.vallavan.unity.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PermActivityTest {
    private static final int GRANTED = PackageManager.PERMISSION_GRANTED;
    private static final int DENIED = PackageManager.PERMISSION_DENIED;
    private static final String[] PERMISSIONS =
            new String[] {Manifest.permission.GET_ACCOUNTS, Manifest.permission.READ_PHONE_STATE};

    /**
     * Always passes PERMISSIONS as the names, so tests vary only the request code and the results;
     * calling it with no results sends an empty array.
     */
    private static List<String> answer( PermActivity activity, int requestCode, int... grantResults ) {
        // Without this clear, the second and third answers in a test would read index 1 from an
        // earlier response's lines.
        ShadowLog.clear();
        activity.onRequestPermissionsResult( requestCode, PERMISSIONS, grantResults );
        return ShadowLog.getLogsForTag( PermActivity.TAG ).stream().map( l -> l.msg ).collect( Collectors.toList() );
    }

    @Test
    public void startAsksForBothPermissionsUnderRequestCodeOne() {
        PermActivity activity = Robolectric.buildActivity( PermActivity.class ).setup().get();
        // setup() runs create, start and resume, so a request made anywhere in those steps is the
        // one recorded here.
        PermissionsRequest request = shadowOf( activity ).getLastRequestedPermission();
        assertEquals( 1, request.requestCode );
        assertArrayEquals( PERMISSIONS, request.requestedPermissions );
    }

    @Test
    public void answerIsGrantedOnlyWhenEveryResultIsGranted() {
        PermActivity activity = Robolectric.buildActivity( PermActivity.class ).setup().get();
        String granted = "CAMERA permission has now been granted. Showing preview.";
        String refused = "CAMERA permission was NOT granted.";
        assertEquals( List.of( "Received response for Camera permission request.", granted ),
                answer( activity, 1, GRANTED, GRANTED ) );
        // A single DENIED among the results is enough for the refusal line; the first line is
        // still the "Received response" one.
        assertEquals( refused, answer( activity, 1, GRANTED, DENIED ).get( 1 ) );
        // An empty results array also gives the refusal rather than the granted line.
        assertEquals( refused, answer( activity, 1 ).get( 1 ) );
    }

    @Test
    public void answerUnderAnotherRequestCodeLogsNothing() {
        PermActivity activity = Robolectric.buildActivity( PermActivity.class ).setup().get();
        // Code 0 yields no lines at all, not even the "Received response" line.
        assertTrue( answer( activity, 0, GRANTED, GRANTED ).isEmpty() );
    }
}

/*
 * Requests the GET_ACCOUNTS and READ_PHONE_STATE runtime permissions when the activity is created,
 * then logs whether they were granted. onCreate sends one request under REQUEST_CONTACTS, and the
 * system later delivers the answer to onRequestPermissionsResult. That method handles only this
 * code and passes every other code to the superclass.
 */
package net.vallavan.unity.android;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

public class PermActivity extends Activity {

    public static final String TAG = "MainActivity";

    private static final int REQUEST_CAMERA = 0;
    private static final int REQUEST_CONTACTS = 1;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);

        final String[] permLists = {Manifest.permission.GET_ACCOUNTS, Manifest.permission.READ_PHONE_STATE};
        // The request is asynchronous: this returns at once, and the answer comes back later
        // carrying code 1.
        requestPermissions( permLists, REQUEST_CONTACTS );
    }

    @Override
    public void onRequestPermissionsResult( int requestCode, String[] permissions, int[] grantResults ) {
        if ( requestCode == REQUEST_CONTACTS ) {
            Log.i( TAG, "Received response for Camera permission request." );
            // Granted only with at least one result and every result PERMISSION_GRANTED; an empty
            // array, as on a cancelled request, falls to the else branch.
            boolean granted = grantResults.length > 0;
            for ( int result : grantResults ) {
                // Once any result is denied, &= keeps granted false, e.g. {GRANTED, DENIED} gives
                // true, then false.
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if ( granted ) {
                Log.i( TAG, "CAMERA permission has now been granted. Showing preview." );
            }
            else {
                Log.i( TAG, "CAMERA permission was NOT granted." );
            }
        }
        else {
            super.onRequestPermissionsResult( requestCode, permissions, grantResults );
        }
    }
}

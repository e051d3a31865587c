/*
 * Nested classes holding a permission-name string, shaped like android.Manifest.permission.
 */
package net.vallavan.unity.android.permissions;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.example.game.permission.C2D_MESSAGE";

    }
}

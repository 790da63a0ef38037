/*
 * Holds one app permission name as a nested constant, shadowing android.Manifest.
 */
package garbedor.golfapp;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.example.golfclub.permission.C2D_MESSAGE";
    }
}

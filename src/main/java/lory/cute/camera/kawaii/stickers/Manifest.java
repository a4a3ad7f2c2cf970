/*
 * Holds the package-scoped C2D_MESSAGE permission name as a string constant.
 */
package lory.cute.camera.kawaii.stickers;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "lory.cute.camera.kawaii.stickers.permission.C2D_MESSAGE";
    }
}

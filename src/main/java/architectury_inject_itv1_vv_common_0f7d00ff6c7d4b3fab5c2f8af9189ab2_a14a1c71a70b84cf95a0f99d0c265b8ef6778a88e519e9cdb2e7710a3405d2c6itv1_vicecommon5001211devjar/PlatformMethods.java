/*
 * Reports the platform this common code runs on by always returning the fixed target "fabric".
 */
package architectury_inject_itv1_vv_common_0f7d00ff6c7d4b3fab5c2f8af9189ab2_a14a1c71a70b84cf95a0f99d0c265b8ef6778a88e519e9cdb2e7710a3405d2c6itv1_vicecommon5001211devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}

package platform;

import lj.b_2;
import lj.c_2;

public class PlatformFactory extends fj.a_2 {

    // Uses mj.a_2 when the SDK level is unknown or at least 34, otherwise lj.b_2.
    @Override
    public final c_2 b() {
        Integer sdkVersion = SdkVersion.value;
        // A null version, which comes from failed reflection or from running outside Android,
        // takes the same branch as level 34 and above.
        boolean unknownOrAtLeast34 = sdkVersion == null || sdkVersion.intValue() >= 34;
        return unknownOrAtLeast34 ? new mj.a_2() : new b_2();
    }

    public static final class SdkVersion {
        // Android SDK level read by reflection; null when unavailable or not positive.
        public static final Integer value;

        static {
            Integer version;
            try {
                Object field = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (field instanceof Integer) {
                    version = (Integer) field;
                } else {
                    version = null;
                }
            } catch (Throwable e) {
                version = null;
            }
            // A level of zero or below is treated the same as one that cannot be read.
            value = version != null && version.intValue() > 0 ? version : null;
        }
    }
}

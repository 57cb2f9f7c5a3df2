package host;

import androidx.core.content.FileProvider;

import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/**
 * Host part: FileProvider keeps the roots it read from the manifest's paths in a process-wide cache,
 * while each Robolectric test runs on new storage folders; forget them between tests, as a new
 * process would.
 */
@Implements(FileProvider.class)
public class ShadowFileProvider {
    @Resetter
    public static void reset() {
        Map<?, ?> cache = ReflectionHelpers.getStaticField(FileProvider.class, "sCache");
        synchronized (cache) {
            cache.clear();
        }
    }
}

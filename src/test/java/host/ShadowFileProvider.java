package host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.File;
import java.util.Map;

/**
 * Host part: FileProvider keeps the roots it read from the manifest's paths in a process-wide cache,
 * while each Robolectric test runs on new storage folders. A URI is made from the roots of the
 * running test, as in a new process.
 */
@Implements(FileProvider.class)
public class ShadowFileProvider {
    @Implementation
    protected static Uri getUriForFile(Context context, String authority, File file) {
        Map<?, ?> cache = ReflectionHelpers.getStaticField(FileProvider.class, "sCache");
        synchronized (cache) {
            cache.clear();
        }
        return reflector(FileProviderReflector.class).getUriForFile(context, authority, file);
    }

    @ForType(FileProvider.class)
    interface FileProviderReflector {
        @Direct
        Uri getUriForFile(Context context, String authority, File file);
    }
}

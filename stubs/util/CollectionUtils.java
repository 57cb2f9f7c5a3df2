// Stand-in for the help-center SDK (not served): its collection helpers.
package util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isNotEmpty(Collection collection) {
        return collection != null && !collection.isEmpty();
    }

    public static ArrayList orEmpty(List list) {
        return list == null ? new ArrayList() : new ArrayList(list);
    }
}

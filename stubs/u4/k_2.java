// Stand-in for an obfuscated class of the Box Android SDK (not served): the request that lists the items of a Box folder.
package u4;

import com.box.androidsdk.content.models.BoxItem;
import com.box.androidsdk.content.models.BoxSession;

import java.util.List;

public class k_2 extends a_2<List<BoxItem>> {
    /** The item fields asked for, or null for Box's default ones. */
    public String[] fields;

    public k_2(String url, BoxSession session) {
        super(url, session);
    }

    /** Asks only for these fields of each item. */
    public k_2 q(String... fields) {
        this.fields = fields;
        return this;
    }
}

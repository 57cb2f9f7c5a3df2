// Stand-in for an obfuscated class of the Box Android SDK (not served): the request that changes a Box file's fields (such as its name).
package u4;

import com.box.androidsdk.content.models.BoxFile;
import com.box.androidsdk.content.models.BoxSession;

public class h extends a_2<BoxFile> {
    public h(String url, BoxSession session) {
        super(url, session);
    }
}

// Stand-in for an obfuscated class of the Box Android SDK (not served): the request that deletes a Box file.
package u4;

import com.box.androidsdk.content.models.BoxSession;

public class f_2 extends a_2<Void> {
    public f_2(String url, BoxSession session) {
        super(url, session);
    }
}

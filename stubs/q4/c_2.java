// Stand-in for an obfuscated class of the Box Android SDK (not served): the client for uploads of a session (kept by the app, not called).
package q4;

import com.box.androidsdk.content.models.BoxSession;

public class c_2 {
    public final BoxSession session;

    public c_2(BoxSession session) {
        this.session = session;
    }
}

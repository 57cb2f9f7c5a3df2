// Stand-in for an obfuscated class of the Box Android SDK (not served): a request to Box (address, body fields, progress listener). There is no network here, so sending fails with a BoxException.
package u4;

import com.box.androidsdk.content.BoxException;
import com.box.androidsdk.content.listeners.ProgressListener;
import com.box.androidsdk.content.models.BoxSession;

import java.util.HashMap;

public class a_2<E> {
    /** The address the request goes to. */
    protected final String url;
    /** The session the request is made for. */
    protected final BoxSession session;
    /** The fields sent in the request's body, by name. */
    public final HashMap<String, Object> d = new HashMap<>();
    /** Told how far the transfer has come, or null. */
    public ProgressListener a_5;

    public a_2(String url, BoxSession session) {
        this.url = url;
        this.session = session;
    }

    /** Sends the request and returns Box's answer: there is no network here, so it fails. */
    public E l() throws BoxException {
        throw new BoxException("Box is not reachable: no network in this build (" + url + ")");
    }
}

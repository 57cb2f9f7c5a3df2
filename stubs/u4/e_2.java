// Stand-in for an obfuscated class of the Box Android SDK (not served): the request that uploads a local file to Box (as a new file or a new version).
package u4;

import com.box.androidsdk.content.models.BoxFile;
import com.box.androidsdk.content.models.BoxSession;

import java.io.File;

public class e_2 extends a_2<BoxFile> {
    /** The local file to send. */
    public final File file;
    /** The folder a new file goes into, or null for a new version. */
    public String folderId;
    /** The name of the new file on Box, or null for the local file's name. */
    public String o;

    public e_2(String url, BoxSession session, File file) {
        super(url, session);
        this.file = file;
    }
}

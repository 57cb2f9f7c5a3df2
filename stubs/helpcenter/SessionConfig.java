// Stand-in for the help-center SDK (not served): a session's user and tags.
package helpcenter;

import java.util.List;

public final class SessionConfig {
    public final String user;
    public final List tags;

    public SessionConfig(String user, List tags) {
        this.user = user;
        this.tags = tags;
    }
}

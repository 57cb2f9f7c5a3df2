// Stand-in for com.box.androidsdk.content.BoxApiFolder of the Box Android SDK (not served): makes the requests on Box folders (listing a folder); nothing here reaches the network.
package com.box.androidsdk.content;

import com.box.androidsdk.content.models.BoxSession;

public class BoxApiFolder {
    private static final String FOLDERS_URL = "https://api.box.com/2.0/folders/";

    private final BoxSession session;

    public BoxApiFolder(BoxSession session) {
        this.session = session;
    }

    /** A request that lists the items of the folder with this id. */
    public u4.k_2 h(String id) {
        return new u4.k_2(FOLDERS_URL + id + "/items", session);
    }
}

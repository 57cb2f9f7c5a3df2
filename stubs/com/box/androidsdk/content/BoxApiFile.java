// Stand-in for com.box.androidsdk.content.BoxApiFile of the Box Android SDK (not served): makes the requests on Box files (download, upload, the file's address); nothing here reaches the network.
package com.box.androidsdk.content;

import com.box.androidsdk.content.models.BoxFile;
import com.box.androidsdk.content.models.BoxSession;

import java.io.File;

public class BoxApiFile {
    private static final String FILES_URL = "https://api.box.com/2.0/files/";
    private static final String UPLOAD_URL = "https://upload.box.com/api/2.0/files/";

    /** The session the requests are made for. */
    public final BoxSession b;

    public BoxApiFile(BoxSession session) {
        this.b = session;
    }

    /** The address of the file with this id. */
    public String h(String id) {
        return FILES_URL + id;
    }

    /** A request that downloads the file with this id into target. */
    public u4.a_2<BoxFile> k(File target, String id) {
        return new u4.a_2<BoxFile>(h(id) + "/content", b);
    }

    /** A request that uploads file as a new version of the file with this id. */
    public u4.e_2 j(File file, String id) {
        return new u4.e_2(UPLOAD_URL + id + "/content", b, file);
    }

    /** A request that uploads file as a new file into the folder with this id (named after the file unless the request's name is set). */
    public u4.e_2 i(File file, String folderId) {
        u4.e_2 request = new u4.e_2(UPLOAD_URL + "content", b, file);
        request.folderId = folderId;
        return request;
    }
}

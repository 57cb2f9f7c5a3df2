// Stand-in for com.box.androidsdk.content.models.BoxFile of the Box Android SDK (not served): a Box file.
package com.box.androidsdk.content.models;

public class BoxFile extends BoxItem {
    public BoxFile(z5.g_2 json) {
        super(json);
    }
}

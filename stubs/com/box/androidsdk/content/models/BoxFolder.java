// Stand-in for com.box.androidsdk.content.models.BoxFolder of the Box Android SDK (not served): a Box folder.
package com.box.androidsdk.content.models;

public class BoxFolder extends BoxItem {
    public BoxFolder(z5.g_2 json) {
        super(json);
    }
}

// Stand-in for com.box.androidsdk.content.models.BoxItem of the Box Android SDK (not served): a file or folder as Box lists it (its JSON fields).
package com.box.androidsdk.content.models;

import z5.g_2;

public class BoxItem extends t4.s_2 {
    public BoxItem(g_2 json) {
        super(json);
    }

    /** The item's id. */
    public String p() {
        return f("id");
    }

    /** The item's size in bytes, or null when Box did not send it. */
    public Long r() {
        g_2 value = a.b.r("size");
        if (value == null || value.d())
            return null;
        return Long.valueOf(value.l());
    }
}

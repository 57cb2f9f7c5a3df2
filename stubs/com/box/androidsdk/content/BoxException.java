// Stand-in for com.box.androidsdk.content.BoxException of the Box Android SDK (not served): the error a Box request fails with.
package com.box.androidsdk.content;

public class BoxException extends Exception {
    public BoxException(String message) {
        super(message);
    }

    public BoxException(String message, Throwable cause) {
        super(message, cause);
    }
}

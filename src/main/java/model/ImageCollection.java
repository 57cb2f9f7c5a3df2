/*
 * Pairs an optional name with a list of images and can be Java-serialized; the list reference is
 * stored as given, and the class keeps Object's identity equals and hashCode.
 */
package model;

import java.io.Serializable;
import java.util.ArrayList;

public final class ImageCollection implements Serializable {

    public final String name;
    public final ArrayList<Image> images;

    public ImageCollection(String collection, ArrayList<Image> images) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(images, "images");
        this.name = collection;
        this.images = images;
    }

    public String toString() {
        return "ImageCollection(collection='" + this.name + "', images=" + this.images + ")";
    }
}

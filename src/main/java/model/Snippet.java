/*
 * Immutable holder of a label, an optional size, a tag and content; its masked constructor
 * substitutes empty strings for the text fields and null for size.
 */
package model;

public final class Snippet {

    public final String label;
    public final Integer size;
    public final String tag;
    public final String content;

    public Snippet() {
        this(null, null, null, null, 31);
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public Snippet(String label, Integer size, String tag, String content, int mask) {
        label = (mask & 1) != 0 ? "" : label;
        size = (mask & 2) != 0 ? null : size;
        tag = (mask & 4) != 0 ? "" : tag;
        content = (mask & 8) != 0 ? "" : content;
        // Only content is checked, and only after defaults apply, so mask bit 8 keeps a null
        // content from throwing.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "content");
        this.label = label;
        this.size = size;
        this.tag = tag;
        this.content = content;
    }
}

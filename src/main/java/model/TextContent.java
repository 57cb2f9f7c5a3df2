/*
 * Holds a line of text with a checked flag that always starts false.
 */
package model;

public final class TextContent {

    public final String content;
    public boolean checked;

    // Bit 0 of mask replaces content with an empty string.
    public TextContent(String content, int mask) {
        // The default is applied before the null check, so the no-argument constructor's null with
        // mask 3 becomes an empty string and does not fail.
        if ((mask & 1) != 0) {
            final String str2 = "";
            content = str2;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "content");
        this.content = content;
        this.checked = false;
    }

    public TextContent() {
        this(
                null,
                3
        );
    }
}

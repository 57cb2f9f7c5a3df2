package com.artifex.sonui.editor;

import android.text.Html;
import android.text.Spanned;

public final class HtmlUtils {
    /**
     * Convert an HTML-like markup-tagged string to a Spanned.
     * @param str An HTML-like markup-tagged string.
     * @return The converted Spanned object.
     */
    public static Spanned fromHtml( String str ) {
        // Legacy mode keeps the block spacing of the older single-argument Html.fromHtml.
        return Html.fromHtml(str,Html.FROM_HTML_MODE_LEGACY);
    }
}

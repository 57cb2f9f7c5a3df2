/*
 * Pairs a fixed check-mark drawable with a name resource id; equality and hash use both ints.
 */
package model;

import com.torvozo.pdfreader.pdfviewer.R;

public final class ItemDoc {

    public final int icon;
    public final int name;

    public ItemDoc(int name) {
        // Every instance gets the same icon, so two ItemDocs are equal exactly when their name ids
        // match.
        this.icon = R.drawable.ic_premium_check;
        this.name = name;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ItemDoc)) return false;
        ItemDoc other2 = (ItemDoc) other;
        if (this.icon != other2.icon) return false;
        return this.name == other2.name;
    }

    public int hashCode() {
        return (Integer.hashCode(this.icon) * 31) + Integer.hashCode(this.name);
    }

    public String toString() {
        return "ItemDoc(icon=" + this.icon + ", name=" + this.name + ')';
    }
}

/*
 * Describes one language choice: icon and name resource ids, a Locale, and two mutable flags for
 * default and selected state. Value equality and hash cover all five fields.
 */
package model;

import java.util.Locale;

public final class LanguageContent {

    public final int iconId;
    public final Locale locale;
    public final int nameId;
    public boolean defaultLanguage;
    public boolean isSelected;

    public LanguageContent(int iconId, Locale locale, int nameId) {
        // New entries start as neither default nor selected.
        this(iconId, locale, nameId, false, false);
    }

    public LanguageContent(int iconId, Locale locale, int nameId, boolean defaultLanguage, boolean isSelected) {
        this.iconId = iconId;
        this.locale = locale;
        this.nameId = nameId;
        this.defaultLanguage = defaultLanguage;
        this.isSelected = isSelected;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LanguageContent)) return false;
        LanguageContent other2 = (LanguageContent) other;
        if (this.iconId != other2.iconId) return false;
        // locale has no null check: equals handles null through areEqual, but hashCode calls
        // locale.hashCode directly and throws for a null locale.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.locale, other2.locale)) return false;
        if (this.nameId != other2.nameId) return false;
        // Both flags are mutable and compared here, so toggling isSelected changes the equality
        // and hash of the object.
        if (this.defaultLanguage != other2.defaultLanguage) return false;
        return this.isSelected == other2.isSelected;
    }

    public int hashCode() {
        return (((((((Integer.hashCode(this.iconId) * 31) + this.locale.hashCode()) * 31) + Integer.hashCode(this.nameId)) * 31) + (this.defaultLanguage ? 1 : 0)) * 31) + (this.isSelected ? 1 : 0);
    }

    public String toString() {
        return "LanguageContent(iconId=" + this.iconId + ", locale=" + this.locale + ", nameId=" + this.nameId + ", defaultLanguage=" + this.defaultLanguage + ", isSelected=" + this.isSelected + ")";
    }
}

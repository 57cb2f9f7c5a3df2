/*
 * String and file helpers: stripAccents turns text into an accent-free, upper-cased, trimmed form,
 * and fileSizeMb reports a file's size in megabytes as a float.
 */
package extensions;

import java.io.File;
import java.text.Normalizer;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FileUtilsKt {

    public static final String stripAccents(String stripAccents) {
        Intrinsics.checkNotNullParameter(stripAccents, "<this>");
        // NFD splits each accented letter into a base letter plus combining marks, which the
        // pattern below removes; for example "é" becomes "e", and the final result is "E".
        String normalize = Normalizer.normalize(stripAccents, Normalizer.Form.NFD);
        Intrinsics.checkNotNullExpressionValue(normalize, "normalize(this, Normalizer.Form.NFD)");
        Pattern compile = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(\"\\\\p{InCombiningDiacriticalMarks}+\")");
        String replaceAll = compile.matcher(normalize).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(replaceAll, "pattern.matcher(nfdNorma\u2026zedString).replaceAll(\"\")");
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        // Upper-casing uses the device's default locale, so results can differ between locales,
        // for example for "i" under Turkish rules.
        String upperCase = replaceAll.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
        return StringsKt.trim(upperCase).toString();
    }

    public static final float fileSizeMb(File fileSizeMb) {
        // Divides by 1024 and then by 1000, so 2,048,000 bytes gives 2000 and then 2.0. A file
        // that does not exist has length 0 and gives 0.0.
        return (float) fileSizeMb.length() / 1024 / 1000;
    }

    static {
        Pattern compile = Pattern.compile("\\\\([\\\\;,\":])");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
    }
}

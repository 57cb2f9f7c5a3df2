/*
 * Holds the fixed set of language choices, each LanguageContent pairing a flag drawable, a Locale
 * and a string resource for the language's name. The static block builds seventeen entries for
 * language and reuses five of the same objects for mainLanguages, so both lists share those
 * instances rather than holding copies.
 */
package app.docfile;

import com.torvozo.pdfreader.pdfviewer.R;

import java.util.ArrayList;
import java.util.Locale;

import model.LanguageContent;

import kotlin.collections.CollectionsKt;

public final class LanguageCatalog {
    public static final ArrayList<LanguageContent> language;

    public static final ArrayList<LanguageContent> mainLanguages;

    static {
        // Each Locale is built from a language code alone, with no country or script.
        LanguageContent english = new LanguageContent(R.drawable.ic_flag_english, new Locale("en"), R.string.lan_english);
        LanguageContent spanish = new LanguageContent(R.drawable.ic_flag_spanish, new Locale("es"), R.string.lan_spanish);
        LanguageContent german = new LanguageContent(R.drawable.ic_flag_germany, new Locale("de"), R.string.lan_german);
        LanguageContent portuguese = new LanguageContent(R.drawable.ic_flag_portuguese, new Locale("pt"), R.string.lan_portuguese);
        LanguageContent hindi = new LanguageContent(R.drawable.ic_flag_hindi, new Locale("hi"), R.string.lan_hindi);
        LanguageContent vietnamese = new LanguageContent(R.drawable.ic_flag_vietnam, new Locale("vi"), R.string.lan_vietnamese);
        LanguageContent arabic = new LanguageContent(R.drawable.ic_flag_arabic, new Locale("ar"), R.string.lan_arabic);
        LanguageContent french = new LanguageContent(R.drawable.ic_flag_french, new Locale("fr"), R.string.lan_french);
        // The nine entries from Indonesian on are created inline and exist only in this list;
        // Indonesian uses the code "in" as written here.
        language = CollectionsKt.arrayListOf(new LanguageContent[]{english, spanish, german, portuguese, hindi, vietnamese, arabic, french, new LanguageContent(R.drawable.ic_flag_indonesian, new Locale("in"), R.string.lan_indonesian), new LanguageContent(R.drawable.ic_flag_filipino, new Locale("fil"), R.string.lan_filipino), new LanguageContent(R.drawable.ic_flag_thai, new Locale("th"), R.string.lan_thai), new LanguageContent(R.drawable.ic_flag_chinese, new Locale("zh"), R.string.lan_chinese), new LanguageContent(R.drawable.ic_flag_japanese, new Locale("ja"), R.string.lan_japanese), new LanguageContent(R.drawable.ic_flag_korean, new Locale("ko"), R.string.lan_korean), new LanguageContent(R.drawable.ic_flag_italian, new Locale("it"), R.string.lan_italian), new LanguageContent(R.drawable.ic_flag_netherland, new Locale("nl"), R.string.lan_dutch), new LanguageContent(R.drawable.ic_flag_turkish, new Locale("tr"), R.string.lan_turkish)});
        // The shorter list runs English, Spanish, German, Portuguese, French, so French directly
        // follows Portuguese here, while in language Hindi, Vietnamese and Arabic come between
        // them.
        mainLanguages = CollectionsKt.arrayListOf(new LanguageContent[]{english, spanish, german, portuguese, french});
    }
}

package app.docfile;

import com.torvozo.pdfreader.pdfviewer.R;

import java.util.ArrayList;

import model.Snippet;

import kotlin.collections.CollectionsKt;

public final class TemplateCatalog {
    public static final ArrayList<Snippet> wordTemplates;
    public static final ArrayList<Snippet> presentationTemplates;
    public static final ArrayList<Snippet> spreadsheetTemplates;

    static {
        // Blank entries carry an icon resource and no preview URL; the templates are the reverse,
        // with a null icon and a preview URL, so anything that shows them has to handle both
        // forms.
        Snippet snippet = new Snippet("spreadsheet-blank.xlsx", Integer.valueOf(R.drawable.ic_create_excel_plus), null, "New file", 20);
        Snippet snippet2 = new Snippet("document-blank.docx", Integer.valueOf(R.drawable.ic_create_word_plus), null, "New file", 20);
        Snippet snippet3 = new Snippet("presentation-blank.pptx", Integer.valueOf(R.drawable.ic_create_ppt_plus), null, "New file", 20);
        // Each preview PNG shares its base name with the source file, but the caption need not:
        // template-xlsx-a.xlsx is shown as Expenses II.xlsx.
        Snippet snippet4 = new Snippet("template-xlsx-a.xlsx", null, "file:///android_asset/template-xlsx-a.png", "Expenses II.xlsx", 18);
        Snippet snippet5 = new Snippet("template-xlsx-b.xlsx", null, "file:///android_asset/template-xlsx-b.png", "Invoice.xlsx", 18);
        Snippet snippet6 = new Snippet("spreadsheet-chart-data.xlsx", null, "file:///android_asset/spreadsheet-chart-data.png", "Chart.xlsx", 18);
        Snippet snippet7 = new Snippet("spreadsheet-expense-budget.xlsx", null, "file:///android_asset/spreadsheet-expense-budget.png", "Expenses I.xlsx", 18);
        Snippet snippet8 = new Snippet("template-docx-a.docx", null, "file:///android_asset/template-docx-a.png", "Resume.docx", 18);
        Snippet snippet9 = new Snippet("template-docx-b.docx", null, "file:///android_asset/template-docx-b.png", "Report II.docx", 18);
        Snippet snippet10 = new Snippet("document-letter.docx", null, "file:///android_asset/document-letter.png", "Letter.docx", 18);
        Snippet snippet11 = new Snippet("document-report.docx", null, "file:///android_asset/document-report.png", "Report I.docx", 18);
        Snippet snippet12 = new Snippet("template-pptx-a.pptx", null, "file:///android_asset/template-pptx-a.png", "Dark II.pptx", 18);
        Snippet snippet13 = new Snippet("template-pptx-b.pptx", null, "file:///android_asset/template-pptx-b.png", "Light II.pptx", 18);
        Snippet snippet14 = new Snippet("presentation-dark-amber.pptx", null, "file:///android_asset/presentation-dark-amber.png", "Dark I.pptx", 18);
        Snippet snippet15 = new Snippet("presentation-light-bubbles.pptx", null, "file:///android_asset/presentation-light-bubbles.png", "Light I.pptx", 18);
        // The captions are not sorted: the Word list after the blank entry runs Resume.docx,
        // Report II.docx, Letter.docx, Report I.docx.
        wordTemplates = CollectionsKt.arrayListOf(new Snippet[]{snippet2, snippet8, snippet9, snippet10, snippet11});
        presentationTemplates = CollectionsKt.arrayListOf(new Snippet[]{snippet3, snippet12, snippet13, snippet14, snippet15});
        spreadsheetTemplates = CollectionsKt.arrayListOf(new Snippet[]{snippet, snippet4, snippet5, snippet6, snippet7});
    }
}

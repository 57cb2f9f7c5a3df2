// Stand-in for the Artifex SmartOffice SDK's document view for spreadsheets (the SDK is not served): the plain NUIDocViewS showing its sheet in the app's DocExcelViewS, with the cell tools of the editor's bar: the formula list (ChooseFormula* adapters), alignment (AlignmentDialog), text and fill colours (ColorDialog).
package com.artifex.sonui.editor;

import android.app.AlertDialog;
import android.content.Context;
import android.view.ViewGroup;

public class NUIDocViewSXls extends NUIDocViewS {
    private final DocExcelViewS sheet;

    public NUIDocViewSXls(Context context) {
        super(context);
        sheet = new DocExcelViewS(context);
        int id = getResources().getIdentifier("doc_inner_container", "id", context.getPackageName());
        ViewGroup container = id == 0 ? null : findViewById(id);
        if (container != null) {
            container.removeAllViews();
            container.addView(sheet, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        onClick("fx_button", v -> chooseFormula());
        onClick("align_button", v -> new AlignmentDialog(getContext(), session.getDoc(), v).show());
        onClick("font_color_button", v -> new ColorDialog(ColorDialog.FG_COLORS, getContext(), session.getDoc(), v, color -> {
            session.getDoc().setSelectionFontColor(color);
            sheet.invalidateCells();
        }).show());
        onClick("fill_color_button", v -> new ColorDialog(ColorDialog.BG_COLORS, getContext(), session.getDoc(), v, color -> {
            session.getDoc().setSelectionBackgroundColor(color);
            sheet.invalidateCells();
        }).show());
    }

    /** The view of the sheets. */
    public DocExcelViewS getSheetView() { return sheet; }

    @Override
    protected void onDocLoaded() {
        sheet.setDoc(session.getDoc());
        sheet.initialize(getContext());
        sheet.setCurrentSheet(0);
    }

    @Override
    public void clickSheetButton(int index, boolean searching) {
        sheet.setCurrentSheet(index);
    }

    /** The list of function categories, then the functions of the one chosen; the function goes into the cell being edited. */
    private void chooseFormula() {
        ChooseFormulaCategoryAdapter categories = new ChooseFormulaCategoryAdapter(activity());
        new AlertDialog.Builder(getContext()).setAdapter(categories, (dialog, which) -> {
            ChooseFormulaAdapter formulae = new ChooseFormulaAdapter(activity(), categories.getItem(which));
            new AlertDialog.Builder(getContext()).setAdapter(formulae, (d, chosen) -> sheet.insertEditText(formulae.getItem(chosen))).show();
        }).show();
    }

    @Override
    public void endDocSession(boolean silent) {
        sheet.finish();
        super.endDocSession(silent);
    }
}

/*
 * Handles two content-stream operators chosen by the constructor's variant: drawing a named
 * XObject and moving to the next text line. Drawing looks the name up in the engine's current
 * resources, skips images and passes forms to the engine under a nesting limit; the line case is
 * re-issued through the engine as a Td operator.
 */
package operator;

import android.util.Log;

import com.tom_roush.pdfbox.contentstream.operator.MissingOperandException;

import pdfmodel.PdfResources;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import provider.PdfFloat;
import provider.PdfName;
import provider.PdfObject;
import provider.PdfReference;
import provider.PdfStream;

import common.DictionaryWrapper;

import form.FormXObject;
import form.TransparencyGroupXObject;

public final class DoOrNextLineOperator extends ContentOperator {

    // 0 handles "Do", any other value handles "T*"
    public final int variant;

    public DoOrNextLineOperator(int variant) {
        this.variant = variant;
    }

    @Override
    public void process(Operator operator, List<provider.PdfObject> arguments) throws IOException {
        if (variant == 0) {
            if (arguments.isEmpty()) {
                // An empty operand list is an error, while a first operand that is not a name is
                // silently ignored below.
                throw new MissingOperandException(operator, arguments);
            }
            provider.PdfObject objectName = arguments.get(0);
            if (!(objectName instanceof provider.PdfName)) {
                return;
            }
            PdfName name = (PdfName) objectName;
            boolean isImage = false;
            PdfResources resources = context.resources;
            PdfObject xobject = resources.getObject(PdfName.XOBJECT, name);
            if (xobject != null) {
                if (xobject instanceof PdfReference) {
                    // Resolves an indirect reference once so the subtype can be read from the
                    // stream itself.
                    xobject = ((PdfReference) xobject).object;
                }
                if (xobject instanceof PdfStream) {
                    PdfStream xobjStream = (PdfStream) xobject;
                    PdfName subtype = xobjStream.getName(PdfName.SUBTYPE);
                    // Anything with a subtype other than Form counts as an image; a stream lacking
                    // a subtype, or a non-stream entry, falls through to the form check.
                    isImage = subtype != null && !PdfName.FORM.equals(subtype);
                }
            }
            if (!isImage) {
                DictionaryWrapper xobjectWrapper = context.resources.getXObject(name);
                if (xobjectWrapper instanceof FormXObject) {
                    try {
                        // guards against forms that draw themselves
                        if (++context.recursionDepth > 25) {
                            Log.e("PdfBox-Android", "recursion is too deep, skipping form XObject");
                        } else {
                            FormXObject form = (FormXObject) xobjectWrapper;
                            if (form instanceof TransparencyGroupXObject) {
                                context.showTransparencyGroup((TransparencyGroupXObject) form);
                            } else {
                                context.showForm(form);
                            }
                        }
                    } finally {
                        // Sits in finally, so it runs once for every increment of recursionDepth
                        // above, including forms skipped for depth or whose drawing threw.
                        context.popFormXObject();
                    }
                }
            }
        } else {
            // same as "0 -leading Td"
            ArrayList<PdfObject> arrayList = new ArrayList<>();
            arrayList.add(new PdfFloat(0));
            // Example: a leading of 12 yields operands 0 and -12, moving the text position down
            // one line.
            arrayList.add(new PdfFloat(context.getGraphicsState().textState.leading * -1));
            context.processOperator(Operator.getOperator("Td"), arrayList);
        }
    }

    @Override
    public String getName() {
        return variant == 0 ? "Do" : "T*";
    }
}

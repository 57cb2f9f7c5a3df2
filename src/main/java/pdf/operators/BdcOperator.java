/*
 * Serves two content-stream operators chosen by kind: 0 begins a marked-content section, any other
 * value sets the text word spacing in the current graphics state.
 */
package pdf.operators;

import java.util.List;

import operator.ContentOperator;
import operator.Operator;

import provider.PdfDictionary;
import provider.PdfName;
import provider.PdfNumber;
import provider.PdfObject;

public final class BdcOperator extends ContentOperator {

    // 0 handles BDC, anything else handles Tw
    public final int kind;

    public BdcOperator(int kind) {
        this.kind = kind;
    }

    @Override
    public final void process(Operator operator, List operands) {
        switch (kind) {
            case 0:
                PdfName pdfName = null;
                // With several name operands the last one wins; with none, null is passed to
                // beginMarkedContent.
                for (PdfObject object : (List<PdfObject>) operands) {
                    if (object instanceof PdfName) pdfName = (PdfName) object;
                    else if (object instanceof PdfDictionary) {
                        PdfDictionary p = (PdfDictionary) object;
                    }
                }
                context.beginMarkedContent(pdfName);
                break;
            default:
                // An empty operand list or a non-numeric first operand leaves word spacing
                // unchanged; extra operands are ignored.
                if (!operands.isEmpty()) {
                    PdfObject obj = (PdfObject) operands.get(0);
                    if (obj instanceof PdfNumber) {
                        PdfNumber space = (PdfNumber) obj;
                        context.getGraphicsState().textState.wordSpacing = space.floatValue();
                    }
                }
        }
    }

    @Override
    public final String getName() {
        // The name follows the same rule as process, so any nonzero kind, such as 5, reports Tw.
        return kind == 0 ? "BDC" : "Tw";
    }
}

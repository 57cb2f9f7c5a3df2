/*
 * Serves two content-stream operators chosen by kind: 0 begins a marked-content section tagged
 * with the last name operand, any other value sets the text rise in the current graphics state.
 */
package pdf.operators;

import java.util.List;

import operator.ContentOperator;
import operator.Operator;

import provider.PdfName;
import provider.PdfNumber;
import provider.PdfObject;

public final class BmcOperator extends ContentOperator {

    // 0 handles BMC, anything else handles Ts
    public final int kind;

    public BmcOperator(int kind) {
        this.kind = kind;
    }

    @Override
    public final void process(Operator operator, List operands) {
        switch (kind) {
            case 0:
                PdfName pdfName = null;
                // Non-name operands are skipped; if no name appears, null is passed on.
                for (PdfObject object : (List<PdfObject>) operands) {
                    if (object instanceof PdfName) pdfName = (PdfName) object;
                }
                context.beginMarkedContent(pdfName);
                break;
            default:
                // The rise changes only when the first operand is a number; an empty list or
                // another type leaves it as it was.
                if (!operands.isEmpty()) {
                    PdfObject obj = (PdfObject) operands.get(0);
                    if (obj instanceof PdfNumber) {
                        PdfNumber space = (PdfNumber) obj;
                        context.getGraphicsState().textState.rise = space.floatValue();
                    }
                }
        }
    }

    @Override
    public final String getName() {
        return kind == 0 ? "BMC" : "Ts";
    }
}

/*
 * Serves two operators chosen by kind: 0 ends the current marked-content section, any other value
 * shows a text string taken from the first operand.
 */
package pdf.operators;

import java.io.IOException;
import java.util.List;

import operator.ContentOperator;
import operator.Operator;

import provider.PdfObject;
import provider.PdfString;

public final class EmcOperator extends ContentOperator {

    // 0 handles EMC, anything else handles Tj
    public final int kind;

    public EmcOperator(int kind) {
        this.kind = kind;
    }

    @Override
    public final void process(Operator operator, List operands) throws IOException {
        switch (kind) {
            case 0:
                context.endMarkedContent();
                break;
            default:
                // The string bytes reach showTextString only when the first operand is a PdfString
                // and a current page is set; otherwise the operator does nothing.
                if (!operands.isEmpty()) {
                    PdfObject obj = (PdfObject) operands.get(0);
                    if (obj instanceof PdfString) {
                        PdfString pdfstring = (PdfString) obj;
                        if (context.currentPage != null) {
                            context.showTextString(pdfstring.bytes);
                        }
                    }
                }
        }
    }

    @Override
    public final String getName() {
        return kind == 0 ? "EMC" : "Tj";
    }
}

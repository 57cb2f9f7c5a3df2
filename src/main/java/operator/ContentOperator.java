/*
 * Base for content-stream operator handlers: each names its operator, processes its operand list,
 * and reaches the engine through a context set beforehand with setContext.
 */
package operator;

import java.io.IOException;
import java.util.List;

import provider.PdfNumber;
import provider.PdfObject;

import engine.PdfStreamEngine;

public abstract class ContentOperator {

    public PdfStreamEngine context;

    /**
     * Returns true for an empty list; an element that is not a PdfObject throws ClassCastException
     * at the cast.
     */
    public static boolean allNumbers(List lst) {
        for (Object o : lst) {
            if (!(PdfNumber.class.isInstance((PdfObject) o))) {
                return false;
            }
        }
        return true;
    }

    public abstract String getName();

    public abstract void process(Operator operator, List<PdfObject> list) throws IOException;

    public void setContext(PdfStreamEngine pdfStreamEngine) {
        this.context = pdfStreamEngine;
    }
}

/*
 * Wraps the outline dictionary, stamping its TYPE as OUTLINES; isOpen is always true, so
 * adjustCount always adds to its COUNT.
 */
package app.pdf.outline;

import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSName;

public final class RootOutlineNode extends OutlineNode {
   public RootOutlineNode(COSDictionary dict) {
      super(dict);
      dict.setName(COSName.TYPE, COSName.OUTLINES.getName());
   }

   @Override
   public final boolean isOpen() {
      return true;
   }
}

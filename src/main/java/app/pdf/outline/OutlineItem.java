/*
 * A single outline entry over a dictionary; getNextSibling wraps its NEXT dictionary, or returns
 * null when there is none.
 */
package app.pdf.outline;

import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSName;

public final class OutlineItem extends OutlineNode {
   public OutlineItem() {
   }

   public OutlineItem(COSDictionary dict) {
      super(dict);
   }

   public final OutlineItem getNextSibling() {
      return this.getChild(COSName.NEXT);
   }
}

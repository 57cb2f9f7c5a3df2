package app.pdf.outline;

import provider.PdfDictionary;
import provider.PdfName;

public final class OutlineItem extends OutlineNode {
   public OutlineItem() {
   }

   public OutlineItem(PdfDictionary dict) {
      super(dict);
   }

   /**
    * Null when NEXT is missing or is not a dictionary.
    */
   public final OutlineItem getNextSibling() {
      return this.getChild(PdfName.NEXT);
   }
}

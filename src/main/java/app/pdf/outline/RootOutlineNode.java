package app.pdf.outline;

import provider.PdfDictionary;
import provider.PdfName;

public final class RootOutlineNode extends OutlineNode {
   /**
    * Sets the TYPE entry to OUTLINES, replacing any existing value.
    */
   public RootOutlineNode(PdfDictionary dict) {
      super(dict);
      dict.put(PdfName.TYPE, PdfName.OUTLINES.name);
   }

   /**
    * The root always reports open, so adjustCount keeps propagating through it.
    */
   @Override
   public final boolean isOpen() {
      return true;
   }
}

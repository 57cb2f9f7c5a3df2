package app.pdf.outline;

import pdfsource.PdfWrapper;
import provider.PdfDictionary;
import provider.PdfName;
import provider.PdfObject;

public abstract class OutlineNode extends PdfWrapper {
   public OutlineNode() {
   }

   public OutlineNode(PdfDictionary dict) {
      super(dict);
   }

   /**
    * Builds a new OutlineItem on every call. Null when the entry is absent or not a dictionary.
    */
   public final OutlineItem getChild(PdfName name) {
      PdfObject dict = this.dictionary.getObject(name);
      return dict instanceof PdfDictionary ? new OutlineItem((PdfDictionary)dict) : null;
   }

   /**
    * A ROOT dictionary typed OUTLINES becomes a RootOutlineNode, and any other dictionary an
    * OutlineItem. Null otherwise.
    */
   public final OutlineNode getOutlineRoot() {
      PdfObject dict = this.dictionary.getObject(PdfName.ROOT);
      OutlineNode result = null;
      if (dict instanceof PdfDictionary) {
         PdfDictionary rootDict = (PdfDictionary)dict;
         result = PdfName.OUTLINES.equals(rootDict.get(PdfName.TYPE)) ? new RootOutlineNode(rootDict) : new OutlineItem(rootDict);
      }

      return result;
   }

   /**
    * Open means COUNT > 0. A missing COUNT reads as 0, which means closed.
    */
   public boolean isOpen() {
      return this.dictionary.getInt(PdfName.COUNT, null, 0) > 0;
   }

   /**
    * Walks up ROOT links until there is no parent or a closed one. Example: delta 2 on a closed
    * parent with COUNT -3 leaves -5.
    */
   public final void adjustCount(int delta) {
      OutlineNode parent = this.getOutlineRoot();
      if (parent != null) {
         // An open parent grows by delta and passes it upward; a closed one shrinks by it.
         if (parent.isOpen()) {
            parent.dictionary.setInt(PdfName.COUNT, parent.dictionary.getInt(PdfName.COUNT, null, 0) + delta);
            parent.adjustCount(delta);
         } else {
            parent.dictionary.setInt(PdfName.COUNT, parent.dictionary.getInt(PdfName.COUNT, null, 0) - delta);
         }
      }

   }
}

package app.pdf.outline;

import com.tom_roush.pdfbox.pdmodel.common.PDDictionaryWrapper;
import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.cos.COSBase;

public abstract class OutlineNode extends PDDictionaryWrapper {
   public OutlineNode() {
   }

   public OutlineNode(COSDictionary dict) {
      super(dict);
   }

   /**
    * Builds a new OutlineItem on every call. Null when the entry is absent or not a dictionary.
    */
   public final OutlineItem getChild(COSName name) {
      COSBase dict = this.getCOSObject().getDictionaryObject(name);
      return dict instanceof COSDictionary ? new OutlineItem((COSDictionary)dict) : null;
   }

   /**
    * A PARENT dictionary typed OUTLINES becomes a RootOutlineNode, and any other dictionary an
    * OutlineItem. Null otherwise.
    */
   public final OutlineNode getOutlineRoot() {
      COSBase dict = this.getCOSObject().getDictionaryObject(COSName.PARENT);
      OutlineNode result = null;
      if (dict instanceof COSDictionary) {
         COSDictionary rootDict = (COSDictionary)dict;
         result = COSName.OUTLINES.equals(rootDict.getCOSName(COSName.TYPE)) ? new RootOutlineNode(rootDict) : new OutlineItem(rootDict);
      }

      return result;
   }

   /**
    * Open means COUNT > 0. A missing COUNT reads as 0, which means closed.
    */
   public boolean isOpen() {
      return this.getCOSObject().getInt(COSName.COUNT, null, 0) > 0;
   }

   /**
    * Walks up PARENT links until there is no parent or a closed one. Example: delta 2 on a closed
    * parent with COUNT -3 leaves -5.
    */
   public final void adjustCount(int delta) {
      OutlineNode parent = this.getOutlineRoot();
      if (parent != null) {
         // An open parent grows by delta and passes it upward; a closed one shrinks by it.
         if (parent.isOpen()) {
            parent.getCOSObject().setInt(COSName.COUNT, parent.getCOSObject().getInt(COSName.COUNT, null, 0) + delta);
            parent.adjustCount(delta);
         } else {
            parent.getCOSObject().setInt(COSName.COUNT, parent.getCOSObject().getInt(COSName.COUNT, null, 0) - delta);
         }
      }

   }
}

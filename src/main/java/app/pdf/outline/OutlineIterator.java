/*
 * Walks an outline sibling chain by NEXT links: the first next() returns root, and each later call
 * returns the sibling after the current one. hasNext stops at a missing NEXT or at a link equal to
 * root, so a chain that loops back to its start ends there; a null root yields nothing.
 */
package app.pdf.outline;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class OutlineIterator implements Iterator {
   public final OutlineItem root;
   public OutlineItem current;

   public OutlineIterator(OutlineItem root) {
      this.root = root;
   }

   @Override
   public final boolean hasNext() {
      if (this.root != null && (this.current == null || this.current.getNextSibling() != null && !this.root.equals(this.current.getNextSibling()))) {
         return true;
      }

      return false;
   }

   @Override
   public final Object next() {
      if (!this.hasNext()) {
         throw new NoSuchElementException();
      } else {
         if (this.current == null) {
            this.current = this.root;
         } else {
            this.current = this.current.getNextSibling();
         }

         return this.current;
      }
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException();
   }
}

/*
 * Serializes a list of content-stream tokens into PDF syntax bytes on the stream given at
 * construction. writeList feeds each element to writeObject, which dispatches on the token's type;
 * arrays and dictionaries recurse back into writeObject for their members. Operands end with a
 * space and operators with a newline, so the output reads as lines of operands followed by their
 * operator. An unsupported type raises an IOException partway through, with earlier bytes already
 * written.
 */
package app.pdf.writer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import encoding.Encodings;
import operator.Operator;
import provider.FragmentSource;
import provider.PdfArray;
import provider.PdfBoolean;
import provider.PdfDictionary;
import provider.PdfName;
import provider.PdfNull;
import provider.PdfNumber;
import provider.PdfObject;
import provider.PdfString;

public final class ContentStreamWriter {
   public static final byte[] SPACE = new byte[]{32};
   public static final byte[] NEWLINE = new byte[]{10};
   public final OutputStream out;

   public ContentStreamWriter(ByteArrayOutputStream bytesOut) {
      this.out = bytesOut;
   }

   /**
    * Writes one token with its separator. Example: an array holding a true boolean and a null
    * writes ARRAY_START, TRUE_BYTES, a space, "null ", ARRAY_END, then a space.
    */
   public final void writeObject(Object obj) throws IOException {
      if (obj instanceof FragmentSource) {
         FragmentSource dict = (FragmentSource)obj;
         byte[] DICT_START = PdfSyntax.DICT_START;
         // The fragment's stored bytes go out through PdfSyntax.writeBytes as they are, then a
         // space.
         PdfSyntax.writeBytes(dict.bytes, this.out);
         this.out.write(SPACE);
      } else if (obj instanceof PdfString) {
         PdfString name = (PdfString)obj;
         // Each character becomes one ISO-8859-1 byte; no delimiters are added around the value
         // here.
         this.out.write(name.value.getBytes("ISO-8859-1"));
         this.out.write(SPACE);
      } else if (obj instanceof PdfNumber) {
         PdfNumber name = (PdfNumber)obj;
         // The number's text comes from String.valueOf and is encoded as ISO-8859-1.
         this.out.write(String.valueOf(name.value).getBytes("ISO-8859-1"));
         this.out.write(SPACE);
      } else if (obj instanceof PdfBoolean) {
         PdfBoolean name = (PdfBoolean)obj;
         if (name.value) {
            this.out.write(PdfBoolean.TRUE_BYTES);
         } else {
            this.out.write(PdfBoolean.FALSE_BYTES);
         }

         this.out.write(SPACE);
      } else if (obj instanceof PdfName) {
         PdfName dict = (PdfName)obj;
         dict.writeTo(this.out);
         this.out.write(SPACE);
      } else if (obj instanceof PdfArray) {
         PdfArray name = (PdfArray)obj;
         this.out.write(PdfSyntax.ARRAY_START);

         // Elements recurse through writeObject, so each carries its own trailing space before
         // ARRAY_END.
         for(int i = 0; i < name.size(); ++i) {
            this.writeObject(name.get(i));
         }

         this.out.write(PdfSyntax.ARRAY_END);
         this.out.write(SPACE);
      } else if (obj instanceof PdfDictionary) {
         PdfDictionary name = (PdfDictionary)obj;
         this.out.write(PdfSyntax.DICT_START);

         for (Map.Entry<PdfName, PdfObject> pair : name.entrySet()) {
            // Entries with a null value are skipped, key included, so no key is written without a
            // value.
            if (pair.getValue() != null) {
               this.writeObject(pair.getKey());
               this.writeObject(pair.getValue());
            }
         }

         this.out.write(PdfSyntax.DICT_END);
         this.out.write(SPACE);
      } else if (obj instanceof Operator) {
         Operator operator = (Operator)obj;
         if (operator.name.equals("BI")) {
            // Inline image: BI, its parameters, ID, the raw data, EI.
            this.out.write("BI".getBytes(Encodings.CHARSET));
            this.out.write(NEWLINE);
            PdfDictionary parameters = operator.dictionary;
            Iterator keys = parameters.keySet().iterator();

            // Each parameter is written as key, space, value, newline; the value goes through
            // writeObject and so also gets its own trailing space.
            while(keys.hasNext()) {
               PdfName key = (PdfName)keys.next();
               PdfObject value = parameters.getObject(key);
               key.writeTo(this.out);
               this.out.write(SPACE);
               this.writeObject(value);
               this.out.write(NEWLINE);
            }

            this.out.write("ID".getBytes(Encodings.CHARSET));
            this.out.write(NEWLINE);
            // The image bytes are copied raw, without escaping.
            this.out.write(operator.data);
            this.out.write(NEWLINE);
            this.out.write("EI".getBytes(Encodings.CHARSET));
            this.out.write(NEWLINE);
         } else {
            // Operators other than BI write only their name and a newline; their operands come
            // from earlier list elements.
            this.out.write(operator.name.getBytes(Encodings.CHARSET));
            this.out.write(NEWLINE);
         }
      } else {
         // PdfNull is the last accepted type and writes the keyword null; anything else aborts
         // with an IOException naming the object.
         if (!(obj instanceof PdfNull)) {
            throw new IOException("Error:Unknown type in content stream:" + obj);
         }

         this.out.write("null".getBytes(Encodings.CHARSET));
         this.out.write(SPACE);
      }

   }

   /**
    * Writes elements in iteration order; an exception stops the loop with earlier tokens already
    * in the stream.
    */
   public final void writeList(List<?> commands) throws IOException {
      Iterator iterator = commands.iterator();

      while(iterator.hasNext()) {
         Object obj = iterator.next();
         this.writeObject(obj);
      }

   }
}

/*
 * Keeps the cursor state for reading an X.500 name in its RFC 2253 string form. The caller must
 * set chars and reset the index fields before the first read. readAttributeType reads one "type="
 * and leaves pos on the value. readEscapedChar turns a backslash escape, including multi-byte
 * UTF-8 hex escapes, into one char. readHexByte decodes two hex digits. The methods advance the
 * shared pos, so each expects pos where the previous call left it.
 */
package net.ralmero;

import javax.security.auth.x500.X500Principal;

public final class X500NameParser {
   public final String dn;
   public final int length;
   /**
    * Working copy that value parsing overwrites in place; it is not filled by the constructor.
    */
   public char[] chars;
   public int pos;
   public int tokenStart; // token start index
   public int tokenEnd; // token end index
   public int valueEnd; // value end index

   public X500NameParser(X500Principal principal) {
      // The RFC 2253 form lists the name with commas and backslash escapes, which the value
      // readers here expect.
      this.dn = principal.getName("RFC2253");
      this.length = this.dn.length();
   }

   // Decodes the two hex digits starting at the given index into a byte value.
   public final int readHexByte(int position) {
      // The index is advanced first, so the check guards the second digit. A pair starting on the
      // last character throws.
      ++position;
      if (position < this.length) {
         char[] chars = this.chars;
         char digit = chars[position - 1];
         int high;
         if (digit >= '0' && digit <= '9') {
            // The subtractions turn an ASCII digit into its value: '7' is 55, minus 48 gives 7.
            // 'c' minus 87 and 'C' minus 55 both give 12.
            high = digit - 48;
         } else if (digit >= 'a' && digit <= 'f') {
            high = digit - 87;
         } else {
            if (digit < 'A' || digit > 'F') {
               throw new IllegalStateException("Malformed DN: " + this.dn);
            }

            high = digit - 55;
         }

         digit = chars[position];
         int low;
         if (digit >= '0' && digit <= '9') {
            low = digit - 48;
         } else if (digit >= 'a' && digit <= 'f') {
            low = digit - 87;
         } else {
            if (digit < 'A' || digit > 'F') {
               throw new IllegalStateException("Malformed DN: " + this.dn);
            }

            low = digit - 55;
         }

         // The high digit is shifted four bits: "a9" gives (10 << 4) + 9 = 169.
         return (high << 4) + low;
      } else {
         throw new IllegalStateException("Malformed DN: " + this.dn);
      }
   }

   // Reads the character following a backslash, decoding hex-escaped UTF-8 sequences.
   public final char readEscapedChar() {
      // On entry pos is on the backslash. It moves to the escaped character, and a backslash at
      // the end of the DN throws.
      int next = this.pos + 1;
      this.pos = next;
      if (next == this.length) {
         throw new IllegalStateException("Unexpected end of DN: " + this.dn);
      } else {
         char escaped = this.chars[next];
         // These punctuation characters, and the ones in the switch below, are returned as
         // written. Anything else is taken as the first of two hex digits.
         if (escaped != ' ' && escaped != '%' && escaped != '\\' && escaped != '_' && escaped != '"' && escaped != '#') {
            switch (escaped) {
               case '*':
               case '+':
               case ',':
                  break;
               default:
                  switch (escaped) {
                     case ';':
                     case '<':
                     case '=':
                     case '>':
                        break;
                     default:
                        int value = this.readHexByte(next);
                        // pos now rests on the second hex digit, the last character consumed.
                        this.pos++;
                        if (value < 128) {
                           return (char)value;
                        } else if (value >= 192 && value <= 247) {
                           int count;
                           if (value <= 223) {
                              value &= 31;
                              count = 1;
                           } else if (value <= 239) {
                              value &= 15;
                              count = 2;
                           } else {
                              value &= 7;
                              count = 3;
                           }

                           for(int i = 0; i < count; ++i) {
                              int current = this.pos + 1;
                              this.pos = current;
                              // Each continuation must be another backslash escape directly after
                              // the previous one, with its top two bits 10. "\C3\A9" gives (3 <<
                              // 6) + 41 = 233.
                              if (current != this.length && this.chars[current] == '\\') {
                                 ++current;
                                 this.pos = current;
                                 int continuation = this.readHexByte(current);
                                 this.pos++;
                                 if ((continuation & 192) == 128) {
                                    value = (value << 6) + (continuation & 63);
                                    continue;
                                 }
                              }

                              // A missing or wrong continuation yields '?', but pos has already
                              // moved past what was read.
                              return '?';
                           }

                           return (char)value;
                        } else {
                           // Bytes 128 to 191 and above 247 cannot start a character and become
                           // '?'.
                           return '?';
                        }
                  }
                  break;
            }
         }

         return escaped;
      }
   }

   // Reads the next attribute type, skipping an "OID." prefix; returns null at the end of the DN.
   public final String readAttributeType() {
      int current;
      while (true) {
         current = this.pos;
         // Leading spaces are skipped; reaching the end here means there are no more attributes,
         // so null is returned instead of an exception.
         if (current >= this.length || this.chars[current] != ' ') {
            break;
         }
         this.pos = current + 1;
      }

      if (current == this.length) {
         return null;
      }

      this.tokenStart = current;
      this.pos = current + 1;

      int end;
      while (true) {
         end = this.pos;
         if (end >= this.length) {
            break;
         }

         char ch = this.chars[end];
         if (ch == '=' || ch == ' ') {
            break;
         }

         this.pos = end + 1;
      }

      // A type with no '=' after it is an error.
      if (end >= this.length) {
         throw new IllegalStateException("Unexpected end of DN: " + this.dn);
      }

      // tokenEnd stops before any spaces, so "cn = x" yields the type "cn".
      this.tokenEnd = end;
      if (this.chars[end] == ' ') {
         int next;
         while (true) {
            next = this.pos;
            if (next >= this.length || this.chars[next] != ' ') {
               break;
            }
            this.pos = next + 1;
         }

         if (this.chars[next] != '=' || next == this.length) {
            throw new IllegalStateException("Unexpected end of DN: " + this.dn);
         }
      }

      // Steps past '=' and skips spaces, leaving pos on the first character of the value.
      ++this.pos;
      while (this.pos < this.length && this.chars[this.pos] == ' ') {
         ++this.pos;
      }

      int start = this.tokenStart;
      // A prefix of "OID." in any case is dropped when something follows it, so "oid.1.2" becomes
      // "1.2".
      if (this.tokenEnd - start > 4 && this.chars[start + 3] == '.'
            && (this.chars[start] == 'O' || this.chars[start] == 'o')
            && (this.chars[start + 1] == 'I' || this.chars[start + 1] == 'i')
            && (this.chars[start + 2] == 'D' || this.chars[start + 2] == 'd')) {
         this.tokenStart = start + 4;
      }

      return new String(this.chars, this.tokenStart, this.tokenEnd - this.tokenStart);
   }
}

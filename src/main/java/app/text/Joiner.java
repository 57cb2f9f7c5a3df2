/*
 * Converts objects to text for joining. Joiner holds a separator and turns each object into a
 * CharSequence, and MapJoiner writes entries as key, then =, then value, with the separator
 * between entries.
 */
package app.text;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

public class Joiner {

    public final String separator;

    public Joiner(Joiner joiner) {
        separator = joiner.separator;
    }

    public CharSequence toText(Object obj) {
        // getClass on null throws NullPointerException, so null is rejected before conversion.
        obj.getClass();
        return (obj instanceof CharSequence) ? (CharSequence) obj : obj.toString();
    }

    public Joiner(String str) {
        str.getClass();
        separator = str;
    }

    public static final class MapJoiner {

        public final Joiner joiner;
        public final String keyValueSeparator;

        /**
         * An empty iterator appends nothing. The separator is appended only after another entry is
         * confirmed, so none trails the last pair. With a NullSafeJoiner whose separator is ", ",
         * the entries a to 1 and b to null give a=1, b=null.
         */
        public final void appendTo(StringBuilder appendable, Iterator map) throws IOException {
            if(map.hasNext()){
                Map.Entry entry = (Map.Entry) map.next();
                Object key = entry.getKey();
                Joiner s = joiner;
                while (true) {
                    ((Appendable) appendable).append(s.toText(key));
                    ((Appendable) appendable).append(keyValueSeparator);
                    ((Appendable) appendable).append(s.toText(entry.getValue()));
                    if (!map.hasNext()) {
                        return;
                    }
                    ((Appendable) appendable).append(s.separator);
                    entry = (Map.Entry) map.next();
                    key = entry.getKey();
                }
            }
        }

        public MapJoiner(NullSafeJoiner joiner){
            this.joiner = joiner;
            this.keyValueSeparator = "=";
        }

    }

}

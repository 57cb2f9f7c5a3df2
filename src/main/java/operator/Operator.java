/*
 * Represents a content-stream operator by name, sharing one instance per name through a concurrent
 * cache except for ID and BI, which get their own mutable data and dictionary.
 */
package operator;

import androidx.fragment.app.c1_2;

import java.util.concurrent.ConcurrentHashMap;

import provider.PdfDictionary;

import strings.StringConcat;

public final class Operator {

    public static final ConcurrentHashMap cache = new ConcurrentHashMap();


    public final String name;

    public byte[] data;

    public PdfDictionary dictionary;

    public Operator(String name) {
        this.name = name;
        // Names beginning with a slash are rejected, since in content streams those are name
        // operands, not operators.
        if (name.startsWith("/")) {
            throw new IllegalArgumentException(c1_2.e("Operators are not allowed to start with / '", name, "'"));
        }
    }

    // "ID" and "BI" always get a fresh instance, all others are shared
    public static Operator getOperator(String name) {
        if (!name.equals("ID") && !"BI".equals(name)) {
            Operator operator = (Operator) cache.get(name);
            if (operator == null) {
                // putIfAbsent returns the other thread's instance on a race, or null when this one
                // was stored, which is then read back.
                operator = (Operator) cache.putIfAbsent(name, new Operator(name));
                if (operator == null) {
                    operator = (Operator) cache.get(name);
                }
            }
            return operator;
        } else {
            return new Operator(name);
        }
    }

    @Override
    public String toString() {
        return StringConcat.appendAndBuild(new StringBuilder("PDFOperator{"), name, "}");
    }
}

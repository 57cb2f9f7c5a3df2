/*
 * Extends Joiner so that null becomes the text null while other objects go to the delegate. The
 * separator is copied from the second constructor argument, not from the delegate.
 */
package app.text;

public final class NullSafeJoiner extends Joiner {
    public final Joiner delegate;
    public final String nullText;

    public NullSafeJoiner(Joiner joiner, Joiner s) {
        super(s);
        this.delegate = joiner;
        this.nullText = "null";
    }

    @Override
    public final CharSequence toText(Object obj) {
        return (obj == null) ? nullText : delegate.toText(obj);
    }

}

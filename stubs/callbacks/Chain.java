// Stand-in for the help-center SDK's chain of mapped results (not served): the mapper step.
package callbacks;

public final class Chain {
    private Chain() {
    }

    public interface Mapper {
        Object map(Object value);
    }
}

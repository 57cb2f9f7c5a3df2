// Stand-in for the help-center SDK (not served): a message's recipient.
package helpcenter;

public interface Recipient {
    Long getId();

    String getName();

    int priority();
}

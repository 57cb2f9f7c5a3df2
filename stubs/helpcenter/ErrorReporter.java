// Stand-in for the help-center SDK (not served): reports an error code and message.
package helpcenter;

public interface ErrorReporter {
    void report(int code, String message);
}

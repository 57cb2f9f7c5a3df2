// Stand-in for the help-center SDK's error (not served): why a call failed.
package callbacks;

public interface Failure {
    String getReason();
}

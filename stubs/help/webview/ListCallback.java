// Stand-in for the help-center SDK (not served): the callback of a list of conversations.
package help.webview;

public abstract class ListCallback extends android.support.v4.media.a_2 {
}

// Stand-in for the help-center SDK (not served): the callback of one conversation.
package help.webview;

public abstract class ItemCallback extends android.support.v4.media.a_2 {
}

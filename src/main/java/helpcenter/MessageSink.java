/*
 * Single-method contract that receives a message string to show.
 */
package helpcenter;

public interface MessageSink {
	void showMessage(String str);
}

// Stand-in for an obfuscated class of the Box Android SDK (not served): a thread that runs one task.
package t4;

public class v_2 extends Thread {
    public v_2(Runnable task) {
        super(task);
    }
}

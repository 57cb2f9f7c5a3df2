package tasks;

/**
 * A task the home screen posts one second after start when no recent document is known.
 * What the task is for is not known from the code that posts it; it does nothing.
 */
public final class ActivityRunnable implements Runnable {
    public final int type;
    public final Object target;

    public ActivityRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void run() {
    }
}

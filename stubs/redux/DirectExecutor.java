// Stand-in for the help-center SDK's state-store library (not served): runs the store's work on the calling thread.
package redux;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    @Override
    public void execute(Runnable runnable) {
        runnable.run();
    }
}

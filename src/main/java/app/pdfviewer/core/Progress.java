package app.pdfviewer.core;

import java.io.Serializable;

import statestore.State;

/**
 * Number of requests that are currently running.
 */
public final class Progress implements Serializable {
    public final int runningRequests;

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("Progress{");
        sb.append("runningRequests=").append(runningRequests);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Starts with no running requests.
     */
    public Progress() {
        this.runningRequests = 0;
    }

    public Progress(int runningRequests) {
        this.runningRequests = runningRequests;
    }

    /**
     * Loads the current state of the progress class
     *
     * @param store The store containing the data to load
     * @return the loaded state, or a new empty one if the store has none
     */
    @SuppressWarnings("WeakerAccess")
    public static Progress load(final State store) {
        // A store without a Progress entry yields null here, so callers always get an instance,
        // starting at zero.
        final Progress ret = store.get(Progress.class);
        return ret != null ? ret : new Progress();
    }
}

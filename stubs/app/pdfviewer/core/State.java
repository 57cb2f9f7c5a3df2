// Stand-in for the help-center SDK (not served): the store's state, one value per class.
package app.pdfviewer.core;

import java.util.HashMap;

public final class State implements statestore.State {
    public final HashMap<Class, Object> values = new HashMap<>();

    public <T> T getState(Class<T> type) {
        return type.cast(values.get(type));
    }

    @Override
    public <T> T get(Class<T> type) {
        return getState(type);
    }
}

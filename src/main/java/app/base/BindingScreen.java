/*
 * Hooks the binding base classes call: createBinding first, then the other three in declared
 * order.
 */
package app.base;

import android.os.Bundle;

public interface BindingScreen<T> {
    T createBinding();

    void initArguments(Bundle bundle);

    void setupViews();

    void setupListeners();
}

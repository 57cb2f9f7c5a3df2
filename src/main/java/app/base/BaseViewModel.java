/*
 * Base view model holding a loading flag as LiveData that starts false. showLoading and
 * hideLoading set it with setValue, so they must be called on the main thread.
 */
package app.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public abstract class BaseViewModel extends ViewModel {
    public final MutableLiveData<Boolean> loading;

    public BaseViewModel() {
        new SavedStateHandle();
        loading = new MutableLiveData<>(Boolean.FALSE);
        new MutableLiveData<>();
        new MutableLiveData<>();
    }

    public final void hideLoading() {
        loading.setValue(Boolean.FALSE);
    }

    public final void showLoading() {
        loading.setValue(Boolean.TRUE);
    }
}

package app.base;

import androidx.lifecycle.d0_2;
import androidx.lifecycle.n0_2;
import androidx.lifecycle.u0_2;

public abstract class BaseViewModel extends u0_2 {
    /**
     * Starts false. showLoading and hideLoading only ever set it to true or false.
     */
    public final d0_2<Boolean> loading;

    public BaseViewModel() {
        new n0_2();
        loading = new d0_2<>(Boolean.FALSE);
        new d0_2<>();
        new d0_2<>();
    }

    public final void hideLoading() {
        loading.j(Boolean.FALSE);
    }

    public final void showLoading() {
        loading.j(Boolean.TRUE);
    }
}

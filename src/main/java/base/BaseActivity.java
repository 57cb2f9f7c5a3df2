package base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.pelvivik.alldocument.pdfreader.App;

import id.LocaleHelper;

/**
 * Base of the secondary screens (premium, snap result, settings): shows its binding's root, then
 * runs setupViews, setupListeners, observeBilling and onAfterInit. Its Hilt fragments (the rating
 * dialog, say) are injected from the activity component it hands out.
 */
public abstract class BaseActivity<T> extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    private T binding;

    private Object component;

    public abstract T inflateBinding();

    public abstract void setupViews(Bundle savedInstanceState);

    public abstract void setupListeners();

    public void observeBilling() {
    }

    public void onAfterInit() {
    }

    /** Member injection of the screen, run before its views are built. */
    public void inject() {
    }

    /** The component its fragments are injected from (Hilt's FragmentComponentManager looks it up here). */
    @Override
    public final Object generatedComponent() {
        if (component == null) {
            component = new app.di.ActivityComponentImpl((app.di.AppComponent) App.Companion.getApp().generatedComponent(), this);
        }
        return component;
    }

    public final T getBinding() {
        return binding;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrap(newBase, App.Companion.getApp().getLocale()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        inject();
        super.onCreate(savedInstanceState);
        binding = inflateBinding();
        setContentView(((ViewBinding) binding).getRoot());
        setupViews(savedInstanceState);
        setupListeners();
        observeBilling();
        onAfterInit();
    }
}

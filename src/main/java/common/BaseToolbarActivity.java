/*
 * Base for the language screen. The context is wrapped with the app's locale, the screen is
 * injected, and then the subclass's binding is created and shown. After that, setupViews,
 * setupListeners and onReady run in that order.
 */
package common;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.pelvivik.alldocument.pdfreader.App;
import com.torvozo.ui.language.LanguageActivity;

import app.di.ScreenInjector;
import id.LocaleHelper;

/**
 * Base of the language screen: injects it, shows its binding's root, then runs setupViews,
 * setupListeners and onReady.
 */
public abstract class BaseToolbarActivity extends AppCompatActivity {
    public boolean injected = false;
    private Object binding;

    public abstract Object createBinding();

    public abstract void setupListeners();

    public abstract void setupViews(Bundle savedInstanceState);

    public abstract void onReady();

    public final Object getBinding() {
        return binding;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping here, before any resources load, makes the whole screen use the app's locale.
        super.attachBaseContext(LocaleHelper.wrap(newBase, App.Companion.getApp().getLocale()));
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((ScreenInjector) App.Companion.getApp().generatedComponent()).injectLanguageActivity((LanguageActivity) this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so the injected fields are ready before anything
        // in onCreate uses them; the flag stops a second injection.
        inject();
        super.onCreate(savedInstanceState);
        binding = createBinding();
        setContentView(((ViewBinding) binding).getRoot());
        setupViews(savedInstanceState);
        setupListeners();
        onReady();
    }
}

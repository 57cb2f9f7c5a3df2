/*
 * Fixes the splash screen's start-up order: injection, super.onCreate, an optional full-screen
 * flag, content view, EventBus registration, then initView, initData and initListener. This lets
 * the init steps use injected fields, the binding and bus events. The binding is held as Object
 * and cast to ViewBinding only to set the content view.
 */
package base;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.pelvivik.alldocument.pdfreader.App;
import com.pelvivik.alldocument.pdfreader.mainfeature.SplashJoinActivity;

import org.greenrobot.eventbus.EventBus;

import app.di.ScreenInjector;
import id.LocaleHelper;

/**
 * Base of the splash screen: injects it, shows its binding's root (full screen if asked), runs
 * initView, initData and initListener, and keeps it registered on EventBus while it exists.
 */
public abstract class BaseActivity2 extends AppCompatActivity {
    /**
     * Makes repeated inject calls inject once. The cast inside lets only a SplashJoinActivity
     * pass.
     */
    public boolean injected = false;
    private Object binding;

    public abstract Object createBinding();

    public abstract void initView(Bundle savedInstanceState);

    public abstract void initData();

    public abstract void initListener();

    public boolean isFullscreen() {
        return false;
    }

    public final Object getBinding() {
        return binding;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrap(newBase, App.Companion.getApp().getLocale()));
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((ScreenInjector) App.Companion.getApp().generatedComponent()).injectSplashJoinActivity((SplashJoinActivity) this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, which may restore fragments that read injected
        // fields.
        inject();
        super.onCreate(savedInstanceState);
        if (isFullscreen()) {
            // Applied before the content view is set, so the layout is first shown in full screen.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        binding = createBinding();
        setContentView(((ViewBinding) binding).getRoot());
        // Registered once the binding exists and before initView. Paired with the unregister in
        // onDestroy, so the bus stops holding the screen when it is destroyed.
        EventBus.getDefault().register(this);
        initView(savedInstanceState);
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}

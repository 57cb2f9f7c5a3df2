/*
 * Reacts to status events on the home screen; for status 2 it tells the user that a settings
 * update is required. It spins the settings button with a rotate animation. It schedules a
 * UiPostTask for that button five seconds later on a one-shot Timer. It shows a long Snackbar
 * whose action passes click code 3 to the fragment. If building or showing the Snackbar throws, a
 * short Toast with the same message is shown instead.
 */
package home;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.torvozo.pdfreader.pdfviewer.R;
import com.torvozo.ui.home.MainDocActivity;

import app.base.ClickDispatcher;

import app.binding.FragmentHomeBinding;

import extensions.UiPostTask;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import java.util.Timer;
import java.util.TimerTask;

import ui.theme.StatusEvent;

import kotlin.Unit;

public final class UpdateRequiredHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final HomeFragment fragment;

    public UpdateRequiredHandler(HomeFragment fragment){
        super(1);
        this.fragment=fragment;
    }

    @Override
    public final Unit invoke(Object event) {


        // Only status 2 is handled. Every other event falls through and returns Unit.
        if(((StatusEvent) event).status == 2){
            // Read outside the try, so the Toast fallback can still use root.
            View root= ((FragmentHomeBinding)fragment.getBinding()).rootView;
            try{

                String message=root.getResources().getString(R.string.setting_require_update);
                Snackbar snackbar=Snackbar.make(root,message,Snackbar.LENGTH_LONG);
                FrameLayout btnSetting=((FragmentHomeBinding)fragment.getBinding()).btnSetting;
                MainDocActivity activity=fragment.getMainActivity();
                Integer num=R.anim.rotate;
                btnSetting.startAnimation(num!=null? AnimationUtils.loadAnimation(activity, (int) num) :null);

                // The Timer thread runs the task once after 5000 ms. It then cancels itself in
                // finally, even if the task throws, so the thread does not stay alive.
                final Timer timer = new Timer();
                final UiPostTask postTask = new UiPostTask(activity,btnSetting);
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            postTask.run();
                        } finally {
                            timer.cancel();
                        }
                    }
                },5000L);
                ClickDispatcher action=new ClickDispatcher(3,fragment);
                snackbar.setAction(snackbar.getContext().getText(R.string.setting_title),action);
                snackbar.show();
            }catch (Exception e){
                Toast.makeText(root.getContext(),root.getResources().getString(R.string.setting_require_update)
                        ,Toast.LENGTH_SHORT).show();

            }


        }



        return Unit.INSTANCE;
    }
}

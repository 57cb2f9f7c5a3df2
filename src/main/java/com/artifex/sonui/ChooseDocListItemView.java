/*
 * Row of the document list that handles its own touches instead of leaving them to the ListView. A
 * tap highlights the row and then fires the list's item click, a leftward swipe slides in the
 * row's controls panel, and a rightward swipe hides the panels of all rows. The row's tag must be
 * a FileListItem, whose file decides which controls show and whose position is passed to
 * performItemClick. The parent must be a ListView and each row must hold a view with id controls,
 * since the helpers cast and search without checks.
 */
package com.artifex.sonui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.artifex.solib.ConfigOptions;

import resources.DateFormatter;

public class ChooseDocListItemView extends FrameLayout
{
    /**
     * allowSwipe blocks a swipe once a hold has become a press or once the controls have been
     * shown during this gesture; swipeEnabled is set only by setUseControls, and resets leave it
     * alone.
     */
    private boolean swiping = false,
                    pressed = false,
                    highlighted = false,
                    allowSwipe = true,
                    swipeEnabled = true;
    private float swipeStartX;

    private void setHighlight(boolean mode)
    {
        highlighted = mode;
        int bcolor;
        if (mode) {
            bcolor = getContext().getColor(DateFormatter.getColorId("sodk_so_ui_doc_list_highlight"));
        }
        else
            bcolor = getContext().getColor(DateFormatter.getColorId("sodk_so_ui_doc_list_unhighlight"));
        setBackgroundColor(bcolor);
    }

    public ChooseDocListItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // initialize

        resetState();
    }

    private void showControls(View v, ViewGroup group)
    {
        // Closing every visible row's panel first leaves at most one open at a time.
        hideAllControls(group);
        final View controls = v.findViewById(DateFormatter.getId("controls"));
        final FileListItem entry = (FileListItem) getTag();

        if (entry.file.isDirectory() && !entry.file.isLoaded())
        {
            // folders that are not loaded have no controls
        }
        else {
            int toShow[] = new int[]{},
                    toHide[] = new int[]{};

            // A loaded entry offers only logout; other entries get copy, delete and rename, plus
            // share when ConfigOptions enables sharing.
            if (entry.file.isLoaded()) {
                toHide = new int[]{
                        DateFormatter.getId("control_share"),
                        DateFormatter.getId("control_copy"),
                        DateFormatter.getId("control_rename"),
                        DateFormatter.getId("control_delete")
                };
                toShow = new int[]{
                    DateFormatter.getId("control_logout")
                };
            }
            else {
                ConfigOptions options = ConfigOptions.getInstance();
                if (options.isShareEnabled()) {
                    toShow = new int[]{
                            DateFormatter.getId("control_copy"),
                            DateFormatter.getId("control_delete"),
                            DateFormatter.getId("control_rename"),
                            DateFormatter.getId("control_share")
                    };
                    toHide = new int[]{
                            DateFormatter.getId("control_logout")
                    };
                }
                else {
                    toShow = new int[]{
                            DateFormatter.getId("control_copy"),
                            DateFormatter.getId("control_delete"),
                            DateFormatter.getId("control_rename")
                    };
                    toHide = new int[]{
                            DateFormatter.getId("control_share"),
                            DateFormatter.getId("control_logout")
                    };
                }
            }

            for (int id : toShow)
            {
                View x = findViewById(id);
                x.setVisibility(View.VISIBLE);
            }

            for (int id : toHide)
            {
                View x = findViewById(id);
                x.setVisibility(View.GONE);
            }

            // animate sliding the whole thing in

            controls.setTranslationX(group.getWidth());
            // Starting one list width to the right and moving left by that same width brings the
            // panel to rest at translation 0, its laid-out place.
            controls.animate()
                    .translationXBy(-group.getWidth())
                    .setDuration(getContext().getResources().getInteger(DateFormatter.getIntegerId("sodk_editor_explorer_swipe_controls_duration")))
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            controls.setVisibility(View.VISIBLE);  // relinquish visibility management to animation code here
                        }
                    });
        }
    }

    public static void hideAllControls(ViewGroup group)
    {
        // hide all controls in the list

        ListView v = (ListView) group;
        // getChildCount covers only the rows currently laid out, so rows outside that set are not
        // touched here.
        int count = v.getChildCount();
        for (int i = 0; i < count; i++)
        {
            View child = v.getChildAt(i);
            View controls = child.findViewById(DateFormatter.getId("controls"));
            controls.setVisibility(View.GONE);
        }
    }

    public static void applyHighlight(ChooseDocListItemView v, boolean mode)
    {
        v.setHighlight(mode);
    }

    public static boolean isPressedState(ChooseDocListItemView v)
    {
        return v.pressed;
    }

    private void resetState()
    {
        swipeStartX = 0;
        swiping = false;
        pressed = false;
        allowSwipe = true;
        setHighlight(false);
    }

    private boolean anyControlsVisible(ViewGroup group)
    {
        ListView v = (ListView) group;
        int count = v.getChildCount();
        for (int i = 0; i < count; i++)
        {
            View child = v.getChildAt(i);
            View controls = child.findViewById(DateFormatter.getId("controls"));
            if (controls.getVisibility() == View.VISIBLE)
                return true;
        }
        return false;
    }

    public static boolean isSwiping(ChooseDocListItemView v)
    {
        return v.swiping;
    }

    public static boolean setAllowSwipe(ChooseDocListItemView v, boolean value)
    {
        v.allowSwipe = value;
        return value;
    }

    private void clickItem() {
        FileListItem info = (FileListItem) getTag();
        final ListView myList = (ListView) getParent();
        final ChooseDocListItemView item = this;

        // Already highlighted means the 100 ms hold in onTouchEvent has passed, so the click fires
        // at once; otherwise the highlight shows for 100 ms before the click.
        if (highlighted) {
            ChooseDocListItemView.applyHighlight(this, false);
            myList.performItemClick(this, info.position, 0);
        } else {
            ChooseDocListItemView.applyHighlight(this, true);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run()
                {
                    ChooseDocListItemView.applyHighlight(item, false);
                    myList.performItemClick(item, info.position, 0);
                }
            }, 100);   // let the click animation run before performing the action
        }
    }


    public void reset()
    {
        resetState();
        // Clears the touch state and closes this row's panel, so a reused row starts closed.
        View controls = findViewById(DateFormatter.getId("controls"));
        controls.setVisibility(View.GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        final ListView myList = (ListView) getParent();

        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                swipeStartX = event.getX();
                swiping = false;
                pressed = true;
                allowSwipe = true;
                // If the finger is still down and no swipe has begun after 100 ms, the touch
                // becomes a press: the row lights up and swiping is disabled for the rest of this
                // gesture.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run()
                    {
                        if (isPressedState(ChooseDocListItemView.this) && !isSwiping(ChooseDocListItemView.this))
                        {
                            ChooseDocListItemView.applyHighlight(ChooseDocListItemView.this, true);
                            setAllowSwipe(ChooseDocListItemView.this, false);
                        }
                    }
                }, 100);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float swipeDist = event.getX() - swipeStartX;
                // 50 px of horizontal travel in either direction starts a swipe. For example, down
                // at x 300 and a move to 240 gives -60, a swipe to the left, while a move to 330
                // gives 30, not yet a swipe.
                if (allowSwipe && !swiping && (Math.abs(swipeDist) > 50))
                    swiping = true;
                if (swiping)
                {
                    if ((swipeDist < 0) && swipeEnabled && allowSwipe)
                    {
                        // Cleared so that later move events in the same gesture don't restart the
                        // slide-in animation.
                        allowSwipe = false;
                        showControls(ChooseDocListItemView.this, (ListView)getParent());
                    }
                    else if (swipeDist > 0) {
                        // A rightward swipe closes the panels of all rows, even when swipeEnabled
                        // is false.
                        hideAllControls(myList);
                        applyHighlight(this, false);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (!swiping)
                {
                    if (pressed)
                    {
                        // A tap while any panel is open only closes the panels, so dismissing
                        // controls never opens a document.
                        boolean controlsVisible = anyControlsVisible(myList);
                        if (!controlsVisible)
                            clickItem();
                        else {
                            hideAllControls(myList);
                            applyHighlight(this, false);
                        }
                    }
                }
                else
                    applyHighlight(this, false);

                // Readied for the next gesture; swiping stays set until the next ACTION_DOWN
                // clears it.
                pressed = false;
                allowSwipe = true;
                break;
            }
            // The gesture was taken away, so all state is cleared and no click fires.
            case MotionEvent.ACTION_CANCEL: {
                pressed = false;
                swiping = false;
                allowSwipe = true;
                applyHighlight(this, false);
                break;
            }
            default:
                Log.i("ChooseDocListItemView", "DEFAULT: " + event.getAction());
                break;
        }
        // Returning true for every event keeps the whole gesture on this row, which is why
        // clickItem calls performItemClick itself.
        return true;
    }

    /**
     * False stops leftward swipes from showing controls, while rightward swipes still close them.
     */
    public void setUseControls(boolean usecontrols)
    {
        swipeEnabled = usecontrols;
    }
}

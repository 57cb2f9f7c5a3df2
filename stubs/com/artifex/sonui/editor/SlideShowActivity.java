// Stand-in for the Artifex SmartOffice SDK's slide show screen (the SDK is not served; slides are drawn as the stand-in draws pages: PDFs with pdfbox-android, others blank with their number): full screen, one slide at a time, each brought in by the transition its file names; a tap steps on, and after the last slide (or on back) the show ends and tells the app the slide it ended on.
package com.artifex.sonui.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Bundle;

import com.artifex.solib.SOBitmap;
import com.artifex.solib.SODoc;

import org.greenrobot.eventbus.EventBus;

import event.CloseSlideEvent;

public class SlideShowActivity extends BaseActivity {
    private static SODocSession handedSession;

    private SlideShowConductorView conductor;
    private SODoc doc;
    private int slide = -1;

    public static void setSession(SODocSession session) {
        handedSession = session;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        conductor = new SlideShowConductorView(this);
        setContentView(conductor);
        doc = handedSession == null ? null : handedSession.getDoc();
        handedSession = null;
        if (doc == null || doc.getNumPages() == 0) {
            finish();
            return;
        }
        conductor.setOnClickListener(v -> next());
        conductor.post(this::next);
    }

    /** The slide shown (0-based). */
    public int getSlide() {
        return slide;
    }

    /** Shows the next slide, or ends the show after the last. */
    public void next() {
        if (slide + 1 >= doc.getNumPages()) {
            end();
            return;
        }
        slide++;
        String[] transition = doc.slideTransition(slide);
        String speed = transition == null ? null : transition[2];
        int duration = "fast".equals(speed) ? 500 : "med".equals(speed) ? 750 : 1000;
        conductor.showSlide(picture(slide), transition == null ? null : transition[0],
                transition != null && "vert".equals(transition[1]), duration);
    }

    private Bitmap picture(int page) {
        int width = Math.max(conductor.getWidth(), 1), height = Math.max(conductor.getHeight(), 1);
        SOBitmap bitmap = new SOBitmap(width, height);
        android.graphics.Point size = doc.getPage(page, null).sizeAtZoom(1);
        double zoom = Math.min((double) width / Math.max(1, size.x), (double) height / Math.max(1, size.y));
        doc.getPage(page, null).a(zoom, new PointF(0, 0), bitmap, null);
        if (!com.artifex.solib.FileUtils.hasExtension(doc.getPath(), "pdf")) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.DKGRAY);
            paint.setTextSize(24 * getResources().getDisplayMetrics().density);
            paint.setTextAlign(Paint.Align.CENTER);
            new Canvas(bitmap.a()).drawText((page + 1) + " / " + doc.getNumPages(), width / 2f, height / 2f, paint);
        }
        return bitmap.a();
    }

    /** Ends the show; the app hears on which slide. */
    private void end() {
        EventBus.getDefault().post(new CloseSlideEvent(Math.max(slide, 0)));
        finish();
    }

    @Override
    public void onBackPressed() {
        end();
    }
}

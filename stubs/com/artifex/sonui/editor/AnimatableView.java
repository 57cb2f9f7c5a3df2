// Stand-in for the Artifex SmartOffice SDK's animated slide view (the SDK is not served): shows a slide's picture, cut to the clip path a transition sets.
package com.artifex.sonui.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Point;
import android.view.View;

public class AnimatableView extends View {
    private final Bitmap picture;
    private Path clipPath;

    public AnimatableView(Context context, Bitmap picture) {
        super(context);
        this.picture = picture;
    }

    /** The size of the slide's picture. */
    public Point getSize() {
        return new Point(picture.getWidth(), picture.getHeight());
    }

    public void setClipPath(Path path) {
        clipPath = path;
    }

    public Path getClipPath() {
        return clipPath;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (clipPath != null) canvas.clipPath(clipPath);
        canvas.drawBitmap(picture, 0, 0, null);
    }
}

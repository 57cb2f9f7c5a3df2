/*
 * Builds the drawing for a path object whose float array holds flat x,y coordinates. It reads the
 * points, a style and a colour, then widens the object's rectangle to cover every point plus half
 * the stroke width. It then writes to the stream returned by this.i(false). Each group of eight
 * floats yields two derived points, each moved one seventh of the way toward a partner point, and
 * these are passed to g0 and b0. It returns early, changing nothing, when the points or the colour
 * are missing.
 */
package ag;

import android.util.Log;

import com.google.android.gms.internal.ads.y20;

import java.io.IOException;

import pdf.source.i;
import zf.b_2;
import zf.k_2;

import static java.lang.Math.max;
import static java.lang.Math.min;
import static java.lang.Math.pow;
import static java.lang.Math.sqrt;

public final class s_2 extends c_2
{
    @Override
    public final void a()
    {
        k_2 path = (k_2)a;
        float[] points = path.y();
        // With no points there is nothing to bound or draw, so the rectangle and the stream stay
        // untouched.
        if (points == null)
        {
            return;
        }
        a_2 drawingStyle = a_2.a(path, path.n());
        y20 color = path.d();
        // A missing colour, or one with zero components, also ends the method before any change is
        // made.
        if (color == null || color.e().length == 0)
        {
            return;
        }
        // A zero width becomes 1.5, so the padding below and the value given to f1 are never zero.
        if (Float.compare(drawingStyle.b, 0) == 0)
        {
            drawingStyle.b = 1.5F;
        }
        float xMin = Float.MAX_VALUE;
        float yMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        float yMax = -Float.MAX_VALUE;
        // Scans coordinate pairs, with x at even and y at odd indices, and ignores an odd trailing
        // float. For an empty array the sentinels lose every min/max below, so the rectangle keeps
        // its values.
        for (int i = 0, n = points.length / 2; i < n; i++)
        {
            int j = i * 2;
            float x = points[j];
            float y = points[j + 1];
            xMin = min(xMin, x);
            yMin = min(yMin, y);
            xMax = max(xMax, x);
            yMax = max(yMax, y);
        }
        // adjust bounding box if necessary due to line width
        i rect = path.i();
        // Each edge is padded by half the width (0.75 for the 1.5 default) and combined with the
        // current value through min or max, so the rectangle can grow but never shrink.
        rect.i(min(xMin - drawingStyle.b / 2, rect.c()));
        rect.k(min(yMin - drawingStyle.b / 2, rect.d()));
        rect.l(max(xMax + drawingStyle.b / 2, rect.e()));
        rect.m(max(yMax + drawingStyle.b / 2, rect.g()));
        path.l(rect);

        // create the appearance stream
        ef.c_2 contentStream = null;
        try
        {
            contentStream = this.i(false);
            c_2.m(contentStream, path.o());
            contentStream.k1(color);
            if (drawingStyle.a != null)
            {
                contentStream.R0(drawingStyle.a);
            }
            float minX = drawingStyle.b;
            contentStream.f1(minX);

            float a1l, a11x, a11y;
            float a2l, a22x, a22y;

            // Only complete groups of eight floats are used: for example, 20 floats give two
            // groups and the last four are skipped.
            for (int i = 0, n = points.length / 8; i < n; i++)
            {
                // a1l is the distance from (p4,p5) to (p0,p1). For example, (0,0) and (14,0) give
                // 14, so a11 moves from (14,0) by 14/7 toward the start, ending at (12,0).
                a1l = (float)sqrt(pow(points[i * 8 + 0] - points[i * 8 + 4], 2) + pow(points[i * 8 + 1] - points[i * 8 + 5], 2));
                a11x = points[i * 8 + 4];
                a11y = points[i * 8 + 5];
                // A zero distance leaves the point at (p4,p5) rather than dividing by zero.
                if (a1l != 0)
                {
                    a11x += (points[i * 8 + 0] - points[i * 8 + 4]) / a1l * a1l / 7;
                    a11y += a1l / 7 * ((points[i * 8 + 1] - points[i * 8 + 5]) / a1l);
                }
                // Same construction for the second pair: one seventh of the way from (p6,p7)
                // toward (p2,p3).
                a2l = (float)sqrt(pow(points[i * 8 + 2] - points[i * 8 + 6], 2) + pow(points[i * 8 + 3] - points[i * 8 + 7], 2));
                a22x = points[i * 8 + 6];
                a22y = points[i * 8 + 7];
                if (a2l != 0)
                {
                    a22x += (points[i * 8 + 2] - points[i * 8 + 6]) / a2l * a2l / 7;
                    a22y += (points[i * 8 + 3] - points[i * 8 + 7]) / a2l * a2l / 7;
                }
                contentStream.g0(a11x, a11y);
                contentStream.b0(a22x, a22y);
            }
            contentStream.m1();
        }
        catch (IOException e)
        {
            // Write failures are logged and swallowed, so callers see a normal return.
            Log.e("PdfBox-Android", e.getMessage(), e);
        }
        finally
        {
            // Runs on both success and failure, and receives null if this.i threw before
            // assigning.
            b5.s_2.j(contentStream);
        }
    }
    public s_2(b_2 path, ef.d_2 document) {
        super(path, document);
    }
}

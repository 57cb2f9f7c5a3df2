/*
 * Shows one thumbnail per page of a document opened through an SODocSession in a RecyclerView.
 * onPageLoad appends pages as the session reports them. Binding an item that has no bitmap queues
 * its position in pendingPages. renderNextPage renders one queued page at a time: renderer is
 * non-null while a render runs, and the completion stores the bitmap, refreshes the item and
 * starts the next render. The loaded flag gates binding, rendering and the session callbacks, and
 * close clears it first. Layout and attach callbacks recompute the visible range and report it to
 * the listener as 1-based page numbers.
 */
package com.artifex.sonui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.artifex.solib.SOBitmap;
import com.artifex.solib.SODoc;
import com.artifex.solib.SOPage;
import com.artifex.solib.SOPageListener;
import com.artifex.solib.SORender;
import com.artifex.solib.o_2;
import com.artifex.sonui.editor.SODocSession;
import com.artifex.sonui.editor.SOFileDatabase;
import com.artifex.sonui.editor.SOFileState;
import com.artifex.sonui.editor.Utilities;

import ad.ResourceLookup;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;

public class PreviewAdapter extends RecyclerView.Adapter<PreviewAdapter.PreviewViewHolder>
{
    /**
     * Non-null exactly while a page render is running; renderNextPage uses it to allow only one
     * render at a time.
     */
    private SORender renderer = null;
    private SODocSession docSession = null;
    /**
     * pages and bitmaps are both indexed by adapter position; a null bitmap entry means that page
     * has not been rendered yet.
     */
    private ArrayList<SOPage> pages = new ArrayList<SOPage>();
    private ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();
    private Activity activity;
    /**
     * Positions waiting to render. The same position can be queued more than once, by binding and
     * by a page update, and it is then rendered again.
     */
    private Queue<Integer> pendingPages = new LinkedList<Integer>();
    private boolean loaded = false;
    private PreviewClickListener clickListener = null;
    private VisibleRangeListener visibleRangeListener = null;
    private PreviewErrorListener errorListener = null;
    /**
     * Caps either side of a page at this multiple of the other. For example, a 100x900 page is
     * clamped to 100x600.
     */
    private int maxAspectRatio = 6;
    /**
     * Bitmaps are rendered at 1/thumbnailScale of the target size, and the ImageView is then sized
     * up by the same factor.
     */
    private double thumbnailScale = 2.0;
    /**
     * The last range reported, kept so that unchanged ranges are not reported again.
     */
    private int firstVisible = 0;
    private int lastVisible = 0;
    private int lastItemCount = 0;
    private final RecyclerView recyclerView;

    public interface PreviewErrorListener {
        public void onLoadError(int code, int severity);
        public void onLoadCancelled();
    }

    public interface PreviewClickListener {
        void onPreviewClick(SODocSession session, int page);
    }

    public interface VisibleRangeListener {
        void onVisibleRangeChanged(int first, int last, int count);
    }

    public class PreviewViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final ImageView imageView;

        public PreviewViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(ResourceLookup.viewId("preview_item_image"));
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can be -1 while the adapter is changing, which reports page 0 to
            // the listener.
            int position = getAdapterPosition();
            if (clickListener != null)
                clickListener.onPreviewClick(docSession, position + 1);
        }
    }

    public class VisibleRange {
        int firstPosition;
        int lastPosition;
        int itemCount;

        private VisibleRange() {}
    }

    /**
     * Requires the layout manager to be a MyLinearLayoutManager. On first use it attaches a layout
     * listener, so every later layout also recomputes the range. Completely visible positions are
     * preferred, then partly visible ones, then the last stored values.
     */
    private VisibleRange computeVisibleRange() {
        MyLinearLayoutManager layoutManager = (MyLinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager.getListener() == null) {
            layoutManager.setListener(new MyLinearLayoutManager.LayoutListener() {
                @Override
                public void onLayout() {
                    updateVisibleRange();
                }
            });
        }
        int first = layoutManager.findFirstCompletelyVisibleItemPosition();
        if (first == -1) {
            first = layoutManager.findFirstVisibleItemPosition();
        }
        int last = layoutManager.findLastCompletelyVisibleItemPosition();
        if (last == -1) {
            last = layoutManager.findLastVisibleItemPosition();
        }
        int total = layoutManager.getItemCount();
        if (first == -1)
            first = firstVisible;
        if (last == -1)
            last = lastVisible;

        // if two prev pages are visible, decide which has more visible
        if (first >= 0 && last >= 0 && last == first + 1) {
            int w1 = 0, w2 = 0;
            Rect r = new Rect();
            View vw = layoutManager.findViewByPosition(first);
            if (vw != null) {
                vw.getGlobalVisibleRect(r);
                w1 = r.width();
            }
            vw = layoutManager.findViewByPosition(last);
            if (vw != null) {
                vw.getGlobalVisibleRect(r);
                w2 = r.width();
            }
            if (w2 > w1)
                first = last;
        }

        VisibleRange range = new VisibleRange();
        range.firstPosition = first;
        range.lastPosition = last;
        range.itemCount = total;
        return range;
    }

    public void updateVisibleRange() {
        final VisibleRange range = computeVisibleRange();
        // A -1 first position on its own never triggers a report. Positions are 0-based, so a
        // range of 0..2 out of 10 items is reported as (1, 3, 10).
        if ((range.firstPosition != -1 && range.firstPosition != firstVisible) ||
                range.lastPosition != lastVisible ||lastItemCount != range.itemCount) {
            firstVisible = range.firstPosition;
            lastVisible = range.lastPosition;
            lastItemCount = range.itemCount;
            // page numbers from 1
            visibleRangeListener.onVisibleRangeChanged(range.firstPosition + 1, range.lastPosition + 1, range.itemCount);
        }
    }

    public PreviewAdapter(final RecyclerView recyclerView,
                          final PreviewClickListener clickListener,
                          final VisibleRangeListener visibleRangeListener,
                          final PreviewErrorListener errorListener) {
        super();
        // The RecyclerView's context must be an Activity, because render completions are posted
        // through it.
        this.activity = (Activity) recyclerView.getContext();
        this.clickListener = clickListener;
        this.visibleRangeListener = visibleRangeListener;
        this.recyclerView = recyclerView;
        this.errorListener = errorListener;
        // A zero change duration makes notifyItemChanged after a render swap the image without a
        // cross-fade.
        recyclerView.getItemAnimator().setChangeDuration(0);
        // Recycled holders drop their bitmap, so a reused view does not show another page's image.
        recyclerView.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                ((PreviewViewHolder) holder).imageView.setImageBitmap(null);
            }
        });
        // Attach and detach events can change which items are visible, so each one recomputes the
        // range.
        RecyclerView.OnChildAttachStateChangeListener attachListener = new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                updateVisibleRange();
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                updateVisibleRange();
            }
        };
        recyclerView.addOnChildAttachStateChangeListener(attachListener);
    }

    @Override
    public PreviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context appContext = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(appContext);
        View view = inflater.inflate(ResourceLookup.layoutId("sodk_preview_item"), null);
        return new PreviewViewHolder(view);
    }

    public void openDocument(final Activity ctx, final String path)
    {
        // Fresh lists are created so that no entries from an earlier document remain.
        this.pages = new ArrayList<SOPage>();
        this.bitmaps = new ArrayList<Bitmap>();
        this.pendingPages = new LinkedList<Integer>();
        this.docSession = new SODocSession(ctx, com.artifex.solib.k_2.a(ctx, path));
        this.docSession.setSODocSessionLoadListener(new SODocSession.SODocSessionLoadListener() {
            @Override
            public void onCancel() {
                close();
                if (errorListener != null)
                    errorListener.onLoadCancelled();
            }

            @Override
            public void onLayoutCompleted() {

            }

            @Override
            public void onSelectionChanged(int start, int end) {

            }

            @Override
            public void onDocComplete() {
                // Every session callback that reads pages checks loaded first, and loaded is set
                // only after open() returns.
                if (!loaded)
                    return;

                // Finishing with no pages at all shows an open-error message.
                if (pages.size() <= 0) {
                    String msg = Utilities.getOpenErrorDescription(ctx, 17);
                    Utilities.showMessage(ctx, ctx.getString(ResourceLookup.stringId("sodk_editor_error")), msg);
                }
            }

            @Override
            public void onPageLoad(int pageCount) {
                if (!loaded)
                    return;

                // pageCount is the total loaded so far, and pages.size() is how many were already
                // added. With 3 added and pageCount 5, pages 3 and 4 are fetched and inserted.
                int page = pages.size();
                int thumb = page;

                while (page + 1 <= pageCount) {
                    final int pageIdx = page;
                    page += 1;
                    final SOPage sopage = docSession.getDoc().getPage(page - 1, new SOPageListener() {
                        @Override
                        public void update(RectF dirtyRect) {
                            // A change reported by the page queues its index, so that its
                            // thumbnail is rendered again.
                            pendingPages.add(pageIdx);
                            renderNextPage();
                        }
                    });
                    // add a page to the document
                    pages.add(thumb, sopage);
                    bitmaps.add(thumb, null);
                    thumb += 1;
                    // and to the UI
                    updateVisibleRange();
                    notifyItemInserted(pageIdx);
                }

            }

            @Override
            public void onError(int err, int severity) {
                if (errorListener != null)
                    errorListener.onLoadError(err, severity);
            }
        });
        this.docSession.open(path);
        // isOpen() decides whether binding and the callbacks act at all.
        loaded = this.docSession.isOpen();
    }

    public boolean isDocumentOpen() {
        return this.loaded;
    }

    public int getFirstVisiblePosition() {
        VisibleRange range = computeVisibleRange();
        return range.firstPosition;
    }

    public SODoc getDoc2() {
        if (this.docSession == null)
            return null;
        return this.docSession.getDoc();
    }

    public SODocSession getDocSession() {
        return this.docSession;
    }

    public void close()
    {
        // loaded is cleared first, so render completions and session callbacks that arrive
        // afterwards return early.
        loaded = false;
        pendingPages.clear();
        if (renderer != null) {
            renderer.abort();
            renderer.destroy();
            renderer = null;
        }
        bitmaps.clear();
        // remove the pages
        int size = pages.size();
        // The loop always takes index 0, since each removal shifts the list; it runs once per
        // original page. The session is not destroyed here; releaseSession does that.
        for (int i = 0; i < size; i++) {
            int idx = 0;
            pages.get(idx).m();
            pages.remove(idx);
        }
        if (this.getDoc2() != null)
            this.getDoc2().M();
        // Uses the count taken before removal, so the view removes every item that was shown.
        notifyItemRangeRemoved(0, size);
    }

    /**
     * Dropping every bitmap and the queue makes each item re-render when it is bound again. A
     * render that is still running is not stopped, and its completion grows the new list as
     * needed.
     */
    public void reset() {
        bitmaps = new ArrayList<Bitmap>();
        pendingPages = new LinkedList<Integer>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Reporting zero items while nothing is loaded keeps the view empty before opening and
        // after close.
        if (loaded == false)
            return 0;
        return pages.size();
    }

    public void releaseSession() {
        if (this.docSession != null) {
            this.docSession.abort();
            this.docSession.destroy();
            this.docSession = null;
        }
    }

    public void bindPreview(PreviewViewHolder preview, int position) {
        if (!loaded)
            return;

        updateVisibleRange();

        ImageView imageView = preview.imageView;
        Bitmap bitmap = null;
        if (position < bitmaps.size())
            bitmap = bitmaps.get(position);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            // A cached 150x200 bitmap with scale 2 gives a 300x400 view.
            imageView.getLayoutParams().width = (int)(bitmap.getWidth() * thumbnailScale);
            imageView.getLayoutParams().height = (int)(bitmap.getHeight() * thumbnailScale);
        } else {
            // load page
            pendingPages.add(position);
            renderNextPage();

            // use first page to create thumbnail
            if (position == 0) {
                if (docSession != null) {
                    // create thumbnail for document
                    SOFileState state = SOFileDatabase.getDatabase().stateForPath(docSession.getUserPath(), false);
                    if (state != null)
                        docSession.createThumbnail(state);
                }
            }
        }

    }

    @Override
    public void onBindViewHolder(PreviewViewHolder preview, int position) {
        bindPreview(preview, position);
    }

    private void renderNextPage() {
        // Does nothing when no document is loaded, when a render is already running, or when the
        // queue is empty.
        if (loaded == false) {
            return;
        }
        if (renderer != null) {
            return;
        }
        Integer n = pendingPages.poll();
        if (n == null) {
            return;
        }
        final int i = n;
        SOPage page = pages.get(i);
        Point size = page.sizeAtZoom(1);

        // prevent extreme aspect ratios
        if (size.y > size.x * maxAspectRatio)
            size.y = size.x * maxAspectRatio;
        if (size.x > size.y * maxAspectRatio)
            size.x = size.y * maxAspectRatio;

        // The zoom fits 80% of the parent LinearLayout's height, divided by thumbnailScale. A
        // 500px parent and an 800px-tall page give 400/800/2 = 0.25, so a 600x800 page becomes
        // 150x200. The parent must be a LinearLayout.
        double zoom = (((double)((LinearLayout) recyclerView.getParent()).getHeight() * 8.0/ 10.0) / (double)size.y) / thumbnailScale;
        size.y *= zoom;
        size.x *= zoom;
        // Before layout the parent height can be 0, which makes the size 0. The position is queued
        // again with no renderer started, so it is retried on a later call.
        if (size.x <= 0 || size.y <= 0) {
            // try again later
            System.out.println(String.format("PreviewAdapter encountered a bad page size for page %d, retrying.", n));
            pendingPages.add(n);
            return;
        }

        final SOBitmap bitmap = com.artifex.solib.k_2.a(docSession.getUserPath(), size.x, size.y);
        renderer = page.a(zoom, new PointF(0, 0), bitmap, new o_2() {
            @Override
            public void a(int err) {
                if (!loaded)
                    return;

                final Bitmap bm = bitmap.a();
                // Pads the list with nulls when it is shorter than i+1, for example after reset
                // emptied it.
                bitmaps.ensureCapacity(i + 1);
                while (bitmaps.size() < i + 1)
                    bitmaps.add(null);
                bitmaps.set(i, bm);

                // renderer is cleared only inside this posted Runnable, so the next render starts
                // only after this one has been shown.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        notifyItemChanged(i);
                        if (renderer != null) {
                            renderer.destroy();
                            renderer = null;
                        }
                        renderNextPage();
                    }
                });
            }
        });
    }
}

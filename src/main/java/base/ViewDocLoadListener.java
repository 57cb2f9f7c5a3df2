package base;

/** Told by the document view whether the opened document loaded. */
public interface ViewDocLoadListener {
    void onLoadFailed();

    void onLoadCompleted();
}

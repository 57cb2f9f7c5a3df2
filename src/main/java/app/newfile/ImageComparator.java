package app.newfile;

import java.util.Comparator;

import model.Image;

/**
 * Orders images by the time they were selected, first selected first, so the pages of the PDF
 * follow the order of the taps.
 */
public final class ImageComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        return Long.compare(((Image) a).timeSelect, ((Image) b).timeSelect);
    }
}

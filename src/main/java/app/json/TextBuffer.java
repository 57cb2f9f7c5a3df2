package app.json;

import java.util.ArrayList;
import java.util.Arrays;
import com.fasterxml.jackson.core.util.BufferRecycler;

/**
 * Holds characters either as a view into a caller's array (inputStart >= 0) or in owned segments:
 * the full ones in segments, plus currentSegment with currentSize chars used. resultString and
 * resultArray cache the whole contents and must be cleared whenever the contents change.
 */
public final class TextBuffer
{
    public static final char[] EMPTY_CHARS = new char[0];

    public final BufferRecycler allocator;

    /**
     * Shared input buffer, used while {@link #inputStart} is not negative.
     */
    public char[] inputBuffer;

    /**
     * List of segments prior to currently active segment.
     */
    public ArrayList<char[]> segments;

    /**
     * Flag that indicates whether <code>segments</code> list has
     * something in it.
     */
    public boolean hasSegments;

    /**
     * Amount of characters in segments in {@link #segments}
     */
    public int segmentsSize;

    /**
     * The number of shared characters, starting at inputStart.
     */
    public int inputLength;

    /**
     * Start of the shared input in {@link #inputBuffer}; -1 when no shared input is used.
     */
    public int inputStart;

    public char[] resultArray;

    /**
     * Temporary buffer that is needed if caller(s) request
     * {@link java.lang.String} instance
     */

    public String resultString;

    public char[] currentSegment;

    /**
     * Number of characters used in {@link #currentSegment}
     */
    public int currentSize;

    /**
     * Fields start at zero, so until a reset, inputStart 0 puts the buffer in shared mode with no
     * input and size() returns 0.
     */
    public TextBuffer(BufferRecycler allocator)
    {
        this.allocator = allocator;
    }

    /**
     * Method called to allocate the buffer of specified size.
     *
     */
    public char[] allocate(int minSize)
    {
        // Without an allocator, a buffer has at least 1000 chars even when minSize is smaller.
        return allocator != null
               ? allocator.allocCharBuffer(2, minSize)
               : new char[Math.max(minSize, 1000)];
    }

    /**
     * Method called to initialize the buffer with a shared copy of data;
     * this means that buffer will just have pointers to actual data. It
     * also means that if anything is to be appended to the buffer, it
     * will first have to unshare it (make a local copy).
     */
    public void resetWithShared(char[] buf, int start, int len)
    {
        // Let's first mark things we need about input buffer
        resultString = null;
        // Drops the cached results, because the contents are being replaced.
        resultArray = null;

        // Then matching markers for input buffer
        inputBuffer = buf;
        inputStart = start;
        inputLength = len;

        // segments may be null unless hasSegments is set, and clearSegments needs it non-null.
        if (hasSegments) {
            clearSegments();
        }
    }

    /**
     * Returns the number of characters held.
     */
    public int size()
    {
        // Order matters: shared input first, then the cached results, then the owned segments.
        if (inputStart >= 0) { // shared copy from input buf
            return inputLength;
        }
        if (resultArray != null) {
            return resultArray.length;
        }
        if (resultString != null) {
            return resultString.length();
        }
        // Nope, not sharing with input buffer; so sum it up
        return segmentsSize + currentSize;
    }

    /**
     * @return Buffer that contains current contents of this
     * buffer. Note that the buffer has room for at least one more char.
     */
    public char[] getCurrentSegment()
    {
        if (inputStart >= 0) {
            // Copies the shared characters into an owned segment with room for at least one more.
            unshare(1);
        } else {
            char[] curr = currentSegment;

            if (curr == null) {
                currentSegment = allocate(0);
            } else if (currentSize >= curr.length) {
                // Plus, we better have room for at least one more char
                expand();
            }
        }
        return currentSegment;
    }


    /**
     * Note: calling this method may not be as efficient as calling
     * {@link #contentsAsArray}, since it's not guaranteed that resulting
     * buffer is <b>exactly</b> of the proper size.
     */
    public char[] getTextBuffer()
    {
        // Are we just using shared input buffer?
        if (inputStart >= 0) {
            // Returns the caller's whole array, whose content starts at inputStart, not at 0.
            return inputBuffer;
        }
        if (resultArray != null) {
            return resultArray;
        }
        if (resultString != null) {
            resultArray = resultString.toCharArray();
            return resultArray;
        }
        // Nope; but does it fit in just one segment?
        if (!hasSegments) {
            final char[] c = currentSegment;
            // Only the first currentSize chars of this array are content.
            return (c == null) ? EMPTY_CHARS : c;
        }
        // Nope, need to have/create a non-segmented array and return it
        return contentsAsArray();
    }

    public char[] contentsAsArray()
    {
        char[] result = resultArray;
        if (result == null) {
            if (resultString != null) { // Can take a shortcut...
                result = resultString.toCharArray();
            } else {
                result = EMPTY_CHARS;
                // Do we use shared array?
                if (inputStart >= 0) {
                    if (inputLength >= 1) {
                        if (inputStart == 0) {
                            result = Arrays.copyOf(inputBuffer, inputLength);
                        } else {
                            // For example, start 5 with length 3 copies indices 5 to 7.
                            result = Arrays.copyOfRange(inputBuffer, inputStart, inputLength + inputStart);
                        }
                    }
                } else {
                    int size = size();
                    if (size >= 1) {
                        result = new char[size];
                        int offset = 0;
                        // Two stages: first, all accumulated full segments (if any)
                        if (segments != null) {
                            for (int i = 0, len = segments.size(); i < len; ++i) {
                                char[] curr = segments.get(i);
                                int currLen = curr.length;
                                // Each stored segment is copied whole, matching segmentsSize,
                                // which counts full lengths.
                                System.arraycopy(curr, 0, result, offset, currLen);
                                offset += currLen;
                            }
                        }
                        // and then the current segment
                        System.arraycopy(currentSegment, 0, result, offset, currentSize);
                    }
                }
            }
            // The array is cached until the next reset or empty call.
            resultArray = result;
        }
        return result;
    }

    /**
     * Method for creating a String that contains all the data buffered
     * in this so far.
     */
    public String contentsAsString()
    {
        String str = resultString;
        if (str == null) {
            // Has array been requested? Can make a shortcut, if so:
            if (resultArray != null) {
                str = new String(resultArray);
            } else {
                // Do we use shared array?
                if (inputStart >= 0) {
                    if (inputLength < 1) {
                        // An empty shared input caches and returns "".
                        return (resultString = "");
                    }
                    str = new String(inputBuffer,
                            inputStart, inputLength);
                } else { // nope...need to copy
                    // But first, let's see if we have just one buffer
                    int segLen = segmentsSize;
                    int currLen = currentSize;

                    // segmentsSize 0 means nothing is stored, so the current segment holds
                    // everything.
                    if (segLen == 0) { // yes
                        str = (currLen == 0) ? "" : new String(currentSegment, 0, currLen);
                    } else { // no, need to combine
                        StringBuilder sb = new StringBuilder(segLen + currLen);
                        // First stored segments
                        if (segments != null) {
                            for (int i = 0, len = segments.size(); i < len; ++i) {
                                char[] curr = segments.get(i);
                                sb.append(curr, 0, curr.length);
                            }
                        }
                        // And finally, current segment:
                        sb.append(currentSegment, 0, currentSize);
                        str = sb.toString();
                    }
                }
            }
            resultString = str;
        }
        return str;
    }

    /**
     * Method called both to ensure we are not in shared input buffer mode,
     * and that we have enough room to add up to specified number of characters.
     */
    public void unshare(int needExtra)
    {
        // Leaves shared mode first, while the locals keep the old values for the copy below.
        int sharedLen = inputLength;
        inputLength = 0;
        char[] inputBuf = inputBuffer;
        inputBuffer = null;
        int start = inputStart;
        inputStart = -1;

        // Is buffer big enough, or do we need to reallocate?
        int needed = sharedLen + needExtra;
        // The existing segment is reused if it is large enough. Ten shared chars with needExtra 1
        // need 11.
        if (currentSegment == null || needed > currentSegment.length) {
            currentSegment = allocate(needed);
        }
        if (sharedLen > 0) {
            System.arraycopy(inputBuf, start, currentSegment, 0, sharedLen);
        }
        segmentsSize = 0;
        // The content is now just the copied shared characters.
        currentSize = sharedLen;
    }

    /**
     * Moves the current segment to the segment list and starts a new, empty
     * one 50% larger, kept between 1000 and 262144 characters.
     */
    public void expand()
    {
        // First, let's move current segment to segment list:
        if (segments == null) {
            segments = new ArrayList<char[]>();
        }
        final char[] curr = currentSegment;
        hasSegments = true;
        // The segment is counted at its full length, so it must be completely filled before it is
        // moved here.
        segments.add(curr);
        segmentsSize += curr.length;
        currentSize = 0;
        final int oldLen = curr.length;

        // Let's grow by 50% by default
        int newLen = oldLen + (oldLen >> 1);
        // Growth examples: 1000 becomes 1500, 200 becomes 300 and is raised to 1000, and 200000
        // becomes 300000 and is capped at 262144.
        if (newLen < 1000) {
            newLen = 1000;
        } else if (newLen > 262144) {
            newLen = 262144;
        }

        currentSegment = new char[newLen];
    }

    /**
     * Same as {@link #expand}, but returns the new, empty current segment.
     */
    public char[] startNewSegment()
    {
        if (segments == null) {
            segments = new ArrayList<char[]>();
        }
        hasSegments = true;
        // Like expand, this counts the moved segment at its full length, so it must be full.
        segments.add(currentSegment);
        final int oldLen = currentSegment.length;
        segmentsSize += oldLen;
        currentSize = 0;

        int newLen = oldLen + (oldLen >> 1);
        if (newLen < 1000) {
            newLen = 1000;
        } else if (newLen > 262144) {
            newLen = 262144;
        }
        return currentSegment = new char[newLen];
    }

    @Override
    public String toString()
    {
        // Builds and caches the full contents as a String.
        return contentsAsString();
    }

    public void clearSegments()
    {
        hasSegments = false;
        // Requires segments to be non-null, which is why callers check hasSegments first.
        segments.clear();
        segmentsSize = 0;
        currentSize = 0;
    }

    /**
     * Clears all content and returns the current segment, allocating one if needed.
     */
    public char[] emptyAndGetCurrentSegment()
    {
        // Leaves shared mode and drops the caches, but keeps currentSegment for reuse.
        inputStart = -1; // indicates shared buffer not used
        currentSize = 0;
        inputLength = 0;

        inputBuffer = null;
        resultString = null;
        resultArray = null;

        // And then reset internal input buffers, if necessary:
        if (hasSegments) {
            clearSegments();
        }
        char[] curr = currentSegment;
        if (curr == null) {
            // allocate(0) gives the allocator's minimum size, or 1000 chars without an allocator.
            currentSegment = curr = allocate(0);
        }
        return curr;
    }
}

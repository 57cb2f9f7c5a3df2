/*
 * Static helpers that share no mutable state and need no call order: hex-and-AES decryption,
 * finding the Application behind a wrapped Context, launching coroutines and routing their
 * exceptions, reading streams, scanning strings, clamped int parsing, small list builders,
 * ImageView tinting and naming KEM ids. The class also holds constant int arrays and several
 * separate instances. Of those constants, only KEY is read here, by decrypt, which reports any
 * failure through sneakyThrow.
 */
package collections;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.widget.ImageView;

import com.torvozo.pdfreader.pdfviewer.R;

import java.io.ByteArrayOutputStream;
import java.io.CharConversionException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.CoroutineExceptionHandlerImpl_commonKt;
import kotlinx.coroutines.internal.Symbol;


public class AppUtils {
    /**
     * Five instances are built when the class loads; each is a distinct object, since the
     * no-argument constructor does nothing.
     */
    public static final AppUtils instance = new AppUtils();
    public static final int[] SAMPLE_RATES = {48000, 44100, 32000};
    public static final int[] CHANNEL_COUNTS = {2, 1, 2, 3, 3, 4, 4, 5};
    public static final AppUtils secondInstance = new AppUtils();
    public static final AppUtils thirdInstance = new AppUtils();
    public static final int[] COLOR_ATTRS = {android.R.attr.color, android.R.attr.alpha, R.attr.activityAction};
    public static final int[] CHIP_ATTRS = {com.karumi.dexter.R.attr.chipStartPadding, com.karumi.dexter.R.attr.chipStrokeColor, com.karumi.dexter.R.attr.chipStrokeWidth, com.karumi.dexter.R.attr.chipStyle, R.attr.chipSurfaceColor, R.attr.circleCrop};
    public static final int[] FONT_ATTRS = {android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, com.karumi.dexter.R.attr.chipSpacingVertical, R.attr.circleRadius, R.attr.circularProgressIndicatorStyle, R.attr.circularflow_angles, R.attr.endIconTint};
    public static final int[] GRADIENT_ATTRS = {android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type, android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode, android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY, android.R.attr.endX, android.R.attr.endY};
    public static final int[] OFFSET_ATTRS = {android.R.attr.color, android.R.attr.offset};
    public static final AppUtils fourthInstance = new AppUtils();
    /**
     * Sixteen bytes, so decrypt builds a 128-bit AES key from it on each call.
     */
    public static final byte[] KEY = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    public static final AppUtils fifthInstance = new AppUtils();
    public static final Symbol NO_DECISION = new Symbol("NO_DECISION");
    public static final int[] LOTTIE_ATTRS = {R.attr.lottie_autoPlay, R.attr.lottie_cacheComposition, R.attr.lottie_clipToCompositionBounds, R.attr.lottie_colorFilter, R.attr.lottie_enableMergePathsForKitKatAndAbove, R.attr.lottie_fallbackRes, R.attr.lottie_fileName, R.attr.lottie_ignoreDisabledSystemAnimations, R.attr.lottie_imageAssetsFolder, R.attr.lottie_loop, R.attr.lottie_progress, R.attr.lottie_rawRes, R.attr.lottie_renderMode, R.attr.lottie_repeatCount, R.attr.lottie_repeatMode, R.attr.lottie_speed, R.attr.lottie_url};

    public AppUtils() {}

    public AppUtils(int unused) {}

    /** Decodes a hex string and decrypts it with AES using {@link #KEY}. */
    public static String decrypt(String encryptedText) {
        try {
            // Each pair of hex digits becomes one byte: "0aff" gives 0x0a then 0xff. An odd-length
            // string loses its last character because length / 2 rounds down, and a non-hex pair
            // throws NumberFormatException, which the catch rethrows.
            byte[] byteArray = new byte[encryptedText.length() / 2];
            for (int i = 0; i < byteArray.length; i++) {
                int index = i * 2;
                byteArray[i] = Integer.valueOf(encryptedText.substring(index, index + 2), 16).byteValue();
            }
            SecretKeySpec secretKeySpec = new SecretKeySpec(KEY, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            // Mode 2 is Cipher.DECRYPT_MODE; a wrong key or bad padding makes doFinal throw, again
            // rethrown as is.
            cipher.init(2, secretKeySpec);
            byte[] doFinal = cipher.doFinal(byteArray);
            // The plaintext bytes become text in the platform's default charset.
            return new String(doFinal);
        } catch (Throwable throwable) {
            // Checked exceptions leave unchanged and undeclared; the throw keyword only satisfies
            // the compiler, since sneakyThrow never returns.
            throw sneakyThrow(throwable);
        }
    }

    public static Application findApplication(Context context) {
        if (context instanceof Application) {
            return (Application) context;
        }
        // Follows getBaseContext down the wrapper chain; once a base context is null or not a
        // ContextWrapper the loop ends and the exception below is thrown.
        Context current = context;
        while (current instanceof ContextWrapper) {
            current = ((ContextWrapper) current).getBaseContext();
            if (current instanceof Application) {
                return (Application) current;
            }
        }
        throw new IllegalStateException("Could not find an Application in the given context: " + context);
    }

    /**
     * A handler that throws a different exception has that exception wrapped, the original
     * attached as suppressed, and the wrapper passed on. If it rethrows the same exception,
     * that exception goes on unwrapped. With no handler, the uncaught-exception path gets the original.
     */
    public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
        try {
            CoroutineExceptionHandler handler = context.get(CoroutineExceptionHandler.Key);
            if (handler != null) {
                handler.handleException(context, exception);
                return;
            }
        } catch (Throwable handlerException) {
            // Identity check: a handler that rethrows the very same object is not wrapped, so no
            // exception is ever added as suppressed to itself, which Throwable.addSuppressed would
            // reject.
            if (exception != handlerException) {
                RuntimeException wrapped = new RuntimeException("Exception while trying to handle coroutine exception", handlerException);
                kotlin.ExceptionsKt.addSuppressed(wrapped, exception);
                exception = wrapped;
            }
            CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, exception);
            return;
        }
        CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, exception);
    }

    /**
     * kotlinx's launch with Kotlin's default arguments: bit 1 of defaultsMask drops the given
     * context, bit 2 starts the coroutine as CoroutineStart.DEFAULT.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int defaultsMask) {
        // A null context also falls back to EmptyCoroutineContext, adding nothing to the scope's
        // context. Example: mask 1 with a dispatcher drops the dispatcher; mask 0 keeps it.
        if ((defaultsMask & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        // The start mode passed here is CoroutineStart.DEFAULT whatever defaultsMask holds.
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block);
    }

    /** The same launch, under the name some callers use. */
    public static Job launchCoroutine(CoroutineScope scope, CoroutineContext context, Function2 block, int defaultsMask) {
        return launch(scope, context, block, defaultsMask);
    }

    public static byte[] readBytes(InputStream inStream) throws IOException {
        // Reads 4096-byte chunks until read returns -1, holding the whole stream in memory; a read
        // of 0 bytes just loops again. The stream is left open.
        byte[] arr = new byte[0x1000];
        int readed;
        ByteArrayOutputStream ret = new ByteArrayOutputStream();
        while ((readed = inStream.read(arr, 0, arr.length)) >= 0) {
            ret.write(arr, 0, readed);
        }
        return ret.toByteArray();
    }

    public static void throwUnsupportedEndianness(String name) throws CharConversionException {
        // Example: name "2143" gives "Unsupported UCS-4 endianness (2143) detected".
        StringBuilder builder = new StringBuilder("Unsupported UCS-4 endianness (").append(name).append(") detected");
        throw new CharConversionException(builder.toString());
    }

    /** Returns the first position from {@code pos} whose character is one of {@code characters}. */
    public static int skipUntil(int pos, String input, String characters) {
        // Returns input.length() when no such character follows, and pos unchanged if already at
        // or past the end. Example: pos 0 in "a=b" with "=;" returns 1.
        for (; pos < input.length() && characters.indexOf(input.charAt(pos)) == -1; pos++) {}
        return pos;
    }

    /** Returns the first position from {@code pos} that is neither a space nor a tab. */
    public static int skipWhitespace(int pos, String input) {
        // Only space and tab are skipped; a newline stops the scan. Example: pos 0 in " \tx"
        // returns 2.
        for (; pos < input.length(); pos++) {
            char charAt = input.charAt(pos);
            if (charAt != ' ' && charAt != '\t') {
                break;
            }
        }
        return pos;
    }

    public static final Object withContext(CoroutineContext dispatcher, Function2 block, Continuation continuation) {
        // Runs block with the given context merged into the caller's, returning its result or the
        // COROUTINE_SUSPENDED marker when the caller suspends.
        return BuildersKt.withContext(dispatcher, block, continuation);
    }

    public static final ArrayList arrayListOf(Object... elements) {
        // With no elements, a fresh empty list is returned. Otherwise the elements are copied
        // into a separate ArrayList.
        return elements.length == 0 ? new ArrayList() : new ArrayList(ArraysKt.asList(elements));
    }

    public static void checkNotNullEntry(String str, Object value) {
        // Example: key "size" gives "null value in entry: size=null"; a non-null value passes
        // silently.
        if (value == null) {
            throw new NullPointerException("null value in entry: " + str + "=null");
        }
    }

    /** A new list with the same elements in the same order. */
    public static final List toList(Iterable elements) {
        return CollectionsKt.toList(elements);
    }

    public static final List listOf(Object element) {
        // The list is immutable and holds exactly one element, which may be null.
        return Collections.singletonList(element);
    }

    public static int parseIntClamped(int defaultValue, String str) {
        try {
            // Parsing as long lets out-of-int-range values clamp: "3000000000" returns
            // Integer.MAX_VALUE, "-5" returns 0, "42" returns 42. Null, non-numeric text or a
            // number beyond long range throws NumberFormatException and yields defaultValue.
            long j = Long.parseLong(str);
            if (j > 2147483647L) {
                return Integer.MAX_VALUE;
            }
            if (j < 0L) {
                return 0;
            }
            defaultValue = (int) j;
        } catch (NumberFormatException unused) {
        }
        return defaultValue;
    }

    public static int readFully(InputStream inStream, byte[] buf, int offset, int count) throws IOException {
        // Reads until count bytes have arrived or the stream ends; the result is how many bytes
        // landed in buf from offset, fewer than count only at end of stream. A count of 0 returns
        // 0 without calling read.
        int readed = 0;
        while (readed < count) {
            int result = inStream.read(buf, offset + readed, count - readed);
            if (result < 0) {
                break;
            }
            readed += result;
        }
        return readed;
    }

    /**
     * The tint list sets the colours and applyImageTintMode sets the PorterDuff mode that blends
     * them over the image.
     */
    public static void setImageTintList(ImageView imageView, ColorStateList tintList) {
        imageView.setImageTintList(tintList);
    }

    public static void applyImageTintMode(ImageView imageView, PorterDuff.Mode mode) {
        imageView.setImageTintMode(mode);
    }

    public static final void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static String kemIdToString(int kemId) {
        // Nested checks map 2 to KEM_UNKNOWN and 3 through 6 to named KEMs; 4 gives
        // DHKEM_P256_HKDF_SHA256, while 0, 1 or 7 give UNRECOGNIZED.
        if (kemId != 2) {
            if (kemId != 3) {
                if (kemId != 4) {
                    if (kemId != 5) {
                        if (kemId != 6) {
                            return "UNRECOGNIZED";
                        }
                        return "DHKEM_P521_HKDF_SHA512";
                    }
                    return "DHKEM_P384_HKDF_SHA384";
                }
                return "DHKEM_P256_HKDF_SHA256";
            }
            return "DHKEM_X25519_HKDF_SHA256";
        }
        return "KEM_UNKNOWN";
    }

    public Object l() {
        // Each call returns a new, empty concurrent sorted map; nothing is shared between calls.
        return new ConcurrentSkipListMap<>();
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so it checks nothing and the throwable propagates as is; the
        // RuntimeException return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}

package collections;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.widget.ImageView;

import com.google.android.gms.internal.ads.ep1;
import com.google.android.gms.internal.ads.fj0;
import com.google.android.gms.internal.ads.fq0;
import com.google.android.gms.internal.ads.hk0;
import com.google.android.gms.internal.ads.jp;
import com.google.android.gms.internal.ads.oy;
import com.google.android.gms.internal.ads.qo1;
import com.google.android.gms.internal.ads.qp;
import com.google.android.gms.internal.ads.so1;
import com.google.android.gms.internal.ads.tq;
import com.google.android.gms.internal.ads.xo1;
import com.google.android.gms.internal.ads.yo0;
import com.google.android.gms.internal.ads.zy0;
import com.google.android.gms.internal.measurement.fb_2;
import com.torvozo.pdfreader.pdfviewer.R;

import i9.d1_2;
import i9.f1_2;

import j4.d0_2;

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

import kotlinx.coroutines.internal.r_2;

import rj.b1_2;
import rj.f0_2;
import rj.i0_2;
import rj.i1_2;
import rj.n1_2;
import rj.s_2;
import rj.t_2;
import rj.v_2;
import rj.w0_2;
import rj.w_2;
import rj.x_2;
import rj.y_2;

import z7.w3_2;

public class AppUtils implements fq0, l9.a_2, d1_2, g0.i.b_2, d0_2, vc.i {
    public static final AppUtils instance = new AppUtils();
    public static final int[] SAMPLE_RATES = {48000, 44100, 32000};
    public static final int[] CHANNEL_COUNTS = {2, 1, 2, 3, 3, 4, 4, 5};
    public static final fj0 ZERO_HELPER = new fj0(0);
    public static final AppUtils secondInstance = new AppUtils();
    public static final hk0 ONE_HELPER = new hk0(1);
    public static final zy0 ZY_HELPER = new zy0(0);
    public static final AppUtils thirdInstance = new AppUtils();
    public static final int[] COLOR_ATTRS = {android.R.attr.color, android.R.attr.alpha, R.attr.activityAction};
    public static final int[] CHIP_ATTRS = {com.karumi.dexter.R.attr.chipStartPadding, com.karumi.dexter.R.attr.chipStrokeColor, com.karumi.dexter.R.attr.chipStrokeWidth, com.karumi.dexter.R.attr.chipStyle, R.attr.chipSurfaceColor, R.attr.circleCrop};
    public static final int[] FONT_ATTRS = {android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, com.karumi.dexter.R.attr.chipSpacingVertical, R.attr.circleRadius, R.attr.circularProgressIndicatorStyle, R.attr.circularflow_angles, R.attr.endIconTint};
    public static final int[] GRADIENT_ATTRS = {android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type, android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode, android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY, android.R.attr.endX, android.R.attr.endY};
    public static final int[] OFFSET_ATTRS = {android.R.attr.color, android.R.attr.offset};
    public static final AppUtils fourthInstance = new AppUtils();
    public static final byte[] KEY = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    public static final AppUtils fifthInstance = new AppUtils();
    public static final va.d_2 NO_DECISION = new va.d_2("NO_DECISION");
    public static final int[] LOTTIE_ATTRS = {R.attr.lottie_autoPlay, R.attr.lottie_cacheComposition, R.attr.lottie_clipToCompositionBounds, R.attr.lottie_colorFilter, R.attr.lottie_enableMergePathsForKitKatAndAbove, R.attr.lottie_fallbackRes, R.attr.lottie_fileName, R.attr.lottie_ignoreDisabledSystemAnimations, R.attr.lottie_imageAssetsFolder, R.attr.lottie_loop, R.attr.lottie_progress, R.attr.lottie_rawRes, R.attr.lottie_renderMode, R.attr.lottie_repeatCount, R.attr.lottie_repeatMode, R.attr.lottie_speed, R.attr.lottie_url};

    public AppUtils() {}

    public AppUtils(int unused) {}

    /** Decodes a hex string and decrypts it with AES using {@link #KEY}. */
    public static String decrypt(String encryptedText) {
        try {
            byte[] byteArray = new byte[encryptedText.length() / 2];
            for (int i = 0; i < byteArray.length; i++) {
                int index = i * 2;
                byteArray[i] = Integer.valueOf(encryptedText.substring(index, index + 2), 16).byteValue();
            }
            SecretKeySpec secretKeySpec = new SecretKeySpec(KEY, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(2, secretKeySpec);
            byte[] doFinal = cipher.doFinal(byteArray);
            return new String(doFinal);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Walks the ContextWrapper chain through base contexts. It throws when the chain ends without
     * an Application. A context that is neither an Application nor a wrapper fails at once.
     */
    public static Application findApplication(Context context) {
        if (context instanceof Application) {
            return (Application) context;
        }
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
     * attached through x8.a_2.a, and the wrapper passed on. If it rethrows the same exception,
     * that exception goes on unwrapped. With no handler, x_2.a gets the original.
     */
    public static final void handleCoroutineException(bj.f_2 context, Throwable exception) {
        try {
            w_2 handler = context.a(w_2.a_2.a);
            if (handler != null) {
                handler.B(context, exception);
                return;
            }
        } catch (Throwable handlerException) {
            if (exception != handlerException) {
                RuntimeException wrapped = new RuntimeException("Exception while trying to handle coroutine exception", handlerException);
                x8.a_2.a(wrapped, exception);
                exception = wrapped;
            }
            x_2.a(context, exception);
            return;
        }
        x_2.a(context, exception);
    }

    public static i1_2 launch(y_2 scope, v_2 dispatcher, ij.p block, int defaultsMask) {
        // Bit 1 of defaultsMask replaces the given dispatcher with bj.g_2.a. Bit 2 selects start
        // mode 1.
        bj.f_2 context = dispatcher;
        if ((defaultsMask & 1) != 0) {
            context = bj.g_2.a;
        }
        // start mode as an unboxed enum value, 0 meaning none was given
        int start;
        if ((defaultsMask & 2) != 0) {
            start = 1;
        } else {
            start = 0;
        }
        bj.f_2 newContext = t_2.a(scope.b0(), context, true);
        kotlinx.coroutines.scheduling.c_2 defaultDispatcher = i0_2.a;
        // The default dispatcher is added only when the merged context has no interceptor of its
        // own.
        if (newContext != defaultDispatcher && newContext.a(bj.e_2.a_2.a) == null) {
            newContext = newContext.H(defaultDispatcher);
        }
        if (start == 0) {
            throw null;
        }
        i1_2 coroutine;
        if (start == 2) {
            coroutine = new b1_2(newContext, block);
        } else {
            coroutine = new i1_2(newContext, true);
        }
        int startOrdinal = e1.g_2.b(start);
        if (startOrdinal != 0) {
            if (startOrdinal != 1) {
                if (startOrdinal != 2) {
                    if (startOrdinal != 3) {
                        throw new NoWhenBranchMatchedException();
                    }
                    Object result;
                    try {
                        bj.f_2 coroutineContext = coroutine.b;
                        // The thread context is swapped in while the block runs inline and is
                        // always restored in finally, even when the block throws.
                        Object oldState = r_2.b(coroutineContext, null);
                        try {
                            result = block.i(coroutine, coroutine);
                        } finally {
                            r_2.a(coroutineContext, oldState);
                        }
                    } catch (Throwable e) {
                        // A failure from the inline block completes the coroutine exceptionally
                        // instead of propagating.
                        coroutine.e(com.google.android.gms.internal.ads.d_2.n(e));
                        return coroutine;
                    }
                    // A suspended block completes the coroutine later, when it resumes.
                    if (result != cj.a_2.COROUTINE_SUSPENDED) {
                        coroutine.e(result);
                    }
                } else {
                    oy.j(oy.f(coroutine, coroutine, block)).e(zi.h.a);
                }
            }
        } else {
            try {
                a1.a_2.i(oy.j(oy.f(coroutine, coroutine, block)), zi.h.a, null);
            } catch (Throwable e) {
                coroutine.e(com.google.android.gms.internal.ads.d_2.n(e));
                throw e;
            }
        }
        return coroutine;
    }

    /**
     * Copies in 4096-byte chunks until read returns -1. A read of 0 bytes just loops again.
     */
    public static byte[] readBytes(InputStream inStream) throws IOException {
        byte[] arr = new byte[0x1000];
        int readed;
        ByteArrayOutputStream ret = new ByteArrayOutputStream();
        while ((readed = inStream.read(arr, 0, arr.length)) >= 0) {
            ret.write(arr, 0, readed);
        }
        return ret.toByteArray();
    }

    public static void throwUnsupportedEndianness(String name) throws CharConversionException {
        StringBuilder builder = a.b_2.e("Unsupported UCS-4 endianness (", name, ") detected");
        throw new CharConversionException(builder.toString());
    }

    /** Returns the first position from {@code pos} whose character is one of {@code characters}. */
    public static int skipUntil(int pos, String input, String characters) {
        // Returns input.length() when no listed character occurs. A pos already past the end is
        // returned unchanged.
        for (; pos < input.length() && characters.indexOf(input.charAt(pos)) == -1; pos++) {}
        return pos;
    }

    /** Returns the first position from {@code pos} that is neither a space nor a tab. */
    public static int skipWhitespace(int pos, String input) {
        // Also returns input.length() when only spaces and tabs remain.
        for (; pos < input.length(); pos++) {
            char charAt = input.charAt(pos);
            if (charAt != ' ' && charAt != '\t') {
                break;
            }
        }
        return pos;
    }

    /**
     * A job in the target context that is no longer active throws its cancellation before any work
     * starts.
     */
    public static final Object withContext(v_2 dispatcher, ij.p block, bj.d_2 continuation) {
        bj.f_2 oldContext = continuation.getContext();
        bj.f_2 newContext;
        if (!(dispatcher instanceof s_2)) {
            newContext = oldContext.H(dispatcher);
        } else {
            newContext = t_2.a(oldContext, dispatcher, false);
        }
        w0_2 job = newContext.a(w0_2.b_2.a);
        if (job != null && !job.g()) {
            throw job.j();
        }
        Object result;
        // An unchanged context runs the block directly in a scope coroutine.
        if (newContext == oldContext) {
            kotlinx.coroutines.internal.p scopeCoroutine = new kotlinx.coroutines.internal.p<>(continuation, newContext);
            result = bc.c_2.x(scopeCoroutine, scopeCoroutine, block);
        } else {
            bj.e_2.a_2 interceptorKey = bj.e_2.a_2.a;
            // same dispatcher: run undispatched in the new context
            if (kotlin.jvm.internal.Intrinsics.areEqual(newContext.a(interceptorKey), oldContext.a(interceptorKey))) {
                n1_2 undispatched = new n1_2<>(continuation, newContext);
                Object oldState = r_2.b(newContext, null);
                try {
                    result = bc.c_2.x(undispatched, undispatched, block);
                } finally {
                    r_2.a(newContext, oldState);
                }
            } else {
                // A different dispatcher forces a dispatched start. T() then returns either the
                // result or the suspension marker.
                f0_2 dispatched = new f0_2<>(continuation, newContext);
                try {
                    a1.a_2.i(oy.j(oy.f(dispatched, dispatched, block)), zi.h.a, null);
                } catch (Throwable e) {
                    dispatched.e(com.google.android.gms.internal.ads.d_2.n(e));
                    throw e;
                }
                result = dispatched.T();
            }
        }
        return result;
    }

    /**
     * Maps the type to a feature flag through index = type - 2. For example, type 7 gives index 5
     * and reads tq.b, and types 22 and 23 read tq.e. An ep1 is returned instead when xo1.a() is
     * false, when the type has no flag, or when the flag is off.
     */
    public static qo1 createImageEncoder(int type, Context context) {
        flagCheck:
        {
            if (xo1.a()) {
                int index = type - 2;
                boolean enabled;
                if (index != 20 && index != 21) {
                    switch (index) {
                        case 2:
                        case 3:
                        case 6:
                        case 7:
                        case 8:
                            enabled = (Boolean) tq.c.d();
                            break;
                        case 4:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                            enabled = (Boolean) tq.d.d();
                            break;
                        case 5:
                            enabled = (Boolean) tq.b.d();
                            break;
                        default:
                            break flagCheck;
                    }
                } else {
                    enabled = (Boolean) tq.e.d();
                }
                if (enabled) {
                    return new so1(context, type);
                }
            }
        }
        return new ep1();
    }

    /**
     * Only an so1 is configured. The fallback encoder is returned untouched. The value p is
     * applied only when it is non-empty and matches the pattern held by flag qp.i7. Otherwise the
     * configured encoder is returned without it.
     */
    public static qo1 createEncoderForRequest(Context context, int i, int i2, w3_2 w3_2Var) {
        qo1 imageEncoder = createImageEncoder(i, context);
        if (!(imageEncoder instanceof so1)) {
            return imageEncoder;
        }
        imageEncoder.B();
        imageEncoder.a(i2);
        String str = w3_2Var.p;
        if (!TextUtils.isEmpty(str)) {
            jp jpVar = qp.i7;
            if (Pattern.matches((String) z7.r_2.d.c.a(jpVar), str)) {
                imageEncoder.c(w3_2Var.p);
                return imageEncoder;
            }
        }
        return imageEncoder;
    }

    @Override
    public void c(Object o) {
        ((yo0) o).B();
    }

    @Override
    public Object e(k4.c_2 reader, float scale) throws k4.b_2 {
        int token = reader.g0();
        PointF point;
        if (token == 1) {
            point = j4.n_2.b(reader, scale);
        } else if (token == 3) {
            point = j4.n_2.b(reader, scale);
        } else {
            if (token != 7) {
                throw new IllegalArgumentException("Cannot convert json to point. Next token is ".concat(b5.l.k(token)));
            }
            point = new PointF((float) reader.H() * scale, (float) reader.H() * scale);
            while (reader.q()) {
                reader.x0();
            }
        }
        return point;
    }

    @Override
    public Object g_5() {
        List list = f1_2.a_5;
        return fb_2.b.g().j();
    }

    public static final ArrayList arrayListOf(Object... elements) {
        // With no elements, a fresh empty list is returned. Otherwise the elements are copied
        // through aj.d_2, so the result is a separate ArrayList.
        return elements.length == 0 ? new ArrayList() : new ArrayList(new aj.d_2(elements, true));
    }

    public static void checkNotNullEntry(String str, cd.p.a_2 value) {
        if (value == null) {
            // The message names the key and shows the value as the literal "=null".
            throw new NullPointerException("null value in entry: " + str + "=null");
        }
    }

    public static final List listOf(Object element) {
        return Collections.singletonList(element);
    }

    /**
     * Example: "-5" gives 0, "3000000000" gives 2147483647, and "abc" gives defaultValue. A number
     * too large even for a long also gives defaultValue, not the maximum. Long.parseLong throws
     * NumberFormatException on null, so null gives defaultValue too.
     */
    public static int parseIntClamped(int defaultValue, String str) {
        try {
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

    /**
     * Returns fewer than count bytes only when the stream ends early. offset + count must fit
     * inside buf.
     */
    public static int readFully(InputStream inStream, byte[] buf, int offset, int count) throws IOException {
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

    public static void setImageTintList(ImageView imageView, ColorStateList tintList) {
        imageView.setImageTintList(tintList);
    }

    public static void applyImageTintMode(ImageView imageView, PorterDuff.Mode mode) {
        imageView.setImageTintMode(mode);
    }

    public static final void throwIndexOverflow() {
        // Always throws. It never returns normally.
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static String kemIdToString(int kemId) {
        // Id 2 maps to KEM_UNKNOWN. Any id outside 2 to 6 gives UNRECOGNIZED.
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

    @Override
    public Object h(l9.g_2 task) {
        return task.n();
    }

    @Override
    public Object l() {
        // Each call returns a new, empty, thread-safe sorted map.
        return new ConcurrentSkipListMap<>();
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked, so any throwable, checked or not, leaves
        // unchanged. The RuntimeException return type lets callers write "throw sneakyThrow(t)".
        throw (T) thrown;
    }
}

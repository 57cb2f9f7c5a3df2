/*
 * Adapter that implements `y3_2` by forwarding every call to one `i2_2` client. `f`, `h`, `u0` and
 * `v0` call a matching client method and return its result directly. `B`, `C`, `D` and `E` each
 * create a `p0`, pass `client.b` a task built from the client and that `p0`, then return the
 * `p0`'s `Z` result. `B` passes 50 to `Z`; the other three pass 500. The void methods wrap their
 * arguments with the client into a task, hand it to `client.b`, and return nothing.
 */
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.e1_2;
import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.i2_2;
import com.google.android.gms.internal.measurement.k1;
import com.google.android.gms.internal.measurement.l1_2;
import com.google.android.gms.internal.measurement.m1;
import com.google.android.gms.internal.measurement.n1_2;
import com.google.android.gms.internal.measurement.p0;
import com.google.android.gms.internal.measurement.p1_2;
import com.google.android.gms.internal.measurement.q1_2;
import com.google.android.gms.internal.measurement.x1_2;

import i9.y3_2;

import java.util.List;
import java.util.Map;

public final class AppMeasurementDelegate implements y3_2 {
    public final i2_2 delegate;

    public AppMeasurementDelegate(i2_2 client) {
        delegate = client;
    }

    @Override
    public final int f(String value) {
        return delegate.c(value);
    }

    @Override
    public final long h() {
        return delegate.d();
    }

    @Override
    public final String B() {
        i2_2 client = delegate;
        p0 result = new p0();
        client.b(new n1_2(client, result));
        // `Z` is read only after `client.b` returns, and `B` alone passes 50 rather than the 500
        // used by `C`, `D` and `E`.
        return result.Z(50);
    }

    @Override
    public final String C() {
        i2_2 client = delegate;
        p0 result = new p0();
        client.b(new q1_2(client, result));
        return result.Z(500);
    }

    @Override
    public final String D() {
        i2_2 client = delegate;
        p0 result = new p0();
        client.b(new p1_2(client, result));
        return result.Z(500);
    }

    @Override
    public final String E() {
        i2_2 client = delegate;
        p0 result = new p0();
        client.b(new m1(client, result));
        return result.Z(500);
    }

    @Override
    public final List u0(String first, String second) {
        return delegate.f(first, second);
    }

    @Override
    public final Map v0(String first, String second, boolean flag) {
        return delegate.g(first, second, flag);
    }

    @Override
    public final void t0(String value) {
        i2_2 client = delegate;
        client.b(new l1_2(client, value));
    }

    @Override
    public final void w0(Bundle bundle) {
        i2_2 client = delegate;
        client.b(new e1_2(client, bundle));
    }

    @Override
    public final void x0(String first, String second, Bundle bundle) {
        i2_2 client = delegate;
        // `x0` and `z0` take the same arguments but build different tasks; only this one gets an
        // extra argument, `true`.
        client.b(new x1_2(client, first, second, bundle, true));
    }

    @Override
    public final void y0(String value) {
        i2_2 client = delegate;
        client.b(new k1(client, value));
    }

    @Override
    public final void z0(String first, String second, Bundle bundle) {
        i2_2 client = delegate;
        client.b(new f1_2(client, first, second, bundle));
    }
}

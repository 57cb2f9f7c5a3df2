// Stand-in for the Artifex SmartOffice SDK configuration options (the SDK is not served): a() gives the one instance, each setter only keeps its flag.
package com.artifex.solib;

import java.util.HashMap;
import java.util.Map;

public final class ConfigOptions {
    private static final ConfigOptions INSTANCE = new ConfigOptions();
    private final Map<Character, Boolean> flags = new HashMap<>();

    public static ConfigOptions a() { return INSTANCE; }

    private void set(char name, boolean value) { flags.put(name, value); }

    public void a(boolean v) { set('a', v); }
    public void b(boolean v) { set('b', v); }
    public void c(boolean v) { set('c', v); }
    public void d(boolean v) { set('d', v); }
    public void e(boolean v) { set('e', v); }
    public void f(boolean v) { set('f', v); }
    public void g(boolean v) { set('g', v); }
    public void h(boolean v) { set('h', v); }
    public void i(boolean v) { set('i', v); }
    public void j(boolean v) { set('j', v); }
    public void k(boolean v) { set('k', v); }
    public void l(boolean v) { set('l', v); }
    public void m(boolean v) { set('m', v); }
    public void n(boolean v) { set('n', v); }
    public void o(boolean v) { set('o', v); }
    public void p(boolean v) { set('p', v); }
    public void q(boolean v) { set('q', v); }
    public void r(boolean v) { set('r', v); }
    public void t(boolean v) { set('t', v); }
}

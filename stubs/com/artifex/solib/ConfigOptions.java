// Stand-in for the Artifex SmartOffice SDK configuration options (the SDK is not served): a()/getInstance() give the one instance; each one-letter setter keeps its flag and the getter of the same letter reads it (unset: false, except autosave, s, which is on until the app turns it off: the app never turns it on, and its pro-upgrade code turns it off).
package com.artifex.solib;

import java.util.HashMap;
import java.util.Map;

public final class ConfigOptions {
    private static final ConfigOptions INSTANCE = new ConfigOptions();
    private final Map<Character, Boolean> flags = new HashMap<>();

    public static ConfigOptions a() { return INSTANCE; }
    public static ConfigOptions getInstance() { return INSTANCE; }

    private boolean get(char name) { Boolean v = flags.get(name); return v != null ? v : name == 's'; }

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
    public void s(boolean v) { set('s', v); }
    public void t(boolean v) { set('t', v); }

    /** The unlock timeout, in seconds, of a locked document. */
    public void a(int seconds) { unlockTimeout = seconds; }
    private int unlockTimeout;

    public boolean d() { return get('d'); }
    public boolean e() { return get('e'); }
    public boolean f() { return get('f'); }
    public boolean g() { return get('g'); }
    public boolean h() { return get('h'); }
    public boolean k() { return get('k'); }
    public boolean l() { return get('l'); }
    public boolean m() { return get('m'); }
    public boolean o() { return get('o'); }
    public boolean s() { return get('s'); }

    /** Sharing is what the share handler checks (h). */
    public boolean isShareEnabled() { return h(); }
    /** Printing is what the print handler checks (m). */
    public boolean isPrintingEnabled() { return m(); }
    /** No secure printing without the SDK. */
    public boolean isSecurePrintingEnabled() { return false; }

    private final Map<String, Boolean> named = new HashMap<>();
    /** Autosave on leaving a changed document: what the data-leak pause handler checks (s). */
    public void setAutoSaveEnabled(boolean v) { s(v); }
    public void setRevisionMarksEnabled(boolean v) { named.put("revisionMarks", v); }
    public void setCollaborationEnabled(boolean v) { named.put("collaboration", v); }
    public void setStylusEnabled(boolean v) { named.put("stylus", v); }
    public void setCommentingEnabled(boolean v) { named.put("commenting", v); }
}

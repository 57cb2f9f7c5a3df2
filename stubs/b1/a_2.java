// Stand-in for an obfuscated call-adapter class of an outside library (not served) that the help-center SDK holds.
package b1;

public final class a_2 {
}

// Stand-in for an obfuscated enum of an outside library (not served) whose constants app.option.OptionTable uses as option keys: the constants only.
package ye;

public enum j_2 {
    A2, f1, G3, i3, j4, N3, O0, O1, o3, P0, Q0, U0, u2, w1, X4, Y4, g5
}

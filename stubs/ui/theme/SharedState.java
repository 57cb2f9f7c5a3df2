// Stand-in for the type of an outside library's static field that R8 merged into ui.theme.UiHelper (the library is unknown; nothing reads the field).
package ui.theme;

public final class SharedState {
}

// Stand-in for an obfuscated interface of an outside library (not served) that R8 merged into ui.theme.UiHelper: a sink that is told to dispatch.
package events;

public interface EventSink {
    void dispatch();
}

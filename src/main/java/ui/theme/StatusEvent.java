package ui.theme;

/** A status the home page is told of; status 2 means the app must be updated (the user is sent to settings). */
public final class StatusEvent {
    public final int status;

    public StatusEvent(int status) {
        this.status = status;
    }
}

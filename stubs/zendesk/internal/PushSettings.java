// Stand-in for the help-center SDK (not served): push settings.
package zendesk.internal;

public final class PushSettings {
}

// Stand-in for the help-center SDK (not served): the middleware that runs task actions.
package app.pdfviewer.core;

public final class ActionMiddleware implements redux.Middleware {
    public final Options options;

    public ActionMiddleware(Options options) {
        this.options = options;
    }

    /** Wraps a task as an action for the store. */
    public static redux.Action toAction(Object task) {
        return new redux.Action<>(task, task.getClass().getSimpleName());
    }

    public static final class Options {
    }
}

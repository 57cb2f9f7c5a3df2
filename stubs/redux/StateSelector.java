// Stand-in for the help-center SDK's state-store library (not served): picks a listener's data out of the state.
package redux;

public interface StateSelector {
    Object selectData(app.pdfviewer.core.State state);
}

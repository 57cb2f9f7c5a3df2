// Stand-in for the help-center SDK (not served): its data store.
package app.ui.split;

public interface DataStore {
}

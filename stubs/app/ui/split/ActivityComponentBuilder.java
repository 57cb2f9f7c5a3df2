// Stand-in for the help-center SDK (not served): the builder of its activity component.
package app.ui.split;

public interface ActivityComponentBuilder {
}

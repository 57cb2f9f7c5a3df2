// Stand-in for the help-center SDK (not served): the Help Center controller.
package helpcenter;

public interface HelpCenterController {
}

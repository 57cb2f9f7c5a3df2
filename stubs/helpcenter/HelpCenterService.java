// Stand-in for the help-center SDK (not served): the Help Center web service.
package helpcenter;

public interface HelpCenterService {
}

// Stand-in for the help-center SDK (not served): the source of request data (a locale source).
package helpcenter;

public interface RequestDataSource extends LocaleSource {
}

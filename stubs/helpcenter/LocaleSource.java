// Stand-in for the help-center SDK (not served): where the locale comes from.
package helpcenter;

public interface LocaleSource {
}

// Stand-in for the help-center SDK (not served): a request's custom field.
package helpcenter;

public final class CustomField {
    public Long id;
    public Object value;
}

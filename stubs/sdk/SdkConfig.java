// Stand-in for the help-center SDK (not served): the SDK's configuration (which also loads its images).
package sdk;

public interface SdkConfig extends images.ImageLoader {
}

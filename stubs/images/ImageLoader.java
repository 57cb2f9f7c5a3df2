// Stand-in for the help-center SDK (not served): its image loader.
package images;

public interface ImageLoader {
}

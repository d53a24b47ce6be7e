// Stand-in for Glide's generated request options: the options a screen hands to an image request (apply); the Glide stand-in applies none.
package unnamed;

public class ImageRequestOptions {

    public ImageRequestOptions prepare() {
        return this;
    }

    public ImageRequestOptions build() {
        return this;
    }

    public ImageRequestOptions applyDefaults() {
        return prepare();
    }

    public ImageRequestOptions configure() {
        return build();
    }
}

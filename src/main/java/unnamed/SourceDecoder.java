package unnamed;

/**
 * Declares handles, a yes/no test on a source and options, and decode, which builds a
 * DecodedResource at a given width and height.
 */
public interface SourceDecoder {
    boolean handles(Object source, DecodeOptions options);

    DecodedResource decode(Object source, int width, int height, DecodeOptions options);
}

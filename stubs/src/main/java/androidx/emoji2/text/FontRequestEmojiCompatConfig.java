// Stand-in for emoji2's FontRequestEmojiCompatConfig and its nested FontRequestMetadataLoader (run through createMetadata()).
package androidx.emoji2.text;

public final class FontRequestEmojiCompatConfig {
    public interface FontRequestMetadataLoader {
        void createMetadata();
    }
}

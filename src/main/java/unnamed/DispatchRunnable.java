/*
 * Runs one of two actions chosen by kind. Kind 0 makes an emoji font metadata loader create its
 * metadata. Any other kind hands a new TaskHostRunnable for the host to that host's executor.
 */
package unnamed;

import androidx.emoji2.text.FontRequestEmojiCompatConfig;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    /**
     * The target is held as Object, and its real type is fixed only by kind.
     */
    public final Object target;

    public DispatchRunnable(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kind 0 casts target to FontRequestMetadataLoader; every other kind casts it to TaskHost, so kind and target
        // must agree.
        switch (kind) {
            case 0: {
                final FontRequestEmojiCompatConfig.FontRequestMetadataLoader loader = (FontRequestEmojiCompatConfig.FontRequestMetadataLoader) this.target;
                loader.createMetadata();
                break;
            }
            default: {
                final TaskHost host = (TaskHost) this.target;
                // The work is queued on host.executor rather than run here, so it runs on whatever
                // thread that executor uses.
                host.executor.execute(new TaskHostRunnable(0, host));
                break;
            }
        }
    }
}

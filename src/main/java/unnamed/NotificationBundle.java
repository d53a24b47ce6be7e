/*
 * Reads and writes notification fields stored in a Bundle under fixed keys. The field holds either
 * a new Bundle or a PayloadSource. The Bundle accessors need the no-argument constructor, and
 * wrapPayload needs the PayloadSource one, because each casts to its own type.
 */
package unnamed;

import android.os.Bundle;

public final class NotificationBundle implements BundleAccessor, ValueHolder {
    /**
     * The field is typed as Object so that it can hold either a Bundle or a PayloadSource.
     */
    public final Object bundle;

    public NotificationBundle() {
        this.bundle = new Bundle();
    }

    public NotificationBundle(final PayloadSource source) {
        this.bundle = source;
    }

    @Override
    public final boolean hasNotificationId() {
        return ((Bundle) this.bundle).containsKey("android_notif_id");
    }

    @Override
    public final Long getTimestamp() {
        // getLong returns 0 when the key is absent, so this result is boxed and never null.
        return ((Bundle) this.bundle).getLong("timestamp");
    }

    @Override
    public final boolean isRestoring() {
        // This reads false when the key was never stored.
        return ((Bundle) this.bundle).getBoolean("is_restoring", false);
    }

    @Override
    public final Object getBundle() {
        return (Bundle) this.bundle;
    }

    @Override
    public final Integer getNotificationId() {
        // An absent id reads as 0, so call hasNotificationId first to tell a stored 0 from a
        // missing key.
        return ((Bundle) this.bundle).getInt("android_notif_id");
    }

    @Override
    public final String getJsonPayload(final String key) {
        return ((Bundle) this.bundle).getString("json_payload");
    }

    @Override
    public final void setTimestamp(final Long timestamp) {
        ((Bundle) this.bundle).putLong("timestamp", timestamp);
    }

    @Override
    public final void setJsonPayload(final String payload) {
        ((Bundle) this.bundle).putString("json_payload", payload);
    }

    @Override
    public final Object wrapPayload() {
        return new PayloadResult(((PayloadSource) this.bundle).payload);
    }
}

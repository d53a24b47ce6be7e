/*
 * Read and write access to a bundle's notification id, timestamp and JSON payload.
 */
package unnamed;

public interface BundleAccessor {
    boolean hasNotificationId();

    Long getTimestamp();

    boolean isRestoring();

    Object getBundle();

    Integer getNotificationId();

    String getJsonPayload(String s);

    void setTimestamp(Long timestamp);

    void setJsonPayload(String payload);
}

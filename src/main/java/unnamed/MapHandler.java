/*
 * Callback that receives a target object and a record map through accept.
 */
package unnamed;

import java.util.Map;

public interface MapHandler {
    void accept(Object target, Map record);
}

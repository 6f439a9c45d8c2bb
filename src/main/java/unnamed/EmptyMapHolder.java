/*
 * Shared immutable empty map from Collections.emptyMap.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public abstract class EmptyMapHolder {
   public static final Map INSTANCE = Collections.emptyMap();
}

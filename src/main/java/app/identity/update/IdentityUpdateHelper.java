/*
 * Calls IdentityManager.setIdentity on behalf of a default-arguments caller, throwing when a
 * handler object is supplied.
 */
package app.identity.update;

import com.amplitude.id.Identity;
import com.amplitude.id.IdentityManager;
import com.amplitude.id.IdentityUpdateType;

public abstract class IdentityUpdateHelper {
    public static void setIdentityDefault(IdentityManager identityManager, Identity identity, IdentityUpdateType identityUpdateType, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setIdentity");
        }
        // When the mask's value-2 bit is set, the passed type is discarded and Updated is used
        // instead. With mask 2, even a non-null argument is replaced.
        if ((mask & 2) != 0) {
            identityUpdateType = IdentityUpdateType.Updated;
        }
        identityManager.setIdentity(identity, identityUpdateType);
    }
}

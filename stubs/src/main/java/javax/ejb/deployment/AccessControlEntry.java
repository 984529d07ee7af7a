// Stand-in for EJB 1.0's javax.ejb.deployment.AccessControlEntry: the identities allowed to call a
// bean's method, or the whole bean.
package javax.ejb.deployment;

import java.lang.reflect.Method;
import java.security.Identity;

public class AccessControlEntry extends MethodEntry {
    private Identity[] allowedIdentities;

    public AccessControlEntry() {
    }

    public AccessControlEntry(Method method) {
        super(method);
    }

    public Identity[] getAllowedIdentities() { return allowedIdentities; }
    public void setAllowedIdentities(Identity[] value) { allowedIdentities = value; }
}

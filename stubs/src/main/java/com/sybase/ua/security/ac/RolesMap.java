// Stand-in for the agent framework (not in the repository): the role mappings of the agent's
// security modules.
package com.sybase.ua.security.ac;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RolesMap implements Serializable {
    private final List securityModules = new ArrayList();

    public List getSecurityModules() {
        return securityModules;
    }

    /** Maps the module's role to the agent role; the module is added when it is new. */
    public void addRoleMapping(String module, String uafRole, String moduleRole) {
        RoleMapping r = new RoleMapping(uafRole, moduleRole);
        SecurityModule m = find(module);
        if (m == null) {
            m = new SecurityModule(module);
            securityModules.add(m);
        }
        if (!m.getRoleMappings().contains(r)) {
            m.getRoleMappings().add(r);
        }
    }

    public void removeRoleMapping(String module, String uafRole, String moduleRole) {
        SecurityModule m = find(module);
        if (m != null) {
            m.getRoleMappings().remove(new RoleMapping(uafRole, moduleRole));
        }
    }

    private SecurityModule find(String name) {
        for (Iterator i = securityModules.iterator(); i.hasNext();) {
            SecurityModule m = (SecurityModule) i.next();
            if (m.getName().equals(name)) {
                return m;
            }
        }
        return null;
    }
}

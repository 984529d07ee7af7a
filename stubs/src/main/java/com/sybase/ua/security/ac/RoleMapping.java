// Stand-in for the agent framework (not in the repository): an agent role granted to the logins
// that hold a role of a security module.
package com.sybase.ua.security.ac;

import java.io.Serializable;

public class RoleMapping implements Serializable {
    private final String uafRole;
    private final String moduleRole;

    public RoleMapping(String uafRole, String moduleRole) {
        this.uafRole = uafRole;
        this.moduleRole = moduleRole;
    }

    public String getUafRole() {
        return uafRole;
    }

    public String getModuleRole() {
        return moduleRole;
    }

    public boolean equals(Object o) {
        return o instanceof RoleMapping && ((RoleMapping) o).uafRole.equals(uafRole)
                && ((RoleMapping) o).moduleRole.equals(moduleRole);
    }

    public int hashCode() {
        return uafRole.hashCode() * 31 + moduleRole.hashCode();
    }
}

// Stand-in for the agent framework (not in the repository): one permission of the access rules,
// such as read, write or execute.
package com.sybase.ua.security.ac;

import java.io.Serializable;

public class PermissionValue implements Serializable {
    private final String name;

    public PermissionValue(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

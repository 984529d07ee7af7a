// Stand-in for the agent framework (not in the repository): a login module of the agent and its
// role mappings.
package com.sybase.ua.security.ac;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SecurityModule implements Serializable {
    private final String name;
    private final List roleMappings = new ArrayList();

    public SecurityModule(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List getRoleMappings() {
        return roleMappings;
    }
}

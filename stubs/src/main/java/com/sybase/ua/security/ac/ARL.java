// Stand-in for the agent framework (not in the repository): the access rules of one management
// bean: per attribute and per operation, the permissions each role holds and the security
// modules whose logins it accepts.
package com.sybase.ua.security.ac;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ARL implements Serializable {
    /** resource -> role -> permission names */
    private final Map permissions = new HashMap();
    /** resource -> security module names; a resource with no entry accepts every module */
    private final Map modules = new HashMap();

    public static List getAttributePermissionValues() {
        return new ArrayList(Arrays.asList(new PermissionValue[] { new PermissionValue("read"),
                new PermissionValue("write") }));
    }

    public List getOperationPermissionValues() {
        return new ArrayList(Arrays.asList(new PermissionValue[] { new PermissionValue("execute") }));
    }

    public boolean hasAttributePermission(String attribute, String role, String permission) {
        return has("attribute:" + attribute, role, permission);
    }

    public boolean hasOperationPermission(String operation, String signature, String role, String permission) {
        return has("operation:" + operation + "(" + signature + ")", role, permission);
    }

    public void setAttributePermissions(String attribute, String role, String[] names) {
        set("attribute:" + attribute, role, names);
    }

    public void setOperationPermissions(String operation, String signature, String role, String[] names) {
        set("operation:" + operation + "(" + signature + ")", role, names);
    }

    public boolean isSecurityModSupportedByAttr(String attribute, String module) {
        return supports("attribute:" + attribute, module);
    }

    public boolean isSecurityModSupportedByOp(String operation, String signature, String module) {
        return supports("operation:" + operation + "(" + signature + ")", module);
    }

    public void setAttributeSecurityModules(String attribute, String[] names) {
        modules.put("attribute:" + attribute, new HashSet(Arrays.asList(names)));
    }

    public void setOperationSecurityModules(String operation, String signature, String[] names) {
        modules.put("operation:" + operation + "(" + signature + ")", new HashSet(Arrays.asList(names)));
    }

    private boolean has(String resource, String role, String permission) {
        Map roles = (Map) permissions.get(resource);
        Set held = roles == null ? null : (Set) roles.get(role);
        return held != null && held.contains(permission);
    }

    private void set(String resource, String role, String[] names) {
        Map roles = (Map) permissions.get(resource);
        if (roles == null) {
            roles = new HashMap();
            permissions.put(resource, roles);
        }
        roles.put(role, new HashSet(Arrays.asList(names)));
    }

    private boolean supports(String resource, String module) {
        Set s = (Set) modules.get(resource);
        return s == null || s.contains(module);
    }
}

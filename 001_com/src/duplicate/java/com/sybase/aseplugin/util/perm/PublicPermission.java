/*
 * Public-side permission whose name the object merges in PermissionHelper match exactly against
 * entries. setIdentity stores that name along with an id, getNextState returns 0, and applySQL
 * runs nothing.
 */
package com.sybase.aseplugin.util.perm;

import com.sybase.aseplugin.so.SOItemInterface;

import java.sql.SQLException;

public class PublicPermission extends SyPermission {
    private String _name;
    private int _id;

    public PublicPermission(int value, boolean flag, int other) {
        super(value, flag, other);
    }

    public void setIdentity(String name, int id) {
        _name = name;
        _id = id;
    }

    public String getName() { return _name; }

    public int getNextState(String state) {
        return 0;
    }

    public void applySQL(SOItemInterface soItem, String sql) throws SQLException {
    }
}

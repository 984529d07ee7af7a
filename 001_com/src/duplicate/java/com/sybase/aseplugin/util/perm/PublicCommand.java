/*
 * Public-side command read by mergeCommand: its constructor forwards both arguments to SyCommand,
 * getNextState returns 0 for any input, and applySQL issues no statement.
 */
package com.sybase.aseplugin.util.perm;

import com.sybase.aseplugin.so.SOItemInterface;

import java.sql.SQLException;

public class PublicCommand extends SyCommand {
    private String _name;

    public PublicCommand(int      value,
                         boolean  flag) {
        super(value, flag);
    }

    public String getName() { return _name; }

    public int getNextState(String state)
    {
        return 0;
    }

    public void applySQL(SOItemInterface soItem, String s) throws SQLException {
    }
}

/*
 * Holds one connection info object; a supplied one gets its missing host and port filled in from
 * the directory's server entries.
 */
package com.sybase.aseplugin.sql;

import com.sybase.ase.logon.ASEConnectionInfo;

public class ConnectionProps {

    private ASEConnectionInfo _info;

    public ConnectionProps() {
        _info = getNewConnectionInfo();
    }
    public ConnectionProps(ASEConnectionInfo info) {
        _info = info;
        // Entries must be loaded first, because host and port lookups return null while the merged
        // server table is unset.
        DirectoryService.initServerEntries();
        DirectoryService.setServerAndHost(_info);
    }

    public static ASEConnectionInfo getNewConnectionInfo(String ds) {
        return new ASEConnectionInfo(ds);
    }

    public static ASEConnectionInfo getNewConnectionInfo() {
        return new ASEConnectionInfo();
    }

    public ASEConnectionInfo getConnectionInfo(){
        return _info;
    }
}

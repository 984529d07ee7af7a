// Stand-in for the database server's logon classes (not in the repository).
package com.sybase.ase.logon;

import com.sybase.asa.logon.LogonSource;
import com.sybase.logon.AbstractConnectionInfo;

/** The database server as a logon source: hands out connection info to fill in. */
public class ASEDatabaseSource extends LogonSource {
    private ClassLoader _classLoader;
    private ASEConnectionInfo _initial;
    private String[] _help;

    public void setClassLoader(ClassLoader loader) {
        _classLoader = loader;
    }

    /** Where the logon dialog's help is: folder, file prefix and suffix. */
    public void setHelpFolder(String folder, String prefix, String suffix) {
        _help = new String[] { folder, prefix, suffix };
    }

    public void setInitialConnectionInfo(ASEConnectionInfo info) {
        _initial = info;
    }

    /** A copy of the initial info, or an empty one, that loads its driver with this source's loader. */
    @Override
    public AbstractConnectionInfo getConnectionInfo() {
        ASEConnectionInfo info = _initial != null ? new ASEConnectionInfo(_initial) : new ASEConnectionInfo();
        info.setClassLoader(_classLoader);
        return info;
    }
}

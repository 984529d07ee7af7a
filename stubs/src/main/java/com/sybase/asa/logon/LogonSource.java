// Stand-in for the logon framework shared by the tools (not in the repository).
package com.sybase.asa.logon;

import com.sybase.logon.AbstractConnectionInfo;

/** A kind of database a logon dialog offers, and the connection info it starts from. */
public abstract class LogonSource {
    public abstract AbstractConnectionInfo getConnectionInfo();
}

// Stand-in for the older JDBC driver's TDS protocol constants (the driver is not in the
// repository): the token codes its token classes write.
package com.sybase.tds;

/**
 * Only the message token's code is declared here, unlike the driver's TDS interface, which
 * declares the code of every token.
 */
public interface TDS {
    /** The message token. */
    int TDS_MSG = 0x65;
}

// Stand-in for the JDBC driver's base class of the protocol's tokens (the driver is not in the
// repository).
package com.sybase.jdbc4.tds;

public abstract class Token {
}

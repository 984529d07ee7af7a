// Stand-in for the older JDBC driver's base class of the TDS tokens (the driver is not in the
// repository).
package com.sybase.tds;

public abstract class Token {
}

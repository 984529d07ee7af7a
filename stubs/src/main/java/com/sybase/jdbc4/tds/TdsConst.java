// Stand-in for the JDBC driver's protocol constants (the driver is not in the repository); the
// bulk-copy class SybBCP implements it and reads none of it.
package com.sybase.jdbc4.tds;

public interface TdsConst {
}

// Stand-in for the JDBC driver's exception for a failed read of an application's input stream
// (the driver is not in the repository).
package com.sybase.jdbc4.tds;

import java.io.IOException;

public class TdsInputStreamIOException extends IOException {
    public TdsInputStreamIOException(String message) {
        super(message);
    }
}

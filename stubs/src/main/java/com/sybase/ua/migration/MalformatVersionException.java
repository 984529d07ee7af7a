// Stand-in for the agent framework (not in the repository): a version text that is not n.n.n.
package com.sybase.ua.migration;

public class MalformatVersionException extends RuntimeException {
    public MalformatVersionException(String message) {
        super(message);
    }
}

// Stand-in for the maker's utility classes (not in the repository).
package com.sybase.util;

/** A class, constructor or method reached by name failed; the cause is the reflective exception. */
public class ReflectionProxyException extends Exception {
    public ReflectionProxyException(Throwable cause) {
        super(cause);
    }
}

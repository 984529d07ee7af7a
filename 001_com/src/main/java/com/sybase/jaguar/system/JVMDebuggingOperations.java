/*
 * Declares the single operation getPassword, which may raise JDebugException.
 */
package com.sybase.jaguar.system;

public interface JVMDebuggingOperations {
    String getPassword() throws JDebugException;
}

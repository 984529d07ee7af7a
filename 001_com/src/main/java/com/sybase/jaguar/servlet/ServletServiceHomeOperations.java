/*
 * Declares no methods, so the home interface adds nothing beyond a CORBA object.
 */
package com.sybase.jaguar.servlet;

public interface ServletServiceHomeOperations {
}

/*
 * Object reference type for a wstring definition, joining IDLType with WstringDefOperations.
 */
package org.omg.CORBA;

public interface WstringDef extends IDLType,
        Object,
        WstringDefOperations {
} // interface WstringDef

/*
 * Subclass of AccessControlEntry that only passes its Method to the superclass constructor.
 */
package com.sybase.jaguar.packager.ejbjar;

import java.lang.reflect.Method;

import javax.ejb.deployment.AccessControlEntry;

public class JaguarAccessControlEntry extends AccessControlEntry {

    public JaguarAccessControlEntry(Method method){
        super(method);
    }
}

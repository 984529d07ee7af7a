/*
 * Lists, by reflection, the public methods of an EJB's remote and home interfaces, either all of
 * them or only those that take a transaction attribute. getTransactionalMethodsFor tests each
 * interface method against lists of javax.ejb.EJBObject and javax.ejb.EJBHome methods built by the
 * private helpers. The helpers look up their Class objects once and cache them in the static
 * fields.
 */
package com.sun.enterprise.util;

import com.sun.enterprise.deployment.EjbDescriptor;
import com.sun.enterprise.deployment.EjbSessionDescriptor;

import java.lang.reflect.Method;
import java.util.Vector;

public class BeanMethodCalculator {

    static Class ejbHomeClass;
    static Class ejbObjectClass;

    /**
     * Turns a missing class into NoClassDefFoundError, an unchecked error, so callers need no
     * checked exception handling.
     */
    static Class classForName(String name) { try { return Class.forName(name); } catch(ClassNotFoundException e) { throw new java.lang.NoClassDefFoundError(e.getMessage()); } }

    private static Vector disallowedTransactionEntityBeanHomeMethods() {
        Vector methods = new Vector();
        Method[] allMethods = (ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome"))).getMethods();
        for (int i=0; i < allMethods.length; i++) {
            if (allMethods[i].getName().equals("getEJBMetaData") ||
                allMethods[i].getName().equals("getHomeHandle")) {
                methods.addElement(allMethods[i]);
            }
        }

        return methods;
    }

    private static Vector disallowedTransactionEntityBeanRemoteMethods() {
        Vector methods = new Vector();
        Method[] allMethods = (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject"))).getMethods();
        for (int i=0; i < allMethods.length; i++) {
            if (allMethods[i].getName().equals("getEJBHome") ||
                allMethods[i].getName().equals("getPrimaryKey") ||
                allMethods[i].getName().equals("isIdentical")) {
                methods.addElement(allMethods[i]);
            }
        }

        return methods;
    }

    /**
     * Lists every EJBObject method, so for a session bean only the methods that the remote
     * interface adds remain.
     */
    private static Vector disallowedTransactionSessionBeanMethods() {
        Vector methods = new Vector();
        Method[] allMethods = (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject"))).getMethods();
        for (int i=0; i < allMethods.length; i++) {
            methods.addElement(allMethods[i]);
        }

        return methods;
    }

    /**
     * Remote interface methods come first, then home methods; the argument order here is object
     * then home, the reverse of getTransactionalMethodsFor.
     */
    public static Vector getMethodsFor(Class EJBObject,
                                       Class EJBHome) {
        Vector methods = new Vector();
        int i = -1;

        Method[] tmpMethods = EJBObject.getMethods();
        for(i = 0; i < tmpMethods.length; i++) {
            methods.addElement(tmpMethods[i]);
        }

        tmpMethods = EJBHome.getMethods();
        for(i = 0; i < tmpMethods.length; i++) {
            methods.addElement(tmpMethods[i]);
        }

        return methods;
    }

    public static Vector getTransactionalMethodsFor(EjbDescriptor ejb,
                                                    Class EJBHome,
                                                    Class EJBObject) {
        Vector methods = new Vector();

        Method[] tmpMethods = EJBObject.getMethods();

        // Session beans contribute no home methods at all; every other descriptor type is handled
        // as an entity bean.
        if (ejb instanceof EjbSessionDescriptor) {
            for(int i = 0; i < tmpMethods.length; i++) {
                // Method.equals compares the declaring class, name, parameter types and return
                // type, so EJBObject methods inherited through getMethods match the list and are
                // dropped.
                if (!disallowedTransactionSessionBeanMethods().contains(tmpMethods[i])) {
                    methods.addElement(tmpMethods[i]);
                }
            }
        } else {
            // Entity Beans
            for(int i = 0; i < tmpMethods.length; i++) {
                if (!disallowedTransactionEntityBeanRemoteMethods().contains(tmpMethods[i])) {
                    methods.addElement(tmpMethods[i]);
                }
            }
            
            // Home methods are kept except getEJBMetaData and getHomeHandle, just as remote
            // methods above lose getEJBHome, getPrimaryKey and isIdentical.
            tmpMethods = EJBHome.getMethods();
            for(int i = 0; i < tmpMethods.length; i++) {
                if (!disallowedTransactionEntityBeanHomeMethods().contains(tmpMethods[i])) {
                    methods.addElement(tmpMethods[i]);
                }
            }
        }

        return methods;
    }
}

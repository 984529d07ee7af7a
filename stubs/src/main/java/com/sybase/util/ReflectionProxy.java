// Stand-in for the maker's utility classes (not in the repository): an object reached by class name.
package com.sybase.util;

/**
 * Creates an object of a class named at run time and calls its methods by name, so the caller
 * needs no compile-time link to the class.
 */
public class ReflectionProxy {
    private final Object _object;

    public ReflectionProxy(String className, Class[] args, Object[] params, ClassLoader loader) throws ReflectionProxyException {
        try {
            Class<?> c = Class.forName(className, true, loader != null ? loader : ReflectionProxy.class.getClassLoader());
            _object = c.getConstructor(args != null ? args : new Class[0]).newInstance(params != null ? params : new Object[0]);
        } catch (ReflectiveOperationException | LinkageError e) {
            throw new ReflectionProxyException(e);
        }
    }

    /** Wraps an object already made. */
    public ReflectionProxy(Object object) {
        _object = object;
    }

    public Object getObject() {
        return _object;
    }

    /** A failure inside the method comes back as the cause: an InvocationTargetException. */
    public Object invokeMethod(String name, Class[] args, Object[] params) throws ReflectionProxyException {
        try {
            return _object.getClass().getMethod(name, args != null ? args : new Class[0]).invoke(_object, params);
        } catch (ReflectiveOperationException e) {
            throw new ReflectionProxyException(e);
        }
    }
}

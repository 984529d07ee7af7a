// Stand-in for EJB 1.0's javax.ejb.deployment: what ControlDescriptor and AccessControlEntry share,
// the method they apply to (none: the whole bean). A Method does not serialize, so it is kept as its
// class, name and parameter type names, and found again when the descriptor is read back.
package javax.ejb.deployment;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.lang.reflect.Method;

abstract class MethodEntry implements java.io.Serializable {
    private transient Method method;
    private Class declaringClass;
    private String methodName;
    private String[] parameterTypes;

    MethodEntry() {
    }

    MethodEntry(Method method) {
        setMethod(method);
    }

    public Method getMethod() {
        return method;
    }

    public void setMethod(Method value) {
        method = value;
        if (value == null)
            return;
        declaringClass = value.getDeclaringClass();
        methodName = value.getName();
        Class[] types = value.getParameterTypes();
        parameterTypes = new String[types.length];
        for (int i = 0; i < types.length; i++)
            parameterTypes[i] = types[i].getName();
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        if (declaringClass == null)
            return;
        Method[] methods = declaringClass.getMethods();
        for (int i = 0; i < methods.length && method == null; i++) {
            Class[] types = methods[i].getParameterTypes();
            if (!methods[i].getName().equals(methodName) || types.length != parameterTypes.length)
                continue;
            boolean same = true;
            for (int j = 0; j < types.length; j++)
                same &= types[j].getName().equals(parameterTypes[j]);
            if (same)
                method = methods[i];
        }
    }
}

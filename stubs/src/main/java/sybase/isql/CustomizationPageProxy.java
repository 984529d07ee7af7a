// Stand-in for the interactive SQL tool (not in the repository): its plug-in interface.
package sybase.isql;

import com.sybase.customization.CustomizationPage;

import java.awt.Window;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Hands each call on to a page that belongs to another component, on behalf of a connection. */
public class CustomizationPageProxy implements InvocationHandler {
    private final CustomizationPage _page;

    public CustomizationPageProxy(Window owner, ISQLConnection connection, CustomizationPage page) {
        _page = page;
    }

    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(_page, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}

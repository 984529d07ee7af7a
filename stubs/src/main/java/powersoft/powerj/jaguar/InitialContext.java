// Stand-in for the form designer's runtime (not in the repository): a named JNDI initial context
// for the application server's components (javax.naming), made on connect from the provider URL
// and the initial context factory set on it.
package powersoft.powerj.jaguar;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.naming.Context;
import javax.naming.NamingException;

public class InitialContext {
    private static final Map<String, InitialContext> named = new HashMap<String, InitialContext>();

    private final Hashtable<String, String> env = new Hashtable<String, String>();
    private boolean useJavaxNaming;
    private Context context;

    public static InitialContext findByName(String name) {
        synchronized (named) {
            return named.get(name);
        }
    }

    public void setName(String name) {
        synchronized (named) {
            named.put(name, this);
        }
    }

    public void setUseJavaxNaming(boolean use) {
        useJavaxNaming = use;
    }

    public boolean getUseJavaxNaming() {
        return useJavaxNaming;
    }

    public void setProviderURL(String url) {
        env.put(Context.PROVIDER_URL, url);
    }

    public void setInitialContextFactory(String factory) {
        env.put(Context.INITIAL_CONTEXT_FACTORY, factory);
    }

    public boolean connect() throws NamingException {
        if (context == null)
            context = new javax.naming.InitialContext(env);
        return true;
    }

    public Object lookup(String name) throws NamingException {
        return context.lookup(name);
    }
}

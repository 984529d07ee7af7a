// Stand-in for the web browser that shows the application server's applets: it makes the applet,
// gives it its code base (where its classes are) and its parameters, calls init and start and shows
// it in a window; closing the window stops and destroys it. Start: AppletViewer <applet class>
// [name=value ...].
package com.sybase.jaguar.standin;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class AppletViewer implements AppletStub {
    private final Map<String, String> params;
    private final URL codeBase;

    private AppletViewer(Class<?> c, Map<String, String> params) {
        this.params = params;
        codeBase = c.getProtectionDomain().getCodeSource().getLocation();
    }

    /** Shows the applet in a window of the given size; returns it once started. */
    public static Applet open(String className, Map<String, String> params, int width, int height) throws Exception {
        Class<?> c = Class.forName(className);
        final Applet applet = (Applet) c.getConstructor().newInstance();
        applet.setStub(new AppletViewer(c, params));
        final Frame frame = new Frame(className);
        frame.add(applet);
        frame.setSize(width, height);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                applet.stop();
                applet.destroy();
                frame.dispose();
            }
        });
        applet.init();
        applet.start();
        frame.setVisible(true);
        return applet;
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: AppletViewer <applet class> [name=value ...]");
            System.exit(2);
        }
        Map<String, String> params = new HashMap<String, String>();
        for (int i = 1; i < args.length; i++)
            params.put(args[i].substring(0, args[i].indexOf('=')).toLowerCase(), args[i].substring(args[i].indexOf('=') + 1));
        open(args[0], params, 520, 320);
    }

    /**
     * Always true, whereas a browser marks an applet active only from just before start until just
     * before stop, so here it stays true even after closing the window has run stop.
     */
    public boolean isActive() {
        return true;
    }

    /**
     * Gives the code base, where a browser gives the URL of the page that holds the applet.
     */
    public URL getDocumentBase() {
        return codeBase;
    }

    public URL getCodeBase() {
        return codeBase;
    }

    public String getParameter(String name) {
        return params.get(name.toLowerCase());
    }

    /** No other applets or pages: the applets here ask for none. */
    public AppletContext getAppletContext() {
        return null;
    }

    public void appletResize(int width, int height) {
    }
}

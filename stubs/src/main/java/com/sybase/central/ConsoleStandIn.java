/* Stand-in for the console that loads the plug-in: its example start. */
package com.sybase.central;

import com.sybase.central.viewer.PropertiesProfile;
import com.sybase.central.viewer.Viewer;

import java.io.File;
import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

/**
 * Starts the console with one provider: creates the plug-in class named in the plug-in's
 * registration (PluginClass=com.sybase.aseplugin.ASEPlugin), calls initialize and then startup
 * with its profile, and shows the window. Closing the window asks isOkToShutdown and calls
 * shutdown.
 * <p>
 * Usage: {@code ConsoleStandIn [plug-in class]}. System properties: {@code console.profile},
 * the profile file (default {@code ~/.console-standin/<provider id>.properties}), and
 * {@code console.providerDirectory}, the directory the plug-in was installed in (default: the
 * working directory), and {@code console.connectionProfiles}, the file of the saved connection profiles
 * (default {@code ~/.console-standin/connections.properties}).
 */
public class ConsoleStandIn {
    public static final String PLUGIN_CLASS = "com.sybase.aseplugin.ASEPlugin";

    public static void main(String[] args) throws Exception {
        String className = args.length > 0 ? args[0] : PLUGIN_CLASS;
        SCProvider4 provider = (SCProvider4) Class.forName(className).getDeclaredConstructor().newInstance();
        String directory = System.getProperty("console.providerDirectory",
                new File(".").getAbsoluteFile().getParent());
        SCProviderLoader loader = () -> directory;
        try {
            SwingUtilities.invokeAndWait(() -> {
                try {
                    start(provider, loader);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            });
        } catch (InvocationTargetException e) {
            // The window would keep the process alive: a start that failed ends it.
            e.getCause().printStackTrace();
            System.exit(1);
        }
    }

    private static void start(SCProvider4 provider, SCProviderLoader loader) throws Exception {
        Viewer viewer = new Viewer();
        if (!provider.initialize(viewer.getViewerFrame(), viewer)) {
            throw new IllegalStateException(provider.getClass().getName() + " did not initialize");
        }
        File profileFile = new File(System.getProperty("console.profile",
                System.getProperty("user.home") + "/.console-standin/" + provider.getId() + ".properties"));
        if (!provider.startup(viewer.getViewerFrame(), new PropertiesProfile(profileFile), loader)) {
            throw new IllegalStateException(provider.getClass().getName() + " did not start");
        }
        viewer.show(provider);
        viewer.setConnectionProfiles(new PropertiesProfile(new File(System.getProperty("console.connectionProfiles",
                System.getProperty("user.home") + "/.console-standin/connections.properties"))).openSubProfile(provider.getId()));
    }
}

/* Stand-in for the console that loads the plug-in: host API type, written from the plug-in's callers. */
package com.sybase.central;

import javax.swing.JFrame;

/** A plug-in the console loads: started after initialize, asked before it is shut down. */
public interface SCProvider4 {
    String getId();

    String getDisplayName();

    boolean initialize(JFrame frame, SCViewerSupport support);

    boolean startup(JFrame frame, SCProfile profile, SCProviderLoader loader);

    /** Entries for the console's Help menu. */
    SCMenu getHelpMenu();

    void onHelpCommand(JFrame parent, int commandId);

    boolean isOkToShutdown(JFrame parent);

    void shutdown();
}

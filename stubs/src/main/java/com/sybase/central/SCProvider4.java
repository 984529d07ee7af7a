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

    /** The console's Connections menu: Connect..., Disconnect, and the saved connection profiles. */
    void connect(JFrame parent);

    void disconnect(JFrame parent, Object connection);

    boolean supportsConnectionProfiles();

    /** Asks for the connection details and stores them in the profile; false when none were given. */
    boolean editConnection(JFrame parent, SCProfile profile);

    /** Connects with the details stored in the profile. */
    boolean restoreConnection(JFrame parent, SCProfile profile);

    /** Shown by the console's Help > About. */
    String getDisplayVersion();

    String getCopyrightMessage();
}

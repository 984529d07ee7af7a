// Stand-in for the interactive SQL tool (not in the repository): its plug-in interface.
package sybase.isql;

import com.sybase.asa.logon.LogonSource;
import com.sybase.customization.Customizable;
import com.sybase.logon.AbstractConnectionInfo;

import java.awt.Image;
import java.awt.Window;
import java.sql.Connection;

/** A database kind the tool can connect to: logon, preferences, plans and help for it. */
public interface ISQLPlugin {
    /** Which plug-in the command line is meant for, when several could take it. */
    enum CommandLineOptionAffinity { NONE, THIS_PLUGIN }

    /** The connection properties the tool shows. */
    enum ConnectionPropertyID {
        HOST_NAME, HOST_OPERATING_SYSTEM, HOST_TCPIP_ADDRESS, SERVER_NAME, SERVER_TCPIP_PORT,
        DATABASE_NAME, DATABASE_CHARSET, CONNECTION_STRING, CONNECTION_CHARSET
    }

    boolean setISQLHost(ISQLHost host);

    String getPluginID();

    String getPluginName();

    Image getPluginImage(int bits);

    /** Takes the plug-in's own options and returns the ones the tool is to read. */
    String[] processCommandLineOptions(String[] args);

    AbstractConnectionInfo getConnectionInfoFromCommandLineOptions(String[] args, CommandLineOptionAffinity affinity);

    AbstractConnectionInfo getConnectionInfo();

    LogonSource getLogonSource();

    boolean supportsODBCDriver(String driver);

    boolean supportsODBCDSN(String driver);

    Connection connect(ISQLConnection connection, AbstractConnectionInfo info) throws ISQLPluginException;

    void disconnect(ISQLConnection connection) throws ISQLPluginException;

    int[] getDatabaseVersion(ISQLConnection connection);

    String[] getConnectionProperties(ISQLConnection connection, ConnectionPropertyID[] ids) throws ISQLPluginException;

    ISQLPreference[] getPreferences(ISQLConnection connection);

    String[] getPreferenceValues(ISQLConnection connection, String... names);

    void setPreferenceValue(ISQLConnection connection, boolean isTempValue, String name, String value);

    boolean isPreferenceLocked(ISQLConnection connection, String name);

    Customizable getCustomizableObject(ISQLConnection connection);

    boolean supportsPlanViewer();

    ISQLPlanViewer getPlanViewer(ISQLConnection connection);

    String getPlanFileExtension();

    boolean showHelp(Window window, String pageID);

    boolean updateHelp(Window window, String pageID);

    String getHelpIDForError(int errorNumber);

    String[] getHelpIDForSQL(String sql);

    String getHelpFileFolder();

    String getHelpFilePrefix();

    String getHelpFileSuffix();
}

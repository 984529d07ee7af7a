// Stand-in for the interactive SQL tool (not in the repository): its plug-in interface.
package sybase.isql;

/** The tool as its plug-ins see it. */
public interface ISQLHost {
    /** Major, minor and patch number of the tool. */
    int[] getVersion();

    /** The tool's output pane. */
    ISQLIO getDefaultIO();

    /** A preference the tool keeps for the plug-in, or null. */
    String getStringPreference(ISQLConnection connection, String pluginID, String name);

    /** The plug-in's preferences saved by an earlier run, or null. */
    ISQLPreference[] getSavedPluginPreferences(String pluginID);

    /** Names of the plug-in's preferences an administrator has locked, or null. */
    String[] getLockedPluginPreferences(String pluginID);

    /** Name/value pairs that replace the plug-in's defaults, or null. */
    String[] getOverriddenPluginPreferences(String pluginID);
}

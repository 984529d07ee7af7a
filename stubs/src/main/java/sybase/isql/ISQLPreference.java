// Stand-in for the interactive SQL tool (not in the repository): its plug-in interface.
package sybase.isql;

public interface ISQLPreference {
    String getName();

    String getValue();

    boolean isLocked();
}

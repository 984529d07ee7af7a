// Stand-in for the interactive SQL tool (not in the repository): its plug-in interface.
package sybase.isql;

public class ISQLPluginException extends Exception {
    public ISQLPluginException(String message, Throwable cause) {
        super(message, cause);
    }

    public ISQLPluginException(Throwable cause) {
        super(cause);
    }
}

// Stand-in for the interactive SQL tool (not in the repository): its plug-in interface.
package sybase.isql;

/** An output pane of the tool. */
public interface ISQLIO {
    int MESSAGE = 1;
    int ERROR = 2;

    /** Writes a line; kind is MESSAGE or ERROR. */
    void writeln(String text, int kind);
}

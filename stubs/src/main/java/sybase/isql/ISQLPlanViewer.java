// Stand-in for the interactive SQL tool (not in the repository): its plug-in interface.
package sybase.isql;

import java.awt.Frame;
import java.io.File;
import java.io.IOException;

import javax.swing.JComponent;

/** The plug-in's query plan pane. */
public interface ISQLPlanViewer {
    JComponent getComponent();

    /** Fetches and shows the plan of the query. */
    void showPlan(String query);

    boolean hasPlan();

    String getSQL();

    void notifySQLChanged(String sql);

    boolean canOpenPlanFiles();

    boolean canSavePlanFiles();

    boolean loadPlan(File file) throws IOException;

    void savePlan(File file) throws IOException;

    boolean supportsHelp();

    void showHelp();

    boolean supportsPrinting();

    void print();

    boolean hasOptionsDialog();

    boolean showOptionsDialog(Frame parent);

    void destroy();
}

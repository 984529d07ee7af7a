package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEBaseContainer2;
import com.sybase.aseplugin.bo.ASEFileFilter;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.PreviewTracer;
import com.sybase.aseplugin.bo.RJSScheduledJobsBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.SQLPreviewDlgGOPage;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLListener;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.SQLException;
import java.util.Enumeration;

import javax.swing.JDialog;

/**
 * The default BO controller for the SQL Preview dialog.
 */
public class SQLPreviewDialog extends ASEDialogController {
    /** Close state value for cancelling the dialog. */
    public final int DLG_CANCEL = 0;

    /** Close state value for running the statements and closing the dialog. */
    public final int DLG_OK = 1;

    /** Value set by this controller to indicate the close state of the dialog. */
    private int _closeState = DLG_CANCEL;

    /**
     * Set to true only when Execute runs the SQL without an unhandled error. Cancelling, or a
     * failed run, sets it to false.
     */
    private boolean status = true;

    /**
     * Created by the page's startLogging while the constructor runs, so render can use it. If it
     * reports itself unavailable, the dialog is never shown.
     */
    private PreviewTracer tracer = null;

    /** Connection to the database. */
    private ASConnection _conn;

    /** The one page controller of the dialog. */
    private SQLPreviewDialogBOPage _page;

    /** Shared SCDialogSupport utility class for this dialog. */
    private static SCDialogSupport _ds;

    /**
     * processQuery treats a SQLException with this error code as success and does not report it.
     */
    private static final int SY_CHANGE_CACHE_TYPE_SUCCESSFUL = 10861;

    /**
     * Constructor.
     * 
     * @param support
     *                The dialog support.
     * @param conn
     *                Connection to the database.
     */
    SQLPreviewDialog(SCDialogSupport support, ASConnection conn) {
        super(support, new SCPageController[1]);

        // The connection must be stored before the page is built, because startLogging attaches
        // the tracer to it.
        _conn = conn;

        _page = new SQLPreviewDialogBOPage();
        _pageControllers[0] = _page;
        // The tracer is registered as a preview listener on the connection before the dialog is
        // rendered.
        _page.startLogging();
    }

    public static SQLPreviewDialog initDialog(ASConnection conn, JDialog dialog) {
        // The static _ds must be assigned before the constructor runs, because the page
        // constructor passes _ds to its superclass. Each call replaces the value held for any
        // earlier dialog.
        _ds = Support.createDialogSupport(dialog);

        SQLPreviewDialog db = new SQLPreviewDialog(_ds, conn);
        // The Schedule button stays hidden unless the server has a scheduled-jobs BO that asks for
        // it.
        RJSScheduledJobsBO rjsbo = ContainerViewBO.getRJSScheduledJobsBO(ContainerViewBO.getServerBO(conn));
        if (rjsbo != null)
            db.enableSchedule(rjsbo.showScheduleButton());
        else
            db.enableSchedule(false);

        _ds.setDialogController(db);

        _ds.setTitle(ASEUtils.getString("MSG_SQL_PREVIEW_TITLE"));
        _ds.setResizable(true);
        _ds.setModal(true);

        return db;
    }

    /**
     * Renders the dialog.
     * 
     * @return True if the dialog configuration was done successfully.
     */
    public boolean render() {
        // Returns false without showing anything when the tracer is unavailable.
        if (!tracer.available())
            return false;
        return _ds.render();
    }

    /**
     * Gets value set by this controller to indicate the close state of the
     * dialog.
     * 
     * @return Value set by this controller to indicate the close state of the
     *         dialog.
     */
    public int getCloseState() {
        return _closeState;
    }

    /**
     * Returns execution status of the dialog.
     * 
     * @return <code>true</code> if dialog executed successfully; otherwise,
     *         <code>false</code>.
     */
    public boolean getStatus() {
        return status;
    }

    /**
     * Shows or hides the "Schedule..." button based on the value.
     * 
     * @param status
     *                The Boolean value to set the button.
     */
    public void enableSchedule(boolean status) {
        _page.enableSchedule(status);
    }

    /**
     * Class is responsible for filling dialog controls with data, saving and
     * validating.
     */
    class SQLPreviewDialogBOPage extends ASEPageController implements ActionListener, Printable {
        /** Convenience reference to JPanel in superclass. */
        private SQLPreviewDlgGOPage _go;

        /**
         * Constructor.
         */
        public SQLPreviewDialogBOPage() {
            super(_ds, new SQLPreviewDlgGOPage());
            _go = (SQLPreviewDlgGOPage) super.getJPanel();
        }

        /**
         * Initialize the dialog buttons and their listeners.
         */
        public void init() {
            FontMetrics fontmetrics = _go.getFontMetrics(_ds.getStandardButtonById(1)
                    .getFont());
            // The old label width must be measured before the text is replaced below.
            int oldLen = fontmetrics.stringWidth(_ds.getStandardButtonById(1).getText());
            _ds.getStandardButtonById(1).setText(ASEUtils.getString("MSG_EXECUTE"));
            _ds.getStandardButtonById(2).setText(ASEUtils.getString("MENU_CLOSE"));
            int newLen = fontmetrics.stringWidth(_ds.getStandardButtonById(1).getText());
            // The Execute button only grows, by half the extra text width in the button's font.
            // E.g. an old label 40 px wide and a new one 60 px wide widen it by 10 px. A shorter
            // label leaves the width unchanged.
            int length = (int) _ds.getStandardButtonById(1).getPreferredSize().getWidth()
                    + (newLen > oldLen ? (newLen - oldLen) / 2 : 0);
            int height = (int) _ds.getStandardButtonById(1).getPreferredSize().getHeight();
            _ds.getStandardButtonById(1).setPreferredSize(new Dimension(length, height));
            _go.saveButton.addActionListener(this);
            _go.scheduleButton.addActionListener(this);
        }

        /**
         * Listener for the action on the button.
         * 
         * @param evt
         *                The action event on the button.
         */
        public void actionPerformed(ActionEvent evt) {
            if (evt.getSource() == _go.saveButton) {
                String fileName = null;

                fileName = Support
                        .browseForNewFile(Support.getViewerFrame(), null, ASEUtils.getString("MSG_SQL_PREVIEW_TITLE"),
                                ASEFileFilter.SQL_FILES);
                if (fileName != null) {
                    // .sql is appended only when the name has no dot at all. A dot anywhere in the
                    // path, even in a folder name, suppresses it.
                    if (fileName.indexOf(".") == -1) {
                        fileName = fileName + ".sql";
                    }
                    PrintWriter w = null;
                    try {
                        w = new PrintWriter(new BufferedWriter(new FileWriter(fileName)));
                        w.println(_go.previewEditor.getText());
                        w.flush();
                        if (w.checkError())
                            throw new IOException(fileName);
                        w.close();
                    } catch (IOException io) {
                        Support.showDetailsError(_conn, this.getClass(), getJDialog(), io.getMessage(), io);
                    } finally {
                        // Closing again in finally covers the error path. Closing an already
                        // closed PrintWriter has no further effect.
                        if (w != null) {
                            w.close();
                        }
                    }
                }
            }
            if (evt.getSource() == _go.scheduleButton) {
                // Scheduling is switched on only while the wizard is set up and shown, and is
                // reset to false afterwards.
                Support.setEnableScheduling(true);
                // Tracing stops before the editor text is handed to the wizard.
                tracer.stopTracing();

                if (Support.initRemoteJSWizard(_conn, _go.previewEditor.getText(), Support.getRefreshContainer()))
                    Support.showRemoteJSWizard(getJDialog());
                Support.setEnableScheduling(false);
            }
        }

        /**
         * Gets the name of the help for this dialog.
         * 
         * @return Name of the help for this dialog.
         */
        public String getHelpID() {
            return "HELP_ASEP_DLG_PREVIEW_15";
        }

        /**
         * Start logging the SQL into the preview editor.
         * 
         * @return Always true.
         */
        private boolean startLogging() {
            // create log listener
            tracer = new PreviewTracer(_conn, _go.previewEditor);
            tracer.init();
            // attach log listener
            _conn.addSQLPreviewListener(tracer);

            return true;
        }

        /**
         * Called when ok button is selected.
         * 
         * @return True if closing of dialog was successful.
         */
        public boolean onOk() {

            // Change _closeState to indicate that the dialog was closed
            // through the Execute button.
            _closeState = DLG_OK;
            // The close state becomes DLG_OK even when execution fails and the dialog stays open.
            // Listeners are stopped and the container refreshed only after success.
            if (processQuery()) {
                status = true;
                removeListeners();
                refresh();
                return closeDialog(true);
            } else {
                status = false;
                return false;
            }
        }

        /**
         * Called when cancel button is selected.
         * 
         * @return True if closing of dialog was successful.
         */
        public boolean onCancel() {
            status = false;
            _closeState = DLG_CANCEL;
            removeListeners();
            return closeDialog(false);
        }

        /**
         * Closes the dialog.
         * 
         * @param value
         *                <code>true</code> if dialog closed successfully; otherwise,
         *                <code>false</code>.
         * @return True if closing of dialog was successful.
         */
        private boolean closeDialog(boolean value) {
            _ds.closeDialog(value);
            return true;
        }

        public void removeListeners() {

            // Stops tracing on every preview listener of the connection, not only this dialog's
            // tracer. The listeners stay registered.
            if (_conn.hasSQLPreviewListeners()) {

                Enumeration e = _conn.getSQLPreviewListeners();
                while (e.hasMoreElements()) {
                    ((SQLListener) e.nextElement()).stopTracing();
                }
            }
        }

        public void refresh() {
            ASEBaseContainer2 servercontainer = Support.getRefreshContainer();
            if (servercontainer != null) {

                servercontainer.refresh();
                // The container is cleared after one refresh, so later calls do nothing until
                // another one is set.
                Support.setRefreshContainer(null);

            }
        }

        public boolean processQuery() {
            boolean retVal = false;
            try {
                String token = "\n";
                String goToken = "go";

                // Whole-word GO, Go and gO are lowercased and carriage returns dropped, so CRLF
                // text splits on newlines too. E.g. "select 1\r\nGO\r\nselect 2" gives the batches
                // "select 1\n" and "select 2\n".
                String[] lines = _go.previewEditor.getText().replaceAll("\\bGO\\b", "go").replaceAll("\\bGo\\b", "go").replaceAll("\\bgO\\b", "go").replaceAll("\r", "").split(token);
                String line = null;
                String cmd = new String();
                for(int i = 0 ; i < lines.length; i++){
                    // Lines are trimmed, so indentation is not sent and a go line with surrounding
                    // spaces still separates. Only a line equal to go ends a batch; "go 2" stays
                    // in the SQL.
                    line = lines[i].trim();
                    if (line.length() == 0 ){
                        // Blank lines are kept as newlines, so a batch holding only blank lines is
                        // non-empty and is still sent.
                        cmd += (line + token);
                        continue;
                    }
                    if(line.equals(goToken)){
                        // Consecutive go lines send nothing.
                        if(cmd.length() == 0)
                            continue;
                        //execute command
                        _conn.executeCommand(cmd, false);
                        cmd = new String();
                    }else{
                        cmd += (line + token);
                    }
                }
                // Text without a final go still has its last batch sent.
                if(cmd.length() != 0){              
                    //execute last command
                    _conn.executeCommand(cmd, false);
                }
                return true;
            } catch (SQLException ex) {
                int error_code = ex.getErrorCode();
                // The first exception ends the loop, so later batches are never sent, even when
                // this code makes the result a success.
                if (error_code != SY_CHANGE_CACHE_TYPE_SUCCESSFUL) {
                    Support.showDetailsError(_conn, this.getClass(), ex.getMessage(), ex);
                    retVal = false;
                } else {
                    retVal = true;
                }
            }
            return retVal;
        }

        /**
         * Paints the whole editor on page index 0; any later page index does not exist.
         */
        public int print(Graphics g, PageFormat pf, int pn) {
            if (pn > 0)
                return NO_SUCH_PAGE;
            _go.previewEditor.printAll(g);       
            return PAGE_EXISTS;
        }
        
	    /**
	     * Shows or hides the Schedule button rather than enabling it.
	     */
	    public void enableSchedule( boolean showSchedule )
	    {
	        _go.scheduleButton.setVisible( showSchedule );
	    }
    }
}

/*
 * Shows a modal dialog where the user picks where traced SQL goes (the output window or a file)
 * and how it is formatted, then attaches SQL tracers to the server's connections. The outer
 * controller owns a single inner page. That page loads its controls from saved profile preferences
 * and registers itself as a listener on them. After every edit it recomputes which controls are
 * enabled and whether OK is allowed. On OK it validates the file's directory, creates a tracer for
 * the server connection and, for a cluster, one for each connected instance, then writes the
 * chosen target, wrap width and option flags back to the preferences.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.asa.ASASpinBoxChangeEvent;
import com.sybase.asa.ASASpinBoxChangeListener;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.ProfileHelper;
import com.sybase.aseplugin.bo.SDCInstanceBO;
import com.sybase.aseplugin.bo.SQLTracer;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.LogSqlStatementsDlgGOPage;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.IOException;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class LogSqlStatementsDialog extends ASEDialogController
{
    /**
     * Returns the page's trace type, 1 or 2, only when render reports acceptance, which needs onOk
     * and therefore startLogging to have succeeded. A cancelled dialog returns 0.
     */
    public static int showDialog(Container c, ServerBO serverBO)
    {
        SCDialogSupport ds = Support.createDialogSupport(c);
        LogSqlStatementsDialog lssd = new LogSqlStatementsDialog(ds, serverBO);
        ds.setDialogController(lssd);
        ds.setTitle(ASEUtils.getString("LOG_SQL_DLG_TITLE"));
        ds.setResizable(true);
        ds.setModal(true);
        if (ds.render())
            return lssd.getTraceType();
        return 0;
    }

    /**
     * The controller array has exactly one slot, and it is filled here with the page that holds
     * all the controls and logic; getTraceType delegates to that page.
     */
    LogSqlStatementsDialog(SCDialogSupport ds, ServerBO serverBO)
    {
        super(ds, new SCPageController[1]);
        _serverBO = serverBO;

        _page = new LogSqlStatementsDialogBOPage(ds,
                new LogSqlStatementsDlgGOPage());
        _pageControllers[0] = _page;
    }

    // This is used to determine whether we should log to a separate
    // file or to the standard output window; as such, we can only return
    // one of the following values: 2 (file) or 1 (output window)
    public int getTraceType()
    {
        return _page.getTraceType();
    }

    /**
     * Declared as an inner class so it can reach the enclosing dialog's _serverBO. It listens to
     * its own controls for item, document and spin-box events, so every edit reruns
     * enableComponents.
     */
    class LogSqlStatementsDialogBOPage extends ASEPageController
            implements
                ItemListener,
                DocumentListener,
                ASASpinBoxChangeListener
    {
        /**
         * _init runs inside the constructor, before init() gives the file editor its parent
         * window.
         */
        LogSqlStatementsDialogBOPage(SCDialogSupport ds,
                LogSqlStatementsDlgGOPage go)
        {
            super(ds, go);
            _go = go;
            _init();
        }

        public String getHelpID()
        {
            return "HELP_SERVER_DLG_LOG_SQL_STATEMENTS_1252";
        }

        /**
         * Loads each control from its profile preference, and a null preference (never saved)
         * falls back to a default. Listeners are attached only at the end, so the state changes
         * made here fire no listener.
         */
        private void _init()
        {
            _go.serverNameTextLabel.setText(_serverBO.getSO().getDisplayName());

            // An empty or missing target selects the output window; any other value is the file
            // path saved by the last accepted dialog.
            String logToFileName = ProfileHelper.getPreference("LogSqlTarget");

            if (logToFileName == null || logToFileName.length() == 0)
            {
                _go.logToWindowRadioButton.setSelected(true);
            }
            else
            {
                _go.logToFileRadioButton.setSelected(true);
                _go.logFileNameEditor.setFileName(logToFileName);
            }

            String wrapTextValue = ProfileHelper
                    .getPreference("LogSqlWrapText");

            // Never saved: wrapping defaults to on at 80 characters.
            if (wrapTextValue == null)
            {
                _go.wrapTextSpinBox.setValue(80);
                _go.wrapTextCheckBox.setSelected(true);
            }
            else
            {
                // A stored value that is not a number, or is 0 or below (0 is saved when wrapping
                // was off), leaves wrapping off. For example "120" selects 120, while "0" or "abc"
                // unchecks the box and disables the spin box.
                int value = 0;

                try
                {
                    value = Integer.valueOf(wrapTextValue);
                } catch (NumberFormatException ignored)
                {
                }

                if (value > 0)
                {
                    _go.wrapTextSpinBox.setValue(value);
                    _go.wrapTextCheckBox.setSelected(true);
                }
                else
                {
                    _go.wrapTextCheckBox.setSelected(false);
                    _go.wrapTextSpinBox.setEnabled(false);
                }
            }

            // Boolean.valueOf gives true only for "true", ignoring case, so any other saved text
            // leaves the box unchecked.
            String dateTime = ProfileHelper.getPreference("LogSqlDateTime");
            if (dateTime == null)
            {
                _go.addDateAndTimeCheckBox.setSelected(false);
            }
            else
            {
                boolean b = Boolean.valueOf(dateTime).booleanValue();
                _go.addDateAndTimeCheckBox.setSelected(b);
            }

            String appendGo = ProfileHelper.getPreference("LogSqlAppendGo");
            if (appendGo == null)
            {
                _go.appendGoCheckBox.setSelected(false);
            }
            else
            {
                boolean b = Boolean.valueOf(appendGo).booleanValue();
                _go.appendGoCheckBox.setSelected(b);
            }

            String noSelect = ProfileHelper.getPreference("LogSqlNoSelect");
            if (noSelect == null)
            {
                _go.noSelectCheckBox.setSelected(false);
            }
            else
            {
                boolean b = Boolean.valueOf(noSelect).booleanValue();
                _go.noSelectCheckBox.setSelected(b);
            }

            String logOutput = ProfileHelper.getPreference("LogSqlLogOutput");
            if (logOutput == null)
            {
                _go.logOutputCheckBox.setSelected(false);
            }
            else
            {
                // If we've been save LogOutput as false, we need turn off
                // showing
                // row numbers as well
                boolean b = Boolean.valueOf(logOutput).booleanValue();
                _go.logOutputCheckBox.setSelected(b);
            }
            // The row-number box is enabled only while log output is checked; enableComponents
            // applies the same rule on later changes.
            _go.rowNumberCheckBox.setEnabled(_go.logOutputCheckBox.isSelected());

            String showRowNumbers = ProfileHelper
                    .getPreference("LogSqlShowRowNumbers");
            if (showRowNumbers == null)
            {
                _go.rowNumberCheckBox.setSelected(false);
            }
            else
            {
                boolean b = Boolean.valueOf(showRowNumbers).booleanValue();
                _go.rowNumberCheckBox.setSelected(b);
            }

            // Attached only after all values are set. The date/time and no-select boxes get no
            // listener, and neither one appears in enableComponents.
            _go.logToWindowRadioButton.addItemListener(this);
            _go.logToFileRadioButton.addItemListener(this);
            _go.logFileNameEditor.addDocumentListener(this);
            _go.wrapTextCheckBox.addItemListener(this);
            _go.wrapTextSpinBox.addSpinBoxChangeListener(this);
            _go.logOutputCheckBox.addItemListener(this);
            _go.appendGoCheckBox.addItemListener(this);
            _go.rowNumberCheckBox.addItemListener(this);
        }

        public void init()
        {
            _go.logFileNameEditor.setParentWindow(getJDialog());
        }

        /**
         * Sets enablement and the OK button from the current control state; every listener
         * callback below ends here.
         */
        public void enableComponents()
        {
            boolean isLoggingToFile = _go.logToFileRadioButton.isSelected();
            boolean isWrapEnabled = _go.wrapTextCheckBox.isSelected();

            _go.logFileNameLabel.setEnabled(isLoggingToFile);
            _go.logFileNameEditor.setEnabled(isLoggingToFile);
            _go.wrapTextSpinBox.setEnabled(isWrapEnabled);
            _go.charactersLabel.setEnabled(isWrapEnabled);
            _go.rowNumberCheckBox.setEnabled(_go.logOutputCheckBox.isSelected());

            // Because && binds tighter than ||, OK is disabled when logging to a file whose
            // trimmed name is blank, or when wrapping is on with a width of 0. For example, the
            // window target with wrap 80 is valid.
            boolean isDialogNotOK = (isLoggingToFile
                    && _go.logFileNameEditor.getFileName().trim().length() == 0 || isWrapEnabled
                    && _go.wrapTextSpinBox.getValue() == 0);

            enableOkButton(!isDialogNotOK);
        }

        public int getTraceType()
        {
            return _traceType;
        }

        /**
         * Reads the controls, validates a file target, builds and initializes the tracers,
         * attaches them as SQL listeners, then saves preferences. Every early return gives false
         * before any preference is written; _traceType is set even when validation fails.
         */
        private boolean startLogging()
        {
            // 1 = output window, 2 = file
            _traceType = (_go.logToWindowRadioButton.isSelected()
                    ? 1
                    : 2);

            // Read and trimmed even for the window target, because the same name is handed to
            // every tracer.
            String fileName = _go.logFileNameEditor.getFileName().trim();

            if (_traceType == 2)
            {
                // The specified file must be inside of a valid, existing
                // directory
                File file = new File(fileName), dir = file.getParentFile();

                if (dir == null || !dir.exists() || !dir.isDirectory())
                {
                    ASEMessageText mt = new ASEMessageText(ASEUtils
                            .getString("ERR_FILE_NOT_VALID"), fileName);
                    Support.showError(_serverBO.getConnection(), this.getClass(),
                            getJDialog(), mt.toString());
                    // Selects the rejected name so the user can type over it.
                    _go.logFileNameEditor.selectAll();
                    return false;
                }
            }

            // With wrapping off, a width of 9999 is passed to the tracer, but "0" is what gets
            // saved.
            int wrapTextLength = (_go.wrapTextCheckBox.isSelected()
                    ? _go.wrapTextSpinBox.getValue()
                    : 9999);
            boolean addDateAndTimeToSQLOutput = _go.addDateAndTimeCheckBox
                    .isSelected();
            // The check box asks to leave out SELECTs, so the tracer flag is its negation; it is
            // negated back when saved.
            boolean logSelects = !_go.noSelectCheckBox.isSelected();

            boolean logOutput = _go.logOutputCheckBox.isSelected();
            boolean appendGo = _go.appendGoCheckBox.isSelected();
            boolean showRowNumbers = _go.rowNumberCheckBox.isSelected();

            // The dialog's parent must be a JFrame for this cast to succeed.
            JFrame frame = (JFrame) _dialogSupport.getJDialog().getParent();

            SQLTracer sqlTracer = new SQLTracer(_traceType, _serverBO,
                    fileName, wrapTextLength, logSelects, logOutput,
                    addDateAndTimeToSQLOutput, appendGo, showRowNumbers, frame);

            // If the server tracer fails to initialize, the error is shown and the method returns
            // before any listener is attached.
            try
            {
                sqlTracer.init();
            } catch (IOException e)
            {
                ASEMessageText mt = new ASEMessageText(ASEUtils
                        .getString("ERR_WRITING_FILE"), fileName);
                Support.showDetailsError(_serverBO.getConnection(),
                        this.getClass(), getJDialog(), mt.toString(), e);
                return false;
            }

            ServerSO serverSO = (ServerSO) _serverBO.getSO();
            serverSO.getConnection().setSQLListener(sqlTracer);

            // For clusters, get loggers for each connected instance
            if (_serverBO.isCluster())
            {
                // Each instance that has a connection gets its own tracer with the same settings
                // and the server tracer's title; instances without a connection are skipped. A
                // failure here returns false after the server connection and any earlier instances
                // already have their tracers attached.
                Vector v = _serverBO.getSDCInstanceBOs();
                for (int i = 0; i < v.size(); i++)
                {
                    final SDCInstanceBO instance = (SDCInstanceBO) v.get(i);
                    if (instance.getConnection() != null)
                    {
                        SQLTracer instanceTracer = new SQLTracer(_traceType,
                                instance, fileName, wrapTextLength, logSelects,
                                logOutput, addDateAndTimeToSQLOutput, appendGo,
                                showRowNumbers, frame);

                        try
                        {
                            instanceTracer.setTitle(sqlTracer.getTitle());
                            instanceTracer.init();
                        } catch (IOException e)
                        {
                            ASEMessageText mt = new ASEMessageText(ASEUtils
                                    .getString("ERR_WRITING_FILE"), fileName);
                            Support.showDetailsError(instance.getConnection(),
                                    this.getClass(), getJDialog(),
                                    mt.toString(), e);
                            return false;
                        }

                        instance.getConnection().setSQLListener(instanceTracer);
                    }
                }
            }

            // Save the value for next time
            if (_traceType == 2)
                ProfileHelper.setPreference("LogSqlTarget", fileName);
            else
                ProfileHelper.setPreference("LogSqlTarget", "");

            if (_go.wrapTextCheckBox.isSelected())
                ProfileHelper.setPreference("LogSqlWrapText", String
                        .valueOf(wrapTextLength));
            else
                ProfileHelper.setPreference("LogSqlWrapText", "0");

            ProfileHelper.setPreference("LogSqlDateTime", String
                    .valueOf(addDateAndTimeToSQLOutput));
            ProfileHelper.setPreference("LogSqlAppendGo", String
                    .valueOf(appendGo));
            ProfileHelper.setPreference("LogSqlNoSelect", String
                    .valueOf(!logSelects));
            ProfileHelper.setPreference("LogSqlLogOutput", String
                    .valueOf(logOutput));
            return true;
        }

        /**
         * OK succeeds only when startLogging does.
         */
        public boolean onOk()
        {
            return startLogging();
        }

        // ItemListener implementation
        public void itemStateChanged(ItemEvent e)
        {
            if (e.getSource() == _go.logToFileRadioButton)
                _go.logFileNameEditor.selectAll();

            enableComponents();
        }

        // DocumentListener implementation
        public void changedUpdate(DocumentEvent e)
        {
            enableComponents();
        }

        public void insertUpdate(DocumentEvent e)
        {
            enableComponents();
        }

        public void removeUpdate(DocumentEvent e)
        {
            enableComponents();
        }

        // ASASpinBoxChangeListener implementation
        public void valueChanged(ASASpinBoxChangeEvent e)
        {
            enableComponents();
        }

        private LogSqlStatementsDlgGOPage _go;

        /**
         * 0 until startLogging runs, then 1 or 2.
         */
        private int _traceType;
    }

    /**
     * The server whose connection, and for a cluster whose instances' connections, receive
     * tracers.
     */
    private ServerBO _serverBO;

    private LogSqlStatementsDialogBOPage _page;
}

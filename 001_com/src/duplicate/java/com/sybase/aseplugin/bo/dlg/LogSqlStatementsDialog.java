/*
 * Shows a modal dialog that collects SQL-trace options for one server and, on OK, builds an
 * SQLTracer and registers it as an SQL listener on that server's connection. showDialog creates
 * the controller, whose constructor fills its single page slot with the nested page; render()
 * blocks, and its result decides whether the page's trace type or 0 is returned. The page attaches
 * item, document and spin-box listeners to its GO page in _init, and every such event re-runs
 * enableComponents to keep field enablement and the OK button in step. The page's releaseResources
 * detaches those same listeners before dropping its GO reference.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.asa.ASASpinBoxChangeEvent;
import com.sybase.asa.ASASpinBoxChangeListener;
import com.sybase.aseplugin.MessageText;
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

import javax.swing.JFrame;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class LogSqlStatementsDialog extends ASEDialogController {

    /**
     * Server whose SO supplies the display name and the connection; the nested page reads it
     * through its dialog reference, so it is null after releaseResources.
     */
    private ServerBO _serverBO;
    private LogSqlStatementsDialogBOPage _page;

    /**
     * Returns 1 for logging to the window, 2 for logging to a file, and 0 when render() reports
     * the dialog was not accepted.
     */
    public static int showDialog(Container container, ServerBO serverBO) {
	SCDialogSupport scdialogsupport = Support.createDialogSupport(container);
	LogSqlStatementsDialog dialog = new LogSqlStatementsDialog(scdialogsupport, serverBO);
	scdialogsupport.setDialogController(dialog);
	scdialogsupport.setTitle(MessageText.getString("LOG_SQL_DLG_TITLE"));
	scdialogsupport.setResizable(true);
	scdialogsupport.setModal(true);
	if (scdialogsupport.render()) {
	    return dialog.getTraceType();
	} else {
	    return 0;
	}
    }

    LogSqlStatementsDialog(SCDialogSupport sCDialogSupport, ServerBO serverBO) {
	// The one-slot array is filled below; _serverBO must be assigned before the page is built,
	// because the page's _init reads dialog._serverBO for the server name.
	super(sCDialogSupport, new SCPageController[1]);
	_serverBO = serverBO;
	_page = new LogSqlStatementsDialogBOPage(this, sCDialogSupport, new LogSqlStatementsDlgGOPage());
	_pageControllers[0] = _page;
    }

    public int getTraceType() {
	return _page.getTraceType();
    }

    public void releaseResources() {
	_serverBO = null;
	super.releaseResources();
    }

    static class LogSqlStatementsDialogBOPage extends ASEPageController implements ItemListener, DocumentListener, ASASpinBoxChangeListener {

	private LogSqlStatementsDlgGOPage _go;
	/**
	 * Starts at 0 and is set at the top of startLogging, before validation, so a failed OK still
	 * leaves it at 1 or 2.
	 */
	private int _traceType;
	private final LogSqlStatementsDialog dialog;

	LogSqlStatementsDialogBOPage(LogSqlStatementsDialog dialog1, SCDialogSupport sCDialogSupport, LogSqlStatementsDlgGOPage go) {
	    super(sCDialogSupport, go);
	    dialog = dialog1;
	    _go = go;
	    _init();
	}

	public String getHelpID() {
	    return "HELP_SERVER_DLG_LOG_SQL_STATEMENTS_1252";
	}

	private void _init() {
	    _go.logFileNameEditor.setDialogSupport(_dialogSupport);
	    _go.serverNameTextLabel.setText(dialog._serverBO.getSO().getDisplayName());
	    // Defaults are set before the listeners are added, so these changes do not run
	    // enableComponents.
	    _go.wrapTextSpinBox.setValue(80);
	    _go.wrapTextCheckBox.setSelected(true);
	    _go.logToWindowRadioButton.addItemListener(this);
	    _go.logToFileRadioButton.addItemListener(this);
	    _go.logFileNameEditor.addDocumentListener(this);
	    _go.wrapTextCheckBox.addItemListener(this);
	    _go.wrapTextSpinBox.addSpinBoxChangeListener(this);
	}

	public void enableComponents() {
	    boolean logToFile = _go.logToFileRadioButton.isSelected();
	    boolean enabledWrap = _go.wrapTextCheckBox.isSelected();
	    _go.logFileNameLabel.setEnabled(logToFile);
	    _go.logFileNameEditor.setEnabled(logToFile);
	    _go.wrapTextSpinBox.setEnabled(enabledWrap);
	    _go.charactersLabel.setEnabled(enabledWrap);
	    // OK is disabled when file logging has a blank name after trimming, or wrapping is on with
	    // width 0; for example, file logging with the name "  " trims to length 0 and disables OK.
	    boolean enabledButton = (logToFile && _go.logFileNameEditor.getFileName().trim().length() == 0) || (enabledWrap && _go.wrapTextSpinBox.getValue() == 0);
	    setOkButtonEnabled(!enabledButton);
	}

	public int getTraceType() {
	    return _traceType;
	}

	private boolean startLogging() {
	    // Any state other than the window button being selected is treated as file logging.
	    _traceType = _go.logToWindowRadioButton.isSelected() ? 1 : 2;
	    String fileName = _go.logFileNameEditor.getFileName().trim();
	    if (_traceType != 1) {
		// The parent folder must exist as a directory; a bare name such as "trace.txt" has no
		// parent, so getParentFile returns null and the error is shown.
		File file = new File(fileName);
		file = file.getParentFile();
		if (file == null || !file.exists() || !file.isDirectory()) {
		    MessageText messageTextTemp = new MessageText(MessageText.getString("ERR_FILE_NOT_VALID"), fileName);
		    Support.showError(getClass(), getJDialog(), messageTextTemp.toString());
		    // The name is selected so it can be retyped, and onOk returns false.
		    _go.logFileNameEditor.selectAll();
		    return false;
		}
	    }
	    int wrapLen;
	    if (_go.wrapTextCheckBox.isSelected()) {
		wrapLen = _go.wrapTextSpinBox.getValue();
	    } else {
		// With wrapping off, the fixed width 9999 is passed instead of the spin box value.
		wrapLen = 9999;
	    }
	    boolean includeTimeStamp = _go.addDateAndTimeCheckBox.isSelected();
	    // The checkbox asks to leave SELECT statements out, so its state is inverted here.
	    boolean includeSelectStatements = !_go.noSelectCheckBox.isSelected();
	    boolean logOutput = _go.logOutputCheckBox.isSelected();
	    JFrame frame = (JFrame) _dialogSupport.getJDialog().getParent();
	    SQLTracer sqlTracer = new SQLTracer(_traceType, dialog._serverBO, fileName, wrapLen, includeSelectStatements, logOutput, includeTimeStamp, frame);
	    try {
		// If init throws IOException, the details are shown and the tracer is not registered, so
		// nothing is traced.
		sqlTracer.init();
	    } catch (IOException ioexception) {
		MessageText messageTextTemp = new MessageText(MessageText.getString("ERR_WRITING_FILE"), fileName);
		Support.showDetailsError(getClass(), getJDialog(), messageTextTemp.toString(), ioexception);
		return false;
	    }
	    ((ServerSO) dialog._serverBO.getSO()).getConnection().addSQLListener(sqlTracer);
	    return true;
	}

	public boolean onOk() {
	    return startLogging();
	}

	public void releaseResources() {
	    // Removes exactly the listeners added in _init; after _go is nulled, this page cannot
	    // handle events.
	    _go.logToWindowRadioButton.removeItemListener(this);
	    _go.logToFileRadioButton.removeItemListener(this);
	    _go.logFileNameEditor.removeDocumentListener(this);
	    _go.wrapTextCheckBox.removeItemListener(this);
	    _go.wrapTextSpinBox.removeSpinBoxChangeListener(this);
	    _go.wrapTextSpinBox.releaseResources();
	    _go = null;
	    super.releaseResources();
	}

	public void itemStateChanged(ItemEvent itemevent) {
	    // Switching to file logging selects the current name so it can be typed over.
	    if (itemevent.getSource() == _go.logToFileRadioButton) {
		_go.logFileNameEditor.selectAll();
	    }
	    enableComponents();
	}

	/**
	 * All three document callbacks recompute the enablement, so any edit to the file name rechecks
	 * the OK button.
	 */
	public void changedUpdate(DocumentEvent documentevent) {
	    enableComponents();
	}

	public void insertUpdate(DocumentEvent documentevent) {
	    enableComponents();
	}

	public void removeUpdate(DocumentEvent documentevent) {
	    enableComponents();
	}

	public void valueChanged(ASASpinBoxChangeEvent asaspinboxchangeevent) {
	    enableComponents();
	}

    }

}

package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.CallProcedureDlgGOPage;
import com.sybase.aseplugin.so.ProcedureSO;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.sql.SQLException;

import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

/**
 * A controller for a Dialog used to Input the
 * stored procedure input parameters.
 *
 *
 */
public class CallProcedureDlg extends ASEDialogController {
    /**
     * Static, so the value is shared across dialogs; onOk sets it and showDialog reads it after
     * render returns.
     */
    private static String _sql = null;

    public static String showDialog(JFrame frame, ProcedureSO so) {
	SCDialogSupport dialogSupport = Support.createDialogSupport(frame);
	dialogSupport.setDialogController(new CallProcedureDlg(frame, dialogSupport, so));
	dialogSupport.setTitle(new ASEMessageText(ASEUtils.getString("CALL_PROC_DLG_TITL_CALL"),
						  so.getOwner(),
						  so.getName()).toString());
	dialogSupport.setModal(true);
        dialogSupport.setResizable(true);
	// Only returns the statement when render() reports true; otherwise null, even if _sql holds a
	// value from an earlier call.
	return(dialogSupport.render() ? _sql : null);
    }


    /**
     * Creates the controller with its single page.
     * @param locationComponent not used
     */
    CallProcedureDlg(Component locationComponent, SCDialogSupport dialogSupport, ProcedureSO so) {
	// The one-slot page array is filled right after super so the controller never exposes an empty
	// page.
	super(dialogSupport, new SCPageController[1]);
	_pageControllers[0] = new CallProcedureDlgPage(dialogSupport, so);
    }

    class CallProcedureDlgPage extends ASEPageController {
	private CallProcedureDlgGOPage _go;
	private StoredProcedureParameterTable _table = null;
	private ProcedureSO _so;

	public CallProcedureDlgPage(SCDialogSupport dialogSupport, ProcedureSO so) {
	    super(dialogSupport, new CallProcedureDlgGOPage());
	    // Get a local reference to the parent's panel.
	    _go = (CallProcedureDlgGOPage)getJPanel();
	    _so = so;
	}

	public void init() throws SQLException {
	    _table = new StoredProcedureParameterTable(_so);
	    _table.setAlignmentX(Component.LEFT_ALIGNMENT);
	    /* We want the enter key to commit the text-cell-editor's value and NOT
	       the default Button.
	    */
	    InputMap inputMap = _table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
	    // Mapping to "none" leaves Enter to the table cell editor instead of triggering the
	    // default button.
	    inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "none");
	    /* We want the escape key not to close the window.
	     */
	    inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "none");

	    _go.tableScrollPane.getViewport().setView(_table);
	}

        public String getHelpID() {
            return "HELP_CALL_PROCEDURE_DLG_15";
        }

	public boolean onOk() {
	    // Stored before returning true so showDialog can pick it up once render completes.
	    _sql = _table.getCallStatement();
	    return true;
	}

	public void releaseResources() {
	    // Drops the table so it can be collected after the dialog closes.
	    _table = null;
	    super.releaseResources();
	}
    }

}

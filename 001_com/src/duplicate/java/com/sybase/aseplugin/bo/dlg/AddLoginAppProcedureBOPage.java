/*
 * Runs a one-page dialog that lists logins, applications or procedures of an execution class so
 * the user can pick rows to bind. The constructor sets the prompt label from the choice code. init
 * builds two column headings, fills the scope combo box from the execution class, loads the first
 * table data and only then registers the page as the combo's listener, so each later selection
 * reloads the table through actionPerformed. OK and Cancel record a close state that the owning
 * dialog reads after the dialog closes.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.BindObjectToDatabaseDlgGOPage;
import com.sybase.aseplugin.so.ExecutionClassSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.central.SCDialogSupport;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;

/**
 * A page controller for binding logins, applications or procedures
 * to an execution class.
 *
 */
class AddLoginAppProcedureBOPage extends ASEPageController implements ActionListener {
    private JTable table;
    private JLabelTableModel tableModel;
    private java.util.Vector headings = new java.util.Vector();
    /**
     * The -1 default is always replaced by the constructor's choice argument.
     */
    private int _choice = -1;
    ExecutionClassSO _so;
    ServerBO _serverBO;
    final int LOGIN_COMBO_CHOICE = 0;
    final int APPLICATION_COMBO_CHOICE = 1;
    final int PROCEDURE_COMBO_CHOICE = 2;

    /**
     * Stays DLG_CANCEL unless onOk runs, so a dialog closed any other way reads as cancelled.
     */
    int _closeState = AddLoginAppProcedureDialog.DLG_CANCEL;

    /** The GO page. */
    private BindObjectToDatabaseDlgGOPage _go = (BindObjectToDatabaseDlgGOPage) getJPanel();


    /**
     * Constructs a new AddLoginAppProcedureBOPage.
     *
     * @param     dialogSupport the dialog support for this page controller
     *            to use.
     * @param     So the execution class.
     * @param     choice the kind of objects to bind.
     * @param     serverBO the server.
     *
     */
    public AddLoginAppProcedureBOPage(SCDialogSupport dialogSupport,ExecutionClassSO So,int choice, ServerBO serverBO) {
        super(dialogSupport, new BindObjectToDatabaseDlgGOPage());


		_so = So;
		_serverBO = serverBO;

		_choice = choice;

        	// A choice other than 0, 1 or 2 gets the generic prompt; initComboBox then adds no
        	// items and init loads no rows for it.
        	switch( choice ) {
        		case LOGIN_COMBO_CHOICE:
        			_go.bindLabel.setText(MessageText.getString("MSG_EXEC_CLASS_BIND_LOGIN_SELECT"));
        			break;

        		case APPLICATION_COMBO_CHOICE:
        			_go.bindLabel.setText(MessageText.getString("MSG_EXEC_CLASS_BIND_APPLICATION_SELECT"));
        			break;
        		case PROCEDURE_COMBO_CHOICE:
        			_go.bindLabel.setText(MessageText.getString("MSG_EXEC_CLASS_BIND_PROCEDURE_SELECT"));
        			break;
        		default:
        			_go.bindLabel.setText(MessageText.getString("MSG_EXEC_CLASS_BIND_OBJECT_SELECT"));
        			break;
        	}

    }

    /**
     * Gets the help id.
     *
     * @return  the help id.
     */
    public String getHelpID() {
        return "HELP_EXECUTION_CLASS_DLG_BINDING_OBJECTS_TO_THIS_EXECUTION_CLASS_1252";
    }

    /**
     * Fills the combobox with the headings for the current choice.
     */

	private void initComboBox() {
        try {
			if ( _choice == LOGIN_COMBO_CHOICE ) {
				// The login and application branches call initLoginApplicationDialog before
				// reading their headings; the procedure branch does not.
				_so.initLoginApplicationDialog();

				Vector loginHeading = _so.getloginDialogHeading();
				for (int i=0 ; i <loginHeading.size() ; i++)
					_go.scopeComboBox.addItem(loginHeading.elementAt(i));
			}
			else if ( _choice == APPLICATION_COMBO_CHOICE ){
				_so.initLoginApplicationDialog();
				Vector applicationHeading = _so.getapplicationDialogHeading();
				for (int i=0 ; i <applicationHeading.size() ; i++)
					_go.scopeComboBox.addItem(applicationHeading.elementAt(i));
			}
			else if ( _choice == PROCEDURE_COMBO_CHOICE ) {
				Vector procedureHeading = _so.getProcedureHeading();
				for (int i=0 ; i <procedureHeading.size() ; i++)
					_go.scopeComboBox.addItem(procedureHeading.elementAt(i));

			}
        }
        catch (SQLException e) {
            // The SQL error is shown but not rethrown, so init goes on with whatever items were
            // already added.
            Support.showDetailsError(this.getClass(), getJDialog(), e.getMessage(), e);
        }
    }

    /**
     * Initializes the headings, the combobox and the table.
     *
     */
    public void init() throws SQLException {

    		// Logins and applications get Name and Type columns; procedures and any other choice
    		// get Name and Owner.
    		if (( _choice == LOGIN_COMBO_CHOICE )|| ( _choice == APPLICATION_COMBO_CHOICE )) {
    			headings.addElement(MessageText.getString("DISP_NAME_TEXT"));
    			headings.addElement(MessageText.getString("MSG_TYPE"));
    		}
    		else {
    			headings.addElement(MessageText.getString("DISP_NAME_TEXT"));
    			headings.addElement(MessageText.getString("MSG_OWNER"));
    		}
    		initComboBox();
    		Vector data = new Vector();

    		if (_choice == LOGIN_COMBO_CHOICE)
    				data = _so.getloginDialogVector();
    		else if (_choice == APPLICATION_COMBO_CHOICE)
    				data = _so.getapplicationDialogVector();
    		else if (_choice == PROCEDURE_COMBO_CHOICE) {
    			// Procedure rows are loaded for the first combo entry, which matches the combo's
    			// initial selection after items are added.
    			String heading =(String)_go.scopeComboBox.getItemAt(0);

    			data = _so.getProcedureDialog(heading);
    		}



			tableModel = new JLabelTableModel(headings, data);


			table = new JTable(tableModel);
			table.setDefaultRenderer(new JLabel().getClass(), new MyCellRenderer());
			_go.bindScrollPane.getViewport().setView(
                    table);
        	// The listener is added last so that the addItem calls in initComboBox, which can
        	// change the selection, do not reach actionPerformed before table and tableModel
        	// exist.
        	_go.scopeComboBox.addActionListener(this);

    }




   /**
	 * Called when the combobox selection changes; reloads the table.
	 *
	 * @param ActionEvent e
	 */
	public void actionPerformed(ActionEvent e) {
		try{

			// Skips the reload when init failed, because the table and model may never have been
			// built.
			if(getInitOK() == false){
				return ;
			}




			if(e.getSource() == _go.scopeComboBox){


				Vector data = new Vector();


				if (_choice == LOGIN_COMBO_CHOICE)
					data = _so.getloginDialogVector();
				else if (_choice == APPLICATION_COMBO_CHOICE)
					data = _so.getapplicationDialogVector();
				else if (_choice == PROCEDURE_COMBO_CHOICE) {
					// Only the procedure data depends on the selected heading; the login and
					// application branches reload the same vectors whatever is selected.
					String heading = (String)_go.scopeComboBox.getSelectedItem();
					data = _so.getProcedureDialog(heading);
				}
				// The selection is cleared before the data is swapped so that old row indices do
				// not point into new rows; the whole-table event then makes the JTable re-read
				// rows and columns.
				table.clearSelection();
				tableModel.setData(data);
				tableModel.setHeading(headings);
				TableModelEvent modelEvent = new TableModelEvent(tableModel);
				table.tableChanged(modelEvent);



			}
		}
		catch(Exception ex) {
            Support.showDetailsError(this.getClass(), getJDialog(), ex.getMessage(), ex);
		}
	}

	/**
	 * The argument is a row index into the table model, not a choice code.
	 */
	public Vector getSelectedRow(int choice) {
		return (tableModel.getRow(choice));
	}

	/**
	 * false allows one row; true allows one contiguous range of rows, not arbitrary multiple rows.
	 */
	public void setMultipleSelections(boolean value) {
		if(value == false)
			table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		else
			table.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
	}

	public int[] getSelected() {
		return table.getSelectedRows();
	}
	 public String getComboName() {
	   return (String)_go.scopeComboBox.getSelectedItem();
	 }


	/**
	 * The close state is set before delegating, so it is recorded even if the base handler refuses
	 * to close.
	 */
	public boolean onOk() {
		_closeState = AddLoginAppProcedureDialog.DLG_OK;
		return super.onOk();
	}
	public boolean onCancel() {
		_closeState = AddLoginAppProcedureDialog.DLG_CANCEL;
		return super.onCancel();
	}
	public int getCloseState() {
		return _closeState;
	}
}

package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ASEBaseDialog2;
import com.sybase.aseplugin.bo.CheckConstraintsCtrBO;
import com.sybase.aseplugin.bo.ColumnsCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.TableBO;
import com.sybase.aseplugin.bo.wiz.CheckConstraintWizard;
import com.sybase.aseplugin.go.prop.ColumnPropGOPage3;
import com.sybase.aseplugin.so.CheckConstraintSO;
import com.sybase.aseplugin.so.ColumnSO;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.aseplugin.table.DatatypeCompare;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.aseplugin.util.ui.TableSelectionListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.SQLException;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;

/**
  * This class defines the Business Object functions of Check Constraints
  * page
  *
  *@see java.awt.event.ActionListener
  *@see com.sybase.aseplugin.so.ColumnSO
  **/
class ColumnPropBOPage3 extends ASEBasePropertiesPage2 implements ActionListener{

    // Column Headers
    private Vector heading = new Vector();

    //Model for Table
    private JLabelTableModel tableModel;
    //Table containing the existing Check Constraints and their creators
    JTable table;
    //Set for Check Constraints deleted by the user
    private TreeSet _tDeleteCheckConstraintList = new TreeSet(new DatatypeCompare());


    /**
     * Kept so closeRelatedWizards() can remove the wizard's open window on cancel or deploy.
     */
    CheckConstraintWizard _ccWiz;

    //Graphics Object for Page 3
    ColumnPropGOPage3 _go;
    //Store Object for column properties
    ColumnSO _so;

	//Constructor for ColumnPropBOPage3 class.
    public ColumnPropBOPage3(ColumnProperties cp){
        super(cp, new ColumnPropGOPage3(),
              MessageText.getString("DNAME_CHECKCONSTRAINTS"));

        //get Page 3 Graphics object
        _go = (ColumnPropGOPage3) getJPanel();

        // get SO
        _so = (ColumnSO) getSO();

    }

	/**
	 * HELP ID for the check constraints page
	 *
	 */
	public String getHelpID() {
		return "HELP_COLUMN_PROP_CHECK_CONSTRAINTS_1252";
	}

    /**
    * Action Listener for Add/Delete buttons
    * @param actionEvent ActionEvent
    **/
    public void actionPerformed(ActionEvent actionEvent) {
        // Apply is enabled on any Add or Delete click, even if the wizard is then cancelled.
        enableApplyButton(true);

        //user clicks on ADD button
        if (actionEvent.getSource() == _go.addButton) {
            TableSO tableSO = _so.getTableSO();
            // Starts the wizard with an empty constraint name bound to this column's table.
            CheckConstraintSO ccSO = new CheckConstraintSO(_so.getConnection(),"",tableSO);
            TableBO parent = (TableBO) ((ColumnsCtrBO) getParentCtr()).
                             getParent();
            CheckConstraintsCtrBO ccBO = new CheckConstraintsCtrBO(parent);
            _ccWiz = new CheckConstraintWizard(ccSO, ccBO,
                    _so,table,tableModel,heading);
            // Only a confirmed wizard reloads the table from the SO.
            if (ASEBaseDialog2.showDialog(getJDialog(), _ccWiz, true) == true) {
                try {
                    // tableModel is null only before init() has run.
                    if (tableModel != null) {
                        tableModel = new JLabelTableModel(heading,
                            _so.getCheckConstraints());
                        table.setModel(tableModel);
                    }
                } catch (SQLException se) {
                    Support.showDetailsError(null, getClass(), getJDialog(),
                                              se.getMessage(), se);
                }
            }
        }
        //user clicks on DELETE button: remove the selected rows from the table
        else if (actionEvent.getSource() == _go.deleteButton) {

            // Delete only removes rows from the model. The constraints are dropped in deploy().
            int[] selectedRows = table.getSelectedRows();
            //remove from the end so the remaining indexes stay valid
            for (int i = selectedRows.length - 1; i >= 0; i--) {
              tableModel.removeRow(selectedRows[i]);
            }
            // Tells the table to redraw after the bulk removal.
            table.tableChanged(new TableModelEvent(tableModel));
            // The selection is gone after removal, so Delete is turned off until a new row is
            // selected.
            _go.deleteButton.setEnabled(false);
        }

    }

/**
     * Define the Navigator for Check Constraint table and the action for Add and
     * Delete Button
     *
     * @throws SQLException
     */
    public void init() throws SQLException {
        // set column heading names and types
        heading.addElement(MessageText.getString("DISP_NAME_TEXT"));
        heading.addElement(MessageText.getString("DISP_CREATOR_TEXT"));

        //get Check Constraint for that column
        tableModel = new JLabelTableModel(heading, _so.getCheckConstraints());
        table = new JTable();
        table.setModel(tableModel);
        //render JLabel cells with the custom renderer
        table.setDefaultRenderer(new JLabel().getClass(), new MyCellRenderer());
        _go.scroll.getViewport().setView(table);
        table.sizeColumnsToFit(JTable.AUTO_RESIZE_ALL_COLUMNS);
        //show the search condition of the clicked check constraint
        table.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {

                int selectedRow = table.getSelectedRow();
                if (selectedRow != -1 && table.getRowCount() > 0) {
                  _go.searchConditionEditor.setText(_so.getConstraintSearchCondition(
                      (String) table.getModel().getValueAt(selectedRow, 2)));
                }

            }
        });
        // Delete button is enabled only while a row is selected
        _go.deleteButton.setEnabled(false);
        // Keeps the Delete button in step with the table selection.
        TableSelectionListener selectionListener = new TableSelectionListener() {
            public void deSelectAction() {
                _go.deleteButton.setEnabled(false);
            }

            public void selectAction() {
                _go.deleteButton.setEnabled(true);
            }
        };
        table.getSelectionModel().addListSelectionListener(selectionListener);

        _go.addButton.addActionListener(this);
        _go.deleteButton.addActionListener(this);

    }

    /**
     * Close wizard after edit via the wizard or cancellation of the properties
     * dialog
     */
    public void closeRelatedWizards() {
      if (_ccWiz != null) {
        // Removes the wizard's entry from the open window list, using the id the wizard generates
        // for itself.
        Support.removeOpenWindow(_ccWiz.generateID(_ccWiz));
      }
    }

    /**
     * User clicks the cancel button on the Column properties dialog
     *
     * @return exiting - whether it is cancel or not
     */
    public boolean onCancel() {
      // Always lets the cancel proceed after closing the wizard.
      closeRelatedWizards();
      return true;
    }


    /**
     * Update the constraints by calling add and delete functions .
     *
     * @return boolean
     * @throws SQLException
     */
    public boolean deploy() throws SQLException {
        //Get all check constraints existing in the SO
        Vector stored = _so.getCheckConstraints();
        //Compare all checks in SO to the check list, and drop those which do not match.
        for (int i = 0; i < stored.size(); i++) {
          // Each stored check constraint is a Vector row in the same shape as the table data.
          Vector temp = (Vector) stored.elementAt(i);
          // Vector.contains compares rows element by element. A stored row missing from the table
          // is dropped from the column. Rows only in the table are not handled here.
          if (!tableModel.getData().contains(temp)) {
            _so.removeCheckConstraint(temp);
          }
        }

        // Any wizard opened from this page is closed once deploy finishes.
        closeRelatedWizards();

        return true;
    }




}

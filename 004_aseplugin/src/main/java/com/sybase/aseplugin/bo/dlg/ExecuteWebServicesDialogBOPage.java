/*
 * Shows the rows of colData in a table and keeps OK, relabelled Execute, enabled only while every
 * row has a non-empty value in column index 2, the only editable column. Selection changes and
 * finished cell edits both call enableOK. On OK, the rows become a condition of the form
 * name=value AND name=value, which is passed to WebServicesSO.execute. The returned text opens in
 * a new SCEditorFrame, and a SQLException is reported through Support with the service object's
 * connection.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASETable;
import com.sybase.aseplugin.go.dlg.AddObjectDlgGOPage;
import com.sybase.aseplugin.so.WebServicesSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.editor.SCEditorFrame;

import java.awt.Dimension;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * ExecuteWebServicesDialogBOPage.java.
 *
 */
class ExecuteWebServicesDialogBOPage extends ASEPageController
                                    implements ListSelectionListener, CellEditorListener {
    private JTable _table;
    private JLabelTableModel _tableModel;
    private AddObjectDlgGOPage _go;
    private ExecuteWebServicesDialog _parent;
    private SCDialogSupport _ds;
    private WebServicesSO _so;

    /**
     * Creates a new instance of ExecuteWebServicesDialogBOPage.
     */
    public ExecuteWebServicesDialogBOPage(SCDialogSupport ds, ExecuteWebServicesDialog parent,
                String prompt, Vector columnLabels, Vector colData, WebServicesSO so) {
        super(ds, new AddObjectDlgGOPage());
        _ds = ds;
        _parent  = parent;
        _go = (AddObjectDlgGOPage)getJPanel();
        _so = so;

        _go.messageLabel.setText(prompt);

        _tableModel = new JLabelTableModel(columnLabels, colData);
        // The anonymous subclass makes only column 2 editable, so column 0 (used as the name in
        // getWhereClause) cannot be changed by the user.
        _table = new ASETable(_tableModel) {
            public boolean isCellEditable(int row, int col) {
                // Disable except for WHERE CLAUSE FIELD
                if( col == 2 ) {
                    return true;
                } else {
                    return false;
                }
            }
        };
        JLabel tempLabel = new JLabel();
        // Cells whose values are JLabel objects are drawn by MyCellRenderer rather than by the
        // default renderer.
        _table.setDefaultRenderer(tempLabel.getClass(), new MyCellRenderer());
        _go.scroll.getViewport().add(_table);

        _table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // The page listens to row selection so that every selection change re-runs enableOK.
        _table.getSelectionModel().addListSelectionListener(this);

        int numRows = _tableModel.getRowCount();
        for( int i = 0; i < numRows; i++ ) {
            // A listener is added to the editor of each row's column-2 cell, so that finishing an
            // edit re-evaluates the OK button.
            _table.getCellEditor(i, 2).addCellEditorListener(this);
        }
    }

    // returns help ID of the page
    public String getHelpID() {
        return "HELP_WEBSERVICES_DLG_EXECUTE_1252";
    }

    public void init() {
        // set OK button label
        JButton pButton = _ds.getStandardButtonById(1);
        pButton.setText(ASEUtils.getString("MSG_EXECUTE"));
        int pW = (int)pButton.getSize().getWidth();
        int pH = (int)pButton.getSize().getHeight();
        // The OK button is widened by 20 percent to fit the longer Execute label, for example 80
        // by 25 becomes 96 by 25, and the height is kept.
        pButton.setPreferredSize(new Dimension((int)((double)(pW) * 1.2), pH ));

        // set close button label
        pButton = _ds.getStandardButtonById(2);
        pButton.setText(ASEUtils.getString("MENU_CLOSE"));

        // OK starts enabled only if the rows passed in already have a value in every column-2
        // cell.
        enableOK();
    }

    public int[] getSelected() {
        return _table.getSelectedRows();
    }

    // Implementation of ListSelectionListener interface

    public void valueChanged(ListSelectionEvent lse) {
        enableOK();
    }

    // implementation of CellEditorListener interface

    public void editingCanceled(ChangeEvent e) {
    }

    public void editingStopped(ChangeEvent e) {
        enableOK();
    }

    // Private implementation

    private String getWhereClause() {
        // The condition is built from column 0 as the name and column 2 as the value, each pair
        // followed by " AND ". For example, rows (id, _, 5) and (name, _, x) give "id=5 AND
        // name=x".
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < _tableModel.getRowCount(); i++) {
            sb.append(_tableModel.getValueAt(i,0)).append("=").append(_tableModel.getValueAt(i,2)).append(" AND ");
        }
        // Removes the five characters of the trailing " AND ". enableOK keeps OK disabled when
        // there are no rows, so onOk reaches this only with at least one pair appended.
        sb.delete(sb.length() - 5, sb.length());

        return sb.toString();
    }
    /**
     * Overrides the onOk() event.
     *
     * @return Is the event successfully handled ?
     */
    public boolean onOk() {
        try {
            String title = ASEUtils.getString("MSG_WEBSERVICES_EXECUTION_RESULT");
            SCEditorFrame viewer = new SCEditorFrame();
            viewer.create();
            viewer.setTitle(title);
            // The frame is created and titled before execute runs, and it is shown only if execute
            // returns without a SQLException.
            String wsdlText = _so.execute(getWhereClause());
            viewer.setText(wsdlText);
            viewer.show();
            // False is returned both after a successful run and after the error has been shown.
            return false;
        } catch (SQLException e) {
            Support.showDetailsError(_so.getConnection(), this.getClass(), e.getMessage(), e);
        }
        return false;
    }

    // Private implementation

    private void enableOK() {
        try {
            // Editing is stopped first so that text still in an open cell editor is committed to
            // the model before the values are checked. JTable returns a null editor when no cell
            // is being edited, which is the NullPointerException ignored below.
            _table.getCellEditor().stopCellEditing();
        } catch (NullPointerException nullExc) {
            // thrown if getCellEditor is null (No editor in the table)
        }
        boolean enable = false;
        // OK is enabled only with at least one row and no column-2 value equal to the empty
        // string. The loop stops at the first empty value it finds.
        if (_tableModel.getRowCount() > 0) {
            enable = true;
            for (int i = 0; i < _tableModel.getRowCount(); i++) {
                if ( _tableModel.getValueAt(i, 2).equals("")) {
                    enable = false;
                    break;
                }
            }
        }
        enableOkButton(enable);
    }
}

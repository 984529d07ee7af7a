/*
 * Dialog that lists a table's columns as checkable rows so the user can choose which to paste into
 * a check constraint. getDialog creates the dialog support and the controller, whose constructor
 * builds the single nested page. It then stores the default column's name in the static _colName
 * and sets a title built from the table name. The page's init opens the column container, adds one
 * row per column with icon and name, display datatype and nullability, and checks the row whose
 * name equals _colName. The Select All and Clear All buttons check or uncheck every row. Callers
 * read the result through getCheckedRows and getStringAt, which the dialog forwards to the page.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.asa.ASAIconTextData;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ColumnBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.PasteColumnforCheckConstraintDlgGOPage;
import com.sybase.aseplugin.so.ColumnSO;
import com.sybase.aseplugin.so.ColumnsCtrSO;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

/**
 * This is the dialog class for choosing the columns to paste into
 * a check constraint.
 */
public class PasteColumnforCheckConstraintDialog extends ASEDialogController {
    /**
     * Compared in the page's init against each column name to pre-check that column's row.
     */
    public static String _colName; //column name to be selected by default
    static class PasteColumnforCheckConstraintDialogBOPage extends ASEPageController
                                                          implements ActionListener {
        private SCDialogSupport _ds;
        private PasteColumnforCheckConstraintDlgGOPage  _go;
        private ColumnsCtrSO _colCtrso;

        private final PasteColumnforCheckConstraintDialog dialog;
        
    
        /**
         * The outer constructor passes the same dialog instance as both dialog and wizard; only
         * dialog is kept.
         */
        public PasteColumnforCheckConstraintDialogBOPage(final PasteColumnforCheckConstraintDialog dialog,
                                            SCDialogSupport ds, PasteColumnforCheckConstraintDialog wizard, ColumnsCtrSO cso) {
            super(ds, new PasteColumnforCheckConstraintDlgGOPage());
            
            this.dialog = dialog;
            _ds = ds;
            _colCtrso = cso;
            // The cast is valid because the panel is the GO page created in the super call above.
            _go = (PasteColumnforCheckConstraintDlgGOPage)getJPanel();
            // assign buttons actions listener
            _go.selectAllButton.addActionListener(this);
            _go.clearAllButton.addActionListener(this);
        }
    
        // returns the help id assocaited with this page
        public String getHelpID() {
            return "HELP_CHECK_CONSTRAINT_DLG_SELECT_COLUMNS_FOR_CC_1252";
        }
        public void init() throws SQLException {
            Object           obj;
            ColumnSO      coleSO;
            List<ColumnSO>            collist;
            int checkedRow = 0;
            // open(1) can throw SQLException, which init passes on to its caller; each element is
            // cast to ColumnSO.
            collist = (List<ColumnSO>) this._colCtrso.open(1);

            for (Iterator j = collist.iterator(); j.hasNext(); ) {
                obj = j.next();
                coleSO = (ColumnSO)obj;
                // Pairs the column's icon with its name so that the first cell shows both.
                ASAIconTextData colname = new ASAIconTextData(ColumnBO.getIcon(coleSO), coleSO.getName());
                _go.columnMultiCheckList.addRow(new Object[] {colname,coleSO.getDisplayDatatype(), coleSO.allowsNulls()});
                // Example: with _colName "id" and columns a, id, b in that order, only row 1 is
                // checked. With a null _colName, no row is checked.
                if (_colName != null && _colName.equals(coleSO.getName())) {
                    //check the row of the default column
                    _go.columnMultiCheckList.setRowChecked(checkedRow, true);
                }
                // Incremented for every column, so it always equals the index of the row just
                // added.
                checkedRow++;
            }
       }
        /**
         * Only the two buttons registered in the constructor reach this listener, and any other
         * source is ignored.
         */
        public void actionPerformed(ActionEvent ae) {
            Object src = ae.getSource();
            if(src == _go.selectAllButton)
                selectAllColumns();
            else if(src == _go.clearAllButton)
                clearAllColumns();
        }

        private void selectAllColumns() {
            _go.columnMultiCheckList.checkAllRows();
        }
       private void clearAllColumns() {
            _go.columnMultiCheckList.uncheckAllRows();

        }
   

        /**
         * Row indexes follow the order of the list returned by open(1), since init adds one row
         * per column in that order.
         */
        public int[] getCheckedRows() {
            return _go.columnMultiCheckList.getCheckedRows();
        }

        /**
         * In each row, column 0 holds the name, 1 the display datatype and 2 the nullability flag,
         * as added by init.
         */
        public String getStringAt(int row, int col) {
            return _go.columnMultiCheckList.getStringAt(row, col);
        }

    }

    /**
     * This method creates a new dialog.
     *
     * @param container the Container to associate this dialog with.
     * @param cso the columns container.
     * @param defocuscol the column to be checked by default, or null.
     * @param tableName the name used in the dialog title.
     * @return the dialog.
     */
    public static PasteColumnforCheckConstraintDialog getDialog(Container container, 
                                         ColumnsCtrSO cso, ColumnSO defocuscol, 
                                         String tableName) {
        SCDialogSupport ds = Support.createDialogSupport(container);
        
        PasteColumnforCheckConstraintDialog wiz = new PasteColumnforCheckConstraintDialog(ds, cso);
        
        ds.setDialogController(wiz);
        // set the title of the dialog
        
        MessageText mt = new MessageText(MessageText.getString("LABC_PASTE_COLUMN_FOR_CHECK_CONSTRAINT"),
                                                                                         tableName);
        // With no default column, _colName is left unchanged here.
        if (defocuscol != null) {
            _colName = defocuscol.getName();
        }        
        ds.setTitle(mt.toString());
        
        ds.setResizable(true);
        ds.setModal(true);
        
        return wiz;            
    }

    // used to forward calls to DialogSupport
    public boolean render() {
        return _dialogSupport.render();
    }
    
    // constructor
    public PasteColumnforCheckConstraintDialog(SCDialogSupport support, ColumnsCtrSO cso) {
        super(support, new SCPageController[1]);

        // this is passed twice, as the dialog and as the wizard argument.
        _page = new PasteColumnforCheckConstraintDialogBOPage(this, support, this, cso);
        _pageControllers[0] = _page;

    }
    /**
     * Forwarded to the page, which owns the check list.
     */
    public int[] getCheckedRows() {
        return _page.getCheckedRows();
    }

    public String getStringAt(int row, int col) {
        return _page.getStringAt(row, col);
    }

    private PasteColumnforCheckConstraintDialogBOPage _page;
}

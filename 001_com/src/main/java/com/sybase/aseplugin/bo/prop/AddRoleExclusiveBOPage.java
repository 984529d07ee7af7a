package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.bo.dlg.ASEPageController;
import com.sybase.aseplugin.go.dlg.AddRoleExclusiveDlgGOPage;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.aseplugin.util.ui.TableSelectionListener;
import com.sybase.central.SCDialogSupport;

import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTable;

/*
 * Page controller for the add mutually exclusive roles dialog. The associated
 * GO page is AddRoleExclusiveDlgGOPage.
 */

class AddRoleExclusiveBOPage extends ASEPageController
{

    // ****************Member variables ******************************************

    // Associated GO object (AddRoleExclusiveDlgGOPage).
    private AddRoleExclusiveDlgGOPage _go;
    private JTable _table;
    private AddRoleExclusive _parentDialog;


    /**
     * Constructor. Builds the role table from the given headers and data.
     */
    public AddRoleExclusiveBOPage( AddRoleExclusive parentDialog, SCDialogSupport ds, Vector headers, Vector data)
    {

        // The GO page handed to the superclass is what getJPanel returns below, which is why the
        // cast holds.
        super( ds, new AddRoleExclusiveDlgGOPage() );

        _parentDialog = parentDialog;

        // Obtain a handle to the associated GO pane.
        _go = (AddRoleExclusiveDlgGOPage) getJPanel();

	    // No sorter is set on this table, so selected view rows match the order of the data rows.
	    _table = new JTable( new JLabelTableModel( headers, data ) );
        _table.setDefaultRenderer(new JLabel().getClass(), new MyCellRenderer());
        _go.roleScrollPane.getViewport().add(_table);

        // The OK button follows the selection through selectAction and deSelectAction.
        TableSelectionListener tsl = new TableSelectionListener()
        {
            public void deSelectAction()
            {
                setOkButtonEnabled(false);
            }
            public void selectAction()
            {
                setOkButtonEnabled(true);
            }
        };
        _table.getSelectionModel().addListSelectionListener(tsl);
    }


    public String getHelpID()
    {
        return("HELP_ROLE_DLG_ADD_MUTUALLY_EXCLUSIVE_ROLES_1252");
}

     /**
      * Delegates to the parent dialog, which records DLG_OK and closes.
      */
     public boolean onOk()
    {
        _parentDialog.onOk();
        return true;
    }

     // ***************** Syncronization And Populate page methods ********************************


    public int[] getSelected()
    {
        return _table.getSelectedRows();
    }

    /**
     * Any state other than membership being selected yields "Activation", including when neither
     * button is selected.
     */
    public String getExclusiveType()
    {
        if ( _go.membershipRadioButton.isSelected() )
            return "Membership";
        else
            return "Activation";
    }

}

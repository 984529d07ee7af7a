/*
 * Builds the "references" page of a web service's dependency dialog, with five object types:
 * stored procedures, extended stored procedures, tables, user types and views. init() fetches all
 * five lists from the service object and shows the first. Choosing a type in the combo box swaps
 * the table data, and the properties button opens the matching properties dialog for each selected
 * row. The list vector and the combo box entries share one index, so a new type must go in the
 * same position in initComboBox, init and the dispatch in actionPerformed.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.UserDefinedWebServicesCtrBO;
import com.sybase.aseplugin.go.ASETable;
import com.sybase.aseplugin.go.prop.PropGOReferencePage;
import com.sybase.aseplugin.so.UserDefinedWebServiceSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.aseplugin.util.ui.TableSelectionListener;

import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;

// this page lists the objects referenced by the user-defined web service
class UDWSDependBOPage2 extends ASEBasePropertiesPage2 implements ActionListener {
    /**
     * One row vector per combo box entry, in the same order; it stays empty until init() replaces
     * it.
     */
    private Vector tables;

    private JLabelTableModel _tableModel;
    private JTable _table;

    private PropGOReferencePage _go;

    public UDWSDependBOPage2(UDWSDependencyProperties UDWSDependencyProperties, UserDefinedWebServiceSO UDWS) {
        super(UDWSDependencyProperties, new PropGOReferencePage(ASEUtils.getString("LABC_REFERENCES")),
                ASEUtils.getString("DNAME_REFERENCES"));

        tables = new Vector();
        _go = (PropGOReferencePage) getJPanel();

        // The combo box is filled before this page listens to it, so setSelectedIndex(0) at the
        // end of initComboBox does not run actionPerformed before init() has built the model.
        initComboBox();
        _go.propertiesButton.addActionListener(this);
        _go.objectTypeComboBox.addActionListener(this);
    }

    public String getHelpID() {
        return "HELP_UDWS_PROP_REFERENCES_15";
    }

    /**
     * Also called from the constructor; a second call appends another five entries whose indexes
     * have no matching list in tables.
     */
    public void initComboBox() {
        _go.objectTypeComboBox.setRenderer(new MyCellRenderer());

        Image img = ASEImages.getStoredProcedureSmallImage();
        ImageIcon icon = new ImageIcon(img);
        String name = ASEUtils.getString("DNAME_STORED_PROCEDURES");
        _go.objectTypeComboBox.addItem(new JLabel(name, icon,
                JLabel.CENTER));

        img = ASEImages.getEspSmallImage();
        icon = new ImageIcon(img);
        name = ASEUtils.getString("DNAME_ESPS");
        _go.objectTypeComboBox.addItem(new JLabel(name, icon,
                JLabel.CENTER));

        img = ASEImages.getTableSmallImage();
        icon = new ImageIcon(img);
        name = ASEUtils.getString("DNAME_TABLES");
        _go.objectTypeComboBox.addItem(new JLabel(name, icon,
                JLabel.CENTER));

        img = ASEImages.getUserTypeSmallImage();
        icon = new ImageIcon(img);
        name = ASEUtils.getString("DNAME_USERTYPES");
        _go.objectTypeComboBox.addItem(new JLabel(name, icon,
                JLabel.CENTER));

        img = ASEImages.getViewSmallImage();
        icon = new ImageIcon(img);
        name = ASEUtils.getString("DNAME_VIEWS");
        _go.objectTypeComboBox.addItem(new JLabel(name, icon,
                JLabel.CENTER));

        _go.objectTypeComboBox.setSelectedIndex(0);
    }



    public void init() throws SQLException {
        // hide standard buttons 2 and 4
        getDialogSupport().getStandardButtonById(2).setVisible(false);
        getDialogSupport().getStandardButtonById(4).setVisible(false);
		
        Vector header = new Vector();
        header.addElement(ASEUtils.getString("DISP_NAME_TEXT"));
        header.addElement(ASEUtils.getString("DISP_CREATOR_TEXT"));

        // The order here must match initComboBox: 0 procedures, 1 ESPs, 2 tables, 3 user types, 4
        // views.
        tables = new Vector();
        tables.addElement(((UserDefinedWebServiceSO)(getSO())).referProcedure());
        tables.addElement(((UserDefinedWebServiceSO)(getSO())).referESP());
        tables.addElement(((UserDefinedWebServiceSO)(getSO())).referTable());
        tables.addElement(((UserDefinedWebServiceSO)(getSO())).referUserType());
        tables.addElement(((UserDefinedWebServiceSO)(getSO())).referView());

        // Starts on the procedure rows, matching the initial combo index 0.
        _tableModel = new JLabelTableModel(header,
                (Vector) tables.elementAt(0));
        _table = new ASETable(_tableModel);
        // JLabel cells, which are the name column, are drawn with their icons by MyCellRenderer.
        _table.setDefaultRenderer(new JLabel().getClass(), new MyCellRenderer());
        _go.objectsScrollPane.getViewport().setView(_table);

        // Keeps the properties button enabled only while a row is selected.
        TableSelectionListener listener = new TableSelectionListener() {
            public void deSelectAction() {
                // disable properties buttons
                _go.propertiesButton.setEnabled(false);
            }

            public void selectAction() {
                // enable properties buttons
                _go.propertiesButton.setEnabled(true);
            }
        };

        _table.getSelectionModel().addListSelectionListener(listener);
        // Single selection keeps the loop below to at most one row in practice.
        _table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // last, disable the properties button
        _go.propertiesButton.setEnabled(false);
    }



    public void actionPerformed(ActionEvent ae) {
        // Read once up front; in the button branch it picks which kind of properties dialog to
        // open.
        int selectedIndex = _go.objectTypeComboBox.getSelectedIndex();

        if (ae.getSource() == _go.objectTypeComboBox) {
            Vector vec = (Vector) tables.elementAt(selectedIndex);
            _tableModel.setData(vec);
            // Tells the table that its model now holds the rows for another object type.
            _table.tableChanged(new TableModelEvent(_tableModel));
            // disable properties buttons
            _go.propertiesButton.setEnabled(false);
            // Rows of the old type are gone, so the selection is dropped and the button stays
            // disabled until a new pick.
            _table.clearSelection();

            _table.revalidate();
            _table.repaint();
        } else if (ae.getSource() == _go.propertiesButton) {
		
		   //get the parent database
           DatabaseBO parent = (DatabaseBO) ((UserDefinedWebServicesCtrBO) getParentCtr()).getParent();
		   //get row name and creator
           int[] row = _table.getSelectedRows();
		   
		   // Example: with Tables selected (index 2) and a row named t1 with creator owner1, the
		   // loop calls openTableProperties(parent, "owner1", "t1").
		   String name, creator;
        for (int i = 0; i < row.length; i++) {
                // get the object name and creator for the operation.

                name = ((JLabel) _tableModel.getValueAt(row[i], 0)).getText();
                // Column 1 holds the creator as a plain String, unlike the JLabel in column 0.
                creator = (String)_table.getValueAt(row[i], 1);
		
				// An index outside 0 to 4 opens nothing.
				if (selectedIndex == 0)
		             ContainerViewBO.openStoredProcedureProperties(parent, creator,name);
				else if (selectedIndex == 1)
				    ContainerViewBO.openESPProperties(parent,creator,name);
				else if (selectedIndex == 2)
				    ContainerViewBO.openTableProperties(parent,creator,name);
				else if (selectedIndex == 3)
				    ContainerViewBO.openUserTypeProperties(parent,creator,name);
				else if (selectedIndex == 4)
				    ContainerViewBO.openViewProperties(parent,creator,name);
            } // end for

        } // end else
    }



    /**
     * The null check lets a second call skip straight to the base class; listeners are removed
     * before the panel is released.
     */
    public void releaseResources() {
        if (null != _go) {
            _go.propertiesButton.removeActionListener(this);
            _go.objectTypeComboBox.removeActionListener(this);

            _go.releaseResources();
            _go = null;
        }

        super.releaseResources();
    }
}

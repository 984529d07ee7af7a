/*
 * Builds the "referenced by" page of a web service's dependency dialog. A combo box picks
 * procedures or triggers, and a two-column table of name and creator shows the matching rows. The
 * constructor fills the combo box, and init() fetches both row lists from the service object once
 * and shows the first. actionPerformed either swaps the table data to follow the combo box or
 * opens a properties dialog for the selected row. The combo box index doubles as the index into
 * the cached row vectors, so the two must stay in the same order.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.UserDefinedWebServicesCtrBO;
import com.sybase.aseplugin.go.ASETable;
import com.sybase.aseplugin.go.prop.PropGOReferencePage;
import com.sybase.aseplugin.so.UserDefinedWebServiceSO;
import com.sybase.aseplugin.so.Utility;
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

class UDWSDependBOPage1 extends ASEBasePropertiesPage2 implements ActionListener {
	
    /**
     * One row vector per object type, indexed like the combo box: 0 for procedures, 1 for
     * triggers. init() replaces it wholesale.
     */
    private Vector tables = new Vector();

    private JLabelTableModel _tableModel;
    private JTable table;

    private PropGOReferencePage _go;

    public UDWSDependBOPage1(UDWSDependencyProperties SCplugprop, UserDefinedWebServiceSO SP) {
        super(SCplugprop, new PropGOReferencePage(), ASEUtils.getString("DNAME_REFERENCEDBY"));
        // The base class owns the panel; the cast gives typed access to its combo box, properties
        // button and scroll pane.
        _go = (PropGOReferencePage)getJPanel();

        initComboBox();

        // Listeners are attached only after initComboBox, so its setSelectedIndex(0) does not
        // reach actionPerformed while tables is still empty and _tableModel is null.
        _go.objectTypeComboBox.addActionListener(this);
        _go.propertiesButton.addActionListener(this);
    }

    public String getHelpID() {
    	return "HELP_UDWS_PROP_REFERENCED_BY_15";
    }
    
    private void initComboBox() {
        _go.objectTypeComboBox.setRenderer(new MyCellRenderer());

        Image img = ASEImages.getStoredProcedureSmallImage();
        ImageIcon icon = new ImageIcon(img);
        String name = ASEUtils.getString("DNAME_PROCEDURE");

        _go.objectTypeComboBox.addItem(new JLabel(name, icon, JLabel.CENTER));

        img = ASEImages.getTriggerSmallImage();
        icon = new ImageIcon(img);
        name = ASEUtils.getString("DNAME_TRIGGERS");
        _go.objectTypeComboBox.addItem(new JLabel(name, icon, JLabel.CENTER));
         
        _go.objectTypeComboBox.setSelectedIndex(0);
    }

    public void init() throws SQLException {
        // hide standard buttons 2 and 4
        getDialogSupport().getStandardButtonById(2).setVisible(false);
        getDialogSupport().getStandardButtonById(4).setVisible(false);

    	Vector header = new Vector();
        header.addElement(ASEUtils.getString("DISP_NAME_TEXT"));
        header.addElement(ASEUtils.getString("DISP_CREATOR_TEXT"));
        // Both lists are queried up front, so switching the combo box later needs no database
        // access; a SQLException here propagates out of init.
        tables = new Vector();
        tables.addElement(((UserDefinedWebServiceSO)(getSO())).referbyProcedure());
        tables.addElement(((UserDefinedWebServiceSO)(getSO())).referbyTrigger());
    
        // The model starts on the procedure rows to match the combo box's initial selection of
        // index 0.
        _tableModel = new JLabelTableModel(header, (Vector)tables.elementAt(0));
        table = new ASETable(_tableModel);
        // JLabel cells, which are the name column with its icon, are drawn by MyCellRenderer.
        table.setDefaultRenderer(new JLabel().getClass(), new MyCellRenderer());
        _go.objectsScrollPane.getViewport().setView(table);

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

        table.getSelectionModel().addListSelectionListener(listener);
        // With single selection, the properties loop below normally sees at most one row.
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // last, disable the properties button
        _go.propertiesButton.setEnabled(false);
    }

    public void actionPerformed(ActionEvent ae) {
        // Read once before branching; in the button branch it decides whether the selected row is
        // handled as a procedure or as a trigger.
        int selectedIndex = _go.objectTypeComboBox.getSelectedIndex();

        if (ae.getSource() == _go.objectTypeComboBox) {
            Vector vec = (Vector)tables.elementAt(selectedIndex);
            _tableModel.setData(vec);
            // The change event makes the table re-read the model's rows for the newly chosen type.
            table.tableChanged(new TableModelEvent(_tableModel));
            //disable properties buttons
            _go.propertiesButton.setEnabled(false);
            // The old selection no longer refers to the new rows, so it is cleared and the button
            // stays off until the user picks again.
            table.clearSelection();

            table.revalidate();
            table.repaint();
        } else if (ae.getSource() == _go.propertiesButton) {
		   // Expects the page's parent container to be a UserDefinedWebServicesCtrBO whose parent
		   // is the database; otherwise the casts throw ClassCastException.
		   DatabaseBO parent = (DatabaseBO)((UserDefinedWebServicesCtrBO)getParentCtr()).getParent();
           int[] row = table.getSelectedRows();
		   String triggername;
           for (int i = 0; i < row.length; i++) {
               if (selectedIndex == 0) {

		           // Column 0 holds a JLabel whose text is the object name, while column 1 holds
		           // the creator as a String.
		           triggername = ((JLabel) _tableModel.getValueAt(row[i], 0)).getText();
                   ContainerViewBO.openStoredProcedureProperties(parent,
                   (String)table.getValueAt(row[i], 1),
                   triggername
                   );
               }
			   else if (selectedIndex ==1) {
                   String spname;
                   // These stay empty strings if the lookups below throw, and those empty values
                   // are what reach openTriggerProperties after the error is shown.
                   String tablename="";
                   String tbCreator="";
                   String tbCat="";
                   triggername = ((JLabel) _tableModel.getValueAt(row[i], 0)).getText();
		           spname = (String)table.getValueAt(row[i], 1);
	           
	               try {
	                   ((UserDefinedWebServiceSO)(getSO())).useDB();
	                   // The creator string from column 1 goes to getUserID, and that result is
	                   // passed to getTriggerTable as its last argument.
	                   String catid = Utility.getUserID(((UserDefinedWebServiceSO)(getSO())).getConnection(),((UserDefinedWebServiceSO)(getSO())).getDatabaseName(),spname);
	                   String[] tabledescription =Utility.getTriggerTable( ((UserDefinedWebServiceSO)(getSO())).getConnection(),((UserDefinedWebServiceSO)(getSO())).getDatabaseName(),triggername, catid);
	                   // getTriggerTable yields the owning table's name at index 0 and, at index
	                   // 1, a value that getUserName turns into the table's creator.
	                   tablename = tabledescription[0];
	                   tbCat = tabledescription[1];
	                   tbCreator = Utility.getUserName(((UserDefinedWebServiceSO)(getSO())).getConnection(),tbCat);
	               } catch (SQLException e) {
	                   Support.showDetailsError(getConnection(), getClass(),
	                           getJDialog(),
	                           e.getMessage(), e);
	               }

	               // The trigger dialog needs the owning table's business object, looked up in the
	               // parent database by creator and table name.
	               ContainerViewBO.openTriggerProperties(parent,
	                   ContainerViewBO.getTableBO(parent,
	                                              tbCreator,
	                                              tablename),
	                   spname,
	                   triggername);
	           }
		   
           }
        }
    }




    /**
     * The null check lets a second call skip straight to the base class; listeners are removed
     * before the panel is released, so no events reach a page whose _go is null.
     */
    public void releaseResources() {
        if (null != _go) {
            _go.objectTypeComboBox.removeActionListener(this);
            _go.propertiesButton.removeActionListener(this);

            _go.releaseResources();
            _go = null;
        }
        
        super.releaseResources();
    }
}

/*
 * Shows the tables and user-defined types that refer to a rule in a table whose contents switch
 * with an object-type combo box. init hides two standard dialog buttons and fetches both reference
 * lists from the rule object up front, then builds the table on the first list. When the combo
 * changes, actionPerformed swaps in the list at the selected index. When the properties button is
 * pressed, it opens properties for each selected row, directly for tables and through a user-types
 * container for types. The initready flag keeps events from arriving before the table exists.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.RulesCtrBO;
import com.sybase.aseplugin.bo.TableBO;
import com.sybase.aseplugin.bo.UserTypeBO;
import com.sybase.aseplugin.bo.UserTypesCtrBO;
import com.sybase.aseplugin.go.ASETable;
import com.sybase.aseplugin.go.prop.PropGOReferencePage;
import com.sybase.aseplugin.so.RuleSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.aseplugin.util.ui.TableSelectionListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.event.TableModelEvent;

class RuleDependBOPage1 extends ASEBasePropertiesPage2 implements ActionListener {

    /**
     * Column headings: name then creator, filled by initHeadings.
     */
    private Vector heading = new Vector();
    /**
     * One Vector of rows per combo entry; index 0 is tables and index 1 is user types, matching
     * the combo's item order because actionPerformed looks lists up by selected index.
     */
    private Vector tables  = new Vector();


    private PropGOReferencePage 	_go;
    private JLabelTableModel        tableModel;
    private JTable                  table;
    /**
     * Stays 0 until the end of init; adding the first item to the combo and setSelectedIndex can
     * fire ActionEvents before tableModel and table exist, and actionPerformed ignores them while
     * 0.
     */
    private int                     initready = 0;

    public RuleDependBOPage1(RuleDependencyProperties parent, RuleSO so) {
        super(parent, new PropGOReferencePage(), ASEUtils.getString("DNAME_REFERENCEDBY"));
        _go = (PropGOReferencePage) getJPanel();

        _go.propertiesButton.addActionListener(this);
        _go.objectTypeComboBox.addActionListener(this);
    }

    /**
     *
     * @see com.sybase.central.SCPageController#getHelpID()
     */
    public String getHelpID()
    {
        return "HELP_RULE_PROP_REFERENCED_BY_1252";
    }

    private void initHeadings()
    {
        heading.addElement( ASEUtils.getString("DISP_NAME_TEXT"));
        heading.addElement( ASEUtils.getString("DISP_CREATOR_TEXT"));
    }

    private void initTable() 
    throws SQLException
    {
        // Both queries run here, so a SQLException from either propagates out of init before any
        // widget is built.
        tables.addElement(((RuleSO)getSO()).referbyTable());
        tables.addElement(((RuleSO)getSO()).referbyUserType());
    }


    private void initComboBox()
    {
        // Items are JLabels carrying an icon, so a label-aware renderer is needed to draw them.
        _go.objectTypeComboBox.setRenderer(new MyCellRenderer());

        ImageIcon icon;
        icon = TableBO.TABLE_ICON;
        _go.objectTypeComboBox.addItem(new JLabel(ASEUtils.getString("DNAME_TABLES"),
                                                  icon,
                                                  SwingConstants.CENTER));
        icon = UserTypeBO.UDT_ICON;
        _go.objectTypeComboBox.addItem(new JLabel(ASEUtils.getString("DNAME_USERTYPES"),
                                                  icon,
                                                  SwingConstants.CENTER));

        _go.objectTypeComboBox.setSelectedIndex(0);
    }

    /**
      * initialize the dialog's widgets
      */
    public void init() throws SQLException
    {
        getDialogSupport().getStandardButtonById(2).setVisible(false);
        getDialogSupport().getStandardButtonById(4).setVisible(false);

        initHeadings();
        initTable();
        initComboBox();

        // Starts on list 0 to agree with the combo selection made in initComboBox.
        tableModel   = new JLabelTableModel(heading, (Vector)tables.elementAt(0));
        table        = new ASETable(tableModel);
        // Cells hold JLabel objects, so the renderer is registered for the JLabel class.
        table.setDefaultRenderer((new JLabel()).getClass(),
                                 new MyCellRenderer());
        _go.objectsScrollPane.getViewport().setView(table);

        // Keeps the properties button enabled only while some row is selected.
        TableSelectionListener selectionListener = new TableSelectionListener() {
                                     public void deSelectAction() {
                                     	_go.propertiesButton.setEnabled(false);
                                     }

                                     public void selectAction() {
                                     	_go.propertiesButton.setEnabled(true);
                                     }
                        };
        table.getSelectionModel().addListSelectionListener(selectionListener);
        _go.propertiesButton.setEnabled(false);

        initready = 1;
    }

    public void actionPerformed(ActionEvent e)
    {
        if(initready == 0)	return;
        // Read before branching because both the combo branch and the properties branch index by
        // it.
        int selectedItem = _go.objectTypeComboBox.getSelectedIndex();

        if( _go.objectTypeComboBox == e.getSource() )
        {
            Vector v;
            v = (Vector)tables.elementAt(selectedItem);

            tableModel.setData(v);
            // Without this event the table would keep showing the previous list's rows.
            table.tableChanged(new TableModelEvent(tableModel));

            _go.propertiesButton.setEnabled(false);
            // Clearing the selection stops rows chosen from the old list from being acted on under
            // the new object type.
            table.clearSelection();

            table.revalidate();
            table.repaint();
        }
        else if( _go.propertiesButton == e.getSource() )
        {
            DatabaseBO dbbo;
            // Requires the page's parent container to be a RulesCtrBO whose parent is a
            // DatabaseBO; other shapes fail the casts.
            dbbo = (DatabaseBO)((RulesCtrBO)getParentCtr()).getParent();
            if(selectedItem == 0)
            {
                int[] idx = table.getSelectedRows();
                String objectName;
                for(int i = 0 ;i < idx.length ;i++)
                {
                    // Column 0 holds a JLabel whose text is the object name, and column 1 holds
                    // the owner string passed to openTableProperties.
                    objectName = ((JLabel)table.getValueAt(idx[i], 0)).getText();

                    ContainerViewBO.openTableProperties(dbbo, (String)table.getValueAt( idx[i], 1 ), objectName );
                }
            }
            else if(selectedItem == 1)
            {
                // The container is opened so getItem can look each selected type up by name; all
                // found objects are then opened in one call.
                UserTypesCtrBO utbo = new UserTypesCtrBO(dbbo);
                utbo.open(1);

                int []         idx = table.getSelectedRows();
                Vector         sov = new Vector();
                Object         so;
                String         objectName;
                for(int i = 0 ;i < idx.length ;i++ )
                {
                    objectName = ((JLabel)table.getValueAt(idx[i], 0)).getText();
                    so = utbo.getItem( objectName );
                    sov.addElement(so);
                }

                ContainerViewBO.activateSelectedItemProperties(sov);
            }
        }
    }


    /** Releases the main container GO component resources held by this object */
    public void releaseResources() {
        // The null check makes a second call harmless after _go has been cleared.
        if(null != _go) {
            _go.propertiesButton.removeActionListener(this);
            _go.objectTypeComboBox.removeActionListener(this);
            _go.releaseResources();
            _go = null;
        }
        super.releaseResources();
    }

}

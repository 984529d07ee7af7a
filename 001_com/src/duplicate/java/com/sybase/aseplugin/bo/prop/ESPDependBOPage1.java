/*
 * Shows which stored procedures and triggers reference the given extended stored procedure, as a
 * two-column table of name and creator. A combo box switches the table between the two lists. init
 * loads both lists from the ESPSO, fills the combo box and builds the table. After that,
 * actionPerformed swaps the table data when the combo box changes, and opens property dialogs for
 * the selected rows when the properties button is pressed. Each list's position in tables must
 * match its entry's position in the combo box, because the selected index picks both.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.ESPsCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.PropGOReferencePage;
import com.sybase.aseplugin.so.ESPSO;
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
import javax.swing.event.TableModelEvent;

class ESPDependBOPage1 extends ASEBasePropertiesPage2 implements ActionListener
{
    /**
     * Column headings for the table, name then creator, filled by initHeadings.
     */
    private Vector heading = new Vector();

    /**
     * One row list per combo box entry: index 0 holds the procedures and index 1 the triggers, in
     * the order initTable adds them.
     */
    private Vector tables = new Vector();

    private JLabelTableModel tableModel;

    private JTable table;

    /**
     * Stays 0 until init has built the table, so actionPerformed can ignore events that arrive
     * before the table model exists.
     */
    private int initready = 0;

    private ESPSO _so;

    private PropGOReferencePage _go;

    /**
     * <P>
     * Constructor for class ESPDependBOPage1.
     * <P>
     */
    public ESPDependBOPage1(ESPDependencyProperties dialog, ESPSO so)
    {
        super(dialog,new PropGOReferencePage(),MessageText.getString("DNAME_REFERENCEDBY"));
        _so = so;
        _go = (PropGOReferencePage)getJPanel();
        // These listeners are attached before init fills the combo box, so the events that filling
        // fires reach actionPerformed while initready is still 0.
        _go.propertiesButton.addActionListener(this);
        _go.objectTypeComboBox.addActionListener(this);
        // Stays disabled until a table row is selected; the selection listener set up in init
        // turns it on and off.
        _go.propertiesButton.setEnabled(false);
    }
    public String getHelpID()
    {
        return "HELP_ESP_PROP_REFERENCED_BY_1252";
    }

    private void initHeadings()
    {
        heading.addElement(MessageText.getString("DISP_NAME_TEXT"));
        heading.addElement(MessageText.getString("DISP_CREATOR_TEXT"));
    }

    private void initTable() throws SQLException
    {
        // Order matters: procedures first and triggers second, matching the combo box items added
        // in initComboBox.
        tables.addElement(_so.referbyProcedure());
        tables.addElement(_so.referbyTrigger());
    }

    private void initComboBox()
    {
        //View by
        _go.objectTypeComboBox.setRenderer(new MyCellRenderer());        //View with icon
        //Stored procedures
        ImageIcon spIcon = new ImageIcon(ASEImages.getStoredProcedureSmallImage());
        String spproc = MessageText.getString("DNAME_PROCEDURE");
        _go.objectTypeComboBox.addItem(new JLabel(spproc, spIcon,JLabel.CENTER));

        //Triggers
        ImageIcon trigtabIcon = new ImageIcon(ASEImages.getTriggerSmallImage());
        String trigtable = MessageText.getString("DNAME_TRIGGERS");
        _go.objectTypeComboBox.addItem(new JLabel(trigtable, trigtabIcon,JLabel.CENTER));
        
        // Starts on the procedures view, which matches the first list that init hands to the table
        // model.
        _go.objectTypeComboBox.setSelectedIndex(0);
    }
    
    public void init() throws SQLException
    {
        // Hide the standard buttons with ids 2 and 4
        getDialogSupport().getStandardButtonById(2).setVisible(false);

        getDialogSupport().getStandardButtonById(4).setVisible(false);

        initHeadings();
        initTable();
        initComboBox();
        // The model starts with the procedures list; column 0 holds JLabels and column 1 the
        // creator strings that actionPerformed reads back.
        tableModel = new JLabelTableModel(heading, (Vector)tables.elementAt(0));
        table = new JTable(tableModel);
        // Cells of JLabel class are drawn by MyCellRenderer so that the name column shows its
        // label.
        table.setDefaultRenderer((new JLabel()).getClass(),new MyCellRenderer());
        _go.objectsScrollPane.getViewport().setView(table);

        TableSelectionListener tsl = new TableSelectionListener()
        {
            public void deSelectAction()
            {
                _go.propertiesButton.setEnabled(false);
            }

            public void selectAction()
            {
                _go.propertiesButton.setEnabled(true);
            }
        };

        table.getSelectionModel().addListSelectionListener(tsl);

        // Only from here on does actionPerformed act on events.
        initready = 1;
    }


    public void actionPerformed(ActionEvent e)
    {
        int index = 0;
        //If we don't check this we will get null pointer
        //exception
        if(initready == 0)
            return;

        // The index serves both sources: the combo box uses it to pick a list, and the properties
        // button uses it to tell whether the rows are procedures or triggers.
        index = _go.objectTypeComboBox.getSelectedIndex();
        if(e.getSource() == _go.objectTypeComboBox)
        {
            Vector data = (Vector)tables.elementAt(index);
            // After the data is swapped, the selection is cleared and the properties button is
            // disabled until a row in the new list is picked.
            tableModel.setData(data);
            table.tableChanged(new TableModelEvent(tableModel));    
            _go.propertiesButton.setEnabled(false);
            table.clearSelection();
            table.revalidate();
            table.repaint();

        }else if(e.getSource() == _go.propertiesButton)
        {
            // The ESP container's parent is cast to the DatabaseBO that the property dialogs open
            // against.
            DatabaseBO dbbo = (DatabaseBO)((ESPsCtrBO)getParentCtr()).getParent();
            if(index == 0)
            {
                //procedure
                int [] rows = table.getSelectedRows();
                for(int i=0; i<rows.length; i++)
                {
                    // One procedure dialog opens per selected row, passing the creator from column
                    // 1 and the name text from column 0.
                    ContainerViewBO.openStoredProcedureProperties(dbbo,
                            (String)table.getValueAt(rows[i], 1),
                            ((JLabel)table.getValueAt(rows[i], 0)).getText());
                }
            }else if(index == 1)
            {
                                //trigger
                int [] rows = table.getSelectedRows();
                for(int i=0; i<rows.length; i++)
                {
                    String sptriggername = ((JLabel)table.getValueAt(rows[i], 0)).getText();
                    String spcreator = (String)table.getValueAt(rows[i], 1);
                    String tablename = "";
                    String owenername = "";
                    String ownerid = "";
                    try
                    {
                        // The trigger's table is found in three lookups: creator name to user ID,
                        // then trigger name plus that ID to table name and owner ID, then owner ID
                        // to owner name.
                        String userID = _so.getUserID(spcreator);
                        String[] nameAndId = _so.getTriggerTableName(sptriggername, userID);
                        tablename = nameAndId[0];
                        ownerid = nameAndId[1];
                        owenername = _so.getUserName(ownerid);
                    }catch(SQLException ex)
                    {
                        // After the error is shown the loop still goes on and opens the trigger
                        // dialog, with the names left empty for any lookup that did not complete.
                        Support.showDetailsError(this.getClass(),
                        getJDialog(), ex.getMessage(), ex);
                    }                    
                    
                    ContainerViewBO.openTriggerProperties(dbbo,
                        ContainerViewBO.getTableBO(dbbo, owenername,
                                            tablename),
                        spcreator, 
                        sptriggername);
                    
                }
            }
        }
    }
}

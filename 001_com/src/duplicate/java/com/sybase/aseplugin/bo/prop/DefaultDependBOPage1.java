/*
 * Lists the objects that reference a default, with a combo box switching between referencing
 * tables and referencing user types. Both lists are fetched once in init and kept in the tables
 * vector, indexed in the same order as the combo items. The selection listener enables the
 * properties button only while rows are selected. Pressing the button opens property dialogs for
 * the selected tables, or looks the selected user types up in a freshly opened user-types
 * container and opens their properties.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.DefaultsCtrBO;
import com.sybase.aseplugin.bo.TableBO;
import com.sybase.aseplugin.bo.UserTypeBO;
import com.sybase.aseplugin.bo.UserTypesCtrBO;
import com.sybase.aseplugin.go.prop.PropGOReferencePage;
import com.sybase.aseplugin.so.DefaultSO;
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

class DefaultDependBOPage1 extends ASEBasePropertiesPage2
       implements ActionListener
{
       /**
        * heading holds the two column titles; tables holds one row Vector per combo entry: index 0
        * tables, index 1 user types.
        */
       private Vector heading = new Vector();
       private Vector tables = new Vector();

       private JLabelTableModel tableModel;
       private JTable table;

       /**
        * Stays 0 until init finishes; actionPerformed returns at once while it is 0.
        */
       private int initready = 0;

       private DefaultSO _so;
       private PropGOReferencePage _go;

       /**
       * constructor
       */
       public DefaultDependBOPage1(DefaultDependencyProperties db, DefaultSO so)
       {
               super(db, new PropGOReferencePage(),
                     MessageText.getString("DNAME_REFERENCEDBY"));
               _so = so;
               _go = (PropGOReferencePage)getJPanel();

               // Listeners are registered here, before init fills the combo box, which is why
               // actionPerformed checks initready.
               _go.propertiesButton.addActionListener(this);
               _go.objectTypeComboBox.addActionListener(this);
       }

       public String getHelpID()
       {
               return "HELP_DEFAULT_PROP_REFERENCED_BY_1252";
       }

       /**
       * init table heading
       */
       private void initHeadings()
       {
               heading.addElement(MessageText.getString("DISP_NAME_TEXT"));
               heading.addElement(MessageText.getString("DISP_CREATOR_TEXT"));
       }

       /**
       * init table
       */
       private void initTable() throws SQLException
       {
               // The order here must match the combo items added in initComboBox, because the
               // selected combo index is used directly as an index into tables.
               tables.addElement(_so.referbyTable());
               tables.addElement(_so.referbyUserType());
       }

       /**
       * initialize the combobox
       */
       private void initComboBox()
       {
               _go.objectTypeComboBox.setRenderer(new MyCellRenderer());

               ImageIcon icon = TableBO.TABLE_ICON;
               String s = MessageText.getString("DNAME_TABLES");
               JLabel label = new JLabel(s, icon, JLabel.CENTER);
               _go.objectTypeComboBox.addItem(label);

               icon = UserTypeBO.UDT_ICON;
               s = MessageText.getString("DNAME_USERTYPES");
               label = new JLabel(s, icon, JLabel.CENTER);
               _go.objectTypeComboBox.addItem(label);

               // Adding items and selecting index 0 fire combo ActionEvents before the table
               // exists; initready, still 0, makes actionPerformed ignore them.
               _go.objectTypeComboBox.setSelectedIndex(0);
       }

       /**
       * init
       */
       public void init() throws SQLException
       {
               // Hides the dialog's standard buttons with ids 2 and 4 for this page.
               getDialogSupport().getStandardButtonById(2).setVisible(false);
               getDialogSupport().getStandardButtonById(4).setVisible(false);

               initHeadings();
               initTable();
               initComboBox();

               // The table starts with the list at index 0, matching the combo selection made in
               // initComboBox.
               tableModel = new JLabelTableModel(heading, (Vector)tables.elementAt(0));
               table = new JTable(tableModel);
               // Registers MyCellRenderer for cells whose column class is JLabel; column 0 holds
               // JLabels, as the casts in actionPerformed show.
               table.setDefaultRenderer((new JLabel()).getClass(), new MyCellRenderer());
               _go.objectsScrollPane.getViewport().setView(table);

               TableSelectionListener ll = new TableSelectionListener() {
                       public void deSelectAction()
                       {
                               _go.propertiesButton.setEnabled(false);
                       }

                       public void selectAction()
                       {
                               _go.propertiesButton.setEnabled(true);
                       }
               };

               table.getSelectionModel().addListSelectionListener(ll);

               // No row is selected yet, so the button starts disabled; setting initready last
               // lets combo events through only once the table and model exist.
               _go.propertiesButton.setEnabled(false);
               initready = 1;
       }

       /**
       * action performed
       */
       public void actionPerformed(ActionEvent ae)
       {
               if (initready == 0)
                       return;

               int dcType = _go.objectTypeComboBox.getSelectedIndex();

               if (ae.getSource() == _go.objectTypeComboBox)
               {
                       // Swaps in the stored list for the chosen type without querying again, then
                       // clears the selection and disables the button, since selected rows from
                       // the previous list no longer apply.
                       Vector result = (Vector)tables.elementAt(dcType);
                       tableModel.setData(result);
                       table.tableChanged(new TableModelEvent(tableModel));
                       _go.propertiesButton.setEnabled(false);
                       table.clearSelection();
                       table.revalidate();
                       table.repaint();
               }
               else if (ae.getSource() == _go.propertiesButton)
               {
                       // Assumes the parent container is a DefaultsCtrBO whose parent is the
                       // DatabaseBO.
                       DatabaseBO database = (DatabaseBO)((DefaultsCtrBO)getParentCtr()).getParent();

                       if (dcType == 0)
                       {
                               int [] rows = table.getSelectedRows();
                               for (int i = 0; i < rows.length; i++)
                               {
                                       // Column 0 holds a JLabel whose text is the name and column
                                       // 1 a String owner; each selected row opens its own table
                                       // properties dialog.
                                       String dbname = ((JLabel)table.getValueAt(rows[i], 0)).getText();
                                       String owner = (String)table.getValueAt(rows[i], 1);
                                       ContainerViewBO.openTableProperties(database, owner, dbname);
                               }
                       }
                       else if (dcType == 1)
                       {
                               // The user-types container is opened before getItem so that each
                               // selected name can be looked up; every selected item is then
                               // passed in one call to activateSelectedItemProperties.
                               UserTypesCtrBO utctr = new UserTypesCtrBO(database);
                               utctr.open(0);
                               int [] rows = table.getSelectedRows();
                               Vector selectedItems = new Vector();
                               for (int i = 0; i < rows.length; i++)
                               {
                                       String name = ((JLabel)table.getValueAt(rows[i], 0)).getText();
                                       selectedItems.addElement(utctr.getItem(name));
                               }
                               ContainerViewBO.activateSelectedItemProperties(selectedItems);
                       }
               }
       }
}

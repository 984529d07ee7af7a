/*
 * A property page lists the objects that refer to a rule. It loads two row lists from the RuleSO,
 * one for tables and one for user-defined types, and shows the list chosen in the object-type
 * combo box in a JTable. The constructor only wires the listeners, and init builds the headings,
 * data, combo box and table. After init, actionPerformed either swaps the shown list or opens
 * property dialogs for the selected rows. The combo box index also serves as the index into the
 * stored lists, so their orders must agree.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.RulesCtrBO;
import com.sybase.aseplugin.bo.TableBO;
import com.sybase.aseplugin.bo.UserTypeBO;
import com.sybase.aseplugin.bo.UserTypesCtrBO;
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

/**
 * RuleDependPage1 shows the objects (tables, user-defined datatypes) through
 * which the rule is referenced. The selection of the combo box picks the
 * matching list from tables and displays it.
 */

class RuleDependBOPage1 extends ASEBasePropertiesPage2 implements
    ActionListener
{

  /**
   * Column titles for the table model, name first and creator second, added once by initHeadings.
   */
  private Vector heading = new Vector();
  /**
   *  table, usertype
   */
  private Vector tables = new Vector();
  /**
   * Created in init and null before then, which is why actionPerformed ignores events until
   * initready is set.
   */
  private JLabelTableModel tableModel;
  private JTable table;
  /**
   *  Set to 1 once init has run; actions before that are ignored.
   */
  private int initready = 0;
  private RuleSO _so = null;
  private PropGOReferencePage _go;


  /**
   *  Constructor for the RuleDependBOPage1 object
   */
  public RuleDependBOPage1(RuleDependencyProperties dlg, RuleSO so)
  {
    super(dlg, new PropGOReferencePage(),  MessageText
        .getString("DNAME_REFERENCEDBY"));
    _so = so;
    _go = (PropGOReferencePage) getJPanel();
    // Listeners are registered here, but any action they receive before init finishes is dropped
    // by the initready guard.
    _go.propertiesButton.addActionListener(this);
    _go.objectTypeComboBox.addActionListener(this);
  }


  /**
   *  Gets the helpID attribute of the RuleDependBOPage1 object
   *
   *@return    The helpID value
   */
  public String getHelpID()
  {
    return "HELP_RULE_PROP_REFERENCED_BY_1252";
  }


  private void initHeadings()
  {
    heading.addElement(MessageText.getString("DISP_NAME_TEXT"));
    heading.addElement(MessageText.getString("DISP_CREATOR_TEXT"));
  }


  private void initTable()
      throws SQLException
  {
    // Index 0 holds the table rows and index 1 the user-type rows. actionPerformed picks a list
    // with the combo box index, so these positions must match the item order in initComboBox.
    tables.addElement(_so.referbyTable());
    // table
    tables.addElement(_so.referbyUserType());
    // udt
  }


  private void initComboBox()
  {

    _go.objectTypeComboBox
    .setRenderer(new MyCellRenderer());
    ImageIcon icon = TableBO.TABLE_ICON;
    String text = MessageText.getString("DNAME_TABLES");
    _go.objectTypeComboBox.addItem(new JLabel(text, icon,
        SwingConstants.CENTER));
    icon = UserTypeBO.UDT_ICON;
    text = MessageText.getString("DNAME_USERTYPES");
    _go.objectTypeComboBox.addItem(new JLabel(text, icon,
        SwingConstants.CENTER));
    // Index 0 matches the initial model, which init builds from element 0 of tables.
    _go.objectTypeComboBox.setSelectedIndex(0);
  }


  public void init()
      throws SQLException
  {
    // initialize table
    getDialogSupport().getStandardButtonById(2).
        setVisible(false);
    getDialogSupport().getStandardButtonById(4).
        setVisible(false);

    // initComboBox runs before tableModel exists. Adding items and setting the selection can fire
    // combo box action events at that point, and the initready guard keeps them from reaching the
    // null model.
    initHeadings();
    initTable();
    initComboBox();

    tableModel = new JLabelTableModel(heading, (Vector) tables.
        elementAt(0));

    table = new JTable(tableModel);

    // Registers MyCellRenderer for cells of class JLabel, the type that actionPerformed casts the
    // name column to.
    Class rend = new JLabel().getClass();
    table.setDefaultRenderer(rend,
        new MyCellRenderer());
    _go.objectsScrollPane.getViewport().setView(table);


    // Keeps the Properties button enabled only while at least one row is selected.
    TableSelectionListener tll = new TableSelectionListener()
    {
      public void deSelectAction()
      {
        _go.propertiesButton
        .setEnabled(false);
      }
      public void selectAction()
      {
        _go.propertiesButton
        .setEnabled(true);
      }
    };

    table.getSelectionModel().addListSelectionListener(tll);
    //Add the table selection listener
    _go.propertiesButton.setEnabled(false);
    //initialize Properties button to disable mode
    initready = 1;
  }


  public void actionPerformed(ActionEvent event)
  {
    if (initready == 0)
    {
      return;
    }

    int selected = _go.
        objectTypeComboBox.getSelectedIndex();

    // When the list is switched, the old row indexes no longer fit the new data. So the selection
    // is cleared and Properties is disabled.
    if (event.getSource() == _go.objectTypeComboBox)
    {
      Vector data = (Vector) tables.elementAt(selected);
      tableModel.setData(data);
      table.tableChanged(new TableModelEvent(tableModel));
      _go.propertiesButton.setEnabled(false);
      table.clearSelection();
      table.revalidate();
      table.repaint();
    } else
    {
      if (event.getSource() == _go.propertiesButton)
      {
        // These casts assume the page sits under a rules container whose parent is the database.
        DatabaseBO _parent =
            (DatabaseBO) ((RulesCtrBO)getParentCtr()).getParent();
        // For tables, column 0 holds a JLabel name and column 1 a String creator. Each selected
        // row opens its own table dialog, and an empty selection opens nothing.
        if (selected == 0)
        {
          String objName = null;
          //Associated table name
          String owner = null;
          //Owner name for the table
          int select[] = table.getSelectedRows();
          //Getting the selected rows
          for (int i = 0; i < select.length; i++)
          {
            objName = ((JLabel) table.getValueAt(
                select[i], 0)).getText();
            //Getting the name of the table
            owner = (String) table.getValueAt(
                select[i], 1);       
            ContainerViewBO.openTableProperties(_parent, owner, objName);
          }
        } else if (selected == 1)
        {
            // For user types, a container for the database is opened and each selected name is
            // looked up with getItem. All the found items go to a single
            // activateSelectedItemProperties call.
            UserTypesCtrBO _udtCtr = new UserTypesCtrBO(_parent);
            _udtCtr.open(0);
            String objName;
            int select[] = table.getSelectedRows();
            Vector vect = new Vector();
            for (int i = 0; i < select.length; i++)
            {
              objName = ((JLabel) table.getValueAt(
                  select[i], 0)).getText();
              vect.addElement(_udtCtr.getItem(objName));
            }
            ContainerViewBO.activateSelectedItemProperties(vect);
        }
      }
    }
  }

}

/*
 * Second mount page: it shows the decoded device specification as a table of device name and path,
 * where only the path can be edited. init records the specification as first loaded, and deploy
 * records it after editing. The wizard compares the two strings to decide whether to pass the
 * edited one to mount. The refresh button reloads the rows from a fresh copy of the wizard's
 * stored specification.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.wiz.DatabaseMountWizGOPage2;
import com.sybase.aseplugin.util.ui.JLabelTableModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableColumnModel;

class DatabaseMountWizBOPage2 extends ASEBaseWizardPage2 implements ActionListener 
{
   private DatabaseMountWizard  _parent;
   private JScrollPane    _jsp;
   private JLabelTableModel  _tableModel;
   private JTable         _jTable;
   private ASAButton     _refreshButton;

   public DatabaseMountWizBOPage2(DatabaseMountWizard wizard) 
   {
      super(wizard, new DatabaseMountWizGOPage2(), MessageText.getString("DB_MOUNT_WIZ_PAGE2_TITLE"));

      _parent = wizard;
      DatabaseMountWizGOPage2 _go = (DatabaseMountWizGOPage2) getJPanel();      
      _jsp = _go.getScrollPane ();
      _refreshButton = _go.getRefreshButton ();
      _refreshButton.addActionListener (this);
      
      final String colNames [] = new String [] { MessageText.getString ("MSG_DEVICE_NAME"), MessageText.getString ("DEVICE_PATH") };
      Vector colNamesVector = new Vector();
      for (int i = 0; i < colNames.length; i++)
         colNamesVector.addElement(colNames[ i ]);
         
      _tableModel = new JLabelTableModel (colNamesVector, new Vector());
      _jTable = new JTable (_tableModel) {
         // Only column 1, the device path, accepts edits.
         public boolean isCellEditable(int rowIndex, int colIndex) {
            if ( colIndex == 1)
               return true;
            else
               return false;
         }
      };
      _jTable.getColumn (MessageText.getString ("DEVICE_PATH")).setCellEditor(new DefaultCellEditor (new JTextField ()));
      _jsp.getViewport ().setView (_jTable);
      _jTable.setPreferredScrollableViewportSize (_jsp.getPreferredSize ());
   }

   /**
    * Set the column widths of the table
    */
   private void setupColWidth ()
   {
      // Splits the scroll pane width one fifth and four fifths, e.g. 500 pixels gives 100 for the
      // name and 400 for the path.
      final int totalColWidth = (int) _jsp.getPreferredSize ().getWidth ();
      final TableColumnModel colModel = _jTable.getColumnModel ();
      colModel.getColumn (0).setPreferredWidth( totalColWidth / 5);
      colModel.getColumn (1).setPreferredWidth( 4 * totalColWidth / 5);
   }

   /**
     * Reload the table from the decoded device specification
     */
   public void refreshTableModel ()
   {
      final Vector deviceSpec = _parent.getDecodedDeviceSpec();
      _tableModel.setData (deviceSpec);
      _jsp.getViewport ().setView (_jTable);
   }

   /**
    * Builds "'path' = 'name'" pairs with trimmed values, path first, e.g. rows (d1, /p1) and (d2,
    * /p2) give "'/p1' = 'd1' ,'/p2' = 'd2'". An empty table makes the substring call throw
    * StringIndexOutOfBoundsException.
    */
   public void init ()
   {
      refreshTableModel ();
      // set original device spec (used to determine if dev spec is changed when we deploy the wizard)
      Vector devData =_tableModel.getData ();
      String devSpec = "";
      for (int i=0; i < devData.size(); i++)
      {
         Vector row = (Vector) devData.elementAt (i);
         devSpec += "'" + row.elementAt (1).toString ().trim () + "' = ";
         devSpec += "'" + row.elementAt (0).toString ().trim ()  + "'"+" ,";
      }
      // What is cut is the " ," appended after the last pair.
      devSpec = devSpec.substring (0, devSpec.length() - 2); // remove that ", " from the end
      _parent.setDeviceSpecificationOriginal (devSpec);
   }

   public boolean deploy ()
   {
      // Commits a cell still being edited, so the string built below includes that edit.
      if (_jTable.isEditing ())
         _jTable.getCellEditor ().stopCellEditing ();
         

      Vector devData =_tableModel.getData ();
      String devSpec = "";
      for (int i=0; i < devData.size(); i++)
      {
         Vector row = (Vector) devData.elementAt (i);
         devSpec += "'" + row.elementAt (1).toString ().trim () + "' = ";
         devSpec += "'" + row.elementAt (0).toString ().trim ()  + "'"+" ,";
      }
      // Same string format as init, so an unedited table yields an equal string and mount receives
      // null.
      devSpec = devSpec.substring (0, devSpec.length() - 2); // remove that ", " 
      _parent.setDeviceSpecificationChanged (devSpec);
      return true;
   }
   
   public void actionPerformed (ActionEvent e)
   {
      // Commits any edit in progress before its row is replaced by the reload.
      if (_jTable.isEditing ())
         _jTable.getCellEditor ().stopCellEditing ();      
      refreshTableModel ();         
   }
   
}

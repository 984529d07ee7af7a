/*
 * Lists the table columns that reference an encryption key and opens a column's properties on
 * request. init loads each referenced column row from the key object into a multi-column list. It
 * keeps the Properties button enabled only while a row is selected, and registers this page as the
 * button's listener. actionPerformed then opens column properties for every selected row, locating
 * each column by database, schema, table and column name taken from the list.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.go.dlg.EncryptionKeyDependencyDlgGOPage;
import com.sybase.aseplugin.so.KeySO;
import com.sybase.aseplugin.util.ui.TableSelectionListener;
import com.sybase.central.SCDialogSupport;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

class EncryptionKeyDependencyBOPage extends ASEPageController
   implements ActionListener
{
   private EncryptionKeyDependencyDlgGOPage           _go;
   private KeySO _so;
   public EncryptionKeyDependencyBOPage(SCDialogSupport support, KeySO keySO)
   {
      super(support, new EncryptionKeyDependencyDlgGOPage(keySO.getFullyQualifiedName()));

      _so = keySO;
      _go = (EncryptionKeyDependencyDlgGOPage)getJPanel();
   }
   public String getHelpID()
   {
      return "HELP_EK_DLG_DEPENDENCIES_1253";
   }

   public void init()
   {
      // If the query fails with SQLException, the list simply stays empty or partly filled, and
      // the page still opens.
      try
      {
         Vector columns = _so.getReferencedColumnsList();
         Vector row;
         for (int i = 0; i<columns.size();i++)
         {
            // Each element is itself a row Vector, whose first three columns actionPerformed reads
            // as database, qualified table and column name.
            row = (Vector)columns.elementAt(i);
            _go.columnsMultiList.addRow(row);
         }
      }
      catch(SQLException ex)
      {
      }

      
      // The button starts disabled because nothing is selected yet, and the selection listener
      // toggles it from then on.
      _go.propertiesButton.setEnabled(false);

      TableSelectionListener tableSelectionListener = new TableSelectionListener()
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
      _go.columnsMultiList.getSelectionModel().addListSelectionListener(tableSelectionListener);
      _go.propertiesButton.addActionListener(this);
   }

   public void actionPerformed(ActionEvent e) 
   {
      // The server object is found from the key's connection, and every selected column is
      // resolved under it.
      ServerBO parent = ContainerViewBO.getServerBO( _so.getConnection() );

      // Open Column Properties

      String columnName, QTName, dbName, schema, table;
      int rows[] = _go.columnsMultiList.getSelectedRows();
      for (int i = 0; i<rows.length; i++)
      {
         dbName = (String)_go.columnsMultiList.getValueAt(rows[i],0);
         QTName = (String)_go.columnsMultiList.getValueAt(rows[i],1);
         // The qualified table name is split at its first dot, so "dbo.orders" gives schema "dbo"
         // and table "orders".
         int index = QTName.indexOf(".");
         schema = QTName.substring(0,index);
         table = QTName.substring(index + 1);
         columnName = (String)_go.columnsMultiList.getValueAt(rows[i],2);
         ContainerViewBO.openColumnProperties( ContainerViewBO.getTableBO( ContainerViewBO.getDatabaseBO(parent,dbName), schema, table), columnName);
      }
   }
}

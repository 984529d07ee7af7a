/*
 * Represents one stored procedure node in the tree and handles its commands. onCommand intercepts
 * two commands and passes every other command to the base class. Drop gathers matching sibling
 * items into a confirmation dialog and refreshes the parent once the dialog is confirmed. The
 * execute-in-DBISQL command either asks for parameter values through a dialog or sends a bare exec
 * statement. getContextMenu puts the execute item ahead of the inherited menu, and getDisplayName
 * formats the name column from the name, group number and owner.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.dlg.CallProcedureDlg;
import com.sybase.aseplugin.bo.dlg.ItemsConfirmDialog;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.StoredProcedureProperties;
import com.sybase.aseplugin.so.ProcedureSO;
import com.sybase.aseplugin.so.StoredProcedureSO;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

import sybase.isql.ISQLImages;

public class StoredProcedureBO extends ASEBaseCodeContainer
{
   public static final ImageIcon PROC_ICON =
      new ImageIcon(ASEImages.getStoredProcedureSmallImage());
   public static final ImageIcon New_PROC_ICON =
      new ImageIcon(ASEImages.getNewStoredProcedureImage());

   /**
    * Command id shared by the context menu item and the matching branch in onCommand; the two must
    * stay equal.
    */
   private static final int CMD_OPEN_DBISQL = 3083;

   public StoredProcedureBO(StoredProcedureSO so, ASEBaseContainer2 parent)
   {
      super(parent, so, PROC_ICON);
      setTitleImage(ASEUtils.getString("MSG_ADD_STORED_PROCEDURE"),
                    PROC_ICON.getImage());
      setMenuToolTipText(ASEUtils.getString("EDIT_MENU_SAVE_PROCEDURE"),
                         Support.getMnemonic("EDIT_MNEM_SAVE_PROCEDURE"),
                         ASEUtils.getString("EDIT_TTIP_SAVE_PROCEDURE"),
                         "procedure-name");
   }

   public ASEBasePropertiesDialog2 getPropertiesDialog()
   {
      return new StoredProcedureProperties((StoredProcedureSO)getSO(), getParent());
   }

   // overrides the method from the base class.
   // handles the 'confirm deletion' messages
   public void onCommand(JFrame parent, int command, Enumeration en, int actionCode)
   {
      // 106 = drop
      if (command == 106)
      {
         ArrayList list = new ArrayList();
         ArrayList owners = new ArrayList();
         Vector vTemp = new Vector();
         // Each selected item is visited, but the search is keyed on its toString text held in
         // vTemp, so two selections with the same text are searched only once.
         while (en.hasMoreElements())
         {
            ASEBaseCodeContainer c = (ASEBaseCodeContainer)en.nextElement();
            list.add(c);
            Object owner = c.getAttribute(1);
            Object db = c.getAttribute(3);
            String str = c.toString();
            if (vTemp.contains(str))
               continue;

            // getIterator(-1) walks the parent's children. Any child whose attributes 1 and 3
            // equal the selected item's owner and db goes into the list shown in the dialog, and
            // children missing either attribute are skipped.
            Iterator itItems = getParent().getIterator(-1);
            while (itItems.hasNext())
            {
               ASEBaseItem2 item = (ASEBaseItem2)itItems.next();
               Object o1 = item.getAttribute(1);
               Object o2 = item.getAttribute(3);
               if (o1 == null || o2 == null)
                  continue;
               if (o1.equals(owner) && o2.equals(db))
                  owners.add(item);
            }

            if (!vTemp.contains(str))
               vTemp.add(str);
         }
         // start as a modal dialog
         ItemsConfirmDialog dlg = new ItemsConfirmDialog(
            Support.createDialogSupport(parent),
            ASEUtils.getString("DNAME_STORED_PROCEDURES"),
            this,
            owners
            );

         // start returns true when the dialog completes; only then is the parent refreshed so the
         // deleted procedures drop out of view.
         if(dlg.start(this))
            getParent().refresh();
      }
      else if (command == CMD_OPEN_DBISQL)
      {
         ProcedureSO pso = (ProcedureSO) getSO();
         boolean hasInParams = false;
         try
         {
            // Each parameter entry is a String array whose third element is its mode. The first
            // "in" entry is enough to require the dialog.
            Iterator it = pso.getParamList().iterator();
            while (it.hasNext())
            {
               String[] info = (String[])it.next();
               if (info[2].equals("in"))
               {
                  hasInParams = true;
                  break;
               }
            }
         }
         catch (SQLException exc)
         {
            // On failure the error is shown and hasInParams stays false, so the procedure is still
            // opened with a bare exec statement.
            Support.showDetailsError(getConnection(), getClass(), parent, exc.getMessage(), exc);
         }

         if (hasInParams)
         {
            String sql = CallProcedureDlg.showDialog(parent, pso);
            // A null result means the dialog produced no statement, and DBISQL is not opened.
            if (sql != null)
               Support.getProvider().openDBISQL(parent, getConnection(), pso.getDatabaseName(), sql, false);
         }
         else
         {
            // Example: owner dbo and name p1 give "exec dbo.p1"; with a null or empty owner the
            // text is "exec p1".
            String owner = pso.getOwner();
            String sql = "exec ";
            if (owner != null && owner.length() > 0)
               sql += owner + ".";
            sql += pso.getName();
            Support.getProvider().openDBISQL(parent, getConnection(), pso.getDatabaseName(), sql, true);
         }
      }
      else
         super.onCommand(parent, command, en, actionCode);
   }

   public String getDisplayName(int column)
   {
      if (column == 0)
      {
         StoredProcedureSO o = (StoredProcedureSO)getSO();
         String name = o.getName();
         String owner = o.getOwner();
         String GPno = o.getGroupNumber();
         // Example: name p1, group number 1 and owner dbo display as "p1;1 (dbo)".
         return name + ";" + GPno + " (" + owner + ")";
      }
      else
         return super.getDisplayName(column);
   }

   public SCMenu getContextMenu()
   {
      ASEMenu menu = new ASEMenu();

      // The execute item comes first, followed by an ASEMenuItem made with no arguments and then
      // every item from the base menu.
      menu.addItem(new ASEMenuItem(CMD_OPEN_DBISQL,
                                   ASEUtils.getString("CONTEXT_MENU_EXEC_WITH_DBISQL_TEXT"),
                                   ASEUtils.getString("CONTEXT_MENU_EXEC_WITH_DBISQL_HINT"),
                                   '\0',
                                   ISQLImages.getImageIcon("isql16")));
      menu.addItem(new ASEMenuItem());
      menu.addItems(super.getContextMenu());
      return menu;
   }

   public boolean includeDDLGen()
   {
      return true;
   }
}

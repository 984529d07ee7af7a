/*
 * Shows a modal, resizable list of the current sessions of one temp database. showDialog must
 * create the shared static dialog support before constructing the controller, because the
 * constructor hands that field to the superclass; it then titles the dialog with the database
 * name, a message text and the connection's display name in brackets, and returns the render
 * result.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.TempDBSessionListDlgGOPage;
import com.sybase.aseplugin.so.TempDBSO;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;

/**
 * Dialog for showing current user sessions to a tempDB.
 */
public class TempDBSessionDialog extends ASEDialogController
{
   private static SCDialogSupport _ds;

   private static TempDBSessionDialogBOPage _dlgPage;

   public TempDBSessionDialog(TempDBSO  dbSO)
   {
      super(_ds, new SCPageController[1]);
      _dlgPage =
         new TempDBSessionDialogBOPage(_ds, new TempDBSessionListDlgGOPage(),
           dbSO);
      _pageControllers[0] = _dlgPage;
   }

   /**
    * show the dialog.
    *  
    * @param view the view
    */
   public static boolean showDialog(Container view, TempDBSO dbSO)
   {
      _ds = Support.createDialogSupport(view);
      TempDBSessionDialog dc = new TempDBSessionDialog(dbSO);
      _ds.setDialogController(dc);

      _ds.setTitle(dbSO.getName() + " "
         + MessageText.getString("MSG_SESSION_LIST") + " - ["
         + dbSO.getConnection().getDisplayName() + "]");
      _ds.setResizable(true);
      _ds.setModal(true);

      return _ds.render();
   }

   public void releaseResources()
   {
      // Clears the shared support so a later showDialog starts from a fresh one.
      _ds = null;
      super.releaseResources();
   }
}

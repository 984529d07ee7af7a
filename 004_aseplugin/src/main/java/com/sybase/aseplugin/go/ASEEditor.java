/*
 * Adds two items to the editor's popup menu: one saves the current text to a SQL file and one
 * replaces the text with a file's contents. Each action is created on first request and then
 * cached, so the menu and any other caller share the same instance. Both constructors run _init
 * after the superclass constructor, so the inherited popup menu already exists when the items are
 * appended.
 */
package com.sybase.aseplugin.go;

import com.sybase.asa.ASAEditor;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEFileFilter;
import com.sybase.aseplugin.bo.ASEProvider;
import com.sybase.aseplugin.bo.Support;
import com.sybase.central.editor.SCEditorImageLoader;
import com.sybase.util.SybMenuItem;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import javax.swing.Action;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

public class ASEEditor extends ASAEditor {
   Action _saveAction;
   Action _loadAction;

   //---------------------------------------------------------------------------
   // Constructor
   //---------------------------------------------------------------------------

   /** Creates a new instance of an ASEEditor */
   public ASEEditor() {
      super();
      _init();
   }

   public ASEEditor(boolean supportsEditing) {
      super(supportsEditing);
      _init();
   }

   void _init() {
      JPopupMenu menu = getPopupMenu();
    
      menu.addSeparator();
      menu.add(new SybMenuItem(getSaveAction()));
      menu.add(new SybMenuItem(getLoadAction()));
   }

   public Action getSaveAction() {
      if (_saveAction == null) {
         // The second argument is the name of the handler method below; it must match that
         // method's name exactly, including the capital S.
         _saveAction = new ReflectiveAction(this, "SaveActionPerformed",
            ASEUtils.getString("BBTN_SAVE"),
            SCEditorImageLoader.getImageIcon("save", 1003));
      }
      return _saveAction;
   }
  
   public Action getLoadAction() {
      if ( _loadAction == null  ) {
         _loadAction = new ReflectiveAction(this, "loadActionPerformed",
            ASEUtils.getString("BTTN_LOAD"),
            SCEditorImageLoader.getImageIcon("open", 1003));
      }
      return _loadAction;
   }
  

   /**
    * Save the sp into a file.
    */
   public void SaveActionPerformed() {
      String fileName = Support.browseForNewFile(Support.getViewerFrame(),
         null, ASEUtils.getString("BBTN_SAVE"), ASEFileFilter.SQL_FILES);

      if (fileName != null) {
         // Any dot counts as an extension, so "proc" becomes "proc.sql" but "my.proc" is left
         // unchanged.
         if (fileName.indexOf(".") == -1)
            fileName += ".sql";

         PrintWriter out = null;
         try {
            out = new PrintWriter(new BufferedWriter(
               new FileWriter(fileName)));
            out.println(getText());
            out.flush();
            // PrintWriter does not throw on write errors, so checkError is the only signal of a
            // failure; it is read before close and turned into an IOException named after the
            // file, which the catch then shows in a dialog.
            boolean failed = out.checkError();
            out.close();
            if (failed)
               throw new IOException(fileName);
         }
         catch (IOException e) {
            // Write failures are reported to the user.
            JOptionPane.showMessageDialog(null, e.getMessage(),
               ASEUtils.getString("BBTN_SAVE"), JOptionPane.ERROR_MESSAGE);
            return;
         }
      }
   }

   /**
    * Load a sp from a file.
    */
   public void loadActionPerformed() {
      try {
         String fileName = Support.browseForFile(Support.getViewerFrame(),
            ASEProvider.getSybaseOrSybrootDir(), null, ASEFileFilter.SQL_FILES);

         // A null name means the dialog was cancelled, and the editor text is left as it was.
         if (fileName != null) {
            String spString = Support.readSQLFile(fileName);
            setText(spString);
         }
      }
      catch (IOException e) {
      }
   }
}

/*
 * First mount page: it takes the manifest file name from the editor, passes it to the wizard and
 * enables Next only for a non-empty name. On Next it asks DatabaseSO to decode the device
 * specification from that manifest and stores the result in the wizard for page 2. Decoding is
 * skipped only when the name is unchanged and a specification is already stored.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ASEProvider;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.DatabaseMountWizGOPage1;
import com.sybase.aseplugin.so.DatabaseSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.event.DocumentEvent;

class DatabaseMountWizBOPage1 extends ASEBaseWizDocPage
   implements ActionListener
{
   private DatabaseMountWizGOPage1 _go;
   private DatabaseMountWizard _parent;
   /**
    * Set on each text change and on each activation, since onSetActive calls textValueChanged;
    * cleared only after a successful decode.
    */
   private boolean _blnManifestFileNameChanged;

   public DatabaseMountWizBOPage1(DatabaseMountWizard wizard)
   {
      super(wizard, new DatabaseMountWizGOPage1(), 
         MessageText.getString("DB_MOUNT_WIZ_PAGE1_TITLE"));

      _go = (DatabaseMountWizGOPage1)getJPanel();

      _parent = wizard;

      _go._chkWithVerify.addActionListener(this);
      _go.manifestFileNameEditor.addDocumentListener(this);
   }

   public void actionPerformed(ActionEvent e)
   {
      if(e.getSource() == _go._chkWithVerify)
         _parent.setWithVerify(_go._chkWithVerify.isSelected());
   }

   /**
    * For a local connection the file editor starts in the Sybase directory. Any error is shown,
    * and the parent window is still set afterwards.
    */
   public void init()
   {
      try
      {
         // If the server is local
         final boolean isLocal = getSO().getConnection().isLocal();
         _go.manifestFileNameEditor.setConnectionLocal(isLocal);
         if (isLocal)
         {
            // always the SYBASE directory
            final String initFilePath = ASEProvider.getSybaseDir().getAbsolutePath();
            _go.manifestFileNameEditor.setInitFilePath(initFilePath);
         }
      }
      catch (Exception e)
      {
         Support.showDetailsError(null, getClass(), getJDialog(), e.getMessage(), e);
      }

      _go.manifestFileNameEditor.setParentWindow(getJDialog());
   }

   public boolean onSetActive()
   {
      // Passing null runs the same update as a text edit, syncing the Next button and the wizard
      // with the current text.
      textValueChanged(null);
      return true;
   }

   public void textValueChanged(DocumentEvent e)
   {
      String manifestFileName = _go.manifestFileNameEditor.getTextField().getText();

      enableNextButton(manifestFileName.length() != 0);

      _parent.setManifestFileName(manifestFileName);

      _blnManifestFileNameChanged = true;
   }

   /**
    * Returns -1 after showing a decode error and 0 otherwise. The flag stays set on failure, so
    * the next attempt decodes again.
    */
   public int onWizardNext()
   {
      if(_blnManifestFileNameChanged || _parent.getDecodedDeviceSpec() == null)
      {
         DatabaseSO database = (DatabaseSO)getSO();

         try
         {
            _parent.setDecodedDeviceSpec(
               database.decodeDeviceSpecificationFromManifest(_parent.getManifestFileName()));
            
            _blnManifestFileNameChanged = false;
         }
         catch(SQLException e)
         {
            Support.showDetailsError(null, this.getClass(), getJDialog(), e.getMessage(), e);
            return -1;
         }
         catch(StringIndexOutOfBoundsException e)
         {
            Support.showError(null, this.getClass(), getJDialog(), MessageText.getString("INVALID_MANIFEST"));
            return -1;
         }
      }

      return 0;
   }
}

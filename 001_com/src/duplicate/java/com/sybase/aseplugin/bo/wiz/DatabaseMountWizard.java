/*
 * Mounts one or more databases from a manifest file, collecting the settings over three pages and
 * then calling DatabaseSO.mount. Page 1 stores the manifest file name and the device specification
 * decoded from that file. Page 2 stores the original and edited device specifications as strings.
 * Page 3 shows the text built by getSummary. Both onWizardFinish and getSummary call equals on the
 * original specification, so page 2 must have run init before either is called.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.DatabasesCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.central.SCPageController;

import java.sql.SQLException;
import java.util.Vector;

/**
 * Wizard for mounting databases
 *
 */
public class DatabaseMountWizard extends ASEBaseWizardDialog2
{
   private String   _strManifestFileName;
   private String   _strDBNameList;
   private boolean  _blnWithVerify;
   private String   _strDevSpecOriginal;
   private String   _strDevSpecChanged;
   /**
    * Rows decoded from the manifest, each a Vector whose element 0 is a device name and element 1
    * a device path, as page 2 reads them; null until page 1 decodes a manifest.
    */
   private Vector _vDecodedDevSpecFromManifest;

   public DatabaseMountWizard(DatabaseSO database,
      DatabasesCtrBO parent, String databaseLLList)
   {
      super(database, parent, 
         MessageText.getString("DB_MOUNT_WIZ_TITLE"));

      _strDBNameList = databaseLLList;
   }

   public SCPageController[] getPages()
   {
      SCPageController[] pages = new SCPageController[]
      {
         new DatabaseMountWizBOPage1(this),
         new DatabaseMountWizBOPage2 (this),
         new DatabaseMountWizBOPage3(this)
      };

      return pages;
   }

   /**
    * Returns null while nothing has been decoded, which page 1 uses to decide whether to decode.
    * Otherwise each row Vector is cloned into a new outer Vector, which is cloned again, so
    * callers can replace cells in the returned rows without changing the stored ones.
    */
   public Vector getDecodedDeviceSpec ()
   {
      if (_vDecodedDevSpecFromManifest == null)
         return null;

      Vector copy = new Vector ();      
      for (int i =0; i < _vDecodedDevSpecFromManifest.size(); i++)
         copy.addElement (((Vector) _vDecodedDevSpecFromManifest.elementAt (i)).clone ());
         
      return (Vector) copy.clone ();
   }
   
   public void setDecodedDeviceSpec (Vector decodedSpec)
   {
      _vDecodedDevSpecFromManifest = decodedSpec;
   }
   
   public void setDeviceSpecificationOriginal (String devSpec)
   {
      _strDevSpecOriginal = devSpec;
   }
   public void setDeviceSpecificationChanged (String devSpec)
   {
      _strDevSpecChanged = devSpec;
   }
   public void setManifestFileName(String fileName)
   {
      _strManifestFileName = fileName;
   }

   public String getManifestFileName()
   {
      return _strManifestFileName;
   }

   public void setWithVerify(boolean blnWithVerify)
   {
      _blnWithVerify = blnWithVerify;
   }

   /**
    * Returns true after a successful mount and parent refresh; on SQLException it shows the error
    * and returns false.
    */
   public boolean onWizardFinish()
   {
      DatabaseSO database = (DatabaseSO)getSO();

      try
      {
         // if no change to the device specification, indicate the device spec to be null
         database.mount(_strDBNameList, _strManifestFileName, 
            _blnWithVerify, 
            (_strDevSpecOriginal.equals (_strDevSpecChanged)? null : _strDevSpecChanged));

         // Refresh the parent sheet.
         ((DatabasesCtrBO)getParent()).refresh();
         return true;
      }
      catch(SQLException e)
      {
         Support.showDetailsError(this.getClass(), getJDialog(), e.getMessage(), e);
         return false;
      }
   }

   // Get a summary of the wizard settings.
   protected String getSummary()
   {
      final String YES = MessageText.getString("MSG_YES");
      final String NO = MessageText.getString("MSG_NO");
      StringBuffer buf = new StringBuffer("");

      buf.append(MessageText.getString("MANIFEST_FILE")).append(":\t")
         .append(_strManifestFileName).append("\n\n");
      buf.append(MessageText.getString("WITH_VERIFY")).append(":\t")
         .append(_blnWithVerify ? YES : NO).append("\n\n");
      // Reports YES when the device specification was edited on page 2, meaning a non-null
      // specification will be passed to mount.
      buf.append(MessageText.getString("DB_MOUNT_WIZ_PAGE2_TITLE")).append(":\t")
         .append (_strDevSpecOriginal.equals (_strDevSpecChanged)? NO : YES).append("\n");

      return buf.toString();
   }
}

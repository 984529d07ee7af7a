/*
 * Places a hold on a set of databases, optionally for an external dump, by collecting settings
 * over six pages and then calling DatabaseSO.quiesceHold. Pages set the tag, the external dump
 * flag, the manifest file, the override flag, dependency evaluation and any databases selected
 * automatically from dependencies. When dependency evaluation is on, the external dump flag is set
 * and the automatic list is non-empty, onWizardFinish appends those databases to the list passed
 * to quiesceHold. getSummary applies the same rule when listing the databases.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.DBsCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.central.SCPageController;

import java.sql.SQLException;
import java.util.StringTokenizer;

/**
 * Wizard for quiesce hold of databases, optionally for external dump.
 */
public class DatabaseQuiesceHoldWizard extends ASEBaseWizardDialog2
{
   private String       _strQuiesceHoldTag;
   private boolean      _blnForExternalDump;
   private String       _strDBNameList;
   /**
    * Starts empty so the equals("") checks in onWizardFinish and getSummary add nothing until a
    * page supplies a list.
    */
   private String       _strAutoSelectedDBList = "";
   private String       _strManifestFileName;
   private boolean      _blnWithOverride;
   private boolean      _blnEvaluateDependency;
   /**
    * Only stored and returned here; pages read it through skipToSummary.
    */
   private boolean      _blnSkipToSummary;
   
   public DatabaseQuiesceHoldWizard(DatabaseSO database,
      DBsCtrBO parent, String databaseLLList)
   {
      super(database, parent, 
         MessageText.getString("DB_QUIESCE_HOLD_WIZ_TITLE"));

      _strDBNameList = databaseLLList;
   }

   public SCPageController[] getPages()
   {
      SCPageController[] pages = new SCPageController[]
      {
         new DBQuiesceHoldWizBOIntroPage(this),
         new DBQuiesceHoldWizBOExternalDumpPage(this),
         new DBQuiesceHoldWizBOManifestFilePage(this),
         new DBQuiesceHoldWizBOEvaluateDependencyPage (this),            
         new DBQuiesceHoldWizBODependencyMatrixPage (this),
         new DBQuiesceWizBOSummaryPage(this)
      };

      return pages;
   }

   public void setTagName(String tagName)
   {
      _strQuiesceHoldTag = tagName;
   }
   public void setForExternalDump(boolean blnForExternalDump)
   {
      _blnForExternalDump = blnForExternalDump;
   }
   public void setManifestFileName(String fileName)
   {
      _strManifestFileName = fileName;
   }
   public void setWithOverride(boolean blnWithOverride)
   {
      _blnWithOverride = blnWithOverride;
   }
   public void setEvaluateDependency(boolean blnEvaluateDependency)
   {
      _blnEvaluateDependency = blnEvaluateDependency;
   }
   public boolean getEvaluateDependency()
   {
      return _blnEvaluateDependency;
   }
   public void setSkipToSummary(boolean blnSkipToSummary)
   {
      _blnSkipToSummary = blnSkipToSummary;
   }
   public boolean skipToSummary()
   {
      return _blnSkipToSummary;
   }
   /**
    * Wraps each comma-separated name in single quotes, e.g. "a,b" gives "'a', 'b'". Tokens are not
    * trimmed, so "a, b" gives "'a', ' b'". A list with no tokens leaves an empty string, and the
    * substring call then throws StringIndexOutOfBoundsException.
    */
   public String getEnquotedDatabaseList()
   {
      String dbNameEnquotedList = "";
      StringTokenizer tokenizer = new StringTokenizer(_strDBNameList, ",");
      while(tokenizer.hasMoreTokens())
      {
         String aDBName = tokenizer.nextToken();
         dbNameEnquotedList += "'" + aDBName + "', ";
      }
      // Drops the ", " added after the last name.
      dbNameEnquotedList = dbNameEnquotedList.substring(0, 
         dbNameEnquotedList.length() - 2);
      return dbNameEnquotedList;
   }
   public void setAutoSelectedDBList(String autoSelectedDBList)
   {
      _strAutoSelectedDBList = autoSelectedDBList;
   }
   public boolean onWizardFinish()
   {
      DatabaseSO database = (DatabaseSO)getSO();

      try
      {
        String dbList = _strDBNameList;
        // The automatic list is appended only when all three conditions hold, e.g. "db1" with
        // automatic list "db2" becomes "db1, db2".
        if (_blnEvaluateDependency && !_strAutoSelectedDBList.equals ("") && _blnForExternalDump)
        {
           // include this string to the list of selected databases
           dbList += ", " + _strAutoSelectedDBList;
        }
         database.quiesceHold(_strQuiesceHoldTag, dbList, 
            _blnForExternalDump, _strManifestFileName, _blnWithOverride);

         // Refresh the parent sheet.
         ((DBsCtrBO)getParent()).refresh();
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
      StringBuffer buf = new StringBuffer(MessageText.getString("TAG_NAME"));
      buf.append(":\t").append(_strQuiesceHoldTag).append("\n\n");
      buf.append(MessageText.getString("DATABASES")).append(":\t").append(_strDBNameList);
      // Without external dump, the databases line gets no trailing newlines and no manifest line.
      if(_blnForExternalDump)
      {
         // add the auto selected databases to the summary page
         String addOnList = (_blnEvaluateDependency && !_strAutoSelectedDBList.equals ("")) ?  (", " + _strAutoSelectedDBList) :  "";
         buf.append (addOnList).append ("\n\n");
         
         // The manifest line appears only when a file name has been set.
         if(_strManifestFileName != null)
            buf.append(MessageText.getString("MANIFEST_FILE"))
            .append(":\t").append(_strManifestFileName).append("\n\n");
      }

      return buf.toString();
   }
}

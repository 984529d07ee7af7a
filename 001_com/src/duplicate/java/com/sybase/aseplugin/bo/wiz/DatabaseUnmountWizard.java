/*
 * Collects unmount settings across six wizard pages and, on finish, unmounts the chosen databases
 * through the DatabaseSO and then refreshes the parent container. The pages push their choices
 * into this object through the setters. onWizardFinish and getSummary read the same fields. Both
 * add the automatically selected databases to the user's list only while dependency evaluation is
 * on and that list is non-empty.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.DBsCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.central.SCPageController;

import java.sql.SQLException;
import java.util.StringTokenizer;

public class DatabaseUnmountWizard extends ASEBaseWizardDialog2
{

	/**
	 * Empty means no delay was chosen; getSummary then prints the label with no value after it.
	 */
	private String 	_strWaitForDelayTime   = "";
	private String 	_strDBNameList;
	private String 	_strAutoSelectedDBList = "";

	private String _strManifestFileName;
	private boolean _blnWithOverride;
	/**
	 * Defaults to true, so auto-selected databases are included unless a page turns evaluation
	 * off.
	 */
	private boolean _blnEvaluateDependency = true;
	private boolean _blnSkipToSummary;

	public DatabaseUnmountWizard(DatabaseSO so, DBsCtrBO parent, String objects)
	{
		super(so, parent, MessageText.getString("DB_UNMOUNT_WIZ_TITLE"));

		_strDBNameList = objects;
	}//end constructor ---------------------------

	public SCPageController[] getPages()
	{
		// The array order is the order the wizard shows the pages, ending with the summary page.
		SCPageController[] controllers = new SCPageController[] {
			new DBUnmountWizBOIntroPage(this),
			new DBUnmountWizBOManifestPage(this),
			new DBUnmountWizBOEvalDependencyPage(this),
			new DBUnmountWizBODependencyMatrixPage(this),
			new DBUnmountWizBOOptionsPage(this),
			new DBUnmountWizBOSummaryPage(this)
		};
		return(controllers);
	}//end getPages() -----------------------

	public void setWaitForTimeDelay(String itemfromWaitForDelay)
	{
		_strWaitForDelayTime = itemfromWaitForDelay;
	}//end setWaitForTimeDelay() ----------

	public void setManifestFileName(String fileName)
	{
		this._strManifestFileName = fileName;
	}

	public void setWithOverride(boolean with_override)
	{
	    this._blnWithOverride = with_override;
  }

	public void setEvaluateDependency(boolean eval_dependency)
	{
	 		this._blnEvaluateDependency = eval_dependency;
	}

	public boolean getEvaluateDependency()
	{
	 		return _blnEvaluateDependency;
	}

	public void setSkipToSummary(boolean skip_to_summary)
	{
	 		this._blnSkipToSummary = skip_to_summary;
	}

	public boolean skipToSummary()
	{
	 		return _blnSkipToSummary;
	}

	public String getEnquotedDatabaseList()
	{
		String roledbList = "";
		// Tokens split on both commas and spaces, so "db1, db2" yields "'db1', 'db2'" once the
		// substring drops the trailing ", ". An empty or delimiter-only list leaves an empty
		// string, and the substring call then throws StringIndexOutOfBoundsException.
		StringTokenizer tokanizer = new StringTokenizer(this._strDBNameList,", ");
		while(tokanizer.hasMoreTokens())
		{
			roledbList += "'" + tokanizer.nextToken() + "', ";
		}
		roledbList = roledbList.substring(0,roledbList.length()-2);

		return roledbList;
	 }

	 public void setAutoSelectedDBList(String auto_dbList)
	 {
	 		 this._strAutoSelectedDBList = auto_dbList;
	 }

	public boolean onWizardFinish()
	{
		DatabaseSO so = (DatabaseSO)getSO();
		try
		{
			String mount_dbList = _strDBNameList;
			// Example: selected "db1" plus auto-selected "db2, db3" gives "db1, db2, db3" to
			// unMount.
			if(_blnEvaluateDependency && !this._strAutoSelectedDBList.equals(""))
			    mount_dbList += ", " + this._strAutoSelectedDBList;

			so.unMount(mount_dbList, _strManifestFileName, _blnWithOverride, _strWaitForDelayTime);
			((DBsCtrBO)getParent()).refresh();

			return true;
		}catch(SQLException e)
		{
			Support.showDetailsError(getClass(), getJDialog(), e.getMessage(), e);
			return(false);
		}

	}//end onWizardFinish() --------------------

	protected String getSummary()
	{
		StringBuffer summary = new StringBuffer("");

		summary.append(MessageText.getString("DATABASES")).append(":\t").append(_strDBNameList);

		// if _strAutoSelectedDBList available print it.
		if(_blnEvaluateDependency && !this._strAutoSelectedDBList.equals(""))
		    summary.append(",").append(this._strAutoSelectedDBList);

		summary.append("\n\n").append(MessageText.getString("MANIFEST_FILE")).append(":\t").append(_strManifestFileName).append("\n\n");
	  summary.append(MessageText.getString("MSG_WITH_OVERRIDE")).append(":\t").append(_blnWithOverride).append("\n\n");
	  summary.append(MessageText.getString("WAIT_FOR_DELAY")).append(":\t");

		// The HHMMSS unit label is appended only when a delay was entered.
		if(_strWaitForDelayTime.length() != 0)
	  		summary.append(_strWaitForDelayTime).append(" ").append(MessageText.getString("HHMMSS"));
	  summary.append("\n");

		return summary.toString();
	}


}//end class DatabaseUnmountWizard -----------------------

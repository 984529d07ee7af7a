/*
 * Shows a two-page property sheet for a scheduled job and writes the user's edits back to the job
 * object. The dialog keeps the container passed to its constructor in _sjcbo. The inner pages use
 * it for the administrator check, and the dialog uses it for the role check in onOk and onApply.
 * Each page fills its panel from the job object in init and enables Apply on change. In deploy,
 * each page compares panel values with the object and, for each difference, calls a setter and
 * then update with a numeric code.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ScheduledJobsCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.ScheduledJobPropGOPage1;
import com.sybase.aseplugin.go.prop.ScheduledJobPropGOPage2;
import com.sybase.aseplugin.so.ScheduledJobSO;
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

// Property Sheet for Job Property
public class ScheduledJobProperties extends ASEBasePropertiesDialog2
{
    /**
     * Typed as the jobs container rather than the generic parent, so getMaxAuthorization and
     * isAdministrator need no cast.
     */
    private ScheduledJobsCtrBO _sjcbo;
    
	public ScheduledJobProperties(ScheduledJobSO so, ScheduledJobsCtrBO parent) {
        super(so, parent);
        _sjcbo = parent;
	}

	/**
	 * Returns the page controllers.
	 */
	public SCPageController[] getPages() {
		return new SCPageController[] 
		{
			new ScheduledJobPropBOPage1(this),	// General info (ids, names, owner, ...)
			new ScheduledJobPropBOPage2(this)	// basic parameters, such as timeout, logging, server, etc.
		};
	}
	
    /**
     * Same role check as onApply: a user whose highest role is js_client_role gets a message and
     * false. super.onOk is skipped, and a null role string passes through to it.
     */
    public boolean onOk()
	{
		String highestAuth = _sjcbo.getMaxAuthorization();
        if ((highestAuth != null) && (highestAuth.equals("js_client_role") == true)) {
            Support.showInfo(MessageText.getString("ERR_JS_CLIENT_NO_PERMISSION"));
            return false;
        }
		return super.onOk();
	}

	/**
	 *  Applies the changes unless the user's highest role is js_client_role.
	 */
	public void onApply()
	{
		String highestAuth = _sjcbo.getMaxAuthorization();
        if ((highestAuth != null) && (highestAuth.equals("js_client_role") == true)) {
            Support.showInfo(MessageText.getString("ERR_JS_CLIENT_NO_PERMISSION"));
            return;
        }
		super.onApply();
	}
	
	/**
	 * This "page" contains general information about a job such as id, etc.
	 */
	
	class ScheduledJobPropBOPage1 extends ASEBasePropDocPage
	{
		private ScheduledJobSO _so;
		
		public ScheduledJobPropBOPage1(ScheduledJobProperties dlg)
		{
			super(dlg, new ScheduledJobPropGOPage1(), MessageText.getString("MSG_GENERAL"));
			
			_so = (ScheduledJobSO)getSO();
		}
		
		public String getHelpID()
		{
			return "HELP_SJ_PROP_GENERAL_1252";
		}
		
		/**
		 * The listener is attached only after every field is filled from the job object.
		 */
		public void init() throws SQLException
		{
			ScheduledJobPropGOPage1 panel = (ScheduledJobPropGOPage1)getJPanel();
			
			panel.setIDField(_so.getID());
			panel.setJobIDField(_so.getJobID());
			panel.setScheduleIDField(_so.getScheduleID());
			panel.setJobNameField(_so.getJobName());
			panel.setScheduleNameField(_so.getScheduleName());
			panel.setOwnerField(_so.getOwner());
			// creation date
			panel.setCreatedField(_so.getCreated());
			// setting the enablement of the job
			panel.setEnabledField(_so.getEnabled());
						
			// only an administrator can change the owner
			if (_sjcbo.isAdministrator())
				panel.setOwnerEditable(true);
			else
				panel.setOwnerEditable(false);			
			
			panel.addAllListener(this);
		}
		
		/**
		 * Only the owner is written from this page, with update code 5. A null owner field makes
		 * deploy return false. An unchanged owner returns true without any update.
		 */
		public boolean deploy() throws SQLException
		{
			ScheduledJobPropGOPage1 panel = (ScheduledJobPropGOPage1)getJPanel();
			
			String newOwner = panel.getOwnerField();

            if(newOwner == null)
            	return false;

                
            if(newOwner.equals(_so.getOwner()))
            	return true;

			_so.setOwner(newOwner);
			_so.update(5);
			return true;
		}
	}
	
	/**
	 * This "page" contains information about general properties of
	 * a job such as timeout, output logging, whether it's shared, server, etc.
	 */
	class ScheduledJobPropBOPage2 extends ASEBasePropDocPage implements ActionListener
	{
		// belongs to page
		private ScheduledJobSO	_so;
		
		public ScheduledJobPropBOPage2(ScheduledJobProperties dlg)
		{
			super(dlg, new ScheduledJobPropGOPage2(), MessageText.getString("MSG_PARAMETERS"));
			
			_so = (ScheduledJobSO)getSO();
		}
		
		public String getHelpID()
		{
			return "HELP_SJ_PROP_PARAMETERS_1252";
		}

		public void init() throws SQLException
		{
			ScheduledJobPropGOPage2 panel = (ScheduledJobPropGOPage2)getJPanel();
			
			// to be filled are the common parameters that are related to the job
			// as a container of job-specific settings.
			panel.setTimeoutField(_so.getTimeout());
			panel.setNoLogOutputField(!(_so.getOutputLogging()));
			panel.setSharedField(_so.getShared());
			panel.setDeleteOnCompletionField(_so.getDeleteOnCompletion());
			panel.setDisableOnFailureField(_so.getDisableOnFailure());
			
			// the combobox lists the servers the job can run on
			Vector serverNames = _so.getPossibleServerNames();
			panel.setServersField(serverNames);
			panel.setServerField(_so.getServerForDisplay());

			// An empty server list only produces an information message; init still attaches the
			// listeners and completes.
			if (serverNames.size() == 0)
				Support.showInfo(MessageText.getString("ERR_NO_JS_SERVERS_CONFIGURED"));
			
			panel.addAllListener(this);			
		}

		public boolean deploy() throws SQLException
		{
			ScheduledJobPropGOPage2 panel = (ScheduledJobPropGOPage2)getJPanel();
			// The four boolean settings are set on the object individually but sent in a single
			// update(4). For example, toggling both shared and disable-on-failure still yields one
			// update(4) call.
			boolean changeIt = false;
			
			boolean outputLogging = !(panel.getNoLogOutputField());
			boolean jobShared = panel.getSharedField();
			boolean disableOnFailure = panel.getDisableOnFailureField();
			boolean deleteOnCompletion = panel.getDeleteOnCompletionField();
			
			if (outputLogging != _so.getOutputLogging()) 
			{
				_so.setOutputLogging(outputLogging);
				changeIt = true;
			}
			if (jobShared != _so.getShared()) 
			{
				_so.setShared(jobShared);
				changeIt = true;
			}
			if (disableOnFailure != _so.getDisableOnFailure()) 
			{
				_so.setDisableOnFailure(disableOnFailure);
				changeIt = true;
			}
			if (deleteOnCompletion != _so.getDeleteOnCompletion()) 
			{
				_so.setDeleteOnCompletion(deleteOnCompletion);
				changeIt = true;
			}

			if (changeIt)
			{
				// If the batched update fails, the error details are shown and deploy returns
				// false, so the timeout and server steps below are not attempted.
				try
				{
					_so.update(4);
				} 
				catch(SQLException sqle)
				{
					Support.showDetailsError(this.getClass(), getJDialog(), 
							sqle.getMessage(), sqle);
					return false;
				}
			}			

			// The timeout has its own update code 8 and is handled the same way as the batch: a
			// failure is shown and deploy returns false.
			if (panel.getTimeoutField() != _so.getTimeout())
			{
				try
				{
					_so.setTimeout(panel.getTimeoutField());
					_so.update(8);
				} 
				catch(SQLException sqle)
				{
					Support.showDetailsError(this.getClass(), getJDialog(), 
							sqle.getMessage(), sqle);
					return false;
				}
			}
					

			// The server uses update code 7. Here an SQLException is not caught, so it leaves
			// deploy through its throws clause instead of being shown by this page.
			if (panel.getServerField() != _so.getServerForDisplay())
			{
				_so.setServer(panel.getServerField());
				_so.update(7);
			}
			
			return true;
		}
		
		
		public void actionPerformed(ActionEvent e)
		{
			enableApplyButton(true);
		}
	}
}

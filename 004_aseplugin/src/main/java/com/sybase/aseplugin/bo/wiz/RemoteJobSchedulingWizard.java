package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEBaseContainer2;
import com.sybase.aseplugin.bo.RJSScheduledJobsBO;
import com.sybase.aseplugin.bo.RJSTracer;
import com.sybase.aseplugin.bo.ScheduledJobsCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.JSBaseSO;
import com.sybase.aseplugin.so.RemoteJobSchedulingSO;
import com.sybase.aseplugin.so.ScheduledJobSO;
import com.sybase.aseplugin.sql.SQLListener;
import com.sybase.central.SCPageController;

import java.sql.SQLException;
import java.util.Enumeration;

/**
 * This is a wizard for scheduling a remote job
 */
public class RemoteJobSchedulingWizard extends JSBaseWizard{

	/**
	 * The tracer is created only when the SO starts without SQL. retrieveSQL then returns the SQL
	 * it captured.
	 */
	private RemoteJobSchedulingSO _rjsSO;
	private RJSTracer _tracer = null;
	
	public RemoteJobSchedulingWizard(RemoteJobSchedulingSO rjsSO, ASEBaseContainer2 pBO){
		super(rjsSO, pBO, ASEUtils.getString("MSG_ADD_SCHEDULED_JOB"));
		setWizardType(5);
		_rjsSO = rjsSO;
		if(rjsSO.getSQL() == null || rjsSO.getSQL().equals("")){
			startLogging();
		}
	}
	
	
	public String retrieveSQL(){
		// Without a tracer this returns "" rather than null.
		String str = "";
		
		if(_tracer != null){
			str = _tracer.getSQL();
		}
		return str;
	}


	private boolean startLogging(){
		_tracer = new RJSTracer(_rjsSO.getConnection());
		_rjsSO.getConnection().addSQLSchedulingListener(_tracer);
		return true;
	}

	/**
	 * Calls stopTracing on every scheduling listener on the connection, not just this wizard's
	 * tracer.
	 */
	public void removeListeners(){
		Enumeration enu;
		if(_rjsSO.getConnection().hasSQLSchedulingListeners()){
			enu = _rjsSO.getConnection().getSQLSchedulingListeners();
			while(enu.hasMoreElements()){
				((SQLListener)enu.nextElement()).stopTracing();
			}
		}
	}
	
	public boolean hasSQL(){
		return _rjsSO.hasSQL();
	}
	
	public boolean cancel(){
		removeListeners(); // remove Schedlisteners
		// Cancelling also turns scheduling support off through Support.
		Support.setEnableScheduling(false);
		super.cancel();
		return true;
	}


	/**
	 * Always returns false.
	 */
	public boolean getStatus(){
		return false;
	}

	   public SCPageController[] getPages()
	   {
			return JSWizBOPages.getRemoteSchedulingPages(this,getWizParent(),false);
	   }
	   
	   /**
	    * A failure to create the job is shown, and deploy then returns the error dialog's result. The local
	    * scheduled-jobs folder is refreshed only when its scheduler is installed, and refresh
	    * errors are dropped.
	    */
	   public boolean deploy(){
		   
		   try{
			((RemoteJobSchedulingSO) getSO()).getScheduledJobSO().create();
		   } catch (SQLException e){
			   return Support.showDetailsError(getConnection(), this.getClass(), getJDialog(), e.getMessage(), e);
		   }
			ScheduledJobsCtrBO scheduleFolder = ((RJSScheduledJobsBO)getParent()).getLocalJSFolder();
			if(scheduleFolder != null){
				try{
					if(scheduleFolder.isSchedulerInstalled())
						scheduleFolder.refresh();
				} catch (SQLException e){
				}
			}
		   return true;
	   }
	   
		/**
		* Returns the SO for the case specified by str ("job", "sched"
		* or "sj"); for any other value the wizard's own SO is returned.
		*
		* @return SO the SO for the requested case
		*/
	   public JSBaseSO getSO(String str){
			   
		   // A null str throws NullPointerException. Any unknown value returns the wizard's own
		   // SO.
		   RemoteJobSchedulingSO jsSO = (RemoteJobSchedulingSO)getSO();
		   ScheduledJobSO sjSO = jsSO.getScheduledJobSO();
		   if(str.equals("job")){
			   return sjSO.getJobSO();
		   } else if(str.equals("sched")){
			   return sjSO.getScheduleSO();
		   } else if(str.equals("sj")){
			   return sjSO;
		   } else {		   
			   return jsSO;
		   }
	   }
	   
	   
	   
	   public String getJSServerName(){
		   return _rjsSO.getScheduledJobSO().getConnection().getServerName();
	   }   


	public void setJobCmd(String cmd){
		
		_rjsSO.setSQL(cmd);
		
	}	   
	   
	   /**
		* Returns the wizard summary string.
		*
		* @return String the wizard summary string.
		*/
	   public String getSummaryString(){
		// A fresh summary page is built, and onSetActive fills it before its text is read.
		JobSchedulerSummaryWizBOPage chPage = new JobSchedulerSummaryWizBOPage (this);
		chPage.onSetActive();
		return chPage.getSummary();
	   }
	   
}

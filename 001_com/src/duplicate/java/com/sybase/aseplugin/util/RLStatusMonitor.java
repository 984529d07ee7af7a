package com.sybase.aseplugin.util;

import com.sybase.aseplugin.bo.ASEBaseContainer2;
import com.sybase.aseplugin.bo.ConnectionBO;
import com.sybase.aseplugin.bo.ReplicationBO;
import com.sybase.aseplugin.bo.SubscriptionBO;
import com.sybase.aseplugin.so.ConnectionSO;
import com.sybase.aseplugin.so.ReplicationSO;
import com.sybase.aseplugin.so.SubscriptionSO;
import com.sybase.aseplugin.sql.ASResultSet;
import com.sybase.aseplugin.sql.RLSQLResourceBundle;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * The RLStatusMonitor Class for monitoring the run time status of the objects of the plugin during
 *  refresh operation of the N.E tree
 */

public class RLStatusMonitor {

	private ReplicationSO _repSO = null;

	private ReplicationBO _repBO = null;

	private static final String STATUS_MONITOR_THREAD = "RLStatusMonitor";// thread name

	public final static String TRACE_CATEGORY = "STATUS";// Trace Category

	/**
	 * Holds at most one entry per id within each BO type, because register replaces an earlier
	 * match. The methods that change or walk the list are synchronized on this monitor.
	 */
	Vector registeredList = new Vector();

	/**
	 * Constructor - stores the SO and the BO of the ReplicationNode that will be refreshed later on and
	 * creates a persistent connection to the SO
	 * 
	 * @param so
	 * @param bo
	 * @throws Exception
	 */
	public RLStatusMonitor(ReplicationSO so, ReplicationBO bo) throws Exception {
		Debug.trace(this,
			"Start RLStatusMonitor" + " - thread: " + Thread.currentThread().getName());
		_repSO = so;
		_repBO = bo;
		_repSO.getConnection();// creates persistant connection to the repSO

	}

	/**
	 * Called when the garbage collector has determined that no more references exist for the
	 * RLStatusMonitor Object.
	 */
	protected void finalize() throws Throwable {
	}

	
	/**
	 * @return STATUS_MONITOR_THREAD - the thread name of the Monitor
	 */
	public String toString() {
		return STATUS_MONITOR_THREAD;
	}

	/**
	 * Checks the states of the registered objects and refreshes the tree where they changed
	 */
	public synchronized void monitorReplication() {
		Debug.trace(this,
			"monitorReplication()" + " in " + STATUS_MONITOR_THREAD + " - thread: " +
		Thread.currentThread().getName());

		//Variables
		Vector monitorList = new Vector();// list of objects in the tree which needed to be refreshed
		boolean done = false;// done flag
		ASResultSet rs = null;

		// Any other exception ends both checks silently. Whatever was queued before it is still
		// refreshed below.
		try {
			// Retrieve the data for the Replication Node
			RLSQLResourceBundle sqlBundle = RLSQLResourceBundle.getSQLBundle("");
			// get the connection
			rs = new ASResultSet(_repSO.getConnection());

			// First check the Connections
			try {			
				//Select the values from the table
				int order = 2;
				// Open the connections and get all first row of the result set
				String cmd =sqlBundle.getString("MONITOR_CONNS", new String[] {_repSO.getDDB()});
				rs.open(cmd);
				//With this value of done i want to mark if an problem was detected
				while (rs.getNextRow() && done == false) {					
					//Get a list of the rows attribute values
					String serverName = rs.getColumnString(order);
					int state = rs.getColumnInt(order + 1);

					Enumeration elementList = registeredList.elements();

					// Check if that's the row we are interested in and register the states with the current row.
					while (elementList.hasMoreElements()) {
						ASEBaseContainer2 element = (ASEBaseContainer2) elementList.nextElement();
						if (element instanceof ConnectionBO) {
							ConnectionBO connBO = (ConnectionBO) element;
							String displayName = connBO.getSO().getDisplayName();
							// A row matches by display name. Only a state that differs from the
							// one held in the SO counts as a change.
							if (displayName.equals(serverName) && state != ((ConnectionSO) connBO.getSO()).getState()) {
								monitorList.addElement(_repBO);
								done = true;
							}
						}
					}
				}
			} catch (SQLException e) {
			} finally {
				// The result set is closed even when an SQLException was swallowed above.
				rs.close();
			}
			// if no connection problems detected
			if (done == false) {
				// Then check the Subscriptions
				rs = new ASResultSet(_repSO.getConnection());
				try {
					//Select the values from the table
					int order = 2;
					// Open the connections and get all first row of the result set
					String cmd =sqlBundle.getString("MONITOR_SUBS", new String[] {_repSO.getDDB()});
					rs.open(cmd);
					// Unlike the connection loop, this scans every row. Each changed subscription
					// queues its own parent.
					while (rs.getNextRow()) {						
						//Get a list of the rows attribute values
						String replicateName = rs.getColumnString(order);						
						int state = rs.getColumnInt(order + 1);
						
						Enumeration elementList = registeredList.elements();
						// Check if that's the row we are interested in and register the states with the current row.
						while (elementList.hasMoreElements()) {
							ASEBaseContainer2 element = (ASEBaseContainer2) elementList.nextElement();
							if (element instanceof SubscriptionBO) {
								SubscriptionBO subsBO = (SubscriptionBO) element;
								String displayName = subsBO.getSO().getDisplayName();
								if (displayName.equals(replicateName) && state != ((SubscriptionSO) subsBO.getSO()).getState()) {
									// The subscription's parent is queued for refresh, not the
									// subscription itself.
									monitorList.addElement(element.getParent());
								}
							}
						}
					}
				} catch (SQLException e) {
				} finally {
					rs.close();
				}
			}
		} catch (Exception e) {
		}

		// refresh N.E tree
		if (monitorList.size() > 0) {
			// This runs outside the try, so changes found before a failure are still refreshed.
			// Nothing is refreshed when no change was found.
			_repBO.monitorRefresh(monitorList);
		}
	}

	/**
	 * Checks if a certain ASEBaseContainer2 object is in the registeredList of the
	 * RLStatusMonitor and returns its index in this list.
	 * 
	 * @param obj
	 * @return int
	 */
	public int indexofRegisteredObject(ASEBaseContainer2 obj) {
		// Entries match only within the same BO type, compared by getId(). Any other
		// ASEBaseContainer2 type always returns -1.
		if (obj instanceof ConnectionBO) {
			Enumeration elementList = registeredList.elements();
			int count = 0;
			while (elementList.hasMoreElements()) {

				ASEBaseContainer2 element = (ASEBaseContainer2) elementList.nextElement();
				if (element instanceof ConnectionBO) {
					ConnectionBO connBO1 = (ConnectionBO) element;
					ConnectionBO connBO2 = (ConnectionBO) obj;
					if (connBO1.getId().equals(connBO2.getId())) {
						return count;
					}
				}
				// count advances for every element, whatever its type, so the result is a position
				// in the whole list that removeElementAt can use.
				count++;
			}

		} else if (obj instanceof SubscriptionBO) {
			Enumeration elementList = registeredList.elements();
			int count = 0;
			while (elementList.hasMoreElements()) {

				ASEBaseContainer2 element = (ASEBaseContainer2) elementList.nextElement();
				if (element instanceof SubscriptionBO) {
					SubscriptionBO subsBO1 = (SubscriptionBO) element;
					SubscriptionBO subsBO2 = (SubscriptionBO) obj;
					if (subsBO1.getId().equals(subsBO2.getId())) {
						return count;
					}
				}
				count++;
			}
		} else if (obj instanceof ReplicationBO) {
			Enumeration elementList = registeredList.elements();
			int count = 0;
			while (elementList.hasMoreElements()) {

				ASEBaseContainer2 element = (ASEBaseContainer2) elementList.nextElement();
				if (element instanceof ReplicationBO) {
					ReplicationBO repBO1 = (ReplicationBO) element;
					ReplicationBO repBO2 = (ReplicationBO) obj;
					if (repBO1.getId().equals(repBO2.getId())) {
						return count;
					}
				}
				count++;
			}
		}

		return -1; //return default value
	}

	/**
	 * Registers a certain ASEBaseContainer2 object to the registeredList
	 * 
	 * @param obj
	 */
	public synchronized void register(ASEBaseContainer2 obj) {
		// Registering an id that is already present replaces the earlier entry and moves it to the
		// end of the list.
		int index = indexofRegisteredObject(obj);
		if (index != -1) {
			registeredList.removeElementAt(index);
		}
		registeredList.addElement(obj);
	}

	/**
	 * unRegisters a certain ASEBaseContainer2 object from the registeredList
	 * 
	 * @param obj
	 */
	public synchronized void unRegister(ASEBaseContainer2 obj) {
		// An object that is not registered is ignored.
		int index = indexofRegisteredObject(obj);
		if (index != -1) {
			registeredList.removeElementAt(index);
		}
	}

}//end of class

/*
 * Lists the server's processes, marks each one that blocks another, and can refresh itself on a
 * timer. onNotify starts a java.util.Timer on action 203 and cancels it on 204, taking the period
 * from a user preference. getItems reads processes from a fresh container SO, wraps each in a
 * ProcessBO, then makes a second pass to give blocking processes their icon and flag. getHeadings
 * numbers columns with a running index, so a column left out shifts the indexes of every later
 * one.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.ProfileHelper;
import com.sybase.aseplugin.so.ASEBaseItemSO;
import com.sybase.aseplugin.so.ProcessSO;
import com.sybase.aseplugin.so.ProcessesCtrSO;
import com.sybase.aseplugin.so.SDCInstanceSO;

import java.sql.SQLException;
import java.util.Timer;
import java.util.Vector;

import javax.swing.JFrame;

public class ProcessesCtrBO extends ASEBaseContainer2 {

    private Timer _timer;

    /** Constructs a top-level <code>ProcessesCtrBO</code> for the specified
      * <code>ServerBO</code> parent.
      */
    public ProcessesCtrBO(ServerBO serverParent) {
        super(ASEUtils.getString("DNAME_PROCESSES"), serverParent);
        setCtrSO(new ProcessesCtrSO(getConnection()));
    }

    /** Constructs a top-level <code>ProcessesCtrBO</code> for the specified
      * <code>ServerBO</code> parent and server instanceid.
      */
	public ProcessesCtrBO(ServerBO serverParent, String serverInstanceId) {
		super(ASEUtils.getString("DNAME_PROCESSES"), serverParent);
		// Differs from the other constructor only in passing serverInstanceId and false to the
		// container SO.
		setCtrSO(new ProcessesCtrSO(getConnection(), serverInstanceId, false));

	}

    ASEBaseItem2 getItemBO(ASEBaseItemSO iso) {
        return new ProcessBO((ProcessSO)iso, this);
    }
    
    public boolean onNotify(JFrame frame, int action, int which) {
    	if(action == 203) {
    		String refreshSetting = ProfileHelper.getPreference("Setting.ProcessFolderRefresh"); 
    		if(refreshSetting == null)
    			refreshSetting = "10";
    		
    		// The preference is read as seconds and converted to milliseconds: the default "10"
    		// gives 10000. A value of 0 or below schedules nothing, and a non-numeric value makes
    		// Long.valueOf throw NumberFormatException.
    		long interval = Long.valueOf(refreshSetting) * 1000;
    		if(interval > 0) {
    			if(_timer == null)
                    _timer= new Timer();
                // A delay of 0 runs the first refresh at once, then every interval milliseconds on
                // the timer's background thread.
                _timer.schedule(new RefreshProcessFolderTask(this),0,interval);
        	}
       	}
        
    	if(action == 204) {
    		// A cancelled Timer cannot take new tasks, so the field is cleared and the next 203
    		// creates a new one.
    		if(_timer != null)
            	_timer.cancel();
			_timer = null;
        }
        
        // Both actions still reach the helper, so its own handling runs after the timer change.
        return _helper.onNotify(frame, action, which);
    }
    
    public Object[] getDetailsPanels(JFrame frame) {
        if(_detailsPanels == null) {
            _detailsPanels = new Object[]{
               // All Processes detail panel
               Support.createDetailsListPanel(
                   ASEUtils.getString("DNAME_ALL_PROCESSES")),
               // Blocked Processes detail panel
               Support.createDetailsListPanel(
                            ASEUtils.getString("DNAME_BLOCKED_PROCESSES"),
                                      new BlockedProcessesDetailsBO(this))
            };
        }
        return _detailsPanels;
    }

    public Vector getItems(int action) throws SQLException {
	// Builds its own container SO with a null instance id instead of using the one set in the
	// constructor.
	ProcessesCtrSO ps = new ProcessesCtrSO(getConnection(), null, false);
	Vector bos = new Vector();

	Vector v = (Vector) ps.open(1, null);

	// collecting blocked id's
	Vector blocked = new Vector();

	// A null result from open leaves bos empty, so an empty Vector is returned.
	if (v != null) {
	    for (int i = 0; i < v.size(); i++) {
		ProcessSO pso = (ProcessSO) v.elementAt(i);

		bos.addElement(new ProcessBO(pso, this));
		String b = pso.getBlockedID();

		// "0" counts as not blocked, so only real blocker ids are collected.
		if ((b != null) && (!b.equals("0")))
		    blocked.add(b);
	    }
	}

	// mark every process that blocks another one
	for (int i = 0; i < bos.size(); i++) {
	    ProcessBO pbo = (ProcessBO) bos.elementAt(i);
	    String sid = ((ProcessSO) pbo.getSO()).getID();

	    if (blocked.size() == 0)
		break;

	    // Each matched id is removed, so the list shrinks, and the outer loop stops once it is
	    // empty. Example: processes 8 and 9 are both blocked by 7, giving ["7","7"]. Process 7
	    // matches and removes one entry, leaving ["7"], which no later id matches.
	    for (int b = 0; b < blocked.size(); b++) {
		String bid = (String) blocked.elementAt(b);

		if (sid.equals(bid)) {
		    pbo.setImageIcon(ProcessBO.BLOCKING_PROCESS_ICON);
		    ((ProcessSO) pbo.getSO()).setBlocking();
		    blocked.removeElementAt(b);
		    break;
		}
	    }
	}

	return bos;
    }

    public ASEBaseHeader[] getHeadings() {
	// This is a String comparison: "12.0" sorts before "12.5", so a server reporting that version
	// gets no IP address column and no login date column.
	boolean is121x = (getConnection().getVersion().compareTo("12.5") < 0);
	// Build up the array of the headings, and return it.
	Vector v = new Vector();
	int col = 0;

	// col++ numbers columns in the order they are added. With every column present, program is
	// index 8 and login date is 12. Below 12.5, program becomes 7.
	v.addElement(new ASEBaseHeader(ASEUtils.getString("DISP_ID_TEXT"),
				    col++, 50, ASEBaseHeader.NUMBER));

	v.addElement(new ASEBaseHeader(ASEUtils.getString("DISP_LOGIN_TEXT"),
				     col++, 70));

	v.addElement(new ASEBaseHeader(ASEUtils.getString("DISP_STATUS_TEXT"),
				    col++, 80));

	v.addElement(new ASEBaseHeader(ASEUtils.getString("DISP_COMMAND_TEXT"),
				    col++, 140));

	v.addElement(new ASEBaseHeader(
		ASEUtils.getString("DISP_BLOCKING_PROCESS_TEXT"), col++, 50,
                                        ASEBaseHeader.NUMBER));

	v.addElement(new ASEBaseHeader(
		ASEUtils.getString("DISP_TIME_BLOCKED_TEXT"), col++, 80,
                                        ASEBaseHeader.NUMBER));

	v.addElement(new ASEBaseHeader(
		ASEUtils.getString("DISP_HOSTNAME_TEXT"), col++, 125));

	if (!is121x)
	    v.addElement(new ASEBaseHeader(
		ASEUtils.getString("DISP_IPADDR_TEXT"), col++, 125));

	v.addElement(new ASEBaseHeader(
		ASEUtils.getString("DISP_PROGRAM_TEXT"), col++, 125));

	v.addElement(new ASEBaseHeader(
		ASEUtils.getString("DISP_FID_TEXT"), col++, 50,
                                        ASEBaseHeader.NUMBER));

	v.addElement(new ASEBaseHeader(
		ASEUtils.getString("DISP_CPU_TEXT"), col++, 80,
                                        ASEBaseHeader.NUMBER));

	v.addElement(new ASEBaseHeader(
		ASEUtils.getString("DISP_PHYS_IO_TEXT"), col++, 80,
                                         ASEBaseHeader.NUMBER));

	if (!is121x)
	    v.addElement(new ASEBaseHeader(
		ASEUtils.getString("DISP_LOGIN_DATE_TEXT"), col++, 140,
		ASEBaseHeader.DATE));

	// The instance id column appears only on a cluster connection, and only when this container's
	// SO is not an SDCInstanceSO.
	if(getConnection().isCluster() && !(getSO() instanceof SDCInstanceSO)) {
	    v.addElement(new ASEBaseHeader(
			ASEUtils.getString("DISP_SDC_INSTANCE_ID_TEXT"),
			col++,80));
	}
	return (ASEBaseHeader[]) v.toArray(new ASEBaseHeader[v.size()]);
    }

}

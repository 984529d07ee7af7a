/*
 * Hands out Swing timers keyed by server name: getTimer lazily creates one shared manager, stops
 * and detaches a matching earlier timer, then creates and records a new one.
 */
package com.sybase.aseplugin.util;

import com.sybase.aseplugin.bo.ReplicationBO;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Timer;

public class TimerManager {

	protected static TimerManager _tMgr = null;
	protected Vector timersList;

   protected TimerManager() {
   	timersList = new Vector();
	}

   public static Timer getTimer (String serverName, int millis, ReplicationBO repBO) {
      
   	// if we don't have a manager yet
   	if (_tMgr == null) {
   		_tMgr = new TimerManager();
   	}	
   			
   	// stop and drop an existing timer for this server
		Enumeration tObjs = _tMgr.timersList.elements();
      
      int pos = 0;
		while (tObjs.hasMoreElements()) {
			ServerTimer currST = (ServerTimer)tObjs.nextElement();
			if (serverName.equals(currST.getServerName())) {
				Timer t = currST.getTimer();
				// Detaching the old ReplicationBO first keeps it from receiving further ticks.
				t.removeActionListener(currST.getRepBO());
				t.stop();
				_tMgr.timersList.remove(pos);
			}
        pos++;  
		}   		
      // Returned unstarted; once the caller starts it, repBO gets an action event every millis
      // milliseconds.
      Timer newTimer = new Timer (millis, repBO);
     _tMgr.timersList.addElement(new ServerTimer(serverName, newTimer, repBO));
     return newTimer; 
   }
}

/*
 * Pairs a server name with its Swing timer and the ReplicationBO registered as that timer's
 * listener, so TimerManager can find, detach and stop it.
 */
package com.sybase.aseplugin.util;

import com.sybase.aseplugin.bo.ReplicationBO;

import javax.swing.Timer;

class ServerTimer {
   protected String _serverName;
   protected Timer _timer;
   protected ReplicationBO _repBO;
   
   ServerTimer (String serverName, Timer timer, ReplicationBO repBo) {
      _serverName = serverName;
      _timer = timer;
      _repBO = repBo;
   }
   public String getServerName() {
      return _serverName;
   }
   public Timer getTimer() {
      return _timer;
   }
   public ReplicationBO getRepBO() {
      return _repBO;
   }
}

/*
 * Lists job run history from the management database and wraps each returned row in a
 * JobHistorySO. The two flags, set before open, choose one of four sp_listjobhistory calls:
 * running only, all users, both, or neither.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class JobHistoriesCtrSO extends ASEBaseCtrSO {
  private boolean _showAllUsers = false;
  private boolean _showRunningOnly = false; 
  
  public JobHistoriesCtrSO(ASConnection cn) {
    super(cn);
  }

  public void setShowAllUsers(boolean show) {
    _showAllUsers = show;
  }
  
  public void setRunningOnly(boolean show) {
    _showRunningOnly = show;
  }
  
  public List open(int sortBy, Object[] criteria) throws SQLException {
    Vector items = new Vector();
    String sql = null;
    if (_showRunningOnly)
      if (_showAllUsers)
        sql = "exec sybmgmtdb..sp_listjobhistory "+
          "'list=running,all_users'";
      else
        sql = "exec sybmgmtdb..sp_listjobhistory "+
          "'list=running'";
    else if (_showAllUsers) 
      sql = "exec sybmgmtdb..sp_listjobhistory "+
        "'all_users'";
    else
      sql = "exec sybmgmtdb..sp_listjobhistory ";
    
    getRSet().open(sql);
    String[] vals;
    JobHistorySO item;
    while (getRSet().getNextRow()) {
      vals = getRSet().getColumnsAsArray();
      // The first column holds the run ID, which becomes the item's name.
      item = new JobHistorySO(_conn, vals[JobHistorySO.ID]);
      item.setType("JS_JOBHIST");
      item.load(vals);
      // Passed on so that each item's remove adds all_users to its drop option.
      item.setAllUsers(_showAllUsers);
      items.addElement(item);
    }

    getRSet().close();
    return items;
  }
}

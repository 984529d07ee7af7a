/*
 * Shows one server log line as a list item, with an error icon when the LogSO reports matches, and
 * keeps the line in _script for copying. For commands 100 and 107, the messages of all selected
 * lines are joined into one new LogSO. It is built from the last selected line's fields and shown
 * in a dialog.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.LogProperties;
import com.sybase.aseplugin.so.LogSO;

import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class LogBO extends ASEBaseItem2 {
  public static final ImageIcon LOG_ICON = new ImageIcon(ASEImages.getLogSmallImage());
  public static final ImageIcon LOG_ERROR_ICON = new ImageIcon(ASEImages.getLogErrorSmallImage());

  public LogBO(LogsDetailsBO logDetailsCtr, LogSO lso) {
    super(lso, logDetailsCtr, lso.hasMatches() ? LOG_ERROR_ICON : LOG_ICON);
    // The raw line plus a newline is what gets copied, since copy is enabled below.
    _script = lso.getLine() + "\n";
  }

  public ASEBasePropertiesDialog2 getPropertiesDialog() {
    return new LogProperties((LogSO)getSO(), getDetailsParent());
  }

  public boolean includeDelete() {
    return false;
  }

  public boolean includeCopy() {
    return true;
  }

  public boolean isOkToBatch(int command) {
    return super.isOkToBatch(command) || command == 100 || command == 107;
  }

  public void onCommand(JFrame f, int command, Enumeration itemDatas, int buttonSource) {
    if ((command == 100 || command == 107) && itemDatas != null) {
      String msg = "";
      LogBO logBO;
      LogSO logSO = null;

      while (itemDatas.hasMoreElements()) {
        logBO = (LogBO)itemDatas.nextElement();
        logSO = (LogSO)logBO.getSO();
        // Messages "a" and "b" give "a\nb\n"; logSO ends as the last selected item.
        msg += logSO.getMessage() + "\n";
      }

      // Cluster logs also carry the instance id, so they use the LogSO constructor that takes it.
      if (logSO.isCluster()) {
        logBO = new LogBO(
            (LogsDetailsBO)getDetailsParent(),
            new LogSO(
            logSO.getServer(), logSO.getSDCInstanceId(),
            logSO.getEngineId(), logSO.getFamilyId(),
            logSO.getProcessId(), logSO.getDate(),
            logSO.getSource(), msg));
      } else {
        logBO = new LogBO(
            (LogsDetailsBO)getDetailsParent(),
            new LogSO(
            logSO.getServer(), logSO.getEngineId(), logSO.getFamilyId(),
            logSO.getProcessId(), logSO.getDate(), logSO.getSource(),
            msg));
      }
      showDialog(f, logBO);
    }
    else if (command == 100 || command == 107)
      showDialog(f, this);
    else
      super.onCommand(f, command, itemDatas, buttonSource);
  }
}

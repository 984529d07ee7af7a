/*
 * Page that lists rows from DatabaseSO.getDatabaseDeviceDatabaseList for the databases chosen for
 * unmount. It gathers the names in each row's third column into a sorted set of dependent
 * databases. That set is joined into a comma-separated string, handed to the wizard as its
 * auto-selected list, and repeated in a warning when the user presses Next. init has to run before
 * onWizardNext for the warning to appear.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.DBQuiesceHoldWizGODependencyMatrixPage;
import com.sybase.aseplugin.so.DatabaseSO;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.TreeSet;
import java.util.Vector;

class DBUnmountWizBODependencyMatrixPage extends ASEBaseWizardPage2 {

  public DBQuiesceHoldWizGODependencyMatrixPage _go;

  private DatabaseUnmountWizard _parent;
  /**
   * Stays empty unless init finds dependencies, and while empty no warning is shown.
   */
  private String _strUnselectedDBs = "";

  public DBUnmountWizBODependencyMatrixPage(DatabaseUnmountWizard parent) {
    super(parent, 
          new DBQuiesceHoldWizGODependencyMatrixPage(),
          MessageText.getString("DB_UNMOUNT_WIZ_PAGE4_TITLE"));
    _parent = parent;
    _go = (DBQuiesceHoldWizGODependencyMatrixPage)getJPanel();
  }

  public void init() throws SQLException {
    DatabaseSO dbSO = (DatabaseSO)getSO();

    TreeSet dependentDBSet = new TreeSet();
    Vector dependencyData = new Vector();
    // Each row is a String array whose third element holds dependent names. An empty third element
    // means that row has none.
    dependencyData = dbSO.getDatabaseDeviceDatabaseList(_parent.getEnquotedDatabaseList());

    for(int i = 0; i < dependencyData.size() ; i++){
      String[] strValues = (String[])dependencyData.elementAt(i);
      _go._tableMultiList.addRow(strValues);
      if(!strValues[2].equals("")) {
        // Both comma and space act as delimiters and empty tokens are dropped, so "db1, db2"
        // yields db1 and db2.
        StringTokenizer st = new StringTokenizer(strValues[2],", ");
        while(st.hasMoreTokens()) {
        String temp = (st.nextToken());
        // The TreeSet keeps the names sorted and holds each one only once.
        if(!dependentDBSet.contains(temp)) {
          dependentDBSet.add(temp);
        }
      }
    } 
  }

    if(!dependentDBSet.isEmpty()) {
      Iterator itr = dependentDBSet.iterator();
      while(itr.hasNext()) {
        // A set {a, b} builds "a,b," here, and the next line trims the trailing comma to give
        // "a,b".
        _strUnselectedDBs = _strUnselectedDBs + itr.next() + ",";
      }
      _strUnselectedDBs = _strUnselectedDBs.substring(0,_strUnselectedDBs.length()-1);
      _parent.setAutoSelectedDBList(_strUnselectedDBs);
      _go._autoSelectLabel.setText(MessageText.getString("DB_WIZ_AUTO_SELECT_LABEL_DEPENDENCIES"));
    } else {
      _go._autoSelectLabel.setText(MessageText.getString("DB_WIZ_AUTO_SELECT_LABEL_NO_DEPENDENCIES"));
    }
  }
  public int onWizardNext() {
    if(!_strUnselectedDBs.equals("")) {
      MessageText msgText = new MessageText(
          MessageText.getString("DB_WIZ_AUTO_SELECT_WARNING"),
          _strUnselectedDBs);
      Support.showWarning(null, this.getClass(), getJDialog(), msgText.toString());
    }
    // Always returns 0, so the warning never stops the wizard from moving on.
    return 0;
  }

  public boolean onSetActive(){
    return !_parent.skipToSummary();
  }

}

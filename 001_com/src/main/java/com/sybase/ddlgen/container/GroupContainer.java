package com.sybase.ddlgen.container;

import com.sybase.ddlgen.ASConnection;

public class GroupContainer extends DDLBaseContainer {
  public GroupContainer() {
  }

  public void open(ASConnection conn) {
    _ddlString = "";
  }

  public void setDependencyString(String ddl) {
    synchronized (_dependencyString) {
      _dependencyString.append(ddl);
    }
  }
}

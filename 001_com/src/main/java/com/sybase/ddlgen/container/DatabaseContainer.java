package com.sybase.ddlgen.container;

import com.sybase.ddlgen.ASConnection;
import com.sybase.ddlgen.DDLGlobalParameters;

public class DatabaseContainer extends DDLBaseContainer {
  private String[] _columns;
  private short _databaseType;

  public DatabaseContainer(String[] columns, DDLBaseContainer parent, DDLGlobalParameters params) {
    _columns = columns;
    _parent = parent;
    _name = columns[0];
    setDDLGlobalParameters(params);
  }

  public void setDatabaseType(short type) {
    _databaseType = type;
  }

  public void open(ASConnection conn) {
    _ddlString = "";
  }
}

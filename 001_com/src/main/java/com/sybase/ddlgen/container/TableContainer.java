package com.sybase.ddlgen.container;

import com.sybase.ddlgen.ASConnection;

public class TableContainer extends DDLBaseContainer {
  public TableContainer() {
  }

  public void open(ASConnection conn) {
    _ddlString = "";
  }
}

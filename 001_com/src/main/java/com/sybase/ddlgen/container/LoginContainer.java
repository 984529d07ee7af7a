package com.sybase.ddlgen.container;

import com.sybase.ddlgen.ASConnection;

public class LoginContainer extends DDLBaseContainer {
  public LoginContainer() {
  }

  public void open(ASConnection conn) {
    _ddlString = "";
  }
}

package com.sybase.ddlgen.item;

import com.sybase.ddlgen.ASConnection;
import com.sybase.ddlgen.DDLBaseException;
import com.sybase.ddlgen.container.DDLBaseContainer;

public class EngineGroupItem extends DDLBaseItem {
  private String[] _columns;

  public EngineGroupItem(String[] columns, DDLBaseContainer container) {
    _parent = container;
    _columns = columns;
  }

  public void open(ASConnection dbConn) throws DDLBaseException {
    _ddlString = generateDDL();
  }

  public String generateDDL() {
    return "";
  }
}

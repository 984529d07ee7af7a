package com.sybase.ddlgen.item;

import com.sybase.ddlgen.ASConnection;
import com.sybase.ddlgen.DDLBaseException;
import com.sybase.ddlgen.container.DDLBaseContainer;

/**
 * One engine group: the engines listed in its row make it again with one sp_addengine each.
 */
public class EngineGroupItem extends DDLBaseItem {
  private static final int ENGINES = 0;
  private static final int GROUP_NAME = 1;

  private String[] _columns;
  private String[] _engines;

  public EngineGroupItem(String[] columns, DDLBaseContainer container) {
    _parent = container;
    _columns = columns;
  }

  public void open(ASConnection dbConn) throws DDLBaseException {
    _name = _columns[GROUP_NAME];
    // The engine numbers are stored comma separated, as in "0,1,2".
    _engines = _columns[ENGINES].length() == 0 ? new String[0] : _columns[ENGINES].split(",");
    _ddlString = generateDDL();
  }

  public String generateDDL() {
    StringBuffer sb = new StringBuffer("print '").append(_name).append("'\n\n");
    sb.append("use master\ngo \n\n");
    for (int i = 0; i < _engines.length; i++) {
      sb.append("exec sp_addengine ").append(_engines[i].trim()).append(", '").append(_name).append("'\n");
      sb.append("go \n\n");
    }
    return sb.toString();
  }
}

/*
 * Lists a stored procedure's parameters in a multi-column list, one row per parameter showing its
 * name, datatype, mode and remarks. The values come from the procedure object, and the help topic
 * comes from the constructor argument rather than a fixed string.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAIconTextData;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.prop.StoredProcedurePropGOParamsPage;
import com.sybase.aseplugin.so.ProcedureSO;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

public class ProcedurePropParamsPage extends ASEBasePropertiesPage2
{
  private StoredProcedurePropGOParamsPage _go;
  private ProcedureSO _so;
  private String _helpID;

  public ProcedurePropParamsPage(ASEBasePropertiesDialog2 dialog, String helpID)
  {
    super(dialog, new StoredProcedurePropGOParamsPage(), MessageText.getString("MSG_PARAMETERS"));

    _so = (ProcedureSO)getSO();
    _go = (StoredProcedurePropGOParamsPage)getJPanel();
    _helpID = helpID;
  }

  public void init() throws SQLException
  {
    // Each list entry is a String array with at least four elements, read by position. Rows are
    // added in the list's order, and init does not clear rows added earlier.
    List paramList = _so.getParamList();
    for (Iterator it=paramList.iterator(); it.hasNext();)
    {
      String[] vals = (String[]) it.next();
      String name = vals[0];
      String datatype = vals[1];
      String mode = vals[2];
      String remarks = vals[3];
      ASAIconTextData obj_name = new ASAIconTextData(name);
      ASAIconTextData obj_datatype = new ASAIconTextData(datatype);
      ASAIconTextData obj_mode = new ASAIconTextData(mode);
      ASAIconTextData obj_remarks = new ASAIconTextData(remarks);
      _go.paramsMultiList.addRow(new Object[]{obj_name, obj_datatype, obj_mode, obj_remarks});
    }
  }

  public String getHelpID()
  {
    // Returns whatever the caller passed to the constructor, including null.
    return _helpID;
  }
}

package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAIconTextData;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ColumnBO;
import com.sybase.aseplugin.go.prop.ViewPropGOColumnsPage;
import com.sybase.aseplugin.so.ViewSO;

import java.sql.SQLException;
import java.util.List;

/**
 *  This class represents the Columns page on the Views Properties dialog.
 */

class ViewPropColumnsPage extends ASEBasePropertiesPage2 {

  private ViewSO _so;
  private ViewPropGOColumnsPage _go;

  /******************************************************************************
   * ViewPropColumnsPage - Class Constructor
   * 
   * @param parent
   *          Reference to the Properties Dialog parent of this Page.
   ******************************************************************************/

  public ViewPropColumnsPage(ViewProperties parent) {
    // The panel passed to super is the one getJPanel() returns below, so the cast to
    // ViewPropGOColumnsPage relies on this argument.
    super(parent, new ViewPropGOColumnsPage(), MessageText.getString("DNAME_COLUMNS"));

    _so = (ViewSO) getSO();
    _go = (ViewPropGOColumnsPage) getJPanel();

  }

  /******************************************************************************
   * init - This function is called by SC to populate this Page with the current
   * data for this particular object.
   * 
   * @throws SQLException .
   ******************************************************************************/

  public void init() throws SQLException {

    List columns = _so.getColumns();

    // Each element is a String array holding the column name at index 0 and the type at index 1.
    // An empty list leaves the table with no rows.
    for(Object column : columns) {
      String[] colInfo = (String[]) column;
      String colName = colInfo[0];
      String type = colInfo[1];
      ASAIconTextData name = new ASAIconTextData(ColumnBO.ICON_COLUMN, colName);
      ASAIconTextData datatype = new ASAIconTextData(type);
      // Rows are appended to the list.
      _go.columnsMultiList.addRow(new Object[] {
          name, datatype
      });
    }
  }

  /**
   * getHelpID
   */
  public String getHelpID() {
    return "HELP_VIEW_PROP_COLUMNS_1252"; //$NON-NLS-1$
  }
}

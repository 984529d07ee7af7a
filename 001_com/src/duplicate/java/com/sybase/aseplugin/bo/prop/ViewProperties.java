package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.so.ViewSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

/**
 * This class represents the properties dialog for a View object.
 */

public class ViewProperties extends ASEBasePropertiesDialog2 {

  /******************************************************************************
   * ViewProperties - Class Constructor
   * 
   * @param so
   *          Reference to the server object of the view.
   * @param scContainer
   *          Reference to the SC_Container that holds the view.
   ******************************************************************************/

  public ViewProperties(ViewSO so, SCContainer2 scContainer) {
    super(so, scContainer);
  }

  /**
   * Returns the General, Columns and Permissions pages of this dialog.
   * 
   * @return array of pages.
   */
  public SCPageController[] getPages() {

    // The array order sets the page order: General, Columns, Permissions. Each page casts getSO()
    // to ViewSO, which the ViewSO constructor parameter keeps valid.
    return new SCPageController[] {
        new ViewPropGeneralPage(this), new ViewPropColumnsPage(this),
        new ViewPropPermissionsPage(this)
    };
  }

}

/*
 * Builds the tab list and the title for the server properties dialog. getPages creates page
 * controllers for the ServerSO given at construction and orders them: general first, then the
 * monitor page on Windows when an interfaces file exists, then configuration, then the auto
 * expansion and password complexity pages when the server reports them applicable. getTitle joins
 * the server name, display type and dialog name.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ConnectionInfo;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.TopBO;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.central.SCPageController;

import java.sql.SQLException;
import java.util.Vector;

/**
 * The Properties page for the server. This is a tabbed notebook containing the
 * Server Properties page
 */
public class ServerProperties extends ASEBasePropertiesDialog2 {

  /**
   * Set once when the class loads: 2 when ASEUtils.OS_WINDOWS is true, otherwise 1.
   */
  public static int CONFIG_PAGE_INDEX = ASEUtils.OS_WINDOWS ? 2 : 1;

  private ServerSO _serverSO;

  public ServerProperties(ServerSO so, TopBO topBO) {
    super(so, topBO);
    _serverSO = so;
  }

  public ServerProperties(ServerSO so, TopBO topBO, int initialPage) {
    super(so, topBO, initialPage);
    _serverSO = so;
  }

  public SCPageController[] getPages() {

    ServerPropGeneralPage general = new ServerPropGeneralPage(this, _serverSO);
    ServerPropMonitorPage monitor = new ServerPropMonitorPage(this, _serverSO);
    ServerPropConfigPage config = new ServerPropConfigPage(this, _serverSO);

    ServerPropPasswdConfigPage passwdconfig = new ServerPropPasswdConfigPage(
        this, _serverSO);

    ServerPropExpansionPage expansion = new ServerPropExpansionPage(this,
        _serverSO);

    Vector v = new Vector();
    v.add(general);
    if (ASEUtils.OS_WINDOWS && ConnectionInfo.isInterfacesFileExist())
      v.add(monitor);
    ServerPropConfigPage propConfigPage = new ServerPropConfigPage(this,
        _serverSO);
    v.add(propConfigPage);

    // check whether auto expansion configuration option exists
    try {
      // A SQLException from this check is swallowed, so the expansion page is left out and the
      // dialog still opens with the other pages.
      if (_serverSO.isAutoExpansionApplicable()) {
        v.add(expansion);
      }
    } catch (SQLException e) {
    }

    // check whether login mangement password complexity
    // configuartion options exist if the current login has sso_role role
    try {
      // The password page needs both sso_role and an applicable complexity option; a SQLException
      // from either check leaves the page out.
      if (_serverSO.getConnection().hasRole("sso_role")) {
        if (_serverSO.isPwdComplexityApplicable())
          v.add(passwdconfig);
      }
    } catch (SQLException e) {

    }

    // Copying by index keeps the insertion order, which becomes the tab order.
    SCPageController[] pages = new SCPageController[v.size()];
    for (int i = 0; i < pages.length; i++)
      pages[i] = (SCPageController) v.elementAt(i);

    return pages;
  }

  public String getTitle() {

    String serverHead = getConnection().getServerName() + " ";
    String typeTail = _serverSO.getDisplayType() + " ";
    // For server SRV1 with display type Server this gives "SRV1 Server " followed by the dialog
    // name, which getFullTitle then completes using the connection.
    String wholeTitle = serverHead + typeTail + getDialogDisplayName();

    return Support.getFullTitle(wholeTitle, getSO().getConnection());
  }

}

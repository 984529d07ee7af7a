package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.wiz.LoadProfileWizard;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.ASEBaseItemSO;
import com.sybase.aseplugin.so.LoadProfileSO;
import com.sybase.aseplugin.so.LoadProfilesCtrSO;
import com.sybase.aseplugin.util.WrkldMgmtUtilities;

import java.util.Enumeration;

import javax.swing.JFrame;

/**
 * Container for workload management load profile objects.
 */
public class LoadProfilesCtrBO extends ASEBaseContainer2 {

  /**
   * Counter used only while the static constants below are initialised: each constant takes the
   * next value, giving column numbers 0 to 10 in declaration order, so reordering the declarations
   * renumbers the columns.
   */
  private static int pos = 0;
  // Column/header number constants.
  private static final int LPROFILE_LP_NAME = pos++;
  private static final int LPROFILE_PROFILE_TYPE = pos++;
  private static final int LPROFILE_CONN_WT = pos++;
  private static final int LPROFILE_CPU_WT = pos++;
  private static final int LPROFILE_RUNQ_WT = pos++;
  private static final int LPROFILE_IO_WT = pos++;
  private static final int LPROFILE_ENGINE_WT = pos++;
  private static final int LPROFILE_USER_WT = pos++;
  private static final int LPROFILE_HYSTERESIS = pos++;
  private static final int LPROFILE_LOGIN_REDIR = pos++;
  private static final int LPROFILE_DYN_MIRGR = pos++;
  /**
   * Created in the constructor on the parent's connection; also supplies the connection for the
   * authorization check.
   */
  private LoadProfilesCtrSO _lpCtrSO;

  /**
   * Create a new load profile container.
   *
   * @param parent The parent object for this container.
   */
  public LoadProfilesCtrBO(WrkldMgmtCtrBO parent) {
    super(ASEUtils.getString("DNAME_SDC_LOAD_PROFILES"), parent);
    _lpCtrSO = new LoadProfilesCtrSO(parent.getConnection());
    setCtrSO(_lpCtrSO);
  }

  /**
   * Returns a ASEBaseHeader array.
   *
   * @return an ASEBaseHeader array.
   */
  public ASEBaseHeader[] getHeadings() {
    // Headers follow the same order as the column constants; name is 170 wide and every other
    // column 80.
    return new ASEBaseHeader[] {
                                         new ASEBaseHeader(ASEUtils.getString(
      "DISP_NAME_TEXT"), LPROFILE_LP_NAME, 170),
                                         new ASEBaseHeader(ASEUtils.getString(
      "DISP_TYPE_TEXT"), LPROFILE_PROFILE_TYPE, 80),
                                         new ASEBaseHeader(ASEUtils.getString(
      "DISP_SDC_USR_CONN"), LPROFILE_CONN_WT, 80, ASEBaseHeader.NUMBER),
                                         new ASEBaseHeader(ASEUtils.getString(
      "DISP_SDC_CPU_BUSY"), LPROFILE_CPU_WT, 80, ASEBaseHeader.NUMBER),
                                         new ASEBaseHeader(ASEUtils.getString(
      "DISP_SDC_RUNQ"), LPROFILE_RUNQ_WT, 80, ASEBaseHeader.NUMBER),
                                         new ASEBaseHeader(ASEUtils.getString(
      "DISP_SDC_IO_LOAD"), LPROFILE_IO_WT, 80, ASEBaseHeader.NUMBER),
                                         new ASEBaseHeader(ASEUtils.getString(
      "DISP_SDC_ENG_DEFICIT"), LPROFILE_ENGINE_WT, 80,
        ASEBaseHeader.NUMBER),
                                         new ASEBaseHeader(ASEUtils.getString(
      "DISP_SDC_USER"), LPROFILE_USER_WT, 80, ASEBaseHeader.NUMBER),
                                         new ASEBaseHeader(ASEUtils.getString(
      "DISP_SDC_HYSTERESIS"), LPROFILE_HYSTERESIS,
                                                 80, ASEBaseHeader.NUMBER),
                                         new ASEBaseHeader(ASEUtils.getString(
      "DISP_SDC_LREDIR"), LPROFILE_LOGIN_REDIR, 80,
                                                 ASEBaseHeader.NUMBER),
                                         new ASEBaseHeader(ASEUtils.getString(
      "DISP_SDC_DMIGR"), LPROFILE_DYN_MIRGR, 80, ASEBaseHeader.NUMBER)
    };
  }

  /**
   * Return the display name of this container for the first column.
   *
   * @param x The column for which to retrieve the display name.
   * @return The display name of this container for column 0, otherwise
   * an empty string.
   */
  public String getDisplayName(int x) {
    // Only the first column carries the container name; the weight columns stay blank for the
    // container row.
    if (x == 0)
      return super.getDisplayName(x);
    else
      return "";
  }

  /**
   * Create a new load profile business object.
   *
   * @param so The load profile shadow object on which to
   * create the new load profile object.
   * @return The newly created load profile object.
   */
  public ASEBaseItem2 getItemBO(ASEBaseItemSO so) {
    return new LoadProfileBO((LoadProfileSO)so, this);
  }

  /**
   * Retrieve the creation menu for this object type.
   *
   * @return The creation menu for this object type.
   */
  public ASEMenuItem[] getCreationMenuItems() {
    // Returns null rather than an empty array when the user is not authorized for workload
    // management; getCreationButtons does the same.
    if (!isSupportCreation())
      return null;

    String name = ASEUtils.getString("DISP_SDC_LOAD_PROFILE");
    String hint = ASEUtils.getString("CREATION_HINT_NEW_LOAD_PROFILE");

    // Creation reuses the CMD_DUPLICATE id: this container's onCommand treats it as "new load
    // profile" and opens the wizard, while LoadProfileBO treats the same id as "duplicate as".
    ASEMenuItem plan =
      new ASEMenuItem(LoadProfileBO.CMD_DUPLICATE, name, hint,
                      Support.getMnemonic("CREATION_MNEM_NEW_LOAD_PROFILE"),
                      LoadProfileBO.LOAD_PROFILE_ICON);

    return new ASEMenuItem[] {plan};
  }

  /**
   * Check whether current user is authorized for workload management.
   *
   * @return whether current user is authorized for workload management and
   * should see some commands.
   */
  private boolean isSupportCreation() {
    return WrkldMgmtUtilities.isWorkloadAuthorized(_lpCtrSO.getConnection());
  }

  /**
   * Retrieve the creation button for this object type.
   *
   * @return The creation button for this object type.
   */
  public ASEToolBarButton[] getCreationButtons() {
    if (!isSupportCreation())
      return null;

    ASEToolBarButton loadProfile =
      new ASEToolBarButton(LoadProfileBO.CMD_DUPLICATE,
                           LoadProfileBO.NEW_LOAD_PROFILE_ICON,
                           // Item name
                           ASEUtils.getString("DISP_SDC_LOAD_PROFILE"),
                           ASEUtils.getString(
                             "CREATION_HINT_NEW_LOAD_PROFILE"));

    return new ASEToolBarButton[] {loadProfile};
  }

  /**
   * Trigger creation of a new load profile with list pane menu or toolbar.
   *
   * @param f The parent window for any dialog boxes (if needed)
   * @param command The requested command
   * @param item The iteration of context objects
   * @param sourceCode The source of the command
   */
  public void onCommand(JFrame f, int command, Enumeration item, int sourceCode) {
    switch (command) {
      case LoadProfileBO.CMD_DUPLICATE:
        // Authorization is checked again when the command runs, so an unauthorized user gets an
        // error instead of the wizard.
        if (!isSupportCreation()) {
          Support.showError(getConnection(), getClass(), ASEUtils.getString(
            "ERR_NO_WORKLOAD_ROLE"));
        }
        else {
          // The wizard always starts from a fresh LoadProfileSO on this container's connection.
          LoadProfileSO lp = new LoadProfileSO(getConnection());
          ASEBaseDialog2.showDialog(f, new LoadProfileWizard(lp, this));
        }
        break;
      default:
        super.onCommand(f, command, item, sourceCode);
    }
  }
}

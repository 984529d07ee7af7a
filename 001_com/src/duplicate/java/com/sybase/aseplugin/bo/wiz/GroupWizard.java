package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.GroupsCtrBO;
import com.sybase.aseplugin.so.GroupSO;
import com.sybase.central.SCPageController;

/**
 * This class is the wizard for creating a new group.
 *
 */
public class GroupWizard extends ASEBaseWizardDialog2 {

  //group logic object
  private GroupSO _so = (GroupSO)getSO();

  /**
   * Creates a wizard dialog for creating a new Group.
   *
   * @param so an instance of a GroupSO
   * @param bo an instance of a GroupsCtrBO
   */
  public GroupWizard(GroupSO so, GroupsCtrBO bo) {
    // Field initializers, including _so, run only after this super call returns, so _so holds
    // whatever getSO() returns once the base class is built.
    super(so, bo, MessageText.getString("MSG_ADD_GROUP"));
  }

  /**
   * Returns an array of pages.
   *
   * @return an array of SCPageController
   */
  public SCPageController[] getPages() {
    // Fresh page objects are created on every call. The creation page comes before the summary.
    return new SCPageController[] {
      new CreateGroupWizPage(this),
      new SummaryGroupWizPage(this)
   };    
  }  

}

/*
 * Adds a database group through two pages: a name page and then a summary page, both working on
 * the GroupSO passed to the base dialog. Finish is offered only once a name has been entered.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.GroupsCtrBO;
import com.sybase.aseplugin.so.GroupSO;
import com.sybase.central.SCPageController;

public class GroupWizard extends ASEBaseWizardDialog2 {

    /**
     * Constructor.
     * 
     * @param so
     *        GroupSO
     * @param parent
     *        GroupsCtrBO
     */
    public GroupWizard(GroupSO so, GroupsCtrBO parent) {
        super(so, parent, ASEUtils.getString("MSG_ADD_GROUP"));
    }

    /**
     * Get all the pages of the wizard.
     * 
     * @return SCPageController[]
     */
    public SCPageController[] getPages() {
        // Fixed order: the name is entered first, then the summary shows it.
        return new SCPageController[] { new GroupWizNamePage(this), new GroupWizSummaryPage(this) };
    }

    class GroupWizNamePage extends NameWizBOPage {

        public GroupWizNamePage(GroupWizard wiz) {
            super(wiz, ASEImages.getGroupWizardImage(), ASEUtils
                    .getString("GROUP_WIZ_SENT_WELCOME"), ASEUtils.getString("GROUP_WIZ_SENT_INTRO"),
                    ASEUtils.getString("GROUP_WIZ_QUES_NAME"));
        }

        public void enableComponents() {
            // Finish is enabled only when a name exists, and this is set before the base class
            // enables its own components.
            enableFinishButton(hasName());
            super.enableComponents();
        }
    }

    class GroupWizSummaryPage extends SummaryWizBOPage {

        public GroupWizSummaryPage(GroupWizard wiz) {
            super(wiz, ASEImages.getGroupWizardImage());
        }

        /**
         * Enable JSummaryPage components.
         */
        public void enableComponents() {
            // The summary is cleared and rebuilt on each display, so it shows the current name as
            // its only item.
            clearSummaryItems();
            GroupSO so = (GroupSO) getSO();
            addSummaryItem(ASEUtils.getString("DISP_NAME_TEXT"), so.getName());
            setSummaryInfo(getSummary());
        }
    }
}

/*
 * Builds a four-page wizard that collects an execution class's name, priority and engine group
 * into the ExecutionClassSO given to the constructor. The priority page writes HIGH, MEDIUM or LOW
 * onto the SO when the user moves on. The engine group page fills its combo box from the SO in
 * init and writes the chosen group back in deploy. The summary page rebuilds its items from the SO
 * and from the priority page's selected radio button each time enableComponents runs, and each
 * page drops its panel reference in releaseResources.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ExecutionClassesCtrBO;
import com.sybase.aseplugin.go.wiz.ExecutionClassWizGOEngineGroupPage;
import com.sybase.aseplugin.go.wiz.ExecutionClassWizGOPriorityPage;
import com.sybase.aseplugin.so.ExecutionClassSO;
import com.sybase.central.SCPageController;

import java.sql.SQLException;

public class ExecutionClassWizard extends ASEBaseWizardDialog2 {

    public ExecutionClassWizard(ExecutionClassSO so, ExecutionClassesCtrBO bo) {
        super(so, bo, ASEUtils.getString("MSG_ADD_EXECUTIONCLASS"));
    }

    public SCPageController[] getPages() {
        // the summary page reads the priority text from the priority page
        ExecutionClassWizPriorityPage ppage;
        // The assignment inside the array initializer lets the same priority page instance be both
        // shown and handed to the summary page; a second instance would read buttons the user
        // never saw.
        return new SCPageController[] { new ExecutionClassWizNamePage(this),
                ppage = new ExecutionClassWizPriorityPage(this), new ExecutionClassWizEngineGroupPage(this),
                new ExecutionClassWizSummaryPage(this, ppage) };
    }

    // **************************************************************************
    // ExecutionClassWizNamePage

    /**
     * This is the first page in the {@link ExecutionClassWizard}, where the user
     * inputs the name of the Execution Class.
     */
    class ExecutionClassWizNamePage extends NameWizBOPage {

        public ExecutionClassWizNamePage(ExecutionClassWizard wiz) {
            super(wiz, ASEImages.getExecutionClassWizardImage(),
                    ASEUtils.getString("EXECUTION_CLASS_WIZ_SENT_WELCOME"),
                    ASEUtils.getString("EXECUTION_CLASS_WIZ_SENT_INTRO"),
                    ASEUtils.getString("EXECUTION_CLASS_WIZ_QUES_NAME"));
        }
    }

    class ExecutionClassWizPriorityPage extends ASEBaseWizardPage2 {

        private ExecutionClassWizGOPriorityPage _go;

        public ExecutionClassWizPriorityPage(ExecutionClassWizard w) {
            super(w, new ExecutionClassWizGOPriorityPage(), ASEUtils.getString("MSG_EC_WIZ_PAGE2"));
            // Keeps a typed handle on the page's panel so the radio buttons can be read directly.
            _go = (ExecutionClassWizGOPriorityPage) getJPanel();
        }

        public int onWizardNext() {
            // If no radio button is selected, the SO's priority is left as it was.
            if (_go.highRadioButton.isSelected()) {
                ((ExecutionClassSO)getSO()).setECPriority("HIGH");
            } else if (_go.mediumRadioButton.isSelected()) {
                ((ExecutionClassSO)getSO()).setECPriority("MEDIUM");
            } else if (_go.lowRadioButton.isSelected()) {
                ((ExecutionClassSO)getSO()).setECPriority("LOW");
            }
            return 0;
        }

        /**
         * Falls back to the low button's label whenever neither high nor medium is selected,
         * including when no button is selected at all.
         */
        public String getPriorityText() {
            if (_go.highRadioButton.isSelected()) {
                return _go.highRadioButton.getText();
            } else if (_go.mediumRadioButton.isSelected()) {
                return _go.mediumRadioButton.getText();
            }
            return _go.lowRadioButton.getText();
        }

        public void releaseResources() {
            // The panel is released and the reference cleared before the superclass cleanup, so
            // any later call on this page that touches _go throws NullPointerException.
            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }
    }

    class ExecutionClassWizEngineGroupPage extends ASEBaseWizardPage2 {

        private ExecutionClassWizGOEngineGroupPage _go;

        public ExecutionClassWizEngineGroupPage(ExecutionClassWizard w) {
            super(w, new ExecutionClassWizGOEngineGroupPage(),
                  ASEUtils.getString("MSG_EC_WIZ_PAGE3"));
            _go = (ExecutionClassWizGOEngineGroupPage)getJPanel();
        }

        public void init() throws SQLException {
            // Each call appends the whole list without clearing the combo box first, so a second
            // call would list every group twice.
            String [] engineGroupList = ((ExecutionClassSO)getSO()).getEngineGroupList();
            for (int i=0; i<engineGroupList.length; i++) {
                _go.engineGroupComboBox.addItem(engineGroupList[i]);
            }
        }

        public void enableComponents() {
            // Finish is enabled here with no check on the combo box selection.
            enableFinishButton(true);
        }

        public boolean deploy() {
            ((ExecutionClassSO) getSO()).setECEngineGroup(
                (String) _go.engineGroupComboBox.getSelectedItem());
            return true;
        }

        public void releaseResources() {
            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }
    }

    /**
     * Displays summary information.
     */
    class ExecutionClassWizSummaryPage extends SummaryWizBOPage {

        ExecutionClassSO _so;

        ExecutionClassWizPriorityPage priorityPage;

        public ExecutionClassWizSummaryPage(ExecutionClassWizard wiz,
                ExecutionClassWizPriorityPage ppage) {
            super(wiz, ASEImages.getExecutionClassWizardImage());
            // The SO is fetched from the wizard once, at construction, and reused for every
            // summary rebuild.
            _so = (ExecutionClassSO)wiz.getSO();
            priorityPage = ppage;
        }

        public void enableComponents() {
            // Clearing first keeps repeated visits to this page from stacking duplicate summary
            // rows.
            clearSummaryItems();

            addSummaryItem(ASEUtils.getString("DISP_NAME_TEXT"), _so.getName());
            addSummaryItem(ASEUtils.getString("DISP_PRIORITY_TEXT"),
                            priorityPage.getPriorityText());
            addSummaryItem(ASEUtils.getString("DISP_ENGINE_GROUP_TEXT"), 
                            _so.getECEngineGroup());

            setSummaryInfo(getSummary());
        }

        public void releaseResources() {
            _so = null;
            priorityPage = null;
            super.releaseResources();
        }
    }
}

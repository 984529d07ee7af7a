package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.TimeRangesCtrBO;
import com.sybase.aseplugin.go.wiz.TimeRangeWizGOTimeRangePage;
import com.sybase.aseplugin.so.TimeRangeSO;
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.event.DocumentEvent;

/**
 * <b>Summary</b><br>
 * This concrete subclass of the ASE wizard dialog provides a way for the user
 * to create a new time range using the wizard interface.
 */
public class TimeRangeWizard extends ASEBaseWizardDialog2 {
    /**
     * The same object handed to the superclass. The time range page writes the chosen days and
     * times into it, and the summary page reads them back.
     */
    private TimeRangeSO _timerangeso = null;

    public TimeRangeWizard(TimeRangeSO so, TimeRangesCtrBO bo) {
        super(so, bo, ASEUtils.getString("MSG_ADD_TIMERANGE"));
        _timerangeso = so;
    }

    /**
     * Required by the ASEBaseWizardDialog to create all the SCPageControllers
     * used by this wizard.
     * 
     * @return an array of SCPageControllers used by this wizard
     */
    public SCPageController[] getPages() {
        // The page order matters. The summary page only lists the values that the time range page
        // has already copied into _timerangeso.
        return new SCPageController[] {
                new TimeRangeWizNamePage(this), new TimeRangeWizTimeRangePage(
                        this), new TimeRangeWizSummaryPage(this) };
    }

    class TimeRangeWizNamePage extends NameWizBOPage {
        public TimeRangeWizNamePage(TimeRangeWizard asewizard) {
            super(asewizard, ASEImages.getTimeRangeWizardImage(), ASEUtils
                    .getString("TIMERANGE_WIZ_SENT_WELCOME"), ASEUtils
                    .getString("TIMERANGE_WIZ_SENT_INTRO"), ASEUtils
                    .getString("TIMERANGE_WIZ_QUES_NAME"));
        }
    }

    class TimeRangeWizSummaryPage extends SummaryWizBOPage {
        public TimeRangeWizSummaryPage(TimeRangeWizard wizard) {
            super(wizard, ASEImages.getTimeRangeWizardImage());
        }

        public void enableComponents() {
            clearSummaryItems();
            addSummaryItem(ASEUtils.getString("MSG_TIMERANGE_NAME"),
                    _timerangeso.getName());
            addSummaryItem(ASEUtils.getString("DISP_STARTDAY_TEXT"),
                    _timerangeso.getStartday());
            addSummaryItem(ASEUtils.getString("DISP_ENDDAY_TEXT"), _timerangeso
                    .getEndday());
            addSummaryItem(ASEUtils.getString("DISP_STARTTIME_TEXT"),
                    _timerangeso.getStarttime());
            addSummaryItem(ASEUtils.getString("DISP_ENDTIME_TEXT"), _timerangeso
                    .getEndtime());
            setSummaryInfo(getSummary());
        }
    }

    class TimeRangeWizTimeRangePage extends ASEBaseWizDocPage implements
            ActionListener {
        private String _startDay;
        private String _endDay;
        private String _startTime;
        private String _endTime;

        /**
         * Field initializers run after the superclass constructor returns. So this cast runs only
         * once the panel created in the constructor's super call has been handed to the base
         * class.
         */
        private TimeRangeWizGOTimeRangePage _goPage = (TimeRangeWizGOTimeRangePage) getJPanel();

        public TimeRangeWizTimeRangePage(ASEBaseWizardDialog2 parentDialog) {
            super(parentDialog, new TimeRangeWizGOTimeRangePage(), ASEUtils
                    .getString("MSG_TIMERANGE_WIZ_TIMERANGE_PAGE"));
            _goPage.setDisplayScheduleButton(false);
        }

        public void init() {
            // Both times default to midnight. The listeners are added after the defaults are set,
            // and the explicit enableComponents call then copies the defaults into the time range
            // object.
            _goPage.setStartTime("00:00");
            _goPage.setEndTime("00:00");
            _goPage._propSheet.addAllListener(this);
            _goPage._propSheet.addDocumentListener(this);
            enableComponents();
            enableNextButton(true);
            enableFinishButton(true);
        }

        /**
         * Validates the entered times when the user clicks the Next button on
         * the wizard. If there is a problem, an error is shown, the offending
         * field gets the focus and -1 is returned.
         * 
         * @return The result of the base class or -1 if validation failed.
         */
        public int onWizardNext() {

            // A null result means both times passed. Otherwise entry 0 is the message and entry 1
            // names the field: "0" is the start time and "1" is the end time. Any other code shows
            // the error without moving focus. Returning -1 keeps the wizard on this page.
            String[] error = _timerangeso.validateTimes(_startTime, _endTime);
            if (error != null) {
                String msg = error[0];
                String field = error[1];
                Support.showError(getConnection(), this.getClass(), getJDialog(), msg);
                if (field.equals("0")) {
                    _goPage._propSheet._startTimeTextField.requestFocus();
                } else if (field.equals("1")) {
                    _goPage._propSheet._endTimeTextField.requestFocus();
                }
                return -1;
            } else {
                return super.onWizardNext();
            }
        }

        /**
         * Called when anything on any UI component happens. Copies the chosen
         * days and times from the page into the time range object.
         */
        public void enableComponents() {
            if (_timerangeso != null) {
                _startDay = _goPage.getStartDay();
                _timerangeso.setStartday(_startDay);

                _endDay = _goPage.getEndDay();
                _timerangeso.setEndday(_endDay);

                // onWizardNext validates these cached fields. They are only as current as the last
                // enableComponents call.
                _startTime = _goPage.getStartTime();
                _timerangeso.setStarttime(_startTime);

                _endTime = _goPage.getEndTime();
                _timerangeso.setEndtime(_endTime);
            }
        }

        /**
         * Updates the stored values whenever a component on the property
         * sheet fires an action.
         * 
         * @param e
         *            The ActionEvent object representing what happened
         */
        public void actionPerformed(ActionEvent e) {
            enableComponents();
        }

        /**
         * Detects when the text in any of the text components in the property
         * sheet has changed and then calls upon the enable components method to
         * update the state of all the components.
         * 
         * @param e
         *            The DocumentEvent that has occurred
         */
        public void textValueChanged(DocumentEvent e) {
            enableComponents();
        }
    }

}

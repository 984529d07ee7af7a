/*
 * Binds four percentage sliders on a job scheduler admin dialog page to the service object's
 * history size, output size, history free and output free settings. The constructor registers the
 * page as change listener on each slider, gives each a "%" label and caps both size sliders at 90.
 * onSetActive loads the current values with _updateInProgress raised so those loads are not taken
 * as edits. After that, each user change sets that slider's flag and enables Apply. onOk writes
 * back only the flagged sliders, and moving the history size slider also caps the output size
 * slider at 90 minus its value.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.JobSchedulerAdminDlgGOPage2;
import com.sybase.aseplugin.so.JobSchedulerAdminSO;
import com.sybase.central.SCDialogSupport;

import java.sql.SQLException;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Lets user configure the history and output space settings of the job
 * scheduler.
 */
class JobSchedulerAdminDialogBOPage2 extends ASEPageController implements
        ChangeListener {

    private JobSchedulerAdminSO _so;

    private JobSchedulerAdminDlgGOPage2 _go;

    /**
     * Raised only while onSetActive loads values, so stateChanged ignores those programmatic
     * changes when deciding what is dirty.
     */
    private boolean _updateInProgress;

    /**
     * One flag per slider, set by stateChanged and read by onOk; nothing here clears them, so once
     * a slider is flagged its value is written on every later onOk.
     */
    private boolean _updateHistorySize;

    private boolean _updateOutputSize;

    private boolean _updateHistoryFree;

    private boolean _updateOutputFree;

    /** The highest percentage the history and output sizes may use together */
    private static final int MAX_SPACE_TO_USE_PC = 90;

    public JobSchedulerAdminDialogBOPage2(SCDialogSupport dialogSupport,
                                          JobSchedulerAdminDlgGOPage2 go, JobSchedulerAdminSO so) {
        super(dialogSupport, go, MessageText.getString("MSG_JS_ADMIN_DLG_PAGE2"));
        _so = so;
        _go = go;

        _go.historySizeSlider.addChangeListener(this);
        _go.outputSizeSlider.addChangeListener(this);
        _go.historyFreeSlider.addChangeListener(this);
        _go.outputFreeSlider.addChangeListener(this);

        _go.historySizeSlider.setLabelComponent(_go.historySizePCLabel);
        _go.historySizeSlider.setLabelTag("%");
        _go.outputSizeSlider.setLabelComponent(_go.outputSizePCLabel);
        _go.outputSizeSlider.setLabelTag("%");

        _go.historyFreeSlider.setLabelComponent(_go.historyFreePCLabel);
        _go.historyFreeSlider.setLabelTag("%");
        _go.outputFreeSlider.setLabelComponent(_go.outputFreePCLabel);
        _go.outputFreeSlider.setLabelTag("%");

        // Both size sliders start capped at 90; stateChanged later narrows the output cap to
        // whatever the history size leaves, e.g. 90 - 30 = 60.
        _go.historySizeSlider.setHighStop(MAX_SPACE_TO_USE_PC);
        _go.outputSizeSlider.setHighStop(MAX_SPACE_TO_USE_PC);
    }

    /**
     * Returns the help ID for this page.
     */
    public String getHelpID() {
        return "HELP_SJ_DLG_DATABASE_CONFIGURATION_1252";
    }

    /**
     * Populates the sliders with the current settings.
     * 
     * @return always 'true'.
     */
    public boolean onSetActive() {
        // Setting slider values fires stateChanged; without this flag every load would mark all
        // four sliders dirty and enable Apply.
        _updateInProgress = true;

        // populate the fields (even if they contain no values...)
        try {
            _go.historySizeSlider.setValue(_so.getHistorySize());
            _go.outputSizeSlider.setValue(_so.getOutputSize());
            _go.historyFreeSlider.setValue(_so.getHistoryFree());
            _go.outputFreeSlider.setValue(_so.getOutputFree());
        } catch (SQLException ex) {
            // A failing getter skips the sliders after it, e.g. a failure on getOutputSize leaves
            // both free sliders unchanged; the flag is still lowered below.
            Support.showDetailsError(getClass(), getJDialog(), ex.getMessage(), ex);
        }

        _updateInProgress = false;

        return true;
    }

    /**
     * Applies the values of the sliders that have been changed.
     * 
     * @return always 'true'.
     */
    public boolean onOk() {
        // Setters run in this order and the first SQLException skips the rest, yet the method
        // still returns true.
        try {
            // apply the data
            if (_updateHistorySize) {
                _so.setHistorySize(_go.historySizeSlider.getValue());
            }
            if (_updateOutputSize) {
                _so.setOutputSize(_go.outputSizeSlider.getValue());
            }
            if (_updateHistoryFree) {
                _so.setHistoryFree(_go.historyFreeSlider.getValue());
            }
            if (_updateOutputFree) {
                _so.setOutputFree(_go.outputFreeSlider.getValue());
            }

        } catch (SQLException ex) {
            Support.showDetailsError(getClass(), getJDialog(), ex.getMessage(), ex);
        }

        return true;
    }

    /**
     * Method to handle events for ChangeListener.
     */
    public void stateChanged(ChangeEvent e) {
        // Runs even while loading, so loading a history size of 30 caps the output slider at 60
        // before its own value is set.
        if (e.getSource() == _go.historySizeSlider) {
            _go.outputSizeSlider.setHighStop(MAX_SPACE_TO_USE_PC
                                             - _go.historySizeSlider.getValue());
        }

        // Only user changes mark a slider for writing in onOk and enable Apply.
        if (!_updateInProgress) {
            if (e.getSource() == _go.historySizeSlider) {
                _updateHistorySize = true;
            } else if (e.getSource() == _go.outputSizeSlider) {
                _updateOutputSize = true;
            } else if (e.getSource() == _go.historyFreeSlider) {
                _updateHistoryFree = true;
            } else if (e.getSource() == _go.outputFreeSlider) {
                _updateOutputFree = true;
            }
            enableApplyButton(true);
        }
    }

    /** Enable/disable the Apply button */
    public void enableApplyButton(boolean enable) {
        // 4 is the id of the Apply button
        _dialogSupport.getStandardButtonById(4).setEnabled(
            enable);
    }
}

/*
 * Builds a properties dialog for a time range with a single General page. The page fills its panel
 * from the time range object in init and listens for action and document events to enable Apply.
 * deploy copies changed days and times back to the object, validating the times first, and calls
 * update only when something changed.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.TimeRangePropGOGeneralPage;
import com.sybase.aseplugin.so.TimeRangeSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.event.DocumentEvent;
import javax.swing.text.Document;

public class TimeRangeProperties extends ASEBasePropertiesDialog2 {
    
    public TimeRangeProperties(TimeRangeSO so, SCContainer2 container) {
        super(so, container);
    }

    /**
     * Returns a new array on each call, holding only the General page.
     */
    public SCPageController[] getPages() {
        SCPageController[] pages = { new TimeRangePropGeneralPage(this) };
        return pages;
    }

    /**
     * Custom document page so that the doc change listener will look into
     * which fields in the page are being changed and enable/disable
     * Apply button accordingly
     *
     */
    class TimeRangePropGeneralPage extends ASEBasePropDocPage implements ActionListener{
        
        /**
         * Typed reference to the panel passed to super; it is released and set to null in
         * releaseResources.
         */
        private TimeRangePropGOGeneralPage _gogeneral;
    
       public TimeRangePropGeneralPage(TimeRangeProperties parent) {
            super(parent, new TimeRangePropGOGeneralPage(), ASEUtils.getString("MSG_GENERAL"));
            _gogeneral = (TimeRangePropGOGeneralPage)getJPanel(); 
            // Registered at construction and removed again in releaseResources.
            _gogeneral.addNameAllListener(this);
    
        }
        
        public String getHelpID() {
            return "HELP_TIME_RANGE_PROP_GENERAL_1502";
        }
        
        /**
         * The name field is made read-only. Apply is disabled last, after listeners are attached,
         * so filling the fields does not leave it enabled.
         */
        public void init() {
            _gogeneral.setDisplayPreviewButton(false);
            TimeRangeSO trSO = (TimeRangeSO) getSO();
            _gogeneral.setNameField(trSO.getName());
            _gogeneral.getNameComponent().setEditable(false); //can't change the time range name
            _gogeneral.setIDField(Integer.valueOf(trSO.getID()));
            _gogeneral.addAllListener(this);
            _gogeneral.setDisplayPreviewButton(false);
            _gogeneral.setStartDayField(trSO.getStartday());
            _gogeneral.setEndDayField(trSO.getEndday());
            _gogeneral.setStartTimeField(trSO.getStarttime());
            _gogeneral.setEndTimeField(trSO.getEndtime());
            enableApplyButton(false);
            
        }
        
        /**
         * Days are stored on the SO before the times are validated. A validation failure returns
         * false without update and puts the previous day values back on the SO.
         */
        public boolean deploy() throws SQLException {
            
            TimeRangeSO trSO = (TimeRangeSO) getSO();
            boolean commit = false;
            String oldStartDay = trSO.getStartday();
            String oldEndDay = trSO.getEndday();
            
            //start day
            String newval = _gogeneral.getStartDay();
            // Each field is compared with the object's current value; only a difference sets it
            // and marks commit.
            if (!newval.equals(trSO.getStartday())) {
                trSO.setStartday(newval);
                commit = true;
            }
            
            //end day
            newval = _gogeneral.getEndDay();
            if (!newval.equals(trSO.getEndday())) {
                trSO.setEndday(newval);
                commit = true;
            }
            
           //start time and end time                   
            String startTimeStr = _gogeneral.getStartTime();
            String endTimeStr = _gogeneral.getEndTime();
            // validateTimes returns null when both times are accepted. Otherwise element 0 is the
            // message and element 1 names the failing field, "0" for start and "1" for end, and
            // that field's text box gets focus.
            String[] retval = trSO.validateTimes(startTimeStr, endTimeStr);
            if (retval != null) {
            	String errMsg = retval[0];
            	String fieldInd = retval[1];
            	
            	Support.showError(getConnection(), getClass(),getJDialog(),errMsg);
            	
            	if(fieldInd.equals("0")) {
            		_gogeneral._startTimeTextField.requestFocus();
            	}
            	else if (fieldInd.equals("1")) {
            		_gogeneral._endTimeTextField.requestFocus();
            	}
            	
            	trSO.setStartday(oldStartDay);
            	trSO.setEndday(oldEndDay);
            	return false;
            }
            else {
            	// Times are written to the object only after validation passes.
            	if (!startTimeStr.equals(trSO.getStarttime())) {
            		trSO.setStarttime(startTimeStr);
            		commit = true;
            	}
            	
            	if (!endTimeStr.equals(trSO.getEndtime())) {
            		trSO.setEndtime(endTimeStr);
            		commit = true;
            	}
            }
            
            // update runs only when at least one of the four values changed, so Apply with no real
            // edits sends nothing.
            if (commit) {
            	trSO.update();
            }
            return true;
        }
        
        /**
         * Any action event from the panel enables Apply without comparing values.
         */
        public void actionPerformed(ActionEvent e) {        
            enableApplyButton(true);
        }
        
        /**
         * Start and end time edits enable Apply only when the text differs from the stored value;
         * edits to any other document go straight to the base handler. For example, changing the
         * start time from A to B and back to A returns early on the last edit without enabling
         * Apply again.
         */
        public void textValueChanged(DocumentEvent event) {
            Document eventDoc = event.getDocument();
            
            // Events that arrive while the page has no parent are ignored.
            if (getParent()==null)
                return;
            
            if (eventDoc.getProperty("name").equals("starttime")) {
                //check if the newval equals old val; if so, don't enable the Apply button
                String newval = _gogeneral.getStartTime();
                boolean isSame = (newval.equals(((TimeRangeSO) getSO()).getStarttime()));
                if (isSame)
                    return; //dont enable apply
            } else if (eventDoc.getProperty("name").equals("endtime")) {
                String newval = _gogeneral.getEndTime();
                boolean isSame = (newval.equals(((TimeRangeSO) getSO()).getEndtime()));
                if (isSame)
                    return; //dont enable apply
            } 
            super.textValueChanged(event);
        }
        
        /**
         * The null check makes a second call skip the panel cleanup and go straight to the base
         * release.
         */
        public void releaseResources() {
            if (null != _gogeneral) {
                _gogeneral.removeNameAllListener(this);
                _gogeneral.releaseResources();
                _gogeneral = null;
            }
            super.releaseResources();
        }
    }

}

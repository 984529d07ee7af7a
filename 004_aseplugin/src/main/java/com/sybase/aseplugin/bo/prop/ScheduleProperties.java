package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASACalendarChangeEvent;
import com.sybase.asa.ASACalendarChangeListener;
import com.sybase.asa.ASACellCheckEvent;
import com.sybase.asa.ASACellCheckListener;
import com.sybase.asa.ASASpinBoxChangeEvent;
import com.sybase.asa.ASASpinBoxChangeListener;
import com.sybase.aseplugin.ASEException;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.JSBaseInterface;
import com.sybase.aseplugin.bo.ScheduledJobsCtrBO;
import com.sybase.aseplugin.bo.SchedulesCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.SchedulePropGOPage1;
import com.sybase.aseplugin.go.prop.SchedulePropGOPage2;
import com.sybase.aseplugin.go.prop.SchedulePropGOPage3;
import com.sybase.aseplugin.go.prop.SchedulePropGOPage4;
import com.sybase.aseplugin.so.JSBaseSO;
import com.sybase.aseplugin.so.ScheduleSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Date;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

/**
 * The properties dialog for a schedule. Pages include General, Time,
 * Dates, and Recurrence.
 *
 */
public class ScheduleProperties extends ASEBasePropertiesDialog2 
{
    //The schedules folder
    private SchedulesCtrBO _parent;
    
    
    // Constructor
    
    /**
     * Creates the schedule properties dialog.
     */
    public ScheduleProperties (ScheduleSO so, SCContainer2 scContainer) 
    {                        
        super(so, scContainer);
        
        // The container must be a SchedulesCtrBO, and its parent a ScheduledJobsCtrBO, for onOk,
        // onApply and the General page to work. Any other container fails with a
        // ClassCastException.
        _parent = (SchedulesCtrBO)scContainer;
    }
    
    
    // Public methods
    
    /**
     * Deploys the changes made in the GUI to the server.
     */
    public boolean deploy() throws SQLException
    {  
        // A failed update is shown to the user and returned as false rather than thrown.
        boolean valid = false;        
        try
        {
            ((ScheduleSO)getSO()).update();
            
            valid = true;
        }
        catch (SQLException e)
        {           
            Support.showDetailsError (getConnection(), getClass(),
                                      getJDialog(), e.getMessage(), e);                                                              
        }
        return valid;
    }    
    
    /**
     * Gets the pages for the schedule properties dialog.
     */
    public SCPageController[] getPages() 
    {            
        // The array order sets the page order: General, Time, Dates, Recurrence.
        SCPageController scPageControllers[] = new SCPageController[4];
        
        scPageControllers[0] = new SchedulePropGeneralPage (this);        
        scPageControllers[1] = new SchedulePropBOPage2 (this);
        scPageControllers[2] = new SchedulePropBOPage3 (this);
        scPageControllers[3] = new SchedulePropBOPage4 (this);
                
        return scPageControllers;
    }
    
    /**
     * Checks that the user is authorized for the job scheduler
     * before calling ok on the superclass.
     */
    public boolean onOk() 
    {
        // Returning false here skips super.onOk(), so nothing is deployed while the user lacks
        // permission.
        if (!((ScheduledJobsCtrBO)_parent.getParent()).isJSAuthorized())            
        {                         
            Support.showInfo (getConnection(), getClass(),
                              ASEUtils.getString ("ERR_JS_CLIENT_NO_PERMISSION"));            
            return false;            
        }                                 

        return super.onOk();        
    }                       
  
    /**
     * Checks that the user is authorized for the job scheduler
     * before calling apply on the superclass.
     */
    public void onApply() 
    {
        // onApply returns nothing, so the only sign of refusal is the message.
        if (!((ScheduledJobsCtrBO)_parent.getParent()).isJSAuthorized())            
        {                                          
            Support.showInfo (getConnection(), getClass(),
                              ASEUtils.getString ("ERR_JS_CLIENT_NO_PERMISSION"));            
        }                          
        else
        {
            super.onApply();
        }        
    }                                 

    
    // Super class implementations.
        
    /**
     * General property page: name, ID, owner, creation date, comment
     * and shared flag of the schedule.
     */
    class SchedulePropGeneralPage extends ASEBasePropDocPage
                                  implements JSBaseInterface,
                                             ActionListener
    {
        //for type casting since BasePropDocPage constructor needs one
        private SchedulePropGOPage1 _go1 = (SchedulePropGOPage1)getJPanel();
        
        
        /**
         * Creates the general property page.
         *
         * @param base the properties dialog
         */
        public SchedulePropGeneralPage (ScheduleProperties base)
        {
            super(base, new SchedulePropGOPage1(), ASEUtils.getString("MSG_GENERAL"));
            // _go1 is already set here. Field initializers run after super(...) returns, so
            // getJPanel() gives back the panel passed to the superclass.
            _go1.addAllListener (this);
        }

        /**
         * Gets the Help ID.
         *
         * @return The Help ID
         */
        public String getHelpID()
        {
            return "HELP_SJ_SCHEDULER_PROP_GENERAL_1252";
        }


        // Super class implementations.

        /**
         * Initializes the dialog box.
         */
        public void init() throws SQLException
        {
            _go1.setDisplayPreviewButton (false);                        
            
            ScheduleSO so = (ScheduleSO)getSO();
            
            _go1.setNameField (so.getName());
            _go1.setIDField (so.getID (0));
            _go1.setOwnerField (so.getOwner());
            
            // A created date that cannot be read is reported, and the remaining fields are still
            // filled.
            try
            {
                _go1.setCreatedField (so.getCreated());
            }
            catch (ASEException ase)
            {                         
                Support.showInfo (getConnection(), getClass(), ase.getMessage());
            }
            
            _go1.setCommentField (so.getComment());                    
            _go1.setSharedField (so.getShared());
                                                           
            // Only an administrator may edit the owner.
            if (((ScheduledJobsCtrBO)_parent.getParent()).isAdministrator())
            {
               _go1.setOwnerEditable (true);
            }
            else
            {
               _go1.setOwnerEditable (false);                                   
            }                                                                                                                                
            
            // Apply is disabled last, once every field is filled, so the page opens with nothing
            // to apply.
            enableApplyButton (false);
        }

        /**
         * Stores the changed name, owner, comment and shared flag in the SO
         * and marks them for update.
         *
         * @throws SQLException
         */
        public boolean deploy() throws SQLException
        {
            //alter the name            
            boolean success = handleNameChange();
            
            //alter the owner
            boolean success2 = handleOwnerChange();
            
            //rest of page is only valid if above successful.
            ScheduleSO so = (ScheduleSO)getSO();
            
            // Both handlers above have already run, so an owner change is recorded in the SO even
            // when the name is rejected. Only the comment and shared changes depend on both
            // succeeding.
            if (success && success2)
            {
                //alter the comment                
                if (!_go1.getCommentField().equals (so.getComment()))
                {
                    so.setComment (_go1.getCommentField());
                    so.addUpdateFlag (2);                    
                }
          
                //alter the shared
                if (!(_go1.getSharedField() == so.getShared()))
                {
                    so.setShared (_go1.getSharedField());                               
                    so.addUpdateFlag (6);                                        
                }                
            }
            
            return success && success2;
        }
    
        
        // Private implementations.
        
        /**
         * Update the schedule name.
         */
        private boolean handleNameChange() throws SQLException
        {
            ScheduleSO so = (ScheduleSO)getSO();
            
            String newName = _go1.getNameField(); //get new name
            
            boolean success = false;                        
            
            //null entry, finish
            if (newName == null)
            {
                // A null name fails deploy for the whole page.
                success = false;
            }
            //no change, do nothing
            else if (newName.equals (so.getName()))
            {
                // An unchanged name is accepted without validation.
                success = true;
            }
            //user entered a name, let's try it
            else                
            {                   
                ScheduleSO job = new ScheduleSO (so.getConnection(), 
                                                 newName);                                
                                            
                boolean created = false;
                // Only a name that passes this check is written to column 1 with flag 1. A
                // rejected name leaves the SO untouched and makes deploy return false.
                created = so.isValidJSName (newName, "DISP_JOB_TEXT",
                                            getJDialog());                   

                //name is valid
                if (created)
                {
                    //set the new name
                    so.setColumn (1, newName);

                    //alter the name, to match the database
                    so.addUpdateFlag (1);                                        
                    
                    success = true;
                }
                else
                {                    
                    success = false;
                }
            }
            
            return success;
        }                                           
        
        /**
         * Update the schedule owner.
         */
        private boolean handleOwnerChange() throws SQLException
        {
            ScheduleSO so = (ScheduleSO)getSO();
            
            String newOwner = _go1.getOwnerField(); //get new owner
            
            boolean success = false;                        
            
            //null entry, finish
            if (newOwner == null)
            {
                success = false;
            }
            //no change, do nothing
            else if (newOwner.equals (so.getOwner()))
            {
                success = true;
            }                        
            //update the owner of the record
            else                
            {                                      
                //alter the owner, to point to a new one
                so.setColumn (3, newOwner);

                //alter the owner, to match the database
                so.addUpdateFlag (3);                                        
                
                // A new owner is accepted with no validation; any non-null string that differs is
                // written to column 3 with flag 3.
                success = true;
            }
            
            return success;
        }   
                    
        /**
         * Stores the name and owner fields in the SO.
         */
        public void nameUpdate()
        {
            //set this in the so, keep updated
            ((ScheduleSO)getSO()).setName (_go1.getNameField());
            ((ScheduleSO)getSO()).setOwner (_go1.getOwnerField());
        }

        // events

        /**
         * Enables the apply button when a field changes.
         */
        public void actionPerformed (ActionEvent echo)
        {
           enableApplyButton (true);
        }        
                
        
        // Public final methods.
        
        /**
         * This method is called when you don't need the BO anymore. You should
         * do all of the cleanup here.
         */
        public void releaseResources()
        {        
            // The null check makes a second release call do nothing for the panel. Listeners are
            // removed before the panel releases its own resources.
            if (null != _go1)
            {
                _go1.removeAllListener(this);
                _go1.releaseResources();
                _go1 = null;
            }
            super.releaseResources();
        }
    }
    
   /**
    * Time property page: start time and end time of the schedule, with
    * the server and local time shown for reference.
    */
    class SchedulePropBOPage2 extends ASEBasePropDocPage
                              implements ActionListener,      
                                         JSBaseInterface
    {
        private SchedulePropGOPage2 _go2 = null;
        private Date _dbStartTime = null;
        private Date _dbEndTime = null;
        
        
        /**
         * Constructor, sets up the start time and end time panel.
         */
        public SchedulePropBOPage2 (ScheduleProperties base)
        {
            super(base, new SchedulePropGOPage2(),
                  ASEUtils.getString ("MSG_TIME"));
                     
            _go2 = (SchedulePropGOPage2)getJPanel();
            _go2.addAllListener(this);
        }

        /**
         * Gets the Help ID.
         *
         * @return The Help ID
         */
        public String getHelpID()
        {
            return "HELP_SJ_SCHEDULER_PROP_PARAMETERS_1252";
        }
        
        
        // Super class implementations.
        
        /**
         * sets the fields to the values in the SO.
         */
        public void init() throws SQLException
        {
            _go2.setDisplayPreviewButton (false);
            ScheduleSO so = (ScheduleSO)getSO();
            
            try
            {
                // _dbStartTime and _dbEndTime stay null if reading fails. Deploy and
                // textValueChanged then treat any field value as a change.
                _dbStartTime = so.getStartTime();         
                _go2.setStartTimeField (_dbStartTime);
            }
            catch (ASEException ase)
            {                         
                Support.showInfo (getConnection(), getClass(), ase.getMessage());
            }
            
            try
            {
                _dbEndTime = so.getEndTime();         
                _go2.setEndTimeField (_dbEndTime);
                // The repeating option is selected exactly when an end time is stored.
                _go2.selectRepeatingOption ((_dbEndTime != null));
            }
            catch (ASEException ase)
            {                         
                Support.showInfo (getConnection(), getClass(), ase.getMessage());
            }                                               
           
            // Local time uses the same date-time format as the server, so the two values can be
            // compared side by side.
            String localTime = JSBaseSO.aseDateTimeFormat.
             format (new java.util.Date());
         
            //setup time info
            _go2.setServerTime (so.getServerTime());
            _go2.setLocalTime (localTime);
            
            //disable
            enableApplyButton (false);
        }

        /**
         * Stores the changed start time and end time in the SO and marks
         * them for update.
         *
         * @returns A boolean that is true if the page was successfully applied.
         * @throws SQLException
         */
        public boolean deploy() throws SQLException
        {
            ScheduleSO so = (ScheduleSO)getSO();
            
            //get the times           
            Date startTime;
            Date endTime;
            
            try
            {
                startTime = _go2.getStartTimeField();                        
                endTime = _go2.getEndTimeField();
            }
            catch (ASEException ase)
            {                         
                Support.showInfo (getConnection(), getClass(), ase.getMessage());                                
                return false;
            }                            
            
            // A null baseline means the start time could not be read in init, so whatever the
            // field holds is written.
            if (_dbStartTime == null || !startTime.equals (_dbStartTime))
            {
                so.setStartTime (startTime);
                so.addUpdateFlag (10);                                        
            }
              
            boolean timeChanged = false;
        
            // Worked cases: field empty and stored value set means the end time is cleared. Both
            // empty means no change. Field set and stored value empty means the new time is
            // written.
            if (endTime == null)
            {
                timeChanged = _dbEndTime != null ? true : false;
            }
            else if (_dbEndTime == null || !endTime.equals (_dbEndTime))
            {
                timeChanged = true;
            }
            
            if (timeChanged)
            {
                so.setEndTime (endTime);
                so.addUpdateFlag (12);                            
            }                      
            
            // Once both fields parse, this page never refuses to deploy.
            return true;            
        }
    
        // events

        /**
         * Records in the SO whether the schedule repeats, depending on which
         * option was clicked.
         */
        public void actionPerformed (ActionEvent echo)
        {  
            ScheduleSO so = (ScheduleSO)getSO();
            
            if (echo.getSource() == _go2.getStartAtBtn())
            {
                // Column 18 holds the repeat flag as the string "true" or "false". The Dates and
                // Recurrence pages read it when they enable components and deploy, so clicking one
                // of these options changes what those pages save.
                so.setColumn (18, "false");                                            
            }
            else if (echo.getSource() == _go2.getBtwBtn())
            {
                so.setColumn (18, "true");                                                            
            }                  
            
            enableApplyButton (true);
        }        
                         
        // state change
        /**
         * Enables the apply button when a start or end time field differs
         * from the value read from the server.
         */
        public void textValueChanged (DocumentEvent echo)
        {
            Document doc = echo.getDocument();

            // Every document that reports here must carry a "name" property. A document without
            // one fails at this call. Names other than the three checked fall through and always
            // enable apply.
            if (doc.getProperty ("name").equals ("startAtTime") ||
             doc.getProperty ("name").equals ("startBtwTime"))
            {
                // Both start fields are compared with the same start baseline.
                String curText = _go2.getStartTime();
               
                String dbText = "";
                
                // With no baseline, the text is compared with the empty string. Any typed text
                // then enables apply.
                if (_dbStartTime != null)
                {
                    dbText =
                     SchedulePropGOPage2.simpleTimeFormat.format (_dbStartTime);
                }
                
                //no change, finish
                if (curText.equals (dbText))
                {
                    return;
                }
            }                                    
            else if (doc.getProperty ("name").equals ("endBtwTime"))
            {
                String curText = _go2.getEndTime();                                   
                
                String dbText = "";
                
                if (_dbEndTime != null)
                {
                    dbText =
                     SchedulePropGOPage2.simpleTimeFormat.format (_dbEndTime);
                }
                
                //no change, finish
                if (curText.equals (dbText))
                {
                    return;
                }
            }
            
           // Typing back the original value returns early and does not enable apply. It does not
           // disable an apply button that an earlier edit already enabled.
           enableApplyButton (true);
        }
                
        // Public final methods.
        
        /**
         *This method is called when you don't need the BO anymore. You should
         * do all of the cleanup here.
         */
        public void releaseResources()
        {        
            if (null != _go2)
            {
                _go2.removeAllListener(this);
                _go2.releaseResources();
                _go2 = null;
            }
            
            super.releaseResources();
        }
    }
    
    /**
     * Dates property page: start date and end date of the schedule.
     */
    class SchedulePropBOPage3 extends ASEBasePropertiesPage2
                              implements ActionListener,                                             
                                         ASACalendarChangeListener,
                                         ChangeListener,                                         
                                         JSBaseInterface
    {
        private SchedulePropGOPage3 _go3 = null;

        /**
         * Sets up the contents of this page.
         */
        public SchedulePropBOPage3 (ScheduleProperties base)
        {
            super(base, new SchedulePropGOPage3(),
                  ASEUtils.getString ("MSG_DATES"));                                           
                     
            _go3 = (SchedulePropGOPage3)getJPanel();
            _go3.addAllListener(this);
        }

        /**
         * Gets the Help ID.
         *
         * @return The Help ID
         */
        public String getHelpID()
        {
            return "HELP_SJ_SCHEDULER_PROP_DATES_1252";
        }
        
        
        // Super class implementations.
        
        /**
         * sets the fields to the values in the SO.
         */
        public void init() throws SQLException
        {                            
            _go3.setDisplayPreviewButton (false);                        
            
            // Read errors here are not caught and leave init as an SQLException.
            _go3.setStartDateField (((ScheduleSO)getSO()).getStartDate());
            _go3.setEndDateField ((((ScheduleSO)getSO()).getEndDate()));

            //disable
            enableApplyButton (false);
        }
        
        /**
         * Enables the page's components depending on whether the
         * schedule repeats.
         */
        public void enableComponents()
        {
            ScheduleSO so = (ScheduleSO)getSO();
            
            // The date controls follow the repeat flag in column 18.
            _go3.enableComponents (so.ColumnToBoolean (18));                                       
        }
        
        /**
         * Validates the dates against the times and stores the changed
         * dates in the SO, marking them for update.
         *
         * @returns A boolean that is true if the page was successfully applied.
         * @throws SQLException
         */
        public boolean deploy() throws SQLException
        { 
            // endDate stays null unless the schedule repeats. A null endDate below clears any
            // stored end date, so turning repeat off removes the end date on deploy.
            Date startDate = null;
            Date endDate = null;
            
            ScheduleSO so = (ScheduleSO)getSO();
            
            //get the field values
            startDate = _go3.getStartDateField();
            
            //the end date only applies to a repeating schedule
            if (so.getColumn (18).equals ("true"))
            {
                endDate = _go3.getEndDateField();
            }  
            
            boolean startDateChanged = false;
            boolean endDateChanged = false;
            
            //set start date
            startDateChanged = !(startDate.equals (so.getStartDate()));
           
            //set end date
            if (endDate == null)
            {   
                endDateChanged = so.getEndDate() != null;
            }
            else
            {
                // A stored end date of null makes equals return false, so a newly entered end date
                // counts as a change.
                endDateChanged = !(endDate.equals (so.getEndDate()));
            }
            
            //check dates and times              
            if (endDate != null)
            {
                // Validation runs before either date is written, so a rejected combination leaves
                // the SO dates unchanged. The times checked are the ones held in the SO, not the
                // Time page fields.
                try
                {
                    so.validateTimes (so.getStartTime(), so.getEndTime(),
                                      startDate, endDate);                       
                }
                catch (ASEException aex)
                {                     
                    Support.showInfo (getConnection(), getClass(), aex.getMessage());                                    
                    return false;
                }               
            }
            
            if (startDateChanged)
            {
                so.setStartDate (startDate);
                so.addUpdateFlag (9);                                           
            }
            
            if (endDateChanged)
            {
                so.setEndDate (endDate);
                so.addUpdateFlag (11);                            
            }
            
            return true;
        }
    
        // events

        /**
         * when an action is performed, enable components and apply button.
         */
        public void actionPerformed (ActionEvent echo)
        {  
            enableComponents();

            enableApplyButton (true);                        
        }        
        
        /**
         * Detects when a date is changed on a calendar, and enables the
         * apply button.
         */
        public void valueChanged (ASACalendarChangeEvent echo)
        {  
            enableApplyButton (true);            
        }        
        
        /**
         * Detects when a day / date is checked / unchecked, and enables the
         * apply button.
         */
        public void valueChanged (ASACellCheckEvent echo)
        {  
            enableApplyButton (true);                        
        }                                             
        
        /**
         * Enables apply button.
         */
        public void stateChanged (ChangeEvent echo)
        {  
            enableApplyButton (true);            
        }                               
        
        // Public final methods.
        
        /**
         * This method is called when you don't need the BO anymore. You should
         * do all of the cleanup here.
         */
        public void releaseResources()
        {        
            if (null != _go3)
            {
                _go3.removeAllListener(this);
                _go3.releaseResources();
                _go3 = null;
            }
            
            super.releaseResources();
        }
    }
    
    /**
     * Recurrence property page: interval, units and the days / dates
     * filters of the schedule.
     */
    class SchedulePropBOPage4 extends ASEBasePropertiesPage2
                              implements ActionListener,
                                         ASASpinBoxChangeListener,
                                         ASACellCheckListener,                                         
                                         JSBaseInterface
    {
        /**
         * This initializer runs after the superclass constructor has stored the panel, so the cast
         * sees the SchedulePropGOPage4 created in the constructor below.
         */
        private SchedulePropGOPage4 _go4 = 
         (SchedulePropGOPage4)getJPanel();
        /**
         * This starts from the SO interval in init, so only a value different from the stored one
         * enables apply.
         */
        private int _lastSpinBoxValue;
        
        
        /**
         * Sets up the contents of this page.
         */
        public SchedulePropBOPage4 (ScheduleProperties base)
        {
            super(base, new SchedulePropGOPage4(),
                  ASEUtils.getString ("MSG_RECURRENCE"));                                        
            _go4.addAllListener (this);
        }

        /**
         * Gets the Help ID.
         *
         * @return The Help ID
         */
        public String getHelpID()
        {
            return "HELP_SJ_SCHEDULER_PROP_RECURRENCE_1252";
        }
        
        
        // Super class implementations.
        
        /**
         * sets the fields to the values in the SO.
         */
        public void init() throws SQLException
        {                            
            _go4.setDisplayPreviewButton (false);

            ScheduleSO so = (ScheduleSO)getSO();
            
            //set interval and units
            _lastSpinBoxValue = so.getInterval();
            _go4.setIntervalField (_lastSpinBoxValue);
            _go4.setUnitsField (so.getUnits());
            
            //get days of week array and enable appropriate check boxes                                        
            _go4.setDaysField (so.getDaysArray());
            
            //get dates of month array and enable appropriate check boxes                                           
            _go4.setDatesField (so.getDatesArray());

            //disable
            enableApplyButton (false);
        }
        
        /**
         * Enables the day / date filter boxes and day / date check boxes,
         * depending on job properties.
         */
        public void enableComponents()
        {
            // A schedule that does not repeat disables both filter groups, whatever the interval.
            boolean repeats =
             ((ScheduleSO)getSO()).ColumnToBoolean (18);  
            
            //the filters are only enabled if the job is repeating,
            // unless the interval is > 1 and the units are days
            
            boolean enable = _go4.getIntervalField() > 1 ? true : false;             
            // The units field must not be null here.
            String dateType = _go4.getUnitsField();
            boolean days = dateType.equals ("d") ? true : false;    
            
            if (repeats)
            {                                                               
                // The filters get a second argument of false only when the interval is above 1 and
                // the units are "d". For example, interval 2 with "d" gives false, interval 1 with
                // "d" gives true, and interval 2 with any other units gives true.
                _go4.enableComponents (repeats, (!enable || !days));
            }                                          
            else
            {
                _go4.enableComponents (false, false);
            }
        }
        
        /**
         * Stores the changed interval, units and days / dates filters in
         * the SO and marks them for update.
         *
         * @returns A boolean that is true if the page was successfully applied.
         * @throws SQLException
         */
        public boolean deploy() throws SQLException
        { 
            ScheduleSO so = (ScheduleSO)getSO();
            
            // These defaults are what a non-repeating schedule saves. If column 18 is not "true",
            // a stored interval of 2 becomes 0 with flag 7, and any other units become "d" with
            // flag 8.
            String units = "d";
            int interval = 0;
            String days = null;
            String dates = null;

            //read the recurrence fields only if the job repeats
            if (so.getColumn (18).equals ("true"))
            {
                units = _go4.getUnitsField();                                                          
                interval = _go4.getIntervalField();
                
                // Only one bitmap is built. The days filter takes priority over the dates filter.
                if (_go4.isFilteringOn())
                {
                    //only need to create a bitmap for days or dates array of 
                    //the one that is checked
                    
                    //filter by days
                    if (_go4.isFilteringDays (true))
                    {
                        try
                        {
                           // A bitmap that cannot be built stops the deploy before any recurrence
                           // field is written to the SO.
                           days = JSBaseSO.DayArrayToBitmap 
                            (_go4.getDaysField());   
                        }
                        catch (ASEException aex)
                        {                     
                            Support.showInfo (getConnection(), 
                                              getClass(), aex.getMessage());
                            return false;
                        }                        
                    }
                    //filter by dates
                    else if (_go4.isFilteringDates (true))
                    {
                        try
                        {
                            dates = JSBaseSO.DateArrayToBitmap 
                             (_go4.getDatesField());
                        }
                        catch (ASEException aex)
                        {                     
                            Support.showInfo (getConnection(), 
                                              getClass(), aex.getMessage());
                            return false;
                        }
                    }
                }
            }                      
           
            if (interval != so.getInterval())
            {
                so.setInterval (interval);
                so.addUpdateFlag (7);                                                                       
            }              
            
            if (!units.equals (so.getUnits()))
            {
                so.setUnits (units);                            
                so.addUpdateFlag (8);                
            }            
                        
            // This is checked even when the schedule does not repeat. In that case days is still
            // null, so a selected days filter clears the stored days instead of keeping them.
            if (_go4.isFilteringDays (true))
            {              
                //did the days filtered change
                if (days == null)
                {
                    // A null days value is written only when days are currently stored, so that
                    // setting flag 13 is not added needlessly.
                    if (so.getDays() != null)
                    {
                        so.setDays (days, true);
                        so.addUpdateFlag (13);                                                                   
                    }                        
                }
                //since was not null, we have a day filter
                else if (!days.equals (so.getDays()))
                {
                    so.setDays (days, true);
                    so.addUpdateFlag (13);                                                        
                }
            }
            //days filter no longer selected, clear the stored one
            else if (so.ColumnToBoolean (16))
            {
                // Column 16 reading true means days are stored while the days filter is no longer
                // selected. Writing the null days value clears them.
                so.setDays (days, true);
                
                so.addUpdateFlag (13);                                                        
            }
            
            if (_go4.isFilteringDates (true))
            {                      
                //did the dates filter change
                if (dates == null)
                {
                    if (so.getDates() != null)
                    {
                        so.setDates (dates, true);
                        so.addUpdateFlag (14);                                           
                    }                        
                }
                else if (!dates.equals (so.getDates()))
                {
                    so.setDates (dates, true);
                    so.addUpdateFlag (14);                            
                }
            }
            //dates filter no longer selected, clear the stored one
            else if (so.ColumnToBoolean (17))
            {
                // Column 17 plays the same part for dates that column 16 plays for days. A null
                // dates value clears the stored dates.
                so.setDates (dates, true);
                
                so.addUpdateFlag (14);                            
            }
            
            return true;
        }                
    
        // events

        /**
         * when an action is performed, enable the apply button.
         */
        public void actionPerformed (ActionEvent echo)
        {  
            enableApplyButton (true);            
        }        
        
        /**
         * Called when the interval spin box changes; enables the apply
         * button only if the value actually changed.
         */
        public void valueChanged (ASASpinBoxChangeEvent echo)
        {           
            // Spin events that report the value already seen are ignored, so re-selecting the same
            // interval does not enable apply.
            if (echo.getNewValue() != _lastSpinBoxValue)
            {
                _lastSpinBoxValue = echo.getNewValue();                            
                enableApplyButton (true);                        
            }                        
        }
        
        /**
         * Called when a day / date is checked / unchecked.
         */
        public void valueChanged (ASACellCheckEvent echo)
        {  
            enableApplyButton (true);                        
        }        
                                
        // Public final methods.
        
        /**
         * This method is called when you don't need the BO anymore. You should
         * do all of the cleanup here.
         */
        public void releaseResources()
        {        
            if (null != _go4)
            {
                _go4.removeAllListener(this);
                _go4.releaseResources();
                _go4 = null;
            }
            
            super.releaseResources();
        }
    }
    
    /**
     * Document listener for the start time fields.
     */
    public abstract class StartTimeDocumentListener implements DocumentListener
    {
    }    
}

package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASACellCheckListener;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAPanel;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASASpinBoxChangeEvent;
import com.sybase.asa.ASASpinBoxChangeListener;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEDaysOfTheMonthChooser;
import com.sybase.aseplugin.go.ASEDaysOfTheWeekChooser;
import com.sybase.aseplugin.go.ASESpinBox;

import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class SchedulePropGOPage4 extends ASABaseGridBagPanel
            implements ASEConstants,
                       ActionListener,
                       ChangeListener,
                       ASASpinBoxChangeListener{
        
    public  static String HOURS = MessageText.getString("MSG_HOURS");
    public  static String MINUTES = MessageText.getString("MSG_MINUTES");
    public  static String DAYS = MessageText.getString("MSG_DAYS");

    private static final int PROP_SHEET = 0;
    private static final int WIZARD = 1;
    
    private static final char NULL_CHAR = '\u0000';
    
    // Variable declaration
    private ASABaseGridBagPanel _recurPanel;
    private ASABaseGridBagPanel _triggerPanel;
    private ASABaseGridBagPanel _weekPanel;
    private ASABaseGridBagPanel _weekPanel2;
    private ASABaseGridBagPanel _monthPanel;
    private ASABaseGridBagPanel _monthPanel2;
    private ASABaseGridBagPanel _weekMonthPanel;

    private ASALabel _repeatsLabel;
    private ASESpinBox _intervalSpinBox;
    private ASAComboBox _intervalUnitsComboBox;
    private ASACheckBox _triggerCheckBox;
    private ASARadioButton _weekRadioButtons[];
    private ASEDaysOfTheWeekChooser _weekChooser;
    private ASARadioButton _monthRadioButtons[];
    private ASEDaysOfTheMonthChooser _monthChooser;
    // End of variable declaration

    public SchedulePropGOPage4(){
        createRecurPanel();
        createTriggerPanel();
        createWeekPanels();
        createMonthPanels();
        createWeekMonthPanel();
        ASAButtonGroup.createButtonGroup( new ASARadioButton[] { _weekRadioButtons[ 0 ], _monthRadioButtons[ 0 ] });
        ASAButtonGroup.createButtonGroup( new ASARadioButton[] { _weekRadioButtons[ 1 ], _monthRadioButtons[ 1 ] });
        add(getRecurPanel(), 0, 0, 0, 1, 1.0, 0.0, 17, 2,
            ASAGOConstants.INSETS,
            0, 0);
        add(getTriggerPanel(true), 0, 1, 0, 1, 1.0, 0.0, 17, 2,
            ASAGOConstants.INSETS,
            0, 0);
        add(getWeekPanel(true), 0, 2, 0, 1, 1.0, 0.0, 17, 2,
            ASAGOConstants.INSETS,
            0, 0);
        add(getMonthPanel(true), 0, 3, 0, 1, 1.0, 0.0, 17, 2,
            ASAGOConstants.INSETS,
            0, 0);
        add(Box.createGlue(), 0, 4, 0, 1, 0.0, 1.0, 10, 3,
            ASAGOConstants.INSETS_NONE,
            0, 0);
    }
    
    /**
     * Returns the number of days/hours/minutes between job runs; e.g. every 8 hours.
     * if the recur_panel is disabled then this method will return 0.
     */
    public int getIntervalField(){
        int value;
        if( _intervalSpinBox.isEnabled() ){
            value = _intervalSpinBox.getValue();
        } else {
            value = 0;
        }

        return( value );

    }
    
    /**
     * Returns the interval type ('d', 'h' or 'm') associated with the job.
     * If the panel is disabled, or the unit is not recognized, this will return (char)0.
     */
    public char getUnitsField(){
        char value;
        if( _intervalSpinBox.isEnabled() ){

            String unitString = (String)_intervalUnitsComboBox.getSelectedItem();
            if( unitString.equals( DAYS ) ){
                value = 'd';
            } else
            if( unitString.equals( HOURS ) ){
                value = 'h';
            } else
            if( unitString.equals( MINUTES ) ){
                value = 'm';
            } else {
                value = NULL_CHAR;
            }
        } else {
            value = NULL_CHAR;
        }        
        
        return( value );
        
    }
    
    /**
     * This method will get the data from the trigger checkbox to return.
     * If the panel is disabled, this will return false.
     */
    public boolean isFilteringOn(){
        boolean isFiltering;
        if( _triggerCheckBox.isEnabled() && _triggerCheckBox.isSelected() ){
            isFiltering = true;
        } else {
            isFiltering = false; /* if (a) disabled, or (b) not selected */
        }
        
        return( isFiltering );
        
    }
    
    /**
     * This method will check which 'days' radio-button is seleted on the trigger 
     * panel, and if it is enabled, and the trigger checkbox is selected.
     * If the panel is disabled, or the trigger checkbox is not selected,
     * this will return false.
     *
     * @param isPropSheet - identifies which copy of the the button should be read 
     */
    public boolean isFilteringDays( boolean isPropSheet ){
    
        boolean inFilterMode = false;
        if( _triggerCheckBox.isSelected() && _triggerCheckBox.isEnabled() ){
            if( isPropSheet ){
                inFilterMode = _weekRadioButtons[ 0 ].isSelected();
            } else {
                inFilterMode = _weekRadioButtons[ 1 ].isSelected();
            }
        }
        
        return( inFilterMode );
        
    }
    
    /**
     * This method will check which 'dates' radio-button is seleted on the trigger 
     * panel, and if it is enabled, and the trigger checkbox is selected.
     * If the panel is disabled, or the trigger checkbox is not selected,
     * this will return false.
     *
     * @param isPropSheet - identifies which copy of the the button should be read 
     */
    public boolean isFilteringDates( boolean isPropSheet ){
    
        boolean inFilterMode = false;
        if( _triggerCheckBox.isSelected() && _triggerCheckBox.isEnabled() ){
            if( isPropSheet ){
                inFilterMode = _monthRadioButtons[ 0 ].isSelected();
            } else {
                inFilterMode = _monthRadioButtons[ 1 ].isSelected();
            }
        }
        
        return( inFilterMode );
        
    }
    
    /**
     * Get a list of the days of the week (Sunday, Monday, etc.) associated with a job.
     * If no selections are made, this will return (int [])null.
     */
    public int[] getDaysField(){
        int intDays[];
        if( _weekChooser.getCheckedDayCount() > 0 ){
            intDays = _weekChooser.getCheckedDays();
        } else {
            intDays = (int [])null;
        }
        
        return( intDays );
        
    }
    
    /**
     * Get a list of digits representing the dates associated with the job.
     * If nothing is selected, this will return (int [])null.
     */
    public int[] getDatesField(){
        int intDays[];
        if( _monthChooser.getCheckedDayCount() > 0 ){
            intDays = _monthChooser.getCheckedDays();
        } else {
            intDays = (int [])null;
        }
        
        return( intDays );
        
    }
    
    /**
     * setIntervalField is used to set the value of the integer field
     * which records the interval at which the job will run.
     * If a valid interval is passed in, then this will be set, otherwise,
     * defaults will be used
     */
     
    public void setIntervalField( int value ){
        if( value > 0 ){
            _intervalSpinBox.setValue( value );
        } else {
            _intervalSpinBox.setValue( 1 );
        }
    }
    
    /**
     * This method will take an input character 'd', 'm' or 'h'.
     * If it encounters anything other than those characters
     * it defaults to the days in the interval combo box
     */
    public void setUnitsField( char value ){
        switch( value ){
            case 'm' :
                _intervalUnitsComboBox.setSelectedItem( MINUTES );
                break;
                
            case 'h' :
                _intervalUnitsComboBox.setSelectedItem( HOURS );
                break;
                
            case 'd' :
            default :
                _intervalUnitsComboBox.setSelectedItem( DAYS );
                break;
        }
    }
    
    /**
     * This method will set the days of the week associated with the job.
     */
    
    public void setDaysField( int [] days ){
        _weekChooser.uncheckAllDays();
        if( days != null && days.length != 0 ){
            for( int i = 0; i < days.length; ++i ){
                _weekChooser.setDayChecked( days[ i ], true );
            }
            _triggerCheckBox.setSelected( true );
            _weekRadioButtons[ 0 ].setSelected( true );
        }
    }

    /**
     * This method will set the day numbers of the month(s) associated with the job.
     */
    
    public void setDatesField( int [] days ){
        _monthChooser.uncheckAllDays();
        if( days != null && days.length != 0 ){
            for( int i = 0; i < days.length; ++i ){
                _monthChooser.setDayChecked( days[ i ], true );
            }
            _triggerCheckBox.setSelected( true );
            _monthRadioButtons[ 0 ].setSelected( true );
        }
    }
    
    /**
     * this method will pass back the ASAPanel associated with the recur stuff.
     */
    public ASAPanel getRecurPanel(){
        
        return( _recurPanel );
    }
    
    /**
     * this method will pass back the ASAPanel associated with the trigger function
     * The method will set the text and mnemonic dependant on the variant
     */
    
    public ASAPanel getTriggerPanel( boolean isVariantA ){
        
        if( isVariantA ){
            _triggerCheckBox.setText( MessageText.getString( "SCHED_PROP_CHKB_TRIGGER_A" ) );
            _triggerCheckBox.setMnemonic( Support.getMnemonic( "SCHED_PROP_MNEM_TRIGGER_A" ) );
        } else {
            _triggerCheckBox.setText( MessageText.getString( "SCHED_PROP_CHKB_TRIGGER_B" ) );
            _triggerCheckBox.setMnemonic( Support.getMnemonic( "SCHED_PROP_MNEM_TRIGGER_B" ) );
        }
        
        return( _triggerPanel );
        
    }
    
    /**
     * this method passes back the panel for the day-of-week chooser.  If the boolean
     * is true then it will return the variant of the panel that includes the radio button,
     * otherwise it will return the bare chooser panel with the chooser enabled
     */
     
    public ASAPanel getWeekPanel( boolean isVariantOne ){
    
        if( isVariantOne ){
            return( _weekPanel2 );
        } else {
            _weekChooser.setEnabled( true );
            return( _weekPanel );
        }
    }
    
    public ASAPanel getMonthPanel( boolean isVariantOne ){
    
        if( isVariantOne ){
            return( _monthPanel2 );
        } else {
            _monthChooser.setEnabled( true );
            return( _monthPanel );
        }
    }
    
    /**
     * Returns the panel holding the second copies of the week/month radio buttons.
     */
    public ASAPanel getWeekMonthPanel(){
        
        return( _weekMonthPanel );
        
    }
//============================================================
//
// private methods
//
//============================================================
    private void createRecurPanel(){

        _recurPanel = new ASABaseGridBagPanel();
        _recurPanel.setBackground( SystemColor.control );
        _recurPanel.setForeground( SystemColor.windowText );

        
        // Row 0, columns 0-2 - _repeatsLabel
        _repeatsLabel = new ASALabel( MessageText.getString( "SCHED_PROP_CHKB_REPEAT_EVERY" ) );
        _recurPanel.add( _repeatsLabel, 0, 0, 3, 1, 1.0, 0.0, 18, 0,
            ASAGOConstants.INSETS_NONE,
            0, 0);
        
        // Row 0, column 3 - _intervalSpinBox
        _intervalSpinBox = new ASESpinBox();
        _intervalSpinBox.setMinimum( 1 );
        _intervalSpinBox.setPreferredWidthToDigits( 2 );
        _intervalSpinBox.setEnabled( false );
        _intervalSpinBox.addSpinBoxChangeListener( this );
        _recurPanel.add( _intervalSpinBox, 3, 0, 1, 1, 1.0, 0.0, 18, 0,
            ASAGOConstants.INSETS_NONE,
            0, 0);
        
        // Row 0, columns 4-5 - _intervalUnitsComboBox
        _intervalUnitsComboBox = new ASAComboBox();
        _intervalUnitsComboBox.addItem( MINUTES );
        _intervalUnitsComboBox.addItem(HOURS);
        _intervalUnitsComboBox.addItem(DAYS);
        _intervalUnitsComboBox.setSelectedItem(HOURS);
        _intervalUnitsComboBox.setEnabled(false);
        _intervalUnitsComboBox.addActionListener(this);
        _recurPanel.add( _intervalUnitsComboBox, 4, 0, 2, 1, 1.0, 0.0, 18, 0,
            ASAGOConstants.INSETS_NONE,
            0, 0);
      
    }

    private void createTriggerPanel(){

        _triggerPanel = new ASABaseGridBagPanel();

        // Row 0, column 0 - _triggerCheckBox
        _triggerCheckBox = new ASACheckBox();
        _triggerCheckBox.setSelected(false);
        _triggerCheckBox.setEnabled(false);
        _triggerCheckBox.addChangeListener(this);
        _triggerPanel.add( _triggerCheckBox, 0, 0, 1, 1, 1.0, 0.0, 18, 0,
            ASAGOConstants.INSETS_NONE,
            0, 0);
        
    }

    private void createWeekPanels() {
        _weekPanel2 = new ASABaseGridBagPanel();
                
        _weekRadioButtons = new ASARadioButton[ 2 ];
        // Row 0 - _weekRadioButtons[ 0 ]
        _weekRadioButtons[ 0 ] = new ASARadioButton(MessageText.getString("SCHED_PROP_RADB_DAYS_OF_WEEK"));
        _weekRadioButtons[ 0 ].setMnemonic( Support.getMnemonic("SCHED_PROP_MNEM_DAYS_OF_WEEK"));
        _weekRadioButtons[ 0 ].addChangeListener( this );
        _weekPanel2.add( _weekRadioButtons[ 0 ], 0, 0, 0, 1, 1.0, 0.0, 18, 0,
            ASAGOConstants.INSETS_FIRST,
            0, 0);
        //
        // Row 1 - _weekPanel, fill horizontal
        _weekPanel = createWeekPanel();
        
        _weekPanel2.add( _weekPanel, 0, 1, 0, 0, 1.0, 0.0, 18, 2,
            ASAGOConstants.INSETS_INDENT_LAST,
            0, 0);

        _weekRadioButtons[ 0 ].setSelected( true );
        _weekRadioButtons[ 0 ].setEnabled( false );
        _weekChooser.setEnabled( false );
      
    }

    private ASABaseGridBagPanel createWeekPanel(){

        ASABaseGridBagPanel weekPanel = new ASABaseGridBagPanel();
        
        // Row 0, column 0. This panel holds the week chooser
        _weekChooser = new ASEDaysOfTheWeekChooser();
        
        weekPanel.add( _weekChooser, 0, 0, 0, 0, 1.0, 0.0, 18, 2,
            ASAGOConstants.INSETS_NONE,
            0, 0);
            
        return( weekPanel );
        
    }

    private void createMonthPanels() {
        _monthPanel2 = new ASABaseGridBagPanel();
                
        _monthRadioButtons = new ASARadioButton[ 2 ];
        // Row 0 - _monthRadioButtons[ 0 ]
        _monthRadioButtons[ 0 ] = new ASARadioButton(MessageText.getString("SCHED_PROP_RADB_DAYS_OF_MONTH"));
        _monthRadioButtons[ 0 ].setMnemonic( Support.getMnemonic("SCHED_PROP_MNEM_DAYS_OF_MONTH"));
        _monthRadioButtons[ 0 ].addChangeListener( this );
        _monthPanel2.add( _monthRadioButtons[ 0 ], 0, 0, 0, 1, 1.0, 0.0, 18, 0,
            ASAGOConstants.INSETS_FIRST,
            0, 0);

        //
        // Row 1 - _monthPanel, fill horizontal
        _monthPanel = createMonthPanel();
        
        _monthPanel2.add( _monthPanel, 0, 1, 0, 0, 1.0, 0.0, 18, 2,
            ASAGOConstants.INSETS_INDENT_LAST,
            0, 0);

        _monthRadioButtons[ 0 ].setSelected( true );
        _monthRadioButtons[ 0 ].setEnabled( false );
        _monthChooser.setEnabled( false );
      
    }

    private ASABaseGridBagPanel createMonthPanel(){
     
        ASABaseGridBagPanel monthPanel = new ASABaseGridBagPanel();
        
        // Row 0, column 0. This panel holds the month chooser
        _monthChooser = new ASEDaysOfTheMonthChooser();
        
        monthPanel.add( _monthChooser, 0, 0, 0, 0, 1.0, 0.0, 18, 2,
            ASAGOConstants.INSETS_NONE,
            0, 0);
            
        return( monthPanel );
        
    }
    
    private void createWeekMonthPanel(){
        
        _weekMonthPanel = new ASABaseGridBagPanel();
        
        _weekRadioButtons[ 1 ] = new ASARadioButton(MessageText.getString("SCHED_PROP_RADB_DAYS_OF_WEEK"));
        _weekRadioButtons[ 1 ].setMnemonic( Support.getMnemonic("SCHED_PROP_MNEM_DAYS_OF_WEEK"));
        _weekRadioButtons[ 1].setSelected( true );
        _weekRadioButtons[ 1 ].setEnabled( false );
        _monthRadioButtons[ 1 ] = new ASARadioButton(MessageText.getString("SCHED_PROP_RADB_DAYS_OF_MONTH"));
        _monthRadioButtons[ 1 ].setMnemonic( Support.getMnemonic("SCHED_PROP_MNEM_DAYS_OF_MONTH"));
        _monthRadioButtons[ 1 ].setSelected( false );
        _monthRadioButtons[ 1 ].setEnabled( false );

        _weekMonthPanel.add( _weekRadioButtons[ 1 ], 0, 0, 0, 1, 1.0, 0.0, 18, 0,
            ASAGOConstants.INSETS_NONE,
            0, 0);
        _weekMonthPanel.add( _monthRadioButtons[ 1 ], 0, 1, 0, 0, 1.0, 0.0, 18, 0,
            ASAGOConstants.INSETS_NONE,
            0, 0);
            
    }

/**
 * This method handles the comboBox which controls the interval type
 *
 */
    public void actionPerformed(ActionEvent e) {
        
        if( e.getSource() == _intervalUnitsComboBox || 
            e.getSource() == _intervalSpinBox ){
            enableFilters();
        }
    }
    
    /**
     * this routine sets the enabled status of the panels 
     */
     public void enableRepeats( boolean repeatsInd ){
        _intervalSpinBox.setEnabled(repeatsInd);
        _intervalUnitsComboBox.setEnabled(repeatsInd);
     }
        
        
    /**
     * This method will set the enable properties of the filter controls
     * depending on which type of interval is selected, 
     * if any at all, and the number of repeat counts.
     */

     public void enableFilters(){
        
        String timeIntervalSelected = (String)_intervalUnitsComboBox.getSelectedItem();
        boolean enableModifiers = true;
        
        if( _intervalSpinBox.isEnabled() == false ){
            enableModifiers = false;
        } else {
        // Disable the triggers checkbox if interval >1 day
            if( timeIntervalSelected.equals(DAYS) &&
            _intervalSpinBox.getValue() > 1){
                enableModifiers = false;
            }
        }
              
        _triggerCheckBox.setEnabled(enableModifiers);
        if( enableModifiers ){
            if( !_triggerCheckBox.isSelected() ){
                enableModifiers = false;
            }
        }
        
        
        _weekRadioButtons[ 0 ].setEnabled(enableModifiers);
        _weekRadioButtons[ 1 ].setEnabled(enableModifiers);
        _monthRadioButtons[ 0 ].setEnabled(enableModifiers);
        _monthRadioButtons[ 1 ].setEnabled(enableModifiers);

        if( _weekRadioButtons[ 0 ].isSelected() ){
            _weekChooser.setEnabled(enableModifiers);
        } else {
            _weekChooser.setEnabled( false );
        }
        if( _monthRadioButtons[ 0 ].isSelected() ){
            _monthChooser.setEnabled(enableModifiers);
        } else {
            _monthChooser.setEnabled( false );
        }

    }

/**
 * This module handles the state changed events for the _triggerCheckBox, and the
 * first week and month radio buttons, it will enable/disable components
 * as necessary.
 */
    public void stateChanged( ChangeEvent event ){
    
        Object source = event.getSource();
        
        if ( source == _triggerCheckBox ){
            boolean enabledMode = _triggerCheckBox.isSelected();
            _weekRadioButtons[ 0 ].setEnabled(enabledMode);
            _weekRadioButtons[ 1 ].setEnabled(enabledMode);
            _monthRadioButtons[ 0 ].setEnabled(enabledMode);
            _monthRadioButtons[ 1 ].setEnabled(enabledMode);
            _monthRadioButtons[ 0 ].setSelected(_monthRadioButtons[ 0 ].isSelected());
        } else
        if ( source == _weekRadioButtons[ 0 ] ){
            boolean enabledMode = _weekRadioButtons[ 0 ].isSelected() &&
                                   _triggerCheckBox.isSelected();
            _weekChooser.setEnabled( enabledMode );
        } else
        if ( source == _monthRadioButtons[ 0 ] ){
            boolean enabledMode = _monthRadioButtons[ 0 ].isSelected() &&
                                   _triggerCheckBox.isSelected();
            _monthChooser.setEnabled( enabledMode );
        }

    }

/**
 * This module handles the callback on a change in the value of the interval spin box
 */
    public void valueChanged(ASASpinBoxChangeEvent s) {

        if(s.getSource() == _intervalSpinBox){
            enableFilters();
        }
    }

    public void addAllListener(Object listener) {
        
        if( listener instanceof ActionListener ){
            addActionListener( (ActionListener)listener);
        }
        if( listener instanceof ASACellCheckListener){
            addCellCheckListener( (ASACellCheckListener)listener);
        }
        if( listener instanceof ASASpinBoxChangeListener ){
            addSpinBoxChangeListener( (ASASpinBoxChangeListener)listener);
        }
    }
    
    public void removeAllListeners(Object listener) {

        _intervalUnitsComboBox.removeActionListener((ActionListener)listener);
        _triggerCheckBox.removeActionListener((ActionListener)listener);
        _weekRadioButtons[ 0 ].removeActionListener((ActionListener)listener);
        _monthRadioButtons[ 0 ].removeActionListener((ActionListener)listener);
        _weekChooser.removeCellCheckListener((ASACellCheckListener)listener);
        _monthChooser.removeCellCheckListener((ASACellCheckListener)listener);
        _intervalSpinBox.removeSpinBoxChangeListener((ASASpinBoxChangeListener)listener);
    
    }
    
    public void addActionListener(ActionListener listener) {
        _intervalUnitsComboBox.addActionListener( listener );
        _triggerCheckBox.addActionListener( listener );
        _weekRadioButtons[ 0 ].addActionListener( listener );
        _monthRadioButtons[ 0 ].addActionListener( listener );
    
    }
    
    public void addCellCheckListener( ASACellCheckListener listener ){
        
        _weekChooser.addCellCheckListener( listener );
        _monthChooser.addCellCheckListener( listener );
    
    }
    
    public void addSpinBoxChangeListener( ASASpinBoxChangeListener listener ){
    
        _intervalSpinBox.addSpinBoxChangeListener( listener );
    }
}

/*
 * Builds a schedule recurrence page with a repeat interval in minutes, hours or days, plus an
 * optional filter that limits runs to chosen days of the week or days of the month. Callers read
 * and write values through the get and set field methods, and can take out the inner panels to lay
 * them out elsewhere. The trigger check box, the paired radio buttons and the two day choosers
 * share enable state. The event handlers and allowFiltering keep a chooser usable only while
 * filtering is allowed, the trigger is checked and its radio button is selected. The handlers
 * switch filtering off when the interval is more than one day.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASACellCheckListener;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAPanel;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASASpinBoxChangeEvent;
import com.sybase.asa.ASASpinBoxChangeListener;
import com.sybase.aseplugin.ASEException;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.JSBaseInterface;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEDaysOfTheMonthChooser;
import com.sybase.aseplugin.go.ASEDaysOfTheWeekChooser;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASESpinBox;

import java.awt.GridBagConstraints;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Listens to its own controls: the units combo box through actionPerformed, the trigger and the
 * first radio buttons through stateChanged, and the interval spin box through valueChanged.
 */
public class SchedulePropGOPage4
  extends ASEBaseGridBagPanel
  implements JSBaseInterface, ActionListener, ChangeListener, ASASpinBoxChangeListener
{
  private static final int IDX_PROP = 0;
  private static final int IDX_WIZARD = 1;
  private ASEMnemGridBagPanel _recurPanel;
  private ASEMnemGridBagPanel _triggerPanel;
  /**
   * _weekPanel holds only the week chooser, and _weekPanel2 wraps it under the first days-of-week
   * radio button; the month panel pair follows the same pattern.
   */
  private ASEMnemGridBagPanel _weekPanel;
  private ASEMnemGridBagPanel _weekPanel2;
  private ASEMnemGridBagPanel _monthPanel;
  private ASEMnemGridBagPanel _monthPanel2;
  /**
   * Holds the second pair of week and month radio buttons, which have no choosers beside them.
   */
  private ASEMnemGridBagPanel _weekMonthPanel;
  private ASALabel _repeatsLabel;
  private ASESpinBox _intervalSpinBox;
  private ASAComboBox _intervalUnitsComboBox;
  private ASACheckBox _triggerCheckBox;
  /**
   * Index 0 sits in _weekPanel2 and index 1 in _weekMonthPanel; the constructor puts each index in
   * a button group with the same index of _monthRadioButtons.
   */
  private ASARadioButton[] _weekRadioButtons;
  private ASEDaysOfTheWeekChooser _weekChooser;
  private ASARadioButton[] _monthRadioButtons;
  private ASEDaysOfTheMonthChooser _monthChooser;
  
  /**
   * The create calls must run in this order: createWeekMonthPanel fills index 1 of the radio
   * arrays that createWeekPanels and createMonthPanels allocate, and the button groups below need
   * all four buttons.
   */
  public SchedulePropGOPage4()
  {
    super(ASEBaseGridBagPanel.PROPERTIES);
    createRecurPanel();
    createTriggerPanel();
    createWeekPanels();
    createMonthPanels();
    createWeekMonthPanel();
    





    ASAButtonGroup.createButtonGroup(new ASARadioButton[] { this._weekRadioButtons[0], this._monthRadioButtons[0] });
    ASAButtonGroup.createButtonGroup(new ASARadioButton[] { this._weekRadioButtons[1], this._monthRadioButtons[1] });
    
    add(getRecurPanel(), 0, 0, 0, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    


    // Passing true gives the trigger its A label and mnemonic and places the outer week and month
    // panels, the ones with their radio buttons.
    add(getTriggerPanel(true), 0, 1, 0, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    


    add(getWeekPanel(true), 0, 2, 0, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    


    add(getMonthPanel(true), 0, 3, 0, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    


    // The glue in row 4 takes all spare vertical space, so the four sections above stay packed at
    // the top.
    add(Box.createGlue(), 0, 4, 0, 1, 0.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
  }
  




  /**
   * Returns 0 while the spin box is disabled; because the spin box minimum is 1, an enabled box
   * never gives 0, so 0 always means no interval.
   */
  public int getIntervalField()
  {
    int value;
    



    if (this._intervalSpinBox.isEnabled()) {
      value = this._intervalSpinBox.getValue(); } else {
      value = 0;
    }
    
    return value;
  }
  






  /**
   * Maps the selected unit to the one-letter code d, h or m, or returns an empty string while the
   * interval is disabled; an item matching none of the three is returned unchanged. setUnitsField
   * reads these codes back.
   */
  public String getUnitsField()
  {
    String units = "";
    

    if (this._intervalSpinBox.isEnabled())
    {
      units = (String)this._intervalUnitsComboBox.getSelectedItem();
      
      if (units.equals(DAYS)) {
        units = "d";
      }
      else if (units.equals(HOURS)) {
        units = "h";
      }
      else if (units.equals(MINUTES)) {
        units = "m";
      }
    }
    return units;
  }
  








  /**
   * Needs the box both enabled and selected, so a checked box that was disabled, for example by a
   * days interval over 1, counts as off.
   */
  public boolean isFilteringOn()
  {
    return (this._triggerCheckBox.isEnabled()) && (this._triggerCheckBox.isSelected());
  }
  







  /**
   * Unlike isFilteringOn, this checks only selection, not whether the box is enabled; first picks
   * index 0, the radio above the week chooser, otherwise index 1 in _weekMonthPanel.
   */
  public boolean isFilteringDays(boolean first)
  {
    if (this._triggerCheckBox.isSelected()) {
      if (first) {
        return this._weekRadioButtons[0].isSelected();
      }
      return this._weekRadioButtons[1].isSelected();
    }
    return false;
  }
  








  public boolean isFilteringDates(boolean first)
  {
    if (this._triggerCheckBox.isSelected()) {
      if (first) {
        return this._monthRadioButtons[0].isSelected();
      }
      return this._monthRadioButtons[1].isSelected();
    }
    return false;
  }
  


  /**
   * Throws instead of returning an empty array when no day is checked, using the
   * ERR_NO_DAYS_SELECTED resource text.
   */
  public int[] getDaysField()
    throws ASEException
  {
    if (this._weekChooser.getCheckedDayCount() > 0) {
      return this._weekChooser.getCheckedDays();
    }
    throw new ASEException(ASEUtils.getString("ERR_NO_DAYS_SELECTED"));
  }
  




  /**
   * Same contract as getDaysField for the month chooser, with ERR_NO_DATES_SELECTED as the
   * message.
   */
  public int[] getDatesField()
    throws ASEException
  {
    if (this._monthChooser.getCheckedDayCount() > 0) {
      return this._monthChooser.getCheckedDays();
    }
    throw new ASEException(ASEUtils.getString("ERR_NO_DATES_SELECTED"));
  }
  





  /**
   * Zero or negative values are ignored and leave the spin box as it was.
   */
  public void setIntervalField(int interval)
  {
    if (interval > 0) {
      this._intervalSpinBox.setValue(interval);
    }
  }
  




  /**
   * Only the first character counts: m, h or d select the unit, null or empty defaults to hours,
   * and any other first character leaves the current selection. For example "d" selects DAYS.
   */
  public void setUnitsField(String units)
  {
    if ((units == null) || (units.equals(""))) { units = "h";
    }
    switch (units.charAt(0)) {
    case 'm': 
      this._intervalUnitsComboBox.setSelectedItem(MINUTES);
      break;
    case 'h': 
      this._intervalUnitsComboBox.setSelectedItem(HOURS);
      break;
    case 'd': 
      this._intervalUnitsComboBox.setSelectedItem(DAYS);
      break;
    }
  }
  





  /**
   * Unchecks everything first, so the result reflects only the given array. A non-empty array also
   * checks the trigger and selects the first week radio; null or empty leaves the trigger as it
   * was.
   */
  public void setDaysField(int[] days)
  {
    this._weekChooser.uncheckAllDays();
    
    if ((days != null) && (days.length != 0))
    {
      for (int i = 0; i < days.length; i++) {
        this._weekChooser.setDayChecked(days[i], true);
      }
      

      this._triggerCheckBox.setSelected(true);
      this._weekRadioButtons[0].setSelected(true);
    }
  }
  




  public void setDatesField(int[] dates)
  {
    // Cleared first, the same way as setDaysField; a non-empty array then selects the trigger and
    // the first month radio.
    this._monthChooser.uncheckAllDays();
    
    if ((dates != null) && (dates.length != 0))
    {
      for (int i = 0; i < dates.length; i++) {
        this._monthChooser.setDayChecked(dates[i], true);
      }
      

      this._triggerCheckBox.setSelected(true);
      this._monthRadioButtons[0].setSelected(true);
    }
  }
  











  public ASAPanel getRecurPanel()
  {
    return this._recurPanel;
  }
  






  /**
   * Returns the same panel and check box either way; the flag only switches the label and mnemonic
   * between the A and B resource texts, so the last call decides them.
   */
  public ASAPanel getTriggerPanel(boolean first)
  {
    if (first) {
      this._triggerCheckBox.setText(ASEUtils.getString("SCHED_PROP_CHKB_TRIGGER_A"));
      
      this._triggerCheckBox.setMnemonic(ASEUtils.getMnemonic("SCHED_PROP_MNEM_TRIGGER_A"));
    }
    else {
      this._triggerCheckBox.setText(ASEUtils.getString("SCHED_PROP_CHKB_TRIGGER_B"));
      


      this._triggerCheckBox.setMnemonic(ASEUtils.getMnemonic("SCHED_PROP_MNEM_TRIGGER_B"));
    }
    


    return this._triggerPanel;
  }
  







  /**
   * true returns the outer panel with the radio button, which the constructor already placed on
   * this page. false returns the inner chooser-only panel and enables its chooser; adding that
   * panel to another container takes it out of the outer one, since a Swing component has one
   * parent.
   */
  public ASAPanel getWeekPanel(boolean first)
  {
    if (first) {
      return this._weekPanel2;
    }
    
    this._weekChooser.setEnabled(true);
    return this._weekPanel;
  }
  




  /**
   * Same contract as getWeekPanel, for the month chooser.
   */
  public ASAPanel getMonthPanel(boolean first)
  {
    if (first) {
      return this._monthPanel2;
    }
    
    this._monthChooser.setEnabled(true);
    return this._monthPanel;
  }
  








  public ASAPanel getWeekMonthPanel()
  {
    return this._weekMonthPanel;
  }
  




  /**
   * The spin box and combo box start disabled until enableComponents turns them on, and both
   * report changes to this page so the days-over-one rule is applied.
   */
  private void createRecurPanel()
  {
    this._recurPanel = new ASEMnemGridBagPanel();
    
    this._recurPanel.setBackground(SystemColor.control);
    this._recurPanel.setForeground(SystemColor.windowText);
    

    this._repeatsLabel = new ASALabel(ASEUtils.getString("SCHED_PROP_CHKB_REPEAT_EVERY"));
    



    this._recurPanel.add(this._repeatsLabel, 0, 0, 3, 1, 1.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS_NONE, 0, 0);
    


    this._intervalSpinBox = new ASESpinBox();
    
    // A minimum of 1 keeps an enabled interval positive, which is what lets getIntervalField use 0
    // for disabled.
    this._intervalSpinBox.setMinimum(1);
    this._intervalSpinBox.setPreferredWidthToDigits(2);
    this._intervalSpinBox.setEnabled(false);
    this._intervalSpinBox.addSpinBoxChangeListener(this);
    



    this._recurPanel.add(this._intervalSpinBox, 3, 0, 1, 1, 1.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS_NONE, 0, 0);
    


    this._intervalUnitsComboBox = new ASAComboBox();
    
    this._intervalUnitsComboBox.addItem(MINUTES);
    this._intervalUnitsComboBox.addItem(HOURS);
    this._intervalUnitsComboBox.addItem(DAYS);
    // Hours is the starting unit, matching the fallback in setUnitsField.
    this._intervalUnitsComboBox.setSelectedItem(HOURS);
    this._intervalUnitsComboBox.setEnabled(false);
    this._intervalUnitsComboBox.addActionListener(this);
    



    this._recurPanel.add(this._intervalUnitsComboBox, 4, 0, 2, 1, 1.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS_NONE, 0, 0);
  }
  






  /**
   * The check box starts unchecked and disabled, and gets no text until getTriggerPanel is called.
   */
  private void createTriggerPanel()
  {
    this._triggerPanel = new ASEMnemGridBagPanel();
    
    this._triggerCheckBox = new ASACheckBox();
    this._triggerCheckBox.setSelected(false);
    this._triggerCheckBox.setEnabled(false);
    this._triggerCheckBox.addChangeListener(this);
    






    this._triggerPanel.add(this._triggerCheckBox, 0, 0, 1, 1, 1.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS_NONE, 0, 0);
  }
  






  /**
   * Builds the first days-of-week radio button with the week chooser panel indented below it.
   */
  private void createWeekPanels()
  {
    this._weekPanel2 = new ASEMnemGridBagPanel();
    
    this._weekRadioButtons = new ASARadioButton[2];
    
    this._weekRadioButtons[0] = new ASARadioButton(ASEUtils.getString("SCHED_PROP_RADB_DAYS_OF_WEEK"));
    this._weekRadioButtons[0].setMnemonic(ASEUtils.getMnemonic("SCHED_PROP_MNEM_DAYS_OF_WEEK"));
    





    this._weekPanel2.add(this._weekRadioButtons[0], 0, 0, 0, 1, 1.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS_FIRST, 0, 0);
    

    this._weekPanel = createWeekPanel();
    
    this._weekPanel2.add(this._weekPanel, 0, 1, 0, 0, 1.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, INSETS_INDENT_LAST, 0, 0);
    





    // The listener is added before the radio is selected, so stateChanged runs and leaves the
    // chooser disabled because the trigger is unchecked; the chooser is then disabled explicitly
    // as well.
    this._weekRadioButtons[0].addChangeListener(this);
    this._weekRadioButtons[0].setSelected(true);
    this._weekRadioButtons[0].setEnabled(false);
    this._weekChooser.setEnabled(false);
  }
  


  private ASEMnemGridBagPanel createWeekPanel()
  {
    ASEMnemGridBagPanel panel = new ASEMnemGridBagPanel();
    
    this._weekChooser = new ASEDaysOfTheWeekChooser();
    
    panel.add(this._weekChooser, 0, 0, 0, 0, 1.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);
    




    return panel;
  }
  


  /**
   * Mirrors createWeekPanels for days of the month, including the listener-then-select order.
   */
  private void createMonthPanels()
  {
    this._monthPanel2 = new ASEMnemGridBagPanel();
    


    this._monthRadioButtons = new ASARadioButton[2];
    
    this._monthRadioButtons[0] = new ASARadioButton(ASEUtils.getString("SCHED_PROP_RADB_DAYS_OF_MONTH"));
    this._monthRadioButtons[0].setMnemonic(ASEUtils.getMnemonic("SCHED_PROP_MNEM_DAYS_OF_MONTH"));
    





    this._monthPanel2.add(this._monthRadioButtons[0], 0, 0, 0, 1, 1.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS_FIRST, 0, 0);
    

    this._monthPanel = createMonthPanel();
    
    this._monthPanel2.add(this._monthPanel, 0, 1, 0, 0, 1.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, INSETS_INDENT_LAST, 0, 0);
    





    this._monthRadioButtons[0].addChangeListener(this);
    this._monthRadioButtons[0].setSelected(true);
    this._monthRadioButtons[0].setEnabled(false);
    this._monthChooser.setEnabled(false);
  }
  



  private ASEMnemGridBagPanel createMonthPanel()
  {
    ASEMnemGridBagPanel panel = new ASEMnemGridBagPanel();
    
    this._monthChooser = new ASEDaysOfTheMonthChooser();
    
    panel.add(this._monthChooser, 0, 0, 0, 0, 1.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);
    




    return panel;
  }
  








  /**
   * Must run after createWeekPanels and createMonthPanels, which allocate the arrays it fills.
   * These second radios get no change listener and no chooser, and the week one starts selected.
   */
  private void createWeekMonthPanel()
  {
    this._weekMonthPanel = new ASEMnemGridBagPanel();
    



    this._weekRadioButtons[1] = new ASARadioButton(ASEUtils.getString("SCHED_PROP_RADB_DAYS_OF_WEEK"));
    
    this._weekRadioButtons[1].setMnemonic(ASEUtils.getMnemonic("SCHED_PROP_MNEM_DAYS_OF_WEEK"));
    
    this._weekRadioButtons[1].setSelected(true);
    this._weekRadioButtons[1].setEnabled(false);
    







    this._monthRadioButtons[1] = new ASARadioButton(ASEUtils.getString("SCHED_PROP_RADB_DAYS_OF_MONTH"));
    
    this._monthRadioButtons[1].setMnemonic(ASEUtils.getMnemonic("SCHED_PROP_MNEM_DAYS_OF_MONTH"));
    
    this._monthRadioButtons[1].setSelected(false);
    this._monthRadioButtons[1].setEnabled(false);
    

    this._weekMonthPanel.add(this._weekRadioButtons[1], 0, 0, 0, 1, 1.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS_NONE, 0, 0);
    

    this._weekMonthPanel.add(this._monthRadioButtons[1], 0, 1, 0, 0, 1.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS_NONE, 0, 0);
  }
  












  /**
   * Applies the same rule as valueChanged when the unit changes: for example 2 with DAYS disables
   * filtering, while 1 with DAYS or 5 with HOURS allows it.
   */
  public void actionPerformed(ActionEvent event)
  {
    if (event.getSource() == this._intervalUnitsComboBox) {
      if ((((String)this._intervalUnitsComboBox.getSelectedItem()).equals(DAYS)) && 
        (this._intervalSpinBox.getValue() > 1))
      {

        allowFiltering(false);
      }
      
      else
      {
        allowFiltering(true);
      }
    }
  }
  
  /**
   * enabled controls only the interval fields, and filtering goes to allowFiltering independently,
   * so the two can differ.
   */
  public void enableComponents(boolean enabled, boolean filtering)
  {
    this._intervalSpinBox.setEnabled(enabled);
    this._intervalUnitsComboBox.setEnabled(enabled);
    
    allowFiltering(filtering);
  }
  






  /**
   * allow alone sets the trigger's enabled state. The radio buttons also need the trigger checked,
   * and each chooser further needs its first radio selected. For example, allow true with the
   * trigger unchecked enables only the trigger.
   */
  public void allowFiltering(boolean allow)
  {
    this._triggerCheckBox.setEnabled(allow);
    
    // The filter controls are only usable while the trigger check box is selected
    if ((allow) && (!this._triggerCheckBox.isSelected())) {
      allow = false;
    }
    
    this._weekRadioButtons[0].setEnabled(allow);
    this._weekRadioButtons[1].setEnabled(allow);
    this._monthRadioButtons[0].setEnabled(allow);
    this._monthRadioButtons[1].setEnabled(allow);
    


    if (this._weekRadioButtons[0].isSelected()) {
      this._weekChooser.setEnabled(allow);
    }
    else {
      this._weekChooser.setEnabled(false);
    }
    
    if (this._monthRadioButtons[0].isSelected()) {
      this._monthChooser.setEnabled(allow);
    }
    else
      this._monthChooser.setEnabled(false);
  }
  


  /**
   * A trigger change enables or disables all four radios. A chooser follows only its first radio's
   * events and is enabled only when both that radio and the trigger are selected.
   */
  public void stateChanged(ChangeEvent event)
  {
    Object source = event.getSource();
    
    if (source == this._triggerCheckBox)
    {
      boolean selected = this._triggerCheckBox.isSelected();
      this._weekRadioButtons[0].setEnabled(selected);
      this._weekRadioButtons[1].setEnabled(selected);
      this._monthRadioButtons[0].setEnabled(selected);
      this._monthRadioButtons[1].setEnabled(selected);
      

      this._monthRadioButtons[0].setSelected(
        this._monthRadioButtons[0].isSelected());
      
    }
    else if (source == this._weekRadioButtons[0])
    {
      boolean enabled = (this._weekRadioButtons[0].isSelected()) && (this._triggerCheckBox.isSelected());
      
      this._weekChooser.setEnabled(enabled);
    }
    else if (source == this._monthRadioButtons[0]) {
      boolean enabled = (this._monthRadioButtons[0].isSelected()) && (this._triggerCheckBox.isSelected());
      
      this._monthChooser.setEnabled(enabled);
    }
  }
  






  /**
   * Runs the rule from actionPerformed when the interval number changes; for example, moving from
   * 1 to 2 with DAYS selected disables filtering.
   */
  public void valueChanged(ASASpinBoxChangeEvent event)
  {
    if (event.getSource() == this._intervalSpinBox) {
      if ((((String)this._intervalUnitsComboBox.getSelectedItem()).equals(DAYS)) && 
        (this._intervalSpinBox.getValue() > 1))
      {

        allowFiltering(false);
      }
      
      else
      {
        allowFiltering(true);
      }
    }
  }
  







  /**
   * A listener implementing several of the three interfaces is registered for each of them; an
   * object implementing none is ignored.
   */
  public void addAllListener(Object listener)
  {
    if ((listener instanceof ActionListener)) {
      addActionListener((ActionListener)listener);
    }
    if ((listener instanceof ASACellCheckListener)) {
      addCellCheckListener((ASACellCheckListener)listener);
    }
    if ((listener instanceof ASASpinBoxChangeListener)) {
      addSpinBoxChangeListener((ASASpinBoxChangeListener)listener);
    }
  }
  








  /**
   * Removes the listener from the same components the add methods register it on.
   */
  public void removeAllListener(Object listener)
  {
    if ((listener instanceof ActionListener)) {
      this._intervalUnitsComboBox.removeActionListener((ActionListener)listener);
      this._triggerCheckBox.removeActionListener((ActionListener)listener);
      this._weekRadioButtons[0].removeActionListener((ActionListener)listener);
      this._monthRadioButtons[0].removeActionListener((ActionListener)listener);
    }
    
    if ((listener instanceof ASACellCheckListener)) {
      this._weekChooser.removeCellCheckListener((ASACellCheckListener)listener);
      this._monthChooser.removeCellCheckListener((ASACellCheckListener)listener);
    }
    if ((listener instanceof ASASpinBoxChangeListener)) {
      this._intervalSpinBox.removeSpinBoxChangeListener((ASASpinBoxChangeListener)listener);
    }
  }
  


  /**
   * Only the first radio of each pair is wired here, so the radios in _weekMonthPanel never notify
   * this listener.
   */
  public void addActionListener(ActionListener listener)
  {
    this._intervalUnitsComboBox.addActionListener(listener);
    this._triggerCheckBox.addActionListener(listener);
    this._weekRadioButtons[0].addActionListener(listener);
    this._monthRadioButtons[0].addActionListener(listener);
  }
  
  /**
   * Both choosers share the listener, so it hears checks on either week or month days.
   */
  public void addCellCheckListener(ASACellCheckListener listener)
  {
    this._weekChooser.addCellCheckListener(listener);
    this._monthChooser.addCellCheckListener(listener);
  }
  




  public void addSpinBoxChangeListener(ASASpinBoxChangeListener listener)
  {
    this._intervalSpinBox.addSpinBoxChangeListener(listener);
  }
}

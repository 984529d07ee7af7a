/*
 * Edits a login's general properties: full name, default language, default database, tempdb
 * binding and, where PAM support applies, the authentication mechanism. The constructor fills the
 * name fields and hooks up the tempdb radio buttons and binding checkbox. init decides which
 * tempdb and authentication controls show, fills the combos from the LoginSO, preselects the
 * stored values, and only then attaches the change listeners. Any later change outside the tempdb
 * radio buttons and checkbox runs shouldApplyOn, which enables Apply at the first control that
 * differs from the stored state. deploy writes each changed property through the LoginSO and
 * updates the cached value so later checks use the new baseline.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAIconTextData;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.go.prop.LoginPropGOGeneralPage;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.LoginSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;

class LoginPropGeneralPage extends ASEBasePropDocPage 
  implements ActionListener
{
  private LoginSO _so;
  private LoginPropGOGeneralPage _go;
  /**
   * Tempdb binding as last loaded or deployed: empty means no binding, "default" means the group
   * binding, and any other value names a tempdb. shouldApplyOn compares the enabled combo against
   * it.
   */
  private String _tempDBName = "";
  
  //
  // =============
  // LoginPropGeneralPage - CONSTRUCTOR
  // =============
  //
  public LoginPropGeneralPage(ASEBasePropertiesDialog2 pd) {
    super(pd, new LoginPropGOGeneralPage(),
      MessageText.getString("MSG_GENERAL"));
    
    // local variable assignment
    this._so = (LoginSO)getSO();
    this._go = (LoginPropGOGeneralPage) getJPanel();
    
    // initializing name and fullName fields
    this._go.nameTextLabel.setText(this._so.getName());
    this._go.fullNameTextField.setText(this._so.getFullName());
    
    // Both tempdb combos start disabled; setTempDBBindings or the radio buttons enable the one
    // that matches the binding.
    this._go.tempdbComboBox.setEnabled(false);
    this._go.groupComboBox.setEnabled(false);
    
    // These sources hit the first three branches of actionPerformed, so they only switch which
    // tempdb controls are enabled and never run shouldApplyOn themselves.
    this._go.groupRadioButton.addActionListener(this);
    this._go.tempdbRadioButton.addActionListener(this);
    this._go.tempdbBindingCheckBox.addActionListener(this);
  }
  
  //
  // =============
  // getHelpID
  // =============
  //
  public String getHelpID() {
    return "HELP_LOGIN_PROP_GENERAL_1252";
  }
  
  //
  // =============
  // init
  // =============
  //
  public void init() throws SQLException {
    
    // Hiding tempdb binding before 12.5.0.3, and for logins other than sa on 12.5.0.3
    if ((!this._so.getName().equals("sa") && 
      this._so.getConnection().getVersion().equals("12.5.0.3") ||
      this._so.getConnection().getVersion().compareTo("12.5.0.3") < 0 )) {
      
      this._go.tempdbBindingCheckBox.setVisible(false);
      this._go.groupComboBox.setVisible(false);
      this._go.tempdbComboBox.setVisible(false);
      this._go.groupRadioButton.setVisible(false);
      this._go.tempdbRadioButton.setVisible(false);
    } else {
      setTempDBBindings();
    }
    
    // Showing the authentication choice only when PAM support applies
    if (this._so.isPAMSupportApplicable() ) {
      // Only here are these shown; shouldApplyOn and deploy treat the combo's visibility as the
      // sign that the mechanism can be changed.
      this._go.authenticationLabel.setVisible(true);
      this._go.authenticationComboBox.setVisible(true);
      setAvailableAuthentications();
    }
    
    // Setting language combo
    setAvailableLanguages();
    // The stored language is located with findItem and then selected by index.
    int index = this._go.defaultLanguageComboBox.findItem( this._so.getDefaultLanguage() );
    this._go.defaultLanguageComboBox.setSelectedIndex( index );
    
    // Setting database combo
    setAvailableDatabases();
    int index2 = this._go.defaultDatabaseComboBox.findItem( this._so.getDefaultDatabase() );
    this._go.defaultDatabaseComboBox.setSelectedIndex( index2 );
    
    // Listeners
    this._go.fullNameTextField.getDocument().addDocumentListener(this);
    // Listeners are attached only after the combos are filled and preselected, so that setup never
    // passes through actionPerformed.
    this._go.defaultDatabaseComboBox.addActionListener(this);
    this._go.defaultLanguageComboBox.addActionListener(this);
    this._go.groupComboBox.addActionListener(this);
    this._go.tempdbComboBox.addActionListener(this);
    this._go.authenticationComboBox.addActionListener(this);
  }
  
  //
  // =============
  // setAvailableAuthentications - fills the authentication combo
  // =============
  //
  private void setAvailableAuthentications() throws SQLException {
    
    // local variable declaration
    Vector authOPtions = this._so.getAvailableAuthentications();
    
    // Options go in the order the LoginSO returns them, and the current mechanism is preselected
    // afterwards.
    for (int i = 0; i < authOPtions.size(); i++) {
      this._go.authenticationComboBox.
        addItem( authOPtions.elementAt(i) );
    }
    
    int i = this._go.authenticationComboBox.findItem( this._so.getAuthMechanism() );
    this._go.authenticationComboBox.setSelectedIndex(i);
  }
  
  //
  // =============
  // setTempDBBindings
  // =============
  //
  private void setTempDBBindings() throws SQLException {
    
    // local variable declaration
    Vector tempDBs = this._so.getTempDBs();
    
    // populating TMP DB combo boxes
    this._go.groupComboBox.addItem("Null");
    // "Null" is the first choice in both combos; the group combo also gets "default" only when
    // tempdb groups apply, so it holds one or two entries.
    if (this._so.isTempDBGroupApplicable() )
      this._go.groupComboBox.addItem("default");
    
    this._go.tempdbComboBox.addItem("Null");
    for (int i = 0; i < tempDBs.size(); i++) {
      this._go.tempdbComboBox.addItem(tempDBs.elementAt(i));
    }
    
    // TmpDB and Group TmpDB selection
    this._tempDBName = this._so.getTempDBBinding();
    
    // Three cases. "default" selects the group radio and combo, any other non-empty name selects
    // the tempdb radio and combo, and an empty binding disables both radios until the binding
    // checkbox is ticked. For example, a binding of "tempdb2" enables the tempdb combo showing
    // tempdb2 and leaves the group combo disabled.
    if (this._tempDBName.equals("default")) {
      this._go.groupRadioButton.setSelected(true);
      this._go.groupComboBox.setEnabled(true);
      this._go.groupComboBox.setSelectedItem(this._tempDBName);
      this._go.tempdbBindingCheckBox.setSelected(true);
    } else if (!this._tempDBName.equals("")) {
      this._go.tempdbRadioButton.setSelected(true);
      this._go.tempdbComboBox.setEnabled(true);
      this._go.tempdbComboBox.setSelectedItem(this._tempDBName);
      this._go.tempdbBindingCheckBox.setSelected(true);
    } else {
      this._go.groupRadioButton.setEnabled(false);
      this._go.tempdbRadioButton.setEnabled(false);
    }
  }
  
  //
  // =============
  // setAvailableDatabases
  // =============
  //
  private void setAvailableDatabases() throws SQLException {
    
    // local variable declaration
    List<DatabaseSO> dbBOList = (List<DatabaseSO>) this._so.getAvailableDatabases();
    ASAIconTextData item;
    
    // Each entry pairs the icon DatabaseBO picks for that database with its name.
    for (DatabaseSO so : dbBOList) {
      item = new ASAIconTextData( DatabaseBO.getIcon(so), so.getName() );
      this._go.defaultDatabaseComboBox.addItem(item);
    }
  }
  
  //
  // =============
  // setAvailableLanguages
  // =============
  //
  private void setAvailableLanguages() throws SQLException {
    
    // local variable declaration
    ASAIconTextData item;
    String[] langs = this._so.getAvailableLanguages();
    // A single folder icon is shared by every language entry.
    ImageIcon icon = new ImageIcon(ASEImages.getFolderClosedImage());
    
    for (int i = 0; i < langs.length; i++) {
      item = new ASAIconTextData(icon, langs[i] );
      this._go.defaultLanguageComboBox.addItem(item);
    }
    
  }
  
  
  //
  // ===========
  // actionPerformed - From ActionListener
  // ===========
  //
  public void actionPerformed(ActionEvent e) {
    
    Object source = e.getSource();
    
    // ENABLE -- DISABLE GROUP AND TMPDB COMBO
    if ( source == this._go.groupRadioButton ) {
      // The radio buttons keep the two combos exclusive; shouldApplyOn and deploy read whichever
      // one is enabled.
      this._go.groupComboBox.setEnabled(true);
      this._go.tempdbComboBox.setEnabled(false);
    } else if ( source == this._go.tempdbRadioButton ) {
      this._go.tempdbComboBox.setEnabled(true);
      this._go.groupComboBox.setEnabled(false);
    }
    
    // DISABLING AND ENABLING COMBOS
    else if ( source == this._go.tempdbBindingCheckBox ) {
      // Ticking the checkbox defaults to the group binding. Unticking it disables every tempdb
      // control, so deploy then writes no binding.
      if ( this._go.tempdbBindingCheckBox.isSelected() ) {
        this._go.groupRadioButton.setEnabled(true);
        this._go.tempdbRadioButton.setEnabled(true);
        this._go.groupRadioButton.setSelected(true);
        this._go.groupComboBox.setEnabled(true);
      } else { // is not selected
        this._go.groupRadioButton.setEnabled(false);
        this._go.tempdbRadioButton.setEnabled(false);
        this._go.groupComboBox.setEnabled(false);
        this._go.tempdbComboBox.setEnabled(false);
      }
    }
    
    else { // general change
      // Every other source, such as the database, language, group, tempdb or authentication combo,
      // reruns the Apply check.
      shouldApplyOn();
    }
  }
  
  //
  // =============
  // shouldApplyOn
  // =============
  //
  private void shouldApplyOn() {
    
    // disabling apply button first
    enableApplyButton(false);
    
    // checking if full Name is different
    if (this._go.fullNameTextField.getText().compareTo( this._so.getFullName() ) != 0 ) {
      // The first difference found turns Apply back on and ends the check. Because Apply was
      // switched off just before, undoing every edit leaves it off.
      enableApplyButton(true);
      return;
    }
    
    // checking if language is different
    if (this._go.defaultLanguageComboBox.getSelectedItem().toString().compareTo( this._so.getDefaultLanguage() ) != 0 ) {
      enableApplyButton(true);
      return;
    }
    
    // cheking if default database
    if (this._go.defaultDatabaseComboBox.getSelectedItem().toString().compareTo( this._so.getDefaultDatabase() ) != 0 ) {
      enableApplyButton(true);
      return;
    }
    
    // checking if tempdb binding is ok
    if (this._go.tempdbComboBox.isEnabled() &&
      !this._tempDBName.equals((String) this._go.tempdbComboBox.getSelectedItem()) ) {
      // Only the enabled combo counts. For example, a binding of "default" with the group combo
      // enabled and "default" selected is no change, but switching to the tempdb radio with "Null"
      // selected differs and enables Apply.
      enableApplyButton(true);
      return;
    }
    
    if (this._go.groupComboBox.isEnabled() &&
      !this._tempDBName.equals((String) this._go.groupComboBox.getSelectedItem()) ) {
      enableApplyButton(true);
      return;
    }
    
    // Checked only when the combo is shown, since it is filled only on that path in init.
    if (this._go.authenticationComboBox.isVisible() &&
      this._go.authenticationComboBox.getSelectedItem().toString().compareTo( this._so.getAuthMechanism() ) != 0 ) {
      enableApplyButton(true);
      return;
    }
  }
  
  
  //
  // ============
  // deploy
  // ============
  //
  public boolean deploy() throws SQLException {
   
    // local variable declaration
    String newFullName = this._go.fullNameTextField.getText();
    String newDefaultLang;
    String newDefaultDB;
    String tempDB;
    String auth;
    
    // changing full name
    if ( newFullName.compareTo( this._so.getFullName() ) != 0 ) {
      // Each property is written to the server first and then copied into the LoginSO, so later
      // comparisons see the new value. If the write throws, the cached value stays as it was and
      // the exception leaves deploy.
      this._so.modifyFullName(newFullName);
      this._so.setFullName(newFullName);
    }
    
    // changing default language
    newDefaultLang = this._go.defaultLanguageComboBox.getSelectedItem().toString();
    if (newDefaultLang.compareTo( this._so.getDefaultLanguage() ) != 0 ) {
      this._so.modifyLang(newDefaultLang);
      this._so.setDefaultLanguage(newDefaultLang);
    }
    
    // changing default database
    newDefaultDB = this._go.defaultDatabaseComboBox.getSelectedItem().toString();
    if (newDefaultDB.compareTo( this._so.getDefaultDatabase() ) != 0 ) {
      this._so.modifyDB(newDefaultDB);
      this._so.setDefaultDatabase(newDefaultDB);
    }
    
    // changing tempdb binding
    if (this._go.groupComboBox.isEnabled() ) {
      // The group combo wins when enabled. The binding is written whenever a combo is enabled,
      // even if it is unchanged, and _tempDBName follows so the Apply check uses the new baseline.
      tempDB = (String) this._go.groupComboBox.getSelectedItem();
      this._so.setTempDBBinding(tempDB);
      this._tempDBName = tempDB;
    } else if (this._go.tempdbComboBox.isEnabled() ) {
      tempDB = (String) this._go.tempdbComboBox.getSelectedItem();
      this._so.setTempDBBinding(tempDB);
      this._tempDBName = tempDB;
    }
    
    // changing authentication mechanism
    
    if (this._go.authenticationComboBox.isVisible() ) {
      auth = this._go.authenticationComboBox.getSelectedItem().toString();
      // Only a mechanism that differs from the current one is passed to alterAuthMechanism.
      if ( auth.compareTo( this._so.getAuthMechanism() ) != 0 )
        this._so.alterAuthMechanism(auth);
    }
    // Always reports success; a failure leaves only as SQLException.
    return true;
  }
}

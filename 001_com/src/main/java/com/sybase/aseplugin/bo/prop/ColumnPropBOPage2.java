package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ColumnsCtrBO;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.TableBO;
import com.sybase.aseplugin.bo.TablesCtrBO;
import com.sybase.aseplugin.go.prop.ColumnPropGOPage2;
import com.sybase.aseplugin.so.ColumnSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JTextField;

/**
 * This class is Column property page 2 business object
 */
class ColumnPropBOPage2 extends ASEBasePropDocPage implements ActionListener {

    //Graphics object for this page
    private ColumnPropGOPage2 _go;
    //SO associated with this page
    private ColumnSO _so;
    //Editor text field of the inline default value combo box
    JTextField _defaultTextField;
    //Defines whether this page is called from column properties
    public boolean _fromColProperties;

	/**
     * Constructor for ColumnPropBOPage2 class.
     * @param cp ColumnProperties
     */
    public ColumnPropBOPage2(ColumnProperties cp){
        super(cp, new ColumnPropGOPage2(),
			MessageText.getString("MSG_RULES_AND_DEFAULTS"));
        _fromColProperties = cp.isFromColProperties();

        //get Page 2 Graphics object
        _go = (ColumnPropGOPage2) getJPanel();
        //get SO
        _so = (ColumnSO) getSO();

        // The default controls stay off until init() enables those that match the restored
        // selection.
        _go.defaultBindingComboBox.setEnabled(false);
        _go.defaultPropertiesButton.setEnabled(false);
        _go.defaultValueComboBox.setEnabled(false);
    }

	/**
     * HELP ID for the rules and defaults page
     *
     * @return String Help ID
     */
    public String getHelpID() {
       return "HELP_COLUMN_PROP_RULES_AND_DEFAULTS_1252";
    }

    /**
     * Initialise the rules binding and default bindings 
     * @throws SQLException
     */
    public void init() throws SQLException {
        //Fills the rule combo box
        fillRuleBinding();
        //Fills the Default value combo box with Null and User
        fillDefaultValueList();
        //Fills the Default binding combo box
        fillDefaultBinding();

        // Listeners are added only after the combo boxes are filled, so filling them does not
        // reach actionPerformed.
        _go.defaultNoneRadioButton.addActionListener(this);
        _go.defaultBindingRadioButton.addActionListener(this);
        _go.defaultValueRadioButton.addActionListener(this);
        _go.ruleBindingComboBox.addActionListener(this);
        _go.defaultBindingComboBox.addActionListener(this);
        _go.defaultValueComboBox.addActionListener(this);
        _go.defaultPropertiesButton.addActionListener(this);
        _go.rulePropertiesButton.addActionListener(this);
        _go.ruleBindingComboBox.addActionListener(this);

        // The cast requires the combo's editor component to be a JTextField.
        _defaultTextField =
            (JTextField) (_go.defaultValueComboBox.getEditor().
                          getEditorComponent());
        // Edits typed into the inline default text arrive here as document changes, not as combo
        // box action events.
        _defaultTextField.getDocument().addDocumentListener(this);

        /*If a default name exists and no inline default exists
          or if a default name exists and an inline default exists and the user
          previously selected the Default Name radio button and clicked on OK,
          then the default name is selected.*/
        if( (_so.getTmpDefaultSelection() == -1 &&
             _so.getTmpDefaultName()!= null) ||
           (_so.getTmpDefaultSelection() == 1)){
            //The owner plus name of default
            String defaultName = _so.getTmpDefaultName() + " ( " +
                                 _so.getTmpDefaultOwner() + " )";
            // Selection codes: -1 means nothing chosen yet, 0 no default, 1 bound default, 2
            // inline value. When nothing is chosen yet, a bound default name wins over inline
            // text.
            _go.defaultBindingRadioButton.setSelected(true);
            _go.defaultBindingComboBox.setEnabled(true);
            _go.defaultPropertiesButton.setEnabled(true);
            // The text is built in the same "name ( owner )" form that the Properties button and
            // deploy() split apart again.
            _go.defaultBindingComboBox.setSelectedItem(defaultName);
            // Records the choice so later calls see 1 instead of -1.
            _so.setTmpDefaultSelection(1);
        }
        /*If a default name exists and no inline default exists or if a default
          name exists and an inline default exist and the user previously
          selected the Default Value radio button and clicked on OK, then the
          default value is selected*/
        else if( (_so.getTmpDefaultSelection() == -1 &&
                     _so.getTmpInlineDefaultText()!= null)  ||
                    (_so.getTmpDefaultSelection() == 2)){
            //The default value text
            _go.defaultValueRadioButton.setSelected(true);
            _go.defaultValueComboBox.setEnabled(true);
            _go.defaultValueComboBox.setSelectedItem(
               _so.getTmpInlineDefaultText());
            // Records the choice so later calls see 2 instead of -1.
            _so.setTmpDefaultSelection(2);
        }
        /*If a default name and an inline default does not exists or if a
          default name does not exists and an inline default exists and the user
          previously selected the None radio button and clicked on OK, then the
          No Default or None is selected*/
        else if( (_so.getTmpDefaultSelection() == -1) ||
                    (_so.getTmpDefaultSelection() == 0)){
            // Reached when the code is 0, or when it is -1 and the column has neither a default
            // name nor inline text.
            _go.defaultNoneRadioButton.setSelected(true);
            _go.defaultBindingComboBox.setEnabled(false);
            _go.defaultPropertiesButton.setEnabled(false);
            _go.defaultValueComboBox.setEnabled(false);
            _so.setTmpDefaultSelection(0);
        }

        // Same "name ( owner )" form as the entries returned by getRules().
        String ruleName = _so.getTmpRuleName() + " ( " + _so.getTmpRuleOwner() +
                          " )";
        _go.ruleBindingComboBox.setSelectedItem(ruleName);
        // Only a real rule can be opened, so the MSG_NONE entry disables Properties.
        // fillRuleBinding() always adds that entry first, so a selected item exists.
        _go.rulePropertiesButton.setEnabled(!((String)_go.ruleBindingComboBox.
                                            getSelectedItem()).equals(MessageText
            .getString("MSG_NONE")));
    }

	/**
     * ActionListener for different components of this panel
     *
     * @param evt ActionEvent
     */
    public void actionPerformed(ActionEvent evt) {
        if (evt.getSource() == _go.defaultNoneRadioButton) {
            _go.defaultBindingComboBox.setEnabled(false);
            _go.defaultValueComboBox.setEnabled(false);
            _go.defaultPropertiesButton.setEnabled(false);
        }
        else if (evt.getSource() == _go.defaultBindingRadioButton) {
            _go.defaultBindingComboBox.setEnabled(true);
            _go.defaultPropertiesButton.setEnabled(true);
            _go.defaultValueComboBox.setEnabled(false);
        }
        else if (evt.getSource() == _go.defaultValueRadioButton) {
            _go.defaultBindingComboBox.setEnabled(false);
            _go.defaultPropertiesButton.setEnabled(false);
            _go.defaultValueComboBox.setEnabled(true);
        }
        else if (evt.getSource() == _go.defaultPropertiesButton) {
            // The casts assume the tree column container -> table -> tables container -> database.
            DatabaseBO db = (DatabaseBO)((TablesCtrBO)((TableBO)((ColumnsCtrBO)getParentCtr()).getParent()).getParent()).getParent();
            //split "name ( owner )" into name and owner
            String ownerPlusName =
                ((String)_go.defaultBindingComboBox.getSelectedItem()).trim();
            // Example: "dflt_zero ( dbo )" has '(' at 10, so the name is "dflt_zero". The owner is
            // taken from 11 up to the last character, dropping the trailing ')', and trims to
            // "dbo". Note that the owner is passed before the name.
            int streamIndex = ownerPlusName.indexOf('(');
            String defaultName = ownerPlusName.substring(0, streamIndex).trim();
            ContainerViewBO.openDefaultProperties(db,
                ownerPlusName.substring(streamIndex + 1, ownerPlusName.length() - 1).trim(),
                defaultName);

        }
        else if (evt.getSource() == _go.rulePropertiesButton) {
            DatabaseBO db = (DatabaseBO)((TablesCtrBO)((TableBO)((ColumnsCtrBO)getParentCtr()).getParent()).getParent()).getParent();
            //split "name ( owner )" into name and owner
            String ownerPlusName =
                ((String)_go.ruleBindingComboBox.getSelectedItem()).trim();
            // Same split as for defaults. The text must end with ')' after trimming.
            int streamIndex = ownerPlusName.indexOf('(');
            String ruleName = ownerPlusName.substring(0, streamIndex).trim();
            ContainerViewBO.openRuleProperties(db,
                ownerPlusName.substring(streamIndex + 1, ownerPlusName.length() - 1).trim(),
                ruleName);

        }
       else if (evt.getSource() == _go.ruleBindingComboBox) {

           // The Properties button follows the rule selection, as it does in init().
           _go.rulePropertiesButton.setEnabled(!((String)_go.ruleBindingComboBox.
                                               getSelectedItem()).equals(
               MessageText.getString("MSG_NONE")));

        }

        // Every handled event counts as a change. In the column properties dialog it enables
        // Apply; otherwise it only flags the page as modified.
        if (_fromColProperties) {
            enableApplyButton(true);
        } else {
            setPageModified(true);
        }
    }

     public void textValueChanged(){
        //User modified the SO so mark the page dirty

        if (_fromColProperties){
            // Text edits follow the same change rule as action events.
            enableApplyButton(true);
        } else {
            setPageModified(true);
        }
    }

    /**
     * Fills the Default binding combo box with the existing defaults
     * @throws SQLException
     */
    private void fillDefaultBinding() throws SQLException {
        Vector defaultValues= _so.getDefaults();
        // Every element returned by getDefaults() must be a String, or toArray fails.
        String defaults[] = (String[]) defaultValues.toArray(new String[defaultValues.size()]);
        if (defaults.length > 0) {
            for (int i = 0; i < defaults.length; i++) {
                _go.defaultBindingComboBox.addItem(defaults[i]);
            }
        } else {
            //disable the Default binding radio button and Default combo box.
            _go.defaultBindingRadioButton.setEnabled(false);
            // With no defaults to bind, the bound-default option cannot be picked here.
            _go.defaultBindingComboBox.setEnabled(false);
        }
    }

    /**
     * Fills the Default value combo box with Null and User
     * @throws SQLException
     */
    private void fillDefaultValueList() throws SQLException {
        String inlineDefValue=  _so.getTmpInlineDefaultText();
        if (inlineDefValue != null  && !inlineDefValue.equals("user")
            && !inlineDefValue.equals("null")) {
            // "user" and "null" are left out here because they are always added below, so neither
            // appears twice.
            _go.defaultValueComboBox.addItem(inlineDefValue);
        }
        else {
            //if inline default is "user" or "null" then
            // add an empty string to the combo
            _go.defaultValueComboBox.addItem("");
        }

            // These two fixed entries always follow the first entry, which is either the current
            // inline text or a blank.
            _go.defaultValueComboBox.addItem("user");
            _go.defaultValueComboBox.addItem("null");

    }

    /**
     * Fills the Rule Combo box with the exisisting rules
     * @throws SQLException
     */

    private void fillRuleBinding() throws SQLException {
        Vector ruleValuesVector = _so.getRules();
        String ruleValues[] = (String[])ruleValuesVector.toArray(new String[ruleValuesVector.size()]);

        // MSG_NONE is always at index 0. deploy() treats getSelectedIndex() > 0 as a real rule.
        _go.ruleBindingComboBox.addItem(MessageText.getString("MSG_NONE"));

        if (ruleValues.length > 0){
            for(int i = 0; i < ruleValues.length; i++){
                _go.ruleBindingComboBox.addItem(ruleValues[i]);
            }
        }
    }

    /**
	 * Deploys the rule and default settings of this page
     */
    public boolean deploy() throws SQLException{

         //These cases occur if the page is for Column Properties dialog
        if (_fromColProperties) {
            //if user edits rule name for existing
            //rule or creates a new rule
            String origRuleName =
                _so.getRuleName() + " ( " + _so.getRuleOwner() +
                " )";
            // With no rule bound, the original text reads "null ( null )", which matches no entry.
            // The branch then runs, but with MSG_NONE selected it neither unbinds nor binds
            // anything.
            String newRuleName = (String)_go.ruleBindingComboBox.getSelectedItem();
            if (!origRuleName.equals(newRuleName)) {
                // Unbinds only when a rule is currently bound.
                if (_so.getRuleName() != null) {
                    _so.unbindRule();
                }
                if (_go.ruleBindingComboBox.getSelectedIndex() > 0) {
                    newRuleName = (String)_go.ruleBindingComboBox.getSelectedItem();
                    // Example: "chk_rule ( dbo )" has '(' at 9. substring(0, 8) gives "chk_rule"
                    // and drops the space before '('. The owner runs from 10 up to the first ')'
                    // and trims to "dbo". Text without '(' makes substring throw.
                    int streamIndex = newRuleName.indexOf("(");
                    String ruleName = newRuleName.substring(0, streamIndex - 1).
                                      trim();
                    String ownerName = newRuleName.substring(streamIndex + 1,
                        newRuleName.indexOf(")")).trim();
                    _so.bindRule(ruleName, ownerName);
                }
            }
            // The column currently has a bound default.
            if (_so.getDefaultName() != null) {
                //user selected None option
                if (_go.defaultNoneRadioButton.isSelected()) {
                    _so.unbindDefault();
                }
                //if user selected to give inline default text option
                else if (_go.defaultValueRadioButton.isSelected()) {
                    // A column holds either a bound default or an inline one, so the bound default
                    // is dropped before the inline text is added.
                    _so.unbindDefault();
                    // A blank value is sent as the inline default "null".
                    if (_defaultTextField.getText().trim().length() == 0) {
                        _so.addInlineDefault("null");
                    } else {
                        _so.addInlineDefault(_defaultTextField.getText().trim());
                    }
                }
                //if user edits default name for
                //existing default or creates a new default
                else if (_go.defaultBindingRadioButton.isSelected()) {
                    String origDefaultName = _so.getDefaultName();
                    String origOwnerName = _so.getDefaultOwner();
                    String newDefaultName = (String) _go.defaultBindingComboBox.
                        getSelectedItem();
                    int streamIndex = newDefaultName.indexOf("(");
                    String defaultName = newDefaultName.substring(0,
                        streamIndex - 1);
                    defaultName = defaultName.trim();
                    String ownerName = newDefaultName.substring(streamIndex + 1,
                        newDefaultName.indexOf(")"));
                    ownerName = ownerName.trim();

                    // Rebinds only when the name or the owner differs from the current binding.
                    // Otherwise nothing is issued.
                    if ( !defaultName.equals(origDefaultName) ||
                            !ownerName.equals(origOwnerName)) {
                        _so.unbindDefault();
                        _so.bindDefault(defaultName, ownerName);
                    }

                }
            }

            else {
                //the column has an inline default
                if (_so.getInlineDefaultText() != null) {
                    //user selected None option
                    if (_go.defaultNoneRadioButton.isSelected()) {
                        _so.removeInlineDefault();
                    }
                    //user selected Default Name option.If the original column
                    //had an inline default also, then we need to
                    //first remove the inline default
                    else if (_go.defaultBindingRadioButton.isSelected()) {
                        // The inline default is removed before the named default is bound.
                        _so.removeInlineDefault();
                        String newDefaultName = (String) _go.defaultBindingComboBox.
                            getSelectedItem();
                        int streamIndex = newDefaultName.indexOf("(");
                        String defaultName = newDefaultName.substring(0,
                            streamIndex - 1);
                        defaultName = defaultName.trim();
                        String ownerName = newDefaultName.substring(streamIndex +
                            1, newDefaultName.indexOf(")"));
                        ownerName = ownerName.trim();
                        _so.bindDefault(defaultName, ownerName);

                    }

                    //if user edits inline default text for
                    //existing text or creates a new inline text
                    else if ( (_go.defaultValueRadioButton.isSelected()) &&
                             !_defaultTextField.getText().trim().equals(
                              _so.getInlineDefaultText())) {
                        // Reached only when the trimmed text differs from the stored inline text.
                        // A blank becomes "null".
                        if (_defaultTextField.getText().trim().length() == 0) {
                            _so.addInlineDefault("null");
                        } else {
                            _so.addInlineDefault(_defaultTextField.getText().
                                                 trim());
                        }

                    }

                } else { //the column has no default
                    // The column has no default, so choosing None needs no action.
                    if (_go.defaultBindingRadioButton.isSelected()) {
                        String newDefaultName = (String) _go.defaultBindingComboBox.
                            getSelectedItem();
                        int streamIndex = newDefaultName.indexOf("(");
                        String defaultName = newDefaultName.substring(0,
                            streamIndex - 1);
                        defaultName = defaultName.trim();
                        String ownerName = newDefaultName.substring(streamIndex +
                            1, newDefaultName.indexOf(")"));
                        ownerName = ownerName.trim();
                        _so.bindDefault(defaultName, ownerName);
                    } else if (_go.defaultValueRadioButton.isSelected()) {
                        if (_defaultTextField.getText().trim().length() == 0) {
                            _so.addInlineDefault("null");
                        } else {
                            _so.addInlineDefault(_defaultTextField.getText().
                                                 trim());
                        }

                    }
                }
            }


             // In the column properties dialog, changes are applied directly and the Tmp fields
             // below are left untouched.
             return true;
        }
        //Update SO for Rules
        if ( ((String)_go.ruleBindingComboBox.getSelectedItem()).equals(MessageText.getString("MSG_NONE"))){
            // Choosing MSG_NONE clears any pending rule.
            _so.setTmpRuleName(null);
            _so.setTmpRuleOwner(null);
        } else{
            String newRuleName = (String)_go.ruleBindingComboBox.getSelectedItem();
            int streamIndex = newRuleName.indexOf("(");
            // Same "name ( owner )" split as for the rule binding above.
            String ruleName = newRuleName.substring(0,streamIndex-1);
            ruleName = ruleName.trim();
            String ownerName = newRuleName.substring(streamIndex+1, newRuleName.indexOf(")"));
            ownerName = ownerName.trim();
            _so.setTmpRuleName(ruleName);
            _so.setTmpRuleOwner(ownerName);
        }

        //Update SO for Defaults
        if(_go.defaultNoneRadioButton.isSelected()){
            // The stored code is what init() restores on the next visit.
            _so.setTmpDefaultSelection(0);
        }
        else if(_go.defaultBindingRadioButton.isSelected()){
            _so.setTmpDefaultSelection(1);
            //Update SO
            //get the default name and owner name
            String newDefaultName = (String) _go.defaultBindingComboBox.
                            getSelectedItem();
            int streamIndex = newDefaultName.indexOf("(");
            // Same split as above, kept as pending name and owner instead of being bound.
            String defaultName = newDefaultName.substring(0,streamIndex-1);
            defaultName = defaultName.trim();
            String ownerName = newDefaultName.substring(streamIndex+1, newDefaultName.indexOf(")"));
            ownerName = ownerName.trim();
            _so.setTmpDefaultName(defaultName);
            _so.setTmpDefaultOwner(ownerName);

        }
        else if(_go.defaultValueRadioButton.isSelected()){
           _so.setTmpDefaultSelection(2);
           // Stored trimmed. Here a blank stays an empty string and is not turned into "null".
           _so.setTmpInlineDefaultText(_defaultTextField.getText().trim());
        }

        return true;
	}
}

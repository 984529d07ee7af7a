/*
 * Shows a user-defined datatype's base type, size or precision and scale, and null or identity
 * setting as read-only fields, and lets the user change the default and the rule bound to it. init
 * fills the base-type fields from getUserTypeAttributes, then fills the default and rule combos
 * from the SO, where each item's user data is a {name, owner} pair. deploy reads those pairs back
 * and compares each with the SO's current choice. Only when a pair differs does it unbind the old
 * object and bind the new one, either immediately or through the future-only variant.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAIconTextUserData;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.DefaultBO;
import com.sybase.aseplugin.bo.RuleBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.UserDefinedDatatypePropGOPage2;
import com.sybase.aseplugin.so.DomainDatatypes;
import com.sybase.aseplugin.so.UserTypeSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JComboBox;

/**
 * A Business Object properties page consists of a Binding Object and a Graphical
 * Object.
 *
 * This class defines a Business Object options page for UserDefinedDatatype objects.
 *
 */
class UserTypeOptionsBOPage extends ASEBasePropertiesPage2 {
	/**
	 * The graphical page handed to the super constructor, cast once so every method can reach its
	 * widgets directly.
	 */
	private UserDefinedDatatypePropGOPage2 _go;
	// constructor
	public UserTypeOptionsBOPage(UserTypeProperties dialog) {
		super(dialog,
				new UserDefinedDatatypePropGOPage2(),
				ASEUtils.getString("MSG_DD_WIZ_PAGE2"));
				// getJPanel returns the panel passed to super. Base type, nullability, precision
				// and scale cannot be edited on this page. The future-only boxes start disabled
				// and are turned on only by the combo listeners.
				_go = (UserDefinedDatatypePropGOPage2)getJPanel();
				_go.systemDatatypeComboBox.setEnabled(false);
				_go.allowNullsRadioButton.setEnabled(false);
				_go.doNotAllowNullsRadioButton.setEnabled(false);
				_go.identityRadioButton.setEnabled(false);
				_go.precisionTextField.setEnabled(false);
				_go.scaleCumSizeTextField.setEnabled(false);
				_go.defaultInFutureOnlyCheckBox.setEnabled(false);
				_go.ruleInFutureOnlyCheckBox.setEnabled(false);
	}
	public String getHelpID() {
		return "HELP_USER_DEFINED_DATATYPE_PROP_ADVANCED_OPTIONS_1252"; //$NON-NLS-1$
	}
	// init
	public void init() throws SQLException {
		// The base-type fields are filled first. getOrigDefault and getOrigRule run on the SO
		// before the combos are filled, because the combos read getDefaultChoice and getRuleChoice
		// to decide what to preselect.
		setComboSystemDatatype();
		((UserTypeSO)getSO()).getOrigDefault();
		((UserTypeSO)getSO()).getOrigRule();
		setComboDefault();
		setComboRule();
		// Listeners are registered only after both combos are filled, so selections made while
		// filling never enable Apply.
		_go.defaultComboBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e){
				int index = ((JComboBox)e.getSource()).getSelectedIndex();
				// Index 0 is the first entry, whose owner is empty; only later entries name a real
				// object that the future-only option can apply to. Any change at all enables
				// Apply.
				if (index > 0){
					_go.defaultInFutureOnlyCheckBox.setEnabled(true);
				}
				else
					_go.defaultInFutureOnlyCheckBox.setEnabled(false);
				enableApplyButton(true);
			}
		});
		_go.ruleComboBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e){
				int index = ((JComboBox)e.getSource()).getSelectedIndex();
				if (index > 0){
					_go.ruleInFutureOnlyCheckBox.setEnabled(true);
				}
				else
					_go.ruleInFutureOnlyCheckBox.setEnabled(false);
				enableApplyButton(true);
			}
		});
	}

	//setComboDefault
	public void setComboDefault() {
		try {
			// Element 0 becomes the first combo entry. Each later element i pairs with
			// getDefaultOwner(i-1). For example, {a, d1, d2} gives the entries "a", "d1(o0)" and
			// "d2(o1)".
			String[] defaults = ((UserTypeSO)getSO()).getDefaults();
			// The first entry's user data has an empty owner, and its label shows the name alone.
			String[] userObject0 = new String[2];
			userObject0[0] = defaults[0];
			userObject0[1] = "";
			ASAIconTextUserData item0 =
				new ASAIconTextUserData(DefaultBO.DEFAULT_ICON,
										userObject0[0], userObject0);
			// Clearing first keeps repeated calls from adding duplicate entries.
			_go.defaultComboBox.clear();
			_go.defaultComboBox.addItem(item0);
			for (int i = 1; i < defaults.length; i++) {
				String[] userObject = new String[2];
				userObject[0] = defaults[i];
				userObject[1] = ((UserTypeSO)getSO()).getDefaultOwner(i-1);
				ASAIconTextUserData item =
					new ASAIconTextUserData(DefaultBO.DEFAULT_ICON,
											userObject[0] + "(" + userObject[1] +")", userObject); //$NON-NLS-1$ //$NON-NLS-2$

				_go.defaultComboBox.addItem(item);

				// The item is preselected only when both its name and its owner equal the SO's
				// current choice. The same name under another owner does not match.
				if ((((UserTypeSO)getSO()).getDefaultChoice()).equals(userObject[0])
					&& (((UserTypeSO)getSO()).getDefaultChoiceOwner()).equals(userObject[1]) ){
					_go.defaultComboBox.setSelectedItem(item);
				}
			}
		}
		catch (SQLException ex) {
			// The error is shown in this dialog and the method returns. Any items already added
			// stay in the combo, and init goes on to fill the rule combo.
			Support.showDetailsError(getConnection(),
									this.getClass(),
									getJDialog(),
									ex.getMessage(),
									ex);
			return;
		}
	}

	//setComboRule
	public void setComboRule() {
		try {
			// Same layout as the default combo: rules[0] is the owner-less first entry, and
			// rules[i] pairs with getRuleOwner(i-1).
			String[] rules = ((UserTypeSO)getSO()).getRules();
			String[] userObject0 = new String[2];
			userObject0[0] = rules[0];
			userObject0[1] = "";
			_go.ruleComboBox.clear();
			ASAIconTextUserData item0 =
				new ASAIconTextUserData(RuleBO.RULE_ICON,
										userObject0[0], userObject0);
			_go.ruleComboBox.addItem(item0);
			for (int i = 1; i < rules.length; i++) {
				String[] userObject = new String[2];
				userObject[0] = rules[i];
				userObject[1] = ((UserTypeSO)getSO()).getRuleOwner(i-1);
				ASAIconTextUserData item =
					new ASAIconTextUserData(RuleBO.RULE_ICON,
										userObject[0] + "(" + userObject[1] +")", userObject); //$NON-NLS-1$ //$NON-NLS-2$

				_go.ruleComboBox.addItem(item);

				if ((((UserTypeSO)getSO()).getRuleChoice()).equals(userObject[0])
					&& (((UserTypeSO)getSO()).getRuleChoiceOwner()).equals(userObject[1]) ){
					_go.ruleComboBox.setSelectedItem(item);
				}
			}
		}
		catch (SQLException ex) {
			Support.showDetailsError(getConnection(),
									this.getClass(),
									getJDialog(),
									ex.getMessage(),
									ex);
			return;
		}
	}



	//setComboSystemDatatype
	public void setComboSystemDatatype() throws SQLException {
		// By how the result is used below, index 1 is the type name passed to DomainDatatypes, 2
		// is the null flag, 3 is the width, 4 and 5 are precision and scale, and 6 is the status.
		DomainDatatypes domainDatatypes = ((UserTypeSO)getSO()).getConnection().getDomainDatatypes() ;
		String[] result = ((UserTypeSO)getSO()).getUserTypeAttributes();
		String type = result[1];

		_go.systemDatatypeComboBox.clear();
		// The combo holds only this one entry, since it is disabled and shows the current type.
		_go.systemDatatypeComboBox.addItem(domainDatatypes.getUnsignedIntType(type));

		// A width type shows only the size field. A scale type shows both precision and scale. Any
		// other type hides both fields.
		if (domainDatatypes.hasWidthType( type )) {
			_go.scaleCumSizeTextField.setText(result[3]);
			sizeType();
		} else if (domainDatatypes.hasScaleType( type )) {
			_go.precisionTextField.setText(result[4]);
			_go.scaleCumSizeTextField.setText(result[5]);
			precisionType();
		} else {
			noType();
		}

		// A non-numeric value makes parseInt throw NumberFormatException out of init. A status of
		// 1 selects identity regardless of the null flag. Null flags other than 0 or 1 leave every
		// radio button unselected.
		int nullable = Integer.parseInt(result[2]);
		int status = Integer.parseInt(result[6]);
		if(status==1){
			_go.identityRadioButton.setSelected(true);
		}
		else if (nullable == 0) {
			_go.doNotAllowNullsRadioButton.setSelected(true);
		}
		else if (nullable == 1){
			_go.allowNullsRadioButton.setSelected(true);
		}
	}
	// noType
	private void noType() {
		_go.precisionLabel.setVisible(false);
		_go.precisionTextField.setVisible(false);
		_go.scaleCumSizeLabel.setVisible(false);
		_go.scaleCumSizeTextField.setVisible(false);
	}
	// sizeType
	private void sizeType() {
		// The scale/size field is shared, so its label is reset here to the size text.
		_go.scaleCumSizeLabel.setVisible(true);
		_go.scaleCumSizeTextField.setVisible(true);
		_go.precisionLabel.setVisible(false);
		_go.precisionTextField.setVisible(false);
		_go.scaleCumSizeLabel.setText(ASEUtils.getString("LABC_SIZE"));
	}

	// precisionType
	private void precisionType() {
		// The same shared field now shows the scale, while the precision field shows the
		// precision.
		_go.precisionLabel.setVisible(true);
		_go.precisionTextField.setVisible(true);
		_go.scaleCumSizeLabel.setVisible(true);
		_go.scaleCumSizeTextField.setVisible(true);
		_go.scaleCumSizeLabel.setText(ASEUtils.getString("DISP_SCALE_TEXT")); //$NON-NLS-1$
		_go.precisionLabel.setText(ASEUtils.getString("MSG_PRECISION_LABEL"));
	}

	public boolean deploy() throws SQLException {
		// A name equal to this localized string means no binding, so an unbind or bind is skipped
		// for it.
		String none = ASEUtils.getString("MSG_NONE");

		// The database is switched and the user set before any unbind or bind is issued.
		String [] select = (String [])_go.defaultComboBox.getSelectedUserData();
		((UserTypeSO)getSO()).getDatabaseSO().useDB();
		((UserTypeSO)getSO()).setUser();
		// For example, if the current default is d1 owned by o and the selection is d1/o, nothing
		// is done. If the selection is d2/o, d1 is unbound and then d2 is bound.
		boolean defaultGone = true;
		if (select[0].equals(((UserTypeSO)getSO()).getDefaultChoice())
			&& (select[1].equals(((UserTypeSO)getSO()).getDefaultChoiceOwner())))
			defaultGone = false;
		if (defaultGone) {
			if (!((UserTypeSO)getSO()).getDefaultChoice().equals(none))
				((UserTypeSO)getSO()).unbindDefault();
		}

		if (defaultGone) {
			if (!select[0].equals(none) ) {
				// Arguments go owner first, then name. The checkbox chooses the bindDefaultFuture
				// variant.
				if (!_go.defaultInFutureOnlyCheckBox.isSelected()) {
					((UserTypeSO)getSO()).bindDefault(select[1], select[0]);
				}
				else {
					((UserTypeSO)getSO()).bindDefaultFuture(select[1], select[0]);
				}
			}
		}
		// The rule goes through the same compare, unbind and bind sequence using the rule combo's
		// {name, owner} pair.
		select = (String [])_go.ruleComboBox.getSelectedUserData();
		boolean ruleGone = true;
		if (select[0].equals(((UserTypeSO)getSO()).getRuleChoice())
			&& (select[1].equals(((UserTypeSO)getSO()).getRuleChoiceOwner()))) {
				ruleGone = false;
		}
		if (ruleGone) {
			if (!((UserTypeSO)getSO()).getRuleChoice().equals(none)) {
				((UserTypeSO)getSO()).unbindRule();
			}
		}

		if (ruleGone) {
			if (!select[0].equals(none) ) {
				if (!_go.ruleInFutureOnlyCheckBox.isSelected()) {
					((UserTypeSO)getSO()).bindRule(select[1], select[0]);
				}
				else {
					((UserTypeSO)getSO()).bindRuleFuture(select[1], select[0]);
				}
			}
		}
		// Reaching this point means no SQLException was thrown, so the method returns true.
		return true;
	}
}

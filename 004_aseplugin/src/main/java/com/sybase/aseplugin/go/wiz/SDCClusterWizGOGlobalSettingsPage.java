/*
 * Lays out a wizard page of labelled inputs for a cluster's environment: an editable combo box for
 * the SYBASE home and text fields for ASE home, interfaces directory, environment script, cluster
 * config file, start parameters and trace flags. Under an intro label, each row puts a label in
 * grid column 1 beside its control in column 2, and glue in the last row takes the spare space.
 * Every setter trims its input; setSybaseHome ignores null, and the others treat null as empty.
 * Getters return trimmed field text. The trace flags field uses a document that drops everything
 * but digits and commas, and makeReadOnly freezes every input once it has been filled.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextField;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Toolkit;
import java.util.List;

import javax.swing.Box;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class SDCClusterWizGOGlobalSettingsPage extends ASEBaseWizGOPage
{
	public ASEMultiLineLabel descMultiLineLabel;
	public ASAComboBox sybaseHomeComboBox;
	public	ASALabel sybaseHomeLabel;
	public ASALabel aseHomeLabel;
	public ASALabel interfaceLabel;
	public ASALabel configLabel;
	public ASALabel envScriptLabel;
	public ASALabel startParamsLabel;
	public ASALabel flagsLabel;
	public ASETextField aseHomeTextField;
	public JTextField sybaseHomeTextField;
	public ASETextField interfaceTextField;
	public ASETextField configTextField;
	public ASETextField envScriptTextField;
	public ASETextField startParamsTextField;
	public ASETextField flagsTextField;

	public SDCClusterWizGOGlobalSettingsPage()
	{
		super (ASEImages.getUtilityWizardImage());

		int y=0;
		descMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("SDC_CLUSTER_WIZ_ENVIRONMENT_INTRO"));
		add (descMultiLineLabel, 1, y, 2, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		sybaseHomeLabel = new ASALabel(ASEUtils.getString("LABC_SYBASE_HOME"));
		sybaseHomeLabel.setToolTipText(ASEUtils.getString("SDC_SYBASE_HOME_DESC"));
		sybaseHomeComboBox = new ASAComboBox();
		
		sybaseHomeComboBox.setEditable(true);
		// Once the combo is editable, its editor component is kept as a JTextField so the typed
		// SYBASE home text can be reached directly.
		sybaseHomeTextField = (JTextField)sybaseHomeComboBox.getEditor().getEditorComponent();

		
		sybaseHomeLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_SYBASE_HOME"));

		sybaseHomeLabel.setLabelFor(sybaseHomeComboBox);
		
		add (sybaseHomeLabel, 1, ++y, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add (sybaseHomeComboBox, 2, y, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		aseHomeLabel = new ASALabel(ASEUtils.getString("LABC_ASE_HOME"));
		aseHomeLabel.setToolTipText(ASEUtils.getString("SDC_ASE_HOME_DESC"));
		aseHomeTextField = new ASETextField();
		aseHomeLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_ASE_HOME"));
		aseHomeLabel.setLabelFor(aseHomeTextField);
		add (aseHomeLabel, 1,++y, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS,    0, 0);
		add (aseHomeTextField, 2, y, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS,    0, 0);

		interfaceLabel = new ASALabel(ASEUtils.getString("LABC_INTERFACE_DIR"));
		interfaceLabel.setToolTipText(ASEUtils.getString("SDC_INTERFACE_PATH_DESC"));
		interfaceTextField = new ASETextField();
		interfaceLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_INTERFACE_DIR"));
		interfaceLabel.setLabelFor(interfaceTextField);
		add (interfaceLabel,      1,    ++y, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,       INSETS, 0, 0);
		add (interfaceTextField,  2,    y, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		envScriptLabel = new ASALabel(ASEUtils.getString("LABC_ENV_SCRIPT"));
		envScriptLabel.setToolTipText(ASEUtils.getString("SDC_ENV_SCRIPT_DESC"));
		envScriptTextField = new ASETextField();
		envScriptLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_ENV_SCRIPT"));
		envScriptLabel.setLabelFor(envScriptTextField);
		add (envScriptLabel,      1,    ++y, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,       INSETS, 0, 0);
		add (envScriptTextField,  2,    y, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		configLabel = new ASALabel(ASEUtils.getString("LABC_CLUSTER_CONFIG_FILE"));
		configLabel.setToolTipText(ASEUtils.getString("SDC_CONFIG_FILE_TOOLTIP"));
		configTextField = new ASETextField();
		configLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_CLUSTER_CONFIG_FILE"));
		configLabel.setLabelFor(configTextField);
		add (configLabel,      1,    ++y, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,       INSETS, 0, 0);
		add (configTextField,  2,    y, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		startParamsLabel = new ASALabel(ASEUtils.getString("LABC_START_PARAMETERS"));
		startParamsLabel.setToolTipText(ASEUtils.getString("SDC_START_PARAMS_TOOLTIP"));
		startParamsTextField = new ASETextField();
		startParamsLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_START_PARAMETERS"));
		startParamsLabel.setLabelFor(startParamsTextField);
		add (startParamsLabel,      1,    ++y, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,       INSETS, 0, 0);
		add (startParamsTextField,  2,    y, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		flagsLabel = new ASALabel(ASEUtils.getString("LABC_TRACE_FLAGS"));
		flagsLabel.setToolTipText(ASEUtils.getString("SDC_TRACE_FLAGS_TOOLTIP"));
		flagsTextField = new ASETextField();
		// With the filtering document installed before any text is set, every insertion, including
		// text from setTraceFlags, passes through its digit-and-comma check.
		flagsTextField.setDocument(new TraceFlagsDocument());
		flagsLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_TRACE_FLAGS"));
		flagsLabel.setLabelFor(flagsTextField);
		add (flagsLabel,      1,    ++y, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,       INSETS, 0, 0);
		add (flagsTextField,  2,    y, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		Component glue = Box.createGlue();
		// The glue spans both columns with weight 1 in each direction, so it absorbs all spare
		// width and height below the last field.
		add (glue,            1,    ++y, 2, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);



	}  // constructor

	/**
	 * Trims the value and appends it only when findItem reports it missing (-1), then selects it,
	 * so repeated calls with the same home add no duplicates; null leaves the combo untouched.
	 */
	public void setSybaseHome(String aSybaseHome)
	{
		if ( aSybaseHome == null )
		{
			// no op
		}
		else
		{
			aSybaseHome = aSybaseHome.trim();
			if ( sybaseHomeComboBox.findItem(aSybaseHome) == -1 )
			{
				sybaseHomeComboBox.addItem(aSybaseHome);
			}
			sybaseHomeComboBox.setSelectedItem(aSybaseHome);
		}
	}

	/**
	 * Identity check that tells whether an event source is this page's SYBASE home combo.
	 */
	public boolean isSybaseHomeCombo(Object aObject)
	{
		return aObject == sybaseHomeComboBox;
	}
	/**
	 * Clears the combo, then refills it in list order with each entry trimmed; entries must be
	 * Strings for the cast, and duplicates are kept, unlike in setSybaseHome.
	 */
	public void loadSybaseHomeCombo(List aVector)
	{
		sybaseHomeComboBox.removeAllItems();
		for (int i=0; i<aVector.size(); i++)
		{
			sybaseHomeComboBox.addItem( ((String)aVector.get(i)).trim());
		}
	}
	public void setASEHome(String aASEHome)
	{
		aASEHome = (aASEHome == null) ? "" : aASEHome.trim();
		aseHomeTextField.setText(aASEHome);
	}
	public String getASEHome()
	{
		return aseHomeTextField.getText().trim();
	}
	public void setInterfacesDir(String s)
	{
		s = (s == null) ? "" : s.trim();
		interfaceTextField.setText(s);
	}
	public String getInterfacesDir()
	{
		return interfaceTextField.getText().trim();
	}
	public void setClusterConfigFile(String s)
	{
		s = (s == null) ? "" : s.trim();
		configTextField.setText(s);
	}
	public String getClusterConfigFile()
	{
		return configTextField.getText().trim();
	}
	/**
	 * Focuses the config field and puts the caret at offset 0 when s is "start", otherwise (null
	 * included) at the end of the text; select then selects all of the text after the caret is
	 * placed.
	 */
	public void setFocusOnConfig( String s, boolean select )
	{
		configTextField.requestFocus();
		if ( s != null && s.equals("start") ) {
			configTextField.setCaretPosition(0);
		}
		else {
			configTextField.setCaretPosition(configTextField.getDocument().getLength());
		}
		if ( select ) {
			configTextField.selectAll();
		}
	}
	public void setEnvironmentFile(String s)
	{
		s = (s == null) ? "" : s.trim();
		envScriptTextField.setText(s);
	}
	public String getEnvironmentFile()
	{
		return envScriptTextField.getText().trim();
	}
	public void setStartParameters(String s)
	{
		s = (s == null) ? "" : s.trim();
		startParamsTextField.setText(s);
	}
	public String getStartParameters()
	{
		return startParamsTextField.getText().trim();
	}
	public void setTraceFlags(String s)
	{
		s = (s == null) ? "" : s.trim();
		flagsTextField.setText(s);
	}
	public String getTraceFlags()
	{
		return flagsTextField.getText().trim();
	}
	
	public void showMultiPlatformControls( boolean visible )
	{
	}

	/**
	 * The combo is both locked and disabled, while the text fields stay enabled, so their values
	 * can still be selected and copied.
	 */
	public void makeReadOnly()
	{
		sybaseHomeComboBox.setEditable(false);
		sybaseHomeComboBox.setEnabled(false);
		// the text fields are only made read only, not disabled
		aseHomeTextField.setEditable(false);
		interfaceTextField.setEditable(false);
		configTextField.setEditable(false);
		envScriptTextField.setEditable(false);
		startParamsTextField.setEditable(false);
		flagsTextField.setEditable(false);
	}

	// accepts only digits and commas, beeps on anything else
	private class TraceFlagsDocument extends PlainDocument
	{
		/**
		 * Default toolkit, used only to sound one beep for each rejected character.
		 */
		private Toolkit _toolkit = Toolkit.getDefaultToolkit();

		/**
		 * Copies accepted characters into filtered in order and inserts just that prefix, e.g.
		 * "302, 3604x" becomes "302,3604" with two beeps, one for the space and one for the x; if
		 * nothing survives, an empty string is passed on, which AbstractDocument treats as no
		 * change.
		 */
		@Override
		public void insertString(int offs, String str, AttributeSet a) throws BadLocationException
		{
			char[] chars = str.toCharArray();
			char[] filtered = new char[chars.length];
			int idx = 0;

			// filtered has the same length as chars, so the loop visits every input character and
			// idx can never run past the array.
			for (int i = 0, n = filtered.length; i < n; i++)
			{
				if (!Character.isDigit(chars[i]) && chars[i] != ',')
				{
					_toolkit.beep();
					continue;
				}
				else
				{
					filtered[idx++] = chars[i];
				}
			}
			// Only the first idx slots hold accepted characters; the rest of the array is left
			// unused.
			super.insertString(offs, new String(filtered, 0, idx), a);
		}
  
	}  // TraceFlagsDocument

}  // SDCClusterWizGOGlobalSettingsPage

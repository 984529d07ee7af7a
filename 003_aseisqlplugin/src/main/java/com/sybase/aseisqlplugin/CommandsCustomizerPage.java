/*
 * Option page with two check boxes for a connection's auto-commit and commit-on-exit preferences.
 * The constructor reads both stored values before building the UI, because the boxes are created
 * already selected from them, and a locked preference gets a disabled box. acceptChanges writes
 * the box states back as On/Off strings, and destroy drops the box references before the base
 * class clears the panel.
 */
package com.sybase.aseisqlplugin;

import com.sybase.util.SybCheckBox;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import sybase.isql.ISQLConnection;

class CommandsCustomizerPage extends BasePage {
	private SybCheckBox _commitOnExit = null;
	private boolean _opt_commitOnExit;
	private SybCheckBox _autoCommit = null;
	private boolean _opt_autoCommit;

	CommandsCustomizerPage(ISQLConnection i_connection) {
		super(i_connection);

		readSettings();
		createUI();
	}

	private void readSettings() {
		// Values come back in the order of the name array, so index 0 is auto-commit and index 1
		// commit-on-exit; a null or empty value makes that option default to true.
		String[] values = _plugin.getPreferenceValues(_connection,
			new String[] { Preference.AUTO_COMMIT, Preference.COMMIT_ON_EXIT });

		_opt_autoCommit = decodeBoolean(values[0], true);
		_opt_commitOnExit = decodeBoolean(values[1], true);
	}

	private void createUI() {
		Insets zeroIns = new Insets(0, 0, 0, 0);
		JPanel commitPanel = createCommitPanel();
		add(commitPanel, new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.LINE_START, GridBagConstraints.HORIZONTAL, zeroIns, 0, 0));

		Component vglue = Box.createVerticalGlue();
		// The glue's weights of 1.0 in cell (1,3) take all spare space, which keeps the commit
		// panel pinned at the top-left instead of centered.
		add(vglue, new GridBagConstraints(1, 3, 1, 1, 1.0D, 1.0D, GridBagConstraints.LINE_START, GridBagConstraints.BOTH, zeroIns, 0, 0));
	}

	private JPanel createCommitPanel() {
		JPanel result = new JPanel(new GridBagLayout());
		Insets zeroIns = new Insets(0, 0, 0, 0);

		_autoCommit = new SybCheckBox(_bundle.getString("AUTO_COMMIT"));
		if (_opt_autoCommit)
			_autoCommit.setSelected(true);
		// A locked box still shows the stored value but the user cannot change it.
		if (_plugin.isPreferenceLocked(_connection, Preference.AUTO_COMMIT))
			_autoCommit.setEnabled(false);

		_commitOnExit = new SybCheckBox(_bundle.getString("COMMIT_ON_EXIT"));
		if (_opt_commitOnExit)
			_commitOnExit.setSelected(true);
		if (_plugin.isPreferenceLocked(_connection, Preference.COMMIT_ON_EXIT))
			_commitOnExit.setEnabled(false);

		result.add(_autoCommit, new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.LINE_START, GridBagConstraints.NONE, zeroIns, 0, 0));
		result.add(_commitOnExit, new GridBagConstraints(0, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.LINE_START, GridBagConstraints.NONE, zeroIns, 0, 0));
		return result;
	}

	@Override
	public void destroy() {
		_commitOnExit = null;
		_autoCommit = null;
		// Box references are cleared first; the base class then removes the components and nulls
		// the connection and plugin.
		super.destroy();
	}

	@Override
	public void acceptChanges() {
		// Both boxes must still exist, so this must not run after destroy.
		_opt_autoCommit = _autoCommit.isSelected();
		_opt_commitOnExit = _commitOnExit.isSelected();
		_plugin.setStringPreference(_connection, Preference.AUTO_COMMIT,
			_opt_autoCommit ? Preference.AUTO_COMMIT_ON : Preference.AUTO_COMMIT_OFF);
		_plugin.setStringPreference(_connection, Preference.COMMIT_ON_EXIT,
			_opt_commitOnExit ? Preference.COMMIT_ON_EXIT_ON : Preference.COMMIT_ON_EXIT_OFF);
	}

	@Override
	public String getTitle() {
		return _bundle.getString("COMMANDS_OPTIONS_PAGE_TITLE");
	}

	public void showHelp() {
		_plugin.showHelp(SwingUtilities.getWindowAncestor(this), "HELP_ISQL_OPTIONS_COMMANDS");
	}
}

/*
 * Builds the results options page from four titled grid panels and maps the connection's stored
 * preferences onto its fields. The constructor calls createUI and then readSettings. This order
 * matters: the fields must exist before they are filled, and lock() must disable locked controls
 * before updateEnabled reads their enabled state. validateChanges rejects bad numbers before
 * acceptChanges writes every field back through _plugin. For each preference, readSettings and
 * acceptChanges fall back to the same defaults.
 */
package com.sybase.aseisqlplugin;

import com.sybase.util.EmbeddedMnemonic;
import com.sybase.util.SybCheckBox;

import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import sybase.isql.ISQLConnection;

/** The options page for how results are shown: display, style, batch processing and font. */
class ResultsCustomizerPage extends BasePage {
	static final String AUTO_REFETCH = "autoRefetch";
	static final String NULLS = "nulls";
	static final String MAXIMUM_DISPLAYED_ROWS = "maximumDisplayedRows";
	static final String SHOW_MULTIPLE_RESULT_SETS = "showMultipleResultSets";
	static final String TRUNCATION_LENGTH = "truncationLength";
	static final String SHOW_RESULTS_WITH_GRIDS = "showResultsWithGrids";
	static final String DISABLE_RESULTS_EDITING = "disableResultsEditing";
	static final String SHOW_RESULTS_ROW_NUMBER = "showResultsRowNumber";
	static final String RESULT_SET_FONT = "resultSetFont";
	static final String SHOW_RESULTS_FOR_ALL_STATEMENTS = "showResultsForAllStatements";
	static final String SYSTEM_FONT = "(SYSTEM)";
	static final String EDITOR_FONT = "(EDITOR)";

	JTextField _nulls, _truncationLength, _maxRows, _fontSize;
	SybCheckBox _allRows, _autoRefetch, _disableEditing, _showRowNumber;
	JRadioButton _grids, _text, _lastStatement, _eachStatement, _firstResultSet, _allResultSets;
	JComboBox<String> _fontKind, _fontName;

	ResultsCustomizerPage(ISQLConnection i_connection) {
		super(i_connection);
		createUI();
		readSettings();
	}

	private void readSettings() {
		// The values come back in the order the keys are passed, so each index v[0] to v[9] below
		// belongs to the key in that position.
		String[] v = _plugin.getPreferenceValues(_connection, NULLS, TRUNCATION_LENGTH, MAXIMUM_DISPLAYED_ROWS,
			AUTO_REFETCH, DISABLE_RESULTS_EDITING, SHOW_RESULTS_ROW_NUMBER, SHOW_RESULTS_WITH_GRIDS,
			SHOW_RESULTS_FOR_ALL_STATEMENTS, SHOW_MULTIPLE_RESULT_SETS, RESULT_SET_FONT);
		_nulls.setText(decodeString(v[0], "(NULL)"));
		_truncationLength.setText(Integer.toString(decodeInt(v[1], 256)));
		// A maximum of 0 shows all rows.
		int maxRows = decodeInt(v[2], 500);
		// A stored 500 leaves the box unticked and puts 500 in the field; a stored 0 ticks the box
		// and leaves the field empty.
		_allRows.setSelected(maxRows == 0);
		_maxRows.setText(maxRows == 0 ? "" : Integer.toString(maxRows));
		_autoRefetch.setSelected(decodeBoolean(v[3], true));
		_disableEditing.setSelected(decodeBoolean(v[4], false));
		_showRowNumber.setSelected(decodeBoolean(v[5], true));
		(decodeBoolean(v[6], true) ? _grids : _text).setSelected(true);
		(decodeBoolean(v[7], false) ? _eachStatement : _lastStatement).setSelected(true);
		(decodeBoolean(v[8], true) ? _allResultSets : _firstResultSet).setSelected(true);
		String font = decodeString(v[9], SYSTEM_FONT);
		Font custom = Preference.parseFontDescription(font);
		// Index 2 is Custom when the text parses as a font description, index 1 is Editor for the
		// exact "(EDITOR)" marker, and anything else, including the "(SYSTEM)" default, picks
		// index 0.
		_fontKind.setSelectedIndex(custom != null ? 2 : EDITOR_FONT.equals(font) ? 1 : 0);
		// For the system or editor choice, the name and size fields keep their defaults: the first
		// font family and 12.
		if (custom != null) {
			_fontName.setSelectedItem(custom.getName());
			_fontSize.setText(Integer.toString(custom.getSize()));
		}
		updateEnabled();
	}

	private void createUI() {
		_nulls = new JTextField(10);
		_truncationLength = new JTextField(6);
		_maxRows = new JTextField(6);
		_allRows = new SybCheckBox(_bundle.getString(ASEBundleBase.DISPLAY_ALL_ROWS));
		// Ticking all rows disables the row-count field right away.
		_allRows.addActionListener(e -> updateEnabled());
		_autoRefetch = new SybCheckBox(_bundle.getString(ASEBundleBase.AUTO_REFETCH));
		_disableEditing = new SybCheckBox(_bundle.getString(ASEBundleBase.DISABLE_EDITING));
		_showRowNumber = new SybCheckBox(_bundle.getString(ASEBundleBase.SHOW_ROW_NUMBER));
		JPanel display = group(ASEBundleBase.DISPLAY_GROUP_BOX_TITLE);
		row(display, 0, label(ASEBundleBase.DISPLAY_NULL_VALUES_AS, _nulls), _nulls, null);
		row(display, 1, label(ASEBundleBase.TRUNCATION_LENGTH, _truncationLength), _truncationLength, null);
		row(display, 2, label(ASEBundleBase.MAX_DISPLAY_ROWS, _maxRows), _maxRows, _allRows);
		row(display, 3, _autoRefetch, null, null);
		row(display, 4, _disableEditing, null, null);
		row(display, 5, _showRowNumber, null, null);

		JPanel style = group(ASEBundleBase.STYLE_GROUP_BOX_TITLE);
		style.add(new JLabel(_bundle.getString(ASEBundleBase.HOW_DO_YOU_WANT_RESULTS_DISPLAYED)), gbc(0, 0, 2));
		_grids = radio(ASEBundleBase.GRIDS);
		_text = radio(ASEBundleBase.TEXT);
		// Each pair shares a ButtonGroup, and readSettings selects one button of every pair, so
		// exactly one of each is always on.
		pair(_grids, _text);
		row(style, 1, _grids, new JLabel(_bundle.getString(ASEBundleBase.GRIDS_EXPLANATION)), null);
		row(style, 2, _text, new JLabel(_bundle.getString(ASEBundleBase.TEXT_EXPLANATION)), null);

		JPanel processing = group(ASEBundleBase.PROCESSING_GROUP_BOX_TITLE);
		processing.add(new JLabel(_bundle.getString(ASEBundleBase.WHEN_EXECUTING_BATCHES)), gbc(0, 0, 2));
		_lastStatement = radio(ASEBundleBase.SHOW_RESULTS_FROM_LAST_STATEMENT);
		_eachStatement = radio(ASEBundleBase.SHOW_RESULTS_FROM_EACH_STATEMENT);
		pair(_lastStatement, _eachStatement);
		row(processing, 1, _lastStatement, null, null);
		row(processing, 2, _eachStatement, null, null);
		processing.add(new JLabel(_bundle.getString(ASEBundleBase.FOR_STATEMENTS_THAT_RETURN_MULTIPLE_RESULT_SETS)), gbc(0, 3, 2));
		_firstResultSet = radio(ASEBundleBase.SHOW_FIRST_RESULT_SET);
		_allResultSets = radio(ASEBundleBase.SHOW_ALL_RESULT_SETS);
		pair(_firstResultSet, _allResultSets);
		row(processing, 4, _firstResultSet, null, null);
		row(processing, 5, _allResultSets, null, null);

		JPanel fontGroup = group(ASEBundleBase.FONT_GROUP_BOX_TITLE);
		_fontKind = new JComboBox<String>(new String[] { _bundle.getString(ASEBundleBase.RST_SYSTEM_FONT),
			_bundle.getString(ASEBundleBase.RST_EDITOR_FONT), _bundle.getString(ASEBundleBase.RST_CUSTOM_FONT) });
		// Switching to or from Custom enables or disables the name and size fields at once.
		_fontKind.addActionListener(e -> updateEnabled());
		_fontName = new JComboBox<String>(GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames());
		// 12 is also the size acceptChanges falls back to when the field cannot be decoded.
		_fontSize = new JTextField("12", 4);
		row(fontGroup, 0, label(ASEBundleBase.RST_FONT, _fontKind), _fontKind, null);
		row(fontGroup, 1, _fontName, _fontSize, null);

		JComponent[] groups = { display, style, processing, fontGroup };
		// Each group gets its own grid row with a 5-pixel gap below it, and the glue added after
		// them in row groups.length takes all the spare height so the groups stay at the top.
		for (int i = 0; i < groups.length; i++)
			add(groups[i], new GridBagConstraints(0, i, 1, 1, 1.0D, 0.0D, GridBagConstraints.LINE_START,
				GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0));
		add(Box.createVerticalGlue(), new GridBagConstraints(0, groups.length, 1, 1, 1.0D, 1.0D,
			GridBagConstraints.LINE_START, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

		// A locked preference is shown with its value, but cannot be changed.
		lock(NULLS, _nulls);
		lock(TRUNCATION_LENGTH, _truncationLength);
		lock(MAXIMUM_DISPLAYED_ROWS, _maxRows, _allRows);
		lock(AUTO_REFETCH, _autoRefetch);
		lock(DISABLE_RESULTS_EDITING, _disableEditing);
		lock(SHOW_RESULTS_ROW_NUMBER, _showRowNumber);
		lock(SHOW_RESULTS_WITH_GRIDS, _grids, _text);
		lock(SHOW_RESULTS_FOR_ALL_STATEMENTS, _lastStatement, _eachStatement);
		lock(SHOW_MULTIPLE_RESULT_SETS, _firstResultSet, _allResultSets);
		lock(RESULT_SET_FONT, _fontKind, _fontName, _fontSize);
	}

	private void updateEnabled() {
		// Checking isEnabled as well as isSelected keeps the row-count field disabled when the
		// preference was locked, even if all rows is unticked.
		_maxRows.setEnabled(_allRows.isEnabled() && !_allRows.isSelected());
		// The same holds for the font: a locked kind combo keeps the name and size fields disabled
		// whatever is selected.
		boolean custom = _fontKind.isEnabled() && _fontKind.getSelectedIndex() == 2;
		_fontName.setEnabled(custom);
		_fontSize.setEnabled(custom);
	}

	/**
	 * One preference can cover several controls, and all of them are disabled together, such as
	 * the two radio buttons of a pair.
	 */
	private void lock(String preference, JComponent... components) {
		if (_plugin.isPreferenceLocked(_connection, preference))
			for (JComponent c : components)
				c.setEnabled(false);
	}

	private JPanel group(String titleKey) {
		JPanel panel = new JPanel(new GridBagLayout());
		panel.setBorder(BorderFactory.createTitledBorder(_bundle.getString(titleKey)));
		// Weighted glue on the right keeps the rows at the left edge.
		panel.add(Box.createHorizontalGlue(), new GridBagConstraints(3, 0, 1, 1, 1.0D, 0.0D,
			GridBagConstraints.LINE_START, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		return panel;
	}

	private JLabel label(String key, JComponent target) {
		// The text shown and the mnemonic both come from the one bundle string.
		EmbeddedMnemonic m = EmbeddedMnemonic.getEmbeddedMnemonic(_bundle.getString(key));
		JLabel label = new JLabel(m.getTextWithoutMnemonic());
		label.setDisplayedMnemonic(m.getMnemonic());
		// setLabelFor makes the label's mnemonic move focus to the target field.
		label.setLabelFor(target);
		return label;
	}

	private JRadioButton radio(String key) {
		EmbeddedMnemonic m = EmbeddedMnemonic.getEmbeddedMnemonic(_bundle.getString(key));
		JRadioButton button = new JRadioButton(m.getTextWithoutMnemonic());
		button.setMnemonic(m.getMnemonic());
		return button;
	}

	private static void pair(AbstractButton a, AbstractButton b) {
		ButtonGroup group = new ButtonGroup();
		group.add(a);
		group.add(b);
	}

	private static GridBagConstraints gbc(int x, int y, int width) {
		// Cells get no weight and no fill, so they keep their preferred size, with 2-pixel insets
		// all round.
		return new GridBagConstraints(x, y, width, 1, 0.0D, 0.0D, GridBagConstraints.LINE_START,
			GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0);
	}

	/**
	 * Columns 0 to 2 take a, b and c in order; a null skips its cell, leaving that column empty in
	 * the row.
	 */
	private static void row(JPanel panel, int y, JComponent a, JComponent b, JComponent c) {
		JComponent[] cells = { a, b, c };
		for (int x = 0; x < cells.length; x++)
			if (cells[x] != null)
				panel.add(cells[x], gbc(x, y, 1));
	}

	/** False, with the field focused, when a number field does not hold a number. */
	@Override
	public boolean validateChanges() {
		// A field whose value is not currently used is set to null and skipped: the row count when
		// all rows is ticked, and the font size unless Custom (index 2) is chosen.
		JTextField[] numbers = { _truncationLength, _allRows.isSelected() ? null : _maxRows,
			_fontKind.getSelectedIndex() == 2 ? _fontSize : null };
		for (JTextField field : numbers) {
			// Any text whose decoded value is below zero fails, so "abc" decoded with the -1
			// fallback fails, and so does "-5". Fields are tried in order, and only the first
			// failing one gets focus.
			if (field != null && decodeInt(field.getText().trim(), -1) < 0) {
				field.requestFocusInWindow();
				return false;
			}
		}
		return true;
	}

	@Override
	public void acceptChanges() {
		// The null display text is stored exactly as typed, without trimming.
		_plugin.setStringPreference(_connection, NULLS, _nulls.getText());
		_plugin.setIntPreference(_connection, TRUNCATION_LENGTH, decodeInt(_truncationLength.getText().trim(), 256));
		_plugin.setIntPreference(_connection, MAXIMUM_DISPLAYED_ROWS,
			_allRows.isSelected() ? 0 : decodeInt(_maxRows.getText().trim(), 500));
		_plugin.setBooleanPreference(_connection, AUTO_REFETCH, _autoRefetch.isSelected());
		_plugin.setBooleanPreference(_connection, DISABLE_RESULTS_EDITING, _disableEditing.isSelected());
		_plugin.setBooleanPreference(_connection, SHOW_RESULTS_ROW_NUMBER, _showRowNumber.isSelected());
		_plugin.setBooleanPreference(_connection, SHOW_RESULTS_WITH_GRIDS, _grids.isSelected());
		_plugin.setBooleanPreference(_connection, SHOW_RESULTS_FOR_ALL_STATEMENTS, _eachStatement.isSelected());
		_plugin.setBooleanPreference(_connection, SHOW_MULTIPLE_RESULT_SETS, _allResultSets.isSelected());
		String font = SYSTEM_FONT;
		// The kind index maps back to the stored text: 0 to "(SYSTEM)", 1 to "(EDITOR)", 2 to a
		// description of a plain font. For example, the chosen family at size 14 round-trips
		// through Preference.parseFontDescription in readSettings.
		if (_fontKind.getSelectedIndex() == 1)
			font = EDITOR_FONT;
		else if (_fontKind.getSelectedIndex() == 2)
			font = Preference.createFontDescription(new Font((String) _fontName.getSelectedItem(), Font.PLAIN,
				decodeInt(_fontSize.getText().trim(), 12)));
		_plugin.setStringPreference(_connection, RESULT_SET_FONT, font);
	}

	@Override
	public String getTitle() {
		return _bundle.getString(ASEBundleBase.RESULTS_OPTIONS_PAGE_TITLE);
	}

	public void showHelp() {
		_plugin.showHelp(SwingUtilities.getWindowAncestor(this), "HELP_ISQL_OPTIONS_RESULTS");
	}
}

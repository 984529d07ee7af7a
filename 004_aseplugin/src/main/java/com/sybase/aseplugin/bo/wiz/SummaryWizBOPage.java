package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.SummaryWizGOPage;
import com.sybase.central.editor.PlainParser;

import java.awt.Image;
import java.util.ArrayList;
import java.util.Locale;

class SummaryWizBOPage extends ASEBaseWizardPage2 {

	protected SummaryWizGOPage _go;

	private ArrayList<String> _labels;

	private ArrayList<String> _values;

	/**
	 * Creates a new wizard page on which the user can view summary information.
	 * 
	 * @param parentWizard -
	 *            the parent wizard containing this page
	 */
	public SummaryWizBOPage(ASEBaseWizardDialog2 parentWizard, Image image) {
		this(parentWizard, image, ASEUtils.getString("MSG_SUMMARY_PAGE_WIZ"), false);
	}

	/**
	 * Creates a new wizard page on which the user can view summary information.
	 * 
	 * @param parentWizard -
	 *            the parent wizard containing this page
	 * @param title -
	 *            the title for this wizard page
	 * @param plainEditor -
	 *            true if you do not want the plainly parse the summary
	 *            information
	 */
	public SummaryWizBOPage(ASEBaseWizardDialog2 parentWizard, Image image, String title,
			boolean plainEditor) {
		super(parentWizard, new SummaryWizGOPage(image), title);
		_go = (SummaryWizGOPage) getJPanel();
		// The PlainParser editor type is applied only when plainEditor is false.
		if (!plainEditor) {
			_go.summaryTextEditor.setEditorType(PlainParser.getInstance());
		}
	}

	public void releaseResources() {
		_go.releaseResources();
		_go = null;
		_labels = null;
		_values = null;
		super.releaseResources();
	}

	public void setSummaryInfo(String summaryInfo) {
		_go.summaryTextEditor.setText(summaryInfo);
		// Moves the caret to the start so the summary is shown from the top.
		_go.summaryTextEditor.setCaretPosition(0);
	}

	public void setSummaryInfo() {
		setSummaryInfo(getSummary());
	}

	public void clearSummaryItems() {
		if (_labels != null) {
			_labels.clear();
		}
		if (_values != null) {
			_values.clear();
		}
	}

	public void addSummaryItem() {
		addSummaryItem("", "");
	}

	public void addSummaryItem(String label, String value) {
		// A null label drops the whole item.
		if (label == null) {
			return;
		}

		// Both lists are created together and always receive items in pairs, so the same index is
		// a label and its value.
		if (_labels == null) {
			_labels = new ArrayList<String>();
			_values = new ArrayList<String>();
		}
		// A trailing colon is dropped because getSummary adds its own " : " separator.
		if (label.endsWith(":")) {
			label = label.substring(0, label.length() - 1);
		}
		_labels.add(label);
		_values.add(value);
	}

	public void addSummaryItem(String label, int value) {
		addSummaryItem(label, String.valueOf(value));
	}

	public void addSummaryItem(String label, boolean value) {
		addSummaryItem(label, Support.getYesNoString(value));
	}

	/**
	 * At least one item must have been added first, because _labels is created only by
	 * addSummaryItem.
	 */
	public String getSummary() {
		// Wrapping is turned off so each padded row stays on one line.
		_go.summaryTextEditor.setLineWrap(false);

		StringBuffer buffer = new StringBuffer();
		int maxLabelSize = getMaxLabelWidth();
		int maxValueSize = getMaxValueWidth();
		String labelSeperator = " : ";
		String noLabelPadder = "   ";
		// The label column shrinks only when labels and values together exceed 65 and the widest
		// label exceeds 20. For example, widths 25 and 50 give 75, so labels are padded to 10, and
		// labels longer than 10 get no padding.
		int maxTotalPadding = 13 + 52;

		// if we have more than the max we wish to display, shrink the label
		// column width
		if ((maxLabelSize + maxValueSize) > maxTotalPadding) {
			if (maxLabelSize > 20) {
				maxLabelSize = 10;
			}
		}

		for (int index = 0; index < _labels.size(); index++) {
			String label = _labels.get(index);
			String value = _values.get(index);

			// Empty labels get three spaces in place of " : ", so their values line up with the
			// others.
			buffer.append(spacePad(label, maxLabelSize)
					+ ((label.length() > 0) ? labelSeperator : noLabelPadder)
					+ value + "\n");
		}

		return buffer.toString();
	}

	private int getMaxWidth(ArrayList<String> labelValueSet) {
		int maxSize = 0;

		for (int index = 0; index < labelValueSet.size(); index++) {
			String line = labelValueSet.get(index);
			// Widths are measured per line, so a multi-line value such as SQL text counts by its
			// longest line; "ab\ncdef" counts as 4.
			String[] subLines = line.split("\r\n|\r|\n");
			for (int subIndex = 0; subIndex < subLines.length; subIndex++) {
				String subLine = subLines[subIndex];

				int length = subLine.length();
				if (length > maxSize) {
					maxSize = length;
				}
			}
		}

		return maxSize;
	}

	private int getMaxLabelWidth() {
		return getMaxWidth(_labels);
	}

	private int getMaxValueWidth() {
		return getMaxWidth(_values);
	}

	private String spacePad(String label, int spaces) {
		StringBuffer buffer = new StringBuffer(label);

		Locale loc = Locale.getDefault();
		// Padding is added only for English, Chinese and Japanese locales, with Chinese and
		// Japanese getting two spaces per missing character. "Name" padded to 10 gets 6 spaces in
		// English, 12 in Japanese, and none in other languages.
		int padAmount = spaces - label.length();
		for (int index = 0; index < padAmount; index++) {
			if (loc.getLanguage().equals("en"))
				buffer.append(" ");
			// in DBCS mode, each letter needs 2 spaces
			else if (loc.getLanguage().equals("zh")
					|| loc.getLanguage().equals("ja"))
				buffer.append("  ");
		}

		return buffer.toString();
	}
	
	public String getFinishLineText() {
		return _go.finishMultiLineLabel.getText();
	}

	public String getSummaryLineText() {
		return _go.summaryMultiLineLabel.getText();
	}
	
	public void setFinishLineText(String s) {
		_go.finishMultiLineLabel.setText(s);
	}

	public void setSummaryLineText(String s) {
		_go.summaryMultiLineLabel.setText(s);
	}	
}

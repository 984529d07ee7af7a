/*
 * Builds a wizard summary page whose text area either takes free text or lists label and value
 * pairs in aligned columns. Callers add pairs with addSummaryItem and then call setSummaryInfo(),
 * which runs getSummary to pad every label to the longest label's width and loads the result into
 * the page's text area. The label and value vectors are parallel: both are created on the first
 * added item and both are cleared together. releaseResources drops the panel and both lists, so
 * methods that touch the panel fail after it.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.wiz.SummaryWizGOPage;

import java.awt.Font;
import java.awt.Image;
import java.util.Enumeration;
import java.util.Vector;

class SummaryWizBOPage extends ASEBaseWizardPage2 {
	protected SummaryWizGOPage _go;
	/**
	 * Parallel lists where entry i of each forms one summary row; both stay null until the first
	 * item is added.
	 */
	private Vector _labels, _values;

	public SummaryWizBOPage(ASEBaseWizardDialog2 w, Image image) {
		super(w, new SummaryWizGOPage(image), MessageText.getString("MSG_SUMMARY_PAGE_WIZ"));
		_go = (SummaryWizGOPage) getJPanel();
	}

	public SummaryWizBOPage(ASEBaseWizardDialog2 w, Image image, String title) {
		super(w, new SummaryWizGOPage(image), title);
		_go = (SummaryWizGOPage) getJPanel();
	}

	public void releaseResources() {
		_go = null;
		_labels = null;
		_values = null;
	}

	public void setSummaryInfo(String text) {
		_go.summaryTextArea.setText(text);
		// Moving the caret to 0 scrolls the area back to the top after its text is replaced.
		_go.summaryTextArea.setCaretPosition(0);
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

	/**
	 * A null label is ignored and no row is added, while a null value is stored and later prints
	 * as "null".
	 */
	public void addSummaryItem(String label, String value) {
		if (label == null) {
			return;
		}
		if (_labels == null) {
			_labels = new Vector();
			_values = new Vector();
		}
		String l = label;
		// A trailing colon is removed because getSummary adds its own " : " separator, so "Name:"
		// is stored as "Name".
		if (l.endsWith(":")) {
			l = l.substring(0, l.length() - 1);
		}
		_labels.add(l);
		_values.add(value);
	}

	public void addSummaryItem(String label, int value) {
		addSummaryItem(label, String.valueOf(value));
	}

	/**
	 * Sets a 12-point monospaced font with wrapping off so the padded columns line up, then emits
	 * one "label : value" line per item. For example, labels "Name" and "Owner" give a width of 5,
	 * so the rows read "Name  : x" and "Owner : y". At least one item must have been added first,
	 * since _labels is null until then.
	 */
	public String getSummary() {
		Font f = new Font("Monospaced",Font.PLAIN,12);
		_go.summaryTextArea.setFont(f);
		_go.summaryTextArea.setLineWrap(false);
		StringBuffer sb = new StringBuffer();
		int l = getMaxLabelWidth();
		Enumeration label = _labels.elements();
		Enumeration value = _values.elements();
		while(label.hasMoreElements()) {
			String lab = (String)label.nextElement();
			String val = (String)value.nextElement();
			sb.append(spacePad(lab, l)).append(" : ").append(val).append("\n");
		}
		return sb.toString();
	}

	/**
	 * Returns the length of the longest label, or 0 when the list is empty.
	 */
	private int getMaxLabelWidth() {
		int l = 0;
		Enumeration label = _labels.elements();
		while(label.hasMoreElements()) {
			String lab = (String)label.nextElement();
			if (lab.length() > l) {
				l = lab.length();
			}
		}
		return l;
	}

	/**
	 * Right-pads with spaces up to len; when in is already len characters or longer, needed is
	 * zero or negative and the text comes back unchanged.
	 */
	private String spacePad(String in, int len) {
		StringBuffer sb = new StringBuffer(in);
		int needed = len - in.length();
		for(int i=0; i<needed; i++) {
			sb.append(" ");
		}
		return sb.toString();
	}
	
	public String getFinishLineText() {
		return _go.finishMultiLineLabel.getText();
	}
	
	public String getSummaryLineText() {
		return _go.summaryMultiLineLabel.getText();
	}	
	
	public void setFinishLineText(String text) {
		_go.finishMultiLineLabel.setText(text);
	}
	public void setSummaryLineText(String text) {
		_go.summaryMultiLineLabel.setText(text);
	}
}

/*
 * Summary page base built on an editor-style panel; it either accepts free text or lists label and
 * value pairs in padded columns. Callers fill the parallel label and value vectors through
 * addSummaryItem, then call setSummaryInfo(), which formats them with getSummary and loads the
 * text area. Labels are stored as given, so a trailing colon stays in front of the " : "
 * separator, and line wrapping is left as the panel sets it. getFinishLineLabel returns the
 * panel's own finish label so callers can change it directly.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.wiz.SummaryWizEditorGOPage;

import java.awt.Font;
import java.awt.Image;
import java.util.Enumeration;
import java.util.Vector;

class SummaryWizEditorBOPage extends ASEBaseWizardPage2 {

    /**
     * Panel holding the text area and finish label; it is null after releaseResources.
     */
    protected SummaryWizEditorGOPage _go;
    /**
     * Parallel vectors in which entry i of each forms one row; both are created together on the
     * first added item.
     */
    private Vector _labels, _values;

    public SummaryWizEditorBOPage(ASEBaseWizardDialog2 w, Image image) {
        super(w, new SummaryWizEditorGOPage(image), MessageText.getString("MSG_SUMMARY_PAGE_WIZ"));
        _go = (SummaryWizEditorGOPage) getJPanel();
    }

    public void releaseResources() {
        _go = null;
        _labels = null;
        _values = null;
    }

    public void setSummaryInfo(String text) {
        _go.summaryTextArea.setText(text);
        _go.summaryTextArea.setCaretPosition(0);
    }

    public void setSummaryInfo() {
        setSummaryInfo(getSummary());
    }

    public void clearSummaryItems() {
        if (_labels != null)
            _labels.clear();
        if (_values != null)
            _values.clear();
    }

    /**
     * Null labels are skipped, while null values are kept and print as "null".
     */
    public void addSummaryItem(String label, String value) {
        if (label == null) {
            return;
        }
        if (_labels == null) {
            _labels = new Vector();
            _values = new Vector();
        }
        _labels.add(label);
        _values.add(value);
    }

    public void addSummaryItem(String label, int value) {
        addSummaryItem(label, String.valueOf(value));
    }

    /**
     * A monospaced font makes the padding line up as columns. For example, "Key" and "Length" give
     * a width of 6, so the first row reads "Key    : v". Items must have been added first, because
     * _labels is null until then.
     */
    public String getSummary() {
        Font f = new Font("Monospaced", Font.PLAIN, 12);
        _go.summaryTextArea.setFont(f);
        StringBuffer sb = new StringBuffer();
        int l = getMaxLabelWidth();
        Enumeration label = _labels.elements();
        Enumeration value = _values.elements();
        while (label.hasMoreElements()) {
            String lab = (String) label.nextElement();
            String val = (String) value.nextElement();
            sb.append(spacePad(lab, l)).append(" : ").append(val).append("\n");
        }
        return sb.toString();
    }

    /**
     * Length of the longest label, or 0 when there are none.
     */
    private int getMaxLabelWidth() {
        int l = 0;
        Enumeration label = _labels.elements();
        while (label.hasMoreElements()) {
            String lab = (String) label.nextElement();
            if (lab.length() > l)
                l = lab.length();
        }
        return l;
    }

    /**
     * Appends spaces up to len; input that is already that long or longer is returned unchanged.
     */
    private String spacePad(String in, int len) {
        StringBuffer sb = new StringBuffer(in);
        int needed = len - in.length();
        for (int i = 0; i < needed; i++) {
            sb.append(" ");
        }
        return sb.toString();
    }

    public ASEMultiLineLabel getFinishLineLabel() {
        return _go.finishMultiLineLabel;
    }
}

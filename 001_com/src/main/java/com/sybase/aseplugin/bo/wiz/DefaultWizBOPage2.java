package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.wiz.DefaultWizGOPage2;
import com.sybase.aseplugin.so.DefaultSO;

import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;

class DefaultWizBOPage2 extends ASEBaseWizDocPage {

    private JTextArea _txtDefault;

    private DefaultWizGOPage2 _go;

    /**
     * Create a new page for this page of the wizard.
     * 
     * @param wizard
     *            A reference to the wizard.
     */
    public DefaultWizBOPage2(DefaultWizard wizard) {

        super(wizard, new DefaultWizGOPage2(ASEImages.getDefaultWizardImage()),
                MessageText.getString("MSG_DEFAULTS_WIZ_PAGE2"));
        _go = (DefaultWizGOPage2) getJPanel();
        // create the jtextarea
        _txtDefault = new JTextArea();
        _go.defaultExpression.getViewport().setView(_txtDefault);
        // adds listener to text area
        _txtDefault.getDocument().addDocumentListener(this);
        // enable word wrap for text area
        _txtDefault.setLineWrap(true);
        // Word-boundary wrapping is off for supported Asian languages, so their lines wrap at any
        // character instead.
        _txtDefault.setWrapStyleWord(!ASEUtils.getBundleMgr().isSupportedAsianLanguage());
    }

    public boolean onSetActive() {
        // Re-evaluated on activation so that returning to the page sets the buttons to match the
        // current text.
        enableComponents();
        return true;
    }

    public void textValueChanged(DocumentEvent e) {
        enableComponents();
    }

    public void enableComponents() {
        // Whitespace-only text counts as empty, so Next and Finish stay off until the expression
        // has a non-blank character.
        boolean enable = _txtDefault.getText().trim().length() > 0;

        enableNextButton(enable);
        enableFinishButton(enable);
    }

    /**
     * Returns the string representation of the text area.
     */
    public String getExpression() {
        // Returns the text as typed, without trimming.
        return _txtDefault.getText();
    }

    public boolean deploy() {
        ((DefaultSO) getSO()).setExpression(getExpression());
        ((DefaultWizard) getParent()).setSummaryPageInfo();
        return true;
    }
}

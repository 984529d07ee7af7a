package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.wiz.RuleWizGOPage2;
import com.sybase.aseplugin.so.RuleSO;

import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;

/**
 * This page lets the user to specify a rule's query expression.
 * 
 */
class RuleWizBOPage2 extends ASEBaseWizDocPage {

    /**
     * Field initializers run after the superclass constructor, so _go is set before the
     * constructor body uses it.
     */
    private RuleWizGOPage2 _go = (RuleWizGOPage2)getJPanel();
    private JTextArea _txtRule;

    /**
     * Constructor for RuleWizBOPage2.
     * 
     * @param wizard
     *            The parent RuleWizard.
     */
    
    public RuleWizBOPage2(RuleWizard wizard) {
        super(wizard, new RuleWizGOPage2(ASEImages.getDefaultWizardImage()),
                MessageText.getString("MSG_RULE_WIZ_PAGE2"));
        _txtRule = new JTextArea();
        // The text area is created here and placed as the view of the panel's scroll pane.
        _go.ruleExpression.getViewport().setView(_txtRule);
        _txtRule.getDocument().addDocumentListener(this);
        _txtRule.setLineWrap(true);
        // Word wrapping is turned off for supported Asian languages, so lines break at any
        // character.
        _txtRule.setWrapStyleWord(
                !ASEUtils.getBundleMgr().isSupportedAsianLanguage());
    }

    public boolean onSetActive() {
        // Re-evaluated on each visit so the buttons match the current text.
        enableComponents();
        return true;
    }

    /**
     * Determins whether the value input by the user into the rule expression
     * field is valid or not.
     * 
     * @param evt
     *            contains the document the rule text area listens for.
     */
    public void textValueChanged(DocumentEvent evt) {
        enableComponents();
    }
    
    public void enableComponents() {
        // A whitespace-only expression disables Next and Finish. getExpression() still returns the
        // text untrimmed.
        boolean ok = _txtRule.getText().trim().length()>0;
        enableNextButton(ok);
        enableFinishButton(ok);
    }
    
    public String getExpression() {
        return _txtRule.getText();
    }
	
    public boolean deploy() {
    	((RuleSO)getSO()).setExpression(getExpression());
    	return true;
    }
    
}

/*
 * Gives an ordinary wizard page the same DocumentListener funnel: every insert, change or remove
 * event on a document the subclass listens to goes to its abstract textValueChanged, with the
 * event passed on so the subclass can tell which document fired.
 */
package com.sybase.aseplugin.bo.wiz;

import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Base wizard page that listens to document changes
 */

public abstract class ASEBaseWizDocPage
    extends ASEBaseWizardPage2
    implements DocumentListener
{

    public ASEBaseWizDocPage(ASEBaseWizardDialog2 wizDialog, JPanel goPanel, String title){
        super (wizDialog, goPanel, title);
    }

    public void insertUpdate(DocumentEvent e)
    {
        textValueChanged(e);
    }

    public void changedUpdate(DocumentEvent e)
    {
        textValueChanged(e);
    }

    public void removeUpdate(DocumentEvent e)
    {
        textValueChanged(e);
    }

    public abstract void textValueChanged(DocumentEvent e) ;

}

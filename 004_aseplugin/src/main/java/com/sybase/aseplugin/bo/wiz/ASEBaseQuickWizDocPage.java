/*
 * Turns a quick wizard page into a Swing DocumentListener by sending insert, change and remove
 * events alike to one abstract textValueChanged hook, so a subclass registers itself on its text
 * fields and handles every edit in one place.
 */
package com.sybase.aseplugin.bo.wiz;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Base quick wizard page that listens to document changes
 */

public abstract class ASEBaseQuickWizDocPage
    extends ASEBaseQuickWizardPage
    implements DocumentListener
{

    public ASEBaseQuickWizDocPage(ASEBaseWizardDialog2 wizDialog, JPanel goPanel, String title,ImageIcon icon){
        super (wizDialog, goPanel, title,icon);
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

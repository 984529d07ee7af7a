package com.sybase.aseplugin.bo.wiz;

import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * ASEBaseWizardPage2 modified to be able to process DocumentEvents
 * as well.
 *
 **/
public abstract class ASEBaseWizDocPage
    extends ASEBaseWizardPage2
    implements DocumentListener
{
    public ASEBaseWizDocPage (ASEBaseWizardDialog2 parent, JPanel jPanel,
            String title)
    {
        super (parent, jPanel, title);
    }

    // for DocumentListener
    public void insertUpdate (DocumentEvent docEvent)
    {
        // All three document callbacks pass the event to one method, so subclasses handle inserts,
        // removals and attribute changes in one place.
        textValueChanged (docEvent);
    }

    // for DocumentListener
    public void changedUpdate (DocumentEvent docEvent)
    {
        textValueChanged (docEvent);
    }

    // for DocumentListener
    public void removeUpdate (DocumentEvent docEvent)
    {
        textValueChanged (docEvent);
    }

    /**
     * Must be implemented by the various wizard pages; whatever needs
     * to be done when the text fields change goes here.
     */
    public abstract void textValueChanged (DocumentEvent docevent);
}

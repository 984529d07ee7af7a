package com.sybase.aseplugin.bo.prop;

import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Base for property pages whose text fields report edits here; any insert, remove or attribute
 * change enables Apply.
 */
public abstract class ASEBasePropDocPage 
    extends ASEBasePropertiesPage2
    implements DocumentListener
{

    //--------------------------------------------------------------------------
    public ASEBasePropDocPage(ASEBasePropertiesDialog2 dialog, 
        JPanel panel, 
        String title) 
    {
        super(dialog, panel, title);
    }

    /**
     * Implementation of javax.swing DocumentListener interface
     * @param e javax.swing.event.DocumentEvent
     */
    public final void insertUpdate(DocumentEvent e) 
    {
        // The three listener methods are final, so subclasses override textValueChanged instead.
        textValueChanged(e);
    }


    /**
     * Implementation of javax.swing DocumentListener interface
     * @param e javax.swing.event.DocumentEvent
     */
    public final void changedUpdate(DocumentEvent e) 
    {
        textValueChanged(e);
    }

    /**
     * Implementation of javax.swing DocumentListener interface
     * @param e javax.swing.event.DocumentEvent
     */
    public final void removeUpdate(DocumentEvent e) 
    {
        textValueChanged(e);
    }

    /**
     * A document listener event.
     * @param e javax.swing.event.DocumentEvent
     */
    public void textValueChanged(DocumentEvent e) 
    {
        // Default reaction: mark the page modified and enable Apply.
        enableApplyButton(true);
    }
    //--------------------------------------------------------------------------
}

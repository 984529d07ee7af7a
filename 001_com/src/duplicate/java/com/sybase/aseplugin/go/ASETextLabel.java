/*
 * Shows text in a read-only, borderless field styled as a label: it takes the label font and label
 * colors, then selects all its text whenever it gains focus. Both constructors pass their text to
 * the field before `_init` applies this styling.
 */
package com.sybase.aseplugin.go;

import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEUtils;

import java.awt.SystemColor;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.UIManager;

public class ASETextLabel
    extends ASATextField
{
    public ASETextLabel()
    {
        super("");
        _init();
    }

    public ASETextLabel(String text)
    {
        super(text);
        _init();
    }

    private void _init()
    {
        setFont(UIManager.getFont("Label.font"));

        // On Mac OS X, only the background is set, chosen by the Java version flag; the foreground
        // stays as the field's own.
        if(ASEUtils.OS_MAC_OS_X)
        {
            if(ASEUtils.JAVA_13)
            {
                setBackground(UIManager.getColor("window"));
            }
            else
            {
                setBackground(SystemColor.control);
            }
        }
        else
        {
            // Elsewhere, both colors come from the shared `ASEMultiLineLabel.A_LABEL`, so this
            // field matches that label.
            setBackground(ASEMultiLineLabel.A_LABEL.getBackground());
            setForeground(ASEMultiLineLabel.A_LABEL.getForeground());
        }

        setEditable(false);
        setBorder(BorderFactory.createEmptyBorder());

        addFocusListener(new FocusAdapter()
            {
                public void focusGained(FocusEvent e)
                {
                    ASETextLabel.this.selectAll();
                }
            }
        );
    }
}

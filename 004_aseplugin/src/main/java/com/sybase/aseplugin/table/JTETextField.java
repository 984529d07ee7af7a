/*
 * Text field with an etched border, given JTableEditor's shared component setup, that reports
 * mouse events to the supplied adapter.
 */
package com.sybase.aseplugin.table;

import java.awt.event.MouseAdapter;

import javax.swing.BorderFactory;
import javax.swing.JTextField;

class JTETextField extends JTextField
{
    JTETextField(MouseAdapter a)
    {
        setBorder(BorderFactory.createEtchedBorder());

        JTableEditor.setupComponent(this, 0, 0);

        addMouseListener(a);
    } // end JTETextField()
} // end JTETextField

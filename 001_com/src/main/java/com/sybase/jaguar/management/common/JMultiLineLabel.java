/*
 * Read-only, borderless text area that wraps at word boundaries and is styled like a label. It
 * uses the panel background, and its selection color matches that background so highlighted text
 * doesn't show. Tabbing skips it.
 */
package com.sybase.jaguar.management.common;

import java.awt.Font;
import java.awt.event.KeyEvent;

import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.text.Keymap;

public class JMultiLineLabel extends JTextArea {
    public JMultiLineLabel() {
	init();
    }

    public JMultiLineLabel(String text) {
	super(text);
	init();
    }

    private void init() {
	setEditable(false);
	setBorder(null);
	setFont(new Font("Dialog", Font.PLAIN, 12));
	setSelectedTextColor(getForeground());
	setBackground(UIManager.getColor("Panel.background"));
	setSelectionColor(UIManager.getColor("Panel.background"));

	setLineWrap(true);
	setWrapStyleWord(true);

	Keymap map = getKeymap();
	// With this binding gone, the text area leaves Enter to other bindings, such as the dialog's
	// default button.
	map.removeKeyStrokeBinding(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
    }

    public boolean isFocusTraversable() { return(false); }
}

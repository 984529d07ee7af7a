/*
 * A Swing separator whose two constructors both set system highlight and shadow colors through one
 * shared init step.
 */
package com.sybase.asa;

import java.awt.SystemColor;

import javax.swing.JSeparator;

/**
 * The Adaptive Server Anywhere separator.
 **/
public class ASASeparator extends JSeparator {

    public ASASeparator() {
	super();
	_init();
    }
    
    public ASASeparator(int orientation) {
	super(orientation);
	_init();
    }

    private void _init() {
	setBackground(SystemColor.controlLtHighlight);
	setForeground(SystemColor.controlShadow);
    }
}

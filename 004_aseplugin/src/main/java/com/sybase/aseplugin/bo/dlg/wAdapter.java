/*
 * Disposes any window it listens to when that window is asked to close.
 */
package com.sybase.aseplugin.bo.dlg;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class wAdapter extends WindowAdapter {
	public void windowClosing(WindowEvent e) {
		e.getWindow().dispose();
	}
}

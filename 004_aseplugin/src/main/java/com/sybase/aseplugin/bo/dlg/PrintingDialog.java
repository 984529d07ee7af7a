/*
 * Copies an editor's text and font into a scratch JTextArea and prints that copy through
 * JTextComponent.print, showing the print dialog first. Printer failures are shown in the error
 * dialog, attached to the parent frame.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.asa.ASAEditor;
import com.sybase.aseplugin.bo.Support;

import java.awt.print.PrinterException;
import java.text.MessageFormat;

import javax.swing.JFrame;
import javax.swing.JTextArea;

/**
 * Prints the text of a code editor: the print dialog picks the printer, each page has the
 * object's name at the top and its page number at the bottom.
 */
public class PrintingDialog
{
	private PrintingDialog()
	{
	}

	public static void create(JFrame parent, String name, ASAEditor editor)
	{
		// Printing a copy leaves the editor itself untouched; only the text and font carry over.
		JTextArea text = new JTextArea(editor.getText());
		text.setFont(editor.getFont());
		try
		{
			// MessageFormat reads a single quote as a quote mark, so a quote in the name is doubled.
			text.print(new MessageFormat(name == null ? "" : name.replace("'", "''")),
				new MessageFormat("{0}"), true, null, null, true);
		}
		catch (PrinterException e)
		{
			Support.showDetailsError(null, PrintingDialog.class, parent, e.getMessage(), e);
		}
	}
}

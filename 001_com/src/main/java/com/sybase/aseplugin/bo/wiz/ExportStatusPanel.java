/*
 * Shows export progress on the wizard's last panel. prepare sets a wait cursor and starts
 * ExporterCallClass on a new thread with the shared model and this panel. The
 * JStatusDialogInterface methods post their UI updates to the Swing event thread, so they can be
 * invoked from a thread other than the event thread. exportCompleted or exportFailed sets
 * _finished, restores the cursor, relabels the finish button and refreshes the buttons, which
 * moves the wizard from allowing Cancel to allowing Finish.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.jaguar.importer.JStatusDialogInterface;
import com.sybase.jaguar.management.common.DefaultWizardPanel;
import com.sybase.jaguar.management.common.ExceptionHandler;
import com.sybase.jaguar.util.JException;

import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;

public class ExportStatusPanel extends DefaultWizardPanel implements JStatusDialogInterface {

	// Wizard
	private ExportWizard _wizard;

	private ExportModel _model;

	// Visual properties
	private JLabel _statusMsg;
	private JTextArea _statusArea;
	/**
	 * Turns from false to true on the event thread when the export completes or fails; allowCancel
	 * and allowFinish read it as opposites.
	 */
	private boolean _finished = false;
	private JProgressBar _progressbar;

	public ExportStatusPanel(ExportWizard wizard, ExportModel model) {
		_wizard = wizard;
		_model = model;

		initializeLayout();
	}

	private void initializeLayout() {
		setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));

		GridBagLayout gb = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();

		setLayout(gb);
		_statusMsg = new JLabel(MessageText.getString("etExporting"));

		gbc.gridx = 0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx = 1.0;
		gbc.insets = new Insets(8, 0, 8, 0);
		gb.setConstraints(_statusMsg, gbc);
		add(_statusMsg);

		// Range 0 to 100 with painted text. Values outside that range are clamped by the bar's
		// model.
		_progressbar = new JProgressBar(JProgressBar.HORIZONTAL, 0, 100);
		_progressbar.setStringPainted(true);
		gbc.insets = new Insets(0, 0, 8, 0);
		gb.setConstraints(_progressbar, gbc);
		add(_progressbar);

		_statusArea = new JTextArea();
		_statusArea.setEditable(false);
		JScrollPane scrollArea = new JScrollPane(_statusArea, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);

		gbc.insets = new Insets(0, 0, 0, 0);
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weighty = 1.0;
		gb.setConstraints(scrollArea, gbc);
		add(scrollArea);
	}

	// -------------- //
	// WizardPanel API //
	// -------------- //

	public void prepare() {
		// The cursor stays busy until exportCompleted or exportFailed restores it. A new export
		// thread starts each time the panel is prepared.
		_wizard.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ExporterCallClass ecc = new ExporterCallClass(_model, this);
		new Thread(ecc).start();
	}

	public boolean allowCancel() {
		return !_finished;
	}

	public boolean allowFinish() {
		return _finished;
	}

	public boolean allowHelp() {
		return false;
	}

	public boolean doHelp() {
		_wizard.showHelp();
		return true;
	}

	public boolean doCancel() {
		_wizard.cancel();
		return true;
	}

	public boolean doFinish() {
		_wizard.finish();
		return true;
	}

	// -------------------- //
	// JStatusDialogInterface API //
	// -------------------- //

	public void addConsoleMsg(final String MSG) {
		// Every message is also printed to standard output before the append is queued. A missing
		// trailing newline is added so each message starts on its own line.
		System.out.println(MSG);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				_statusArea.append(MSG);
				if(!MSG.endsWith("\n")) {
					_statusArea.append("\n");
				}
			}
		});
	}

	public void setProgressBarValue(final int VALUE) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				_progressbar.setValue(VALUE);
			}
		});
	}

	public void setStatusMsg(final String MSG) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				_statusMsg.setText(MSG);
			}
		});
	}

	public void exportCompleted() {
		// Within this task, setStatusMsg and addConsoleMsg queue further runnables, so the status
		// label and console text update after the buttons are refreshed.
		final Runnable task = new Runnable() {
			public void run() {
				setStatusMsg(MessageText.getString("etExportSuccess"));
				MessageText mt = new MessageText(MessageText.getString("etExportSuccessMsg"), _model.getObjectType(),
						_model.getObjectDisplayName(), _model.getFullFileName());
				addConsoleMsg(mt.toString());

				_finished = true;
				_wizard.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				_wizard.setFinishButtonText(MessageText.getString("etCloseButton"));
				_wizard.refreshButtons();
			}
		};

		try{
			// invokeAndWait blocks the calling thread until the task has run; any exception from
			// it is only printed.
			SwingUtilities.invokeAndWait(task);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Reports the failure in a dialog, then marks the panel finished the same way exportCompleted
	 * does, so the relabelled Close button takes the place of Cancel.
	 */
	public void exportFailed(final Exception EX) {
		final Runnable task = new Runnable() {
			public void run() {
				if(EX instanceof JException) {
					ExceptionHandler.showException(_wizard.getFrame(), MessageText.getString("etExportFailed"),
						(new MessageText(MessageText.getString("etExportFailedMsg"), _model.getFullFileName()).toString()),
						3, EX);
				}
				else {
					ExceptionHandler.showException(_wizard.getFrame(), MessageText.getString("etExportFailed"),
						(new MessageText(MessageText.getString("etExportFailedMsg"), _model.getFullFileName()).toString()),
						3, EX);
				}

				setStatusMsg(MessageText.getString("etExportFailed"));
				addConsoleMsg(MessageText.getString("etExportFailed"));

				_finished = true;
				_wizard.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				_wizard.setFinishButtonText(MessageText.getString("etCloseButton"));
				_wizard.refreshButtons();
			}
		};

		try{
			SwingUtilities.invokeAndWait(task);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}

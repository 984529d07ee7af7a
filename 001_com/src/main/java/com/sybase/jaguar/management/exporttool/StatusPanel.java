/*
 * Builds a one-column page of a status line, a progress bar and a scrolling log. In prepare it
 * starts ExporterCallClass on a new thread with this panel as its listener. That thread reports
 * through addConsoleMsg, setProgressBarValue and setStatusMsg, which queue their changes on the
 * event thread, and ends by calling exportCompleted or exportFailed. Both go through finish, which
 * sets _finished and restores the cursor; the flag turns Cancel off and turns Finish, relabelled
 * Close, on.
 */
package com.sybase.jaguar.management.exporttool;

import com.sybase.jaguar.importer.JStatusDialogInterface;
import com.sybase.jaguar.management.common.DefaultWizardPanel;
import com.sybase.jaguar.management.common.ExceptionHandler;

import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * Last export step. It runs the export on a background thread and receives its progress through
 * JStatusDialogInterface; every UI change is moved onto the Swing event thread.
 */
public class StatusPanel extends DefaultWizardPanel implements JStatusDialogInterface {

	private ExportWizard _wizard;
	private ExportModel _model;

	private JLabel _statusMsg;
	private JTextArea _statusArea;
	/**
	 * Written only on the event thread inside finish, and read by allowCancel and allowFinish when
	 * the wizard refreshes its buttons.
	 */
	private boolean _finished = false;
	private JProgressBar _progressbar;

	public StatusPanel(ExportWizard wizard, ExportModel model) {
		_wizard = wizard;
		_model = model;

		setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
		GridBagLayout layout = new GridBagLayout();
		GridBagConstraints constraints = new GridBagConstraints();
		setLayout(layout);

		_statusMsg = new JLabel(ETResources.getString("etExporting", "Exporting..."));
		constraints.gridx = 0;
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		// Every row spans the full width; only the log pane below gets weighty, so it takes all
		// spare height.
		constraints.weightx = 1.0;
		constraints.insets = new Insets(8, 0, 8, 0);
		layout.setConstraints(_statusMsg, constraints);
		add(_statusMsg);

		// The bar runs from 0 to 100, so values passed to setProgressBarValue are read against
		// that range.
		_progressbar = new JProgressBar(JProgressBar.HORIZONTAL, 0, 100);
		_progressbar.setStringPainted(true);
		constraints.insets = new Insets(0, 0, 8, 0);
		layout.setConstraints(_progressbar, constraints);
		add(_progressbar);

		_statusArea = new JTextArea();
		_statusArea.setEditable(false);
		JScrollPane pane = new JScrollPane(_statusArea, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
			JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		constraints.insets = new Insets(0, 0, 0, 0);
		constraints.fill = GridBagConstraints.BOTH;
		constraints.weighty = 1.0;
		layout.setConstraints(pane, constraints);
		add(pane);
	}

	/** Starts the export when the page is shown. */
	public void prepare() {
		// The wait cursor stays until finish puts the default one back.
		_wizard.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		new Thread(new ExporterCallClass(_model, this)).start();
	}

	public boolean allowCancel() {
		return !_finished;
	}

	public boolean allowFinish() {
		return _finished;
	}

	public boolean allowHelp() {
		return true;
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

	public void addConsoleMsg(final String msg) {
		// The message is echoed to standard output at once, on the calling thread, and reaches the
		// log area later.
		System.out.println(msg);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				_statusArea.append(msg);
				// A line break is added when missing, so each message starts on a new line.
				if (!msg.endsWith("\n"))
					_statusArea.append("\n");
			}
		});
	}

	public void setProgressBarValue(final int value) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				_progressbar.setValue(value);
			}
		});
	}

	public void setStatusMsg(final String msg) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				_statusMsg.setText(msg);
			}
		});
	}

	/** Called by the export thread when the file is written. */
	public void exportCompleted() {
		// setStatusMsg and addConsoleMsg queue again from the event thread, so their text shows
		// just after the buttons change.
		finish(new Runnable() {
			public void run() {
				setStatusMsg(ETResources.getString("etExportSuccess", "Export Successful"));
				addConsoleMsg(ETResources.getString("etExportSuccessMsg", "Exported {0} ''{1}'' to file ''{2}''",
					new Object[] { _model.getObjectType(), _model.getObjectDisplayName(), _model.getFullFileName() }));
			}
		});
	}

	/** Called by the export thread when the export fails. */
	public void exportFailed(final Exception ex) {
		finish(new Runnable() {
			public void run() {
				ExceptionHandler.showException(_wizard.getFrame(),
					ETResources.getString("etExportFailed", "Export Failed"),
					ETResources.getString("etExportFailedMsg", "A problem occurred while exporting to file ''{0}''.",
						new Object[] { _model.getFullFileName() }),
					3, ex);
				setStatusMsg(ETResources.getString("etExportFailed", "Export Failed"));
				addConsoleMsg(ETResources.getString("etExportFailed", "Export Failed"));
			}
		});
	}

	/** Runs the outcome's updates on the event thread, then offers Close. */
	private void finish(final Runnable outcome) {
		try {
			// invokeAndWait holds the export thread until the buttons are updated; called on the
			// event thread it throws an Error, which the catch below does not take.
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					outcome.run();
					_finished = true;
					_wizard.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					_wizard.setFinishButtonText(ETResources.getString("etCloseButton", "Close"));
					_wizard.refreshButtons();
				}
			});
		} catch (Exception e) {
			// If the outcome throws, _finished stays false and Close is never offered; the failure
			// is only printed.
			e.printStackTrace();
		}
	}
}

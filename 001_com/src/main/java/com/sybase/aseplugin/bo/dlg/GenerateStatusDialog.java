/*
 * Shows the progress of a code generation task in a modal dialog with a status line, a scrolling
 * console and an OK button. The task reports through the StatusHandler methods, which may be
 * called off the event thread. Status and console text are queued with invokeLater, while the
 * start, failure and completion calls wait for their UI changes with invokeAndWait. OK is disabled
 * from construction and from taskStarted until taskFailed or taskCompleted; closing the window
 * does nothing, so OK's dispose is how this code closes the dialog.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.jaguar.management.common.ExceptionHandler;
import com.sybase.jaguar.management.common.JBaseDialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

public class GenerateStatusDialog extends JBaseDialog implements
		StatusHandler, ActionListener
{
	private JLabel _statusLabel;

	private JTextArea _statusArea;

	private JButton _okButton;

	public GenerateStatusDialog(Frame frame)
	{
		super(frame, (MessageText.getString("SJP36100205")), true); //$NON-NLS-1$
		// Closing the window is ignored, so the dialog cannot be dismissed this way while OK is
		// still disabled.
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		initializeLayout();
		pack();
	}

	private void initializeLayout()
	{
		JPanel contentPanel = (JPanel) getContentPane();
		contentPanel.setLayout(new BorderLayout());
		_statusLabel = new JLabel();
		_statusLabel.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		contentPanel.add(_statusLabel, BorderLayout.NORTH);
		_statusArea = new JTextArea();
		_statusArea.setEditable(false);
		JScrollPane scrollPane = new JScrollPane(_statusArea,
				JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
				JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		contentPanel.add(scrollPane, BorderLayout.CENTER);
		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
		_okButton = new JButton((MessageText.getString("SJP36100206"))); //$NON-NLS-1$
		getRootPane().setDefaultButton(_okButton);
		_okButton.addActionListener(this);
		_okButton.setEnabled(false);
		buttonPanel.add(_okButton);
		contentPanel.add(buttonPanel, BorderLayout.SOUTH);
	}

	/**
	 * Fixed 500 by 400 size, which pack in the constructor uses for the initial dialog size.
	 */
	public Dimension getPreferredSize()
	{
		final int WIDTH = 500;
		final int HEIGHT = 400;
		return new Dimension(WIDTH, HEIGHT);
	}

	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource() == _okButton)
		{
			dispose();
		}
	}

	public void setStatusMessage(final String statusMessage)
	{
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				_statusLabel.setText(statusMessage);
			}
		});
	}

	/**
	 * Percentages are ignored; the dialog has no progress bar.
	 */
	public void setProgressBarValue(int percentage)
	{
	}

	public void addConsoleMessage(final String message)
	{
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				// Each message becomes one line of the console.
				_statusArea.append(message + "\n"); //$NON-NLS-1$
			}
		});
	}

	public void taskStarted()
	{
		Runnable exec = new Runnable()
		{
			public void run()
			{
				setTitle((MessageText.getString("SJP36100205"))); //$NON-NLS-1$
				// Starts the viewer's wait state, which endWait in taskFailed or taskCompleted
				// ends.
				Support.getViewerSupport().startWait();
				_statusArea.setText(""); //$NON-NLS-1$
				_okButton.setEnabled(false);
			}
		};
		try
		{
			// invokeAndWait must not be called on the event dispatch thread, where Swing throws an
			// Error that this catch does not handle. Interruption, or an exception inside exec, is
			// printed and otherwise ignored.
			SwingUtilities.invokeAndWait(exec);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public void taskFailed(final Exception e)
	{
		Runnable exec = new Runnable()
		{
			public void run()
			{
				// The error is shown before the title changes and OK is enabled.
				ExceptionHandler.showException(GenerateStatusDialog.this
						.getFrame(), MessageText.getString("SJP36100169"), //$NON-NLS-1$
						MessageText.getString("SJP36100209"), //$NON-NLS-1$
						3, e);
				setTitle(MessageText.getString("SJP36100169")); //$NON-NLS-1$
				Support.getViewerSupport().endWait();
				_okButton.setEnabled(true);
			}
		};
		try
		{
			SwingUtilities.invokeAndWait(exec);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public void taskCompleted()
	{
		Runnable exec = new Runnable()
		{
			public void run()
			{
				setTitle(MessageText.getString("SJP36100185")); //$NON-NLS-1$
				Support.getViewerSupport().endWait();
				_okButton.setEnabled(true);
			}
		};
		try
		{
			SwingUtilities.invokeAndWait(exec);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
}

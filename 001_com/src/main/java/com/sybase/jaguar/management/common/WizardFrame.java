/*
 * Runs a Swing window that steps through an ordered list of WizardPanel pages, with Help, Cancel,
 * Back, Next and Finish buttons. Each button handler asks the current page, panels at index
 * currentState, whether the action is allowed, then calls the page's matching do method. Only when
 * that returns true does anything happen: Back or Next moves the index by one and rebuilds the
 * window, Finish marks completion and hides the window, and Cancel disposes it. refresh rebuilds
 * the whole content pane for the current page, and show calls it, so panels must be supplied
 * before the window is shown.
 */
package com.sybase.jaguar.management.common;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.border.EmptyBorder;

/*
 	Notes:
 	1) Derived classes must add panels  to the panels collection.
 */
public class WizardFrame extends JFrame{
	/**
	 * Set to this window in the constructor, so pages and handlers can use the wizard as a parent
	 * Frame through getFrame.
	 */
	private java.awt.Frame frame = null;
	/**
	 * Ordered pages; each element must be a WizardPanel that is also a JComponent, because refresh
	 * casts it before adding it to the window.
	 */
	private Vector panels = new Vector();
	/**
	 * Index into panels of the page on screen; only goBackward, goForward and setCurrentState
	 * change it.
	 */
	private int currentState = 0;
	protected JPanel buttonsPanel;
	protected JButton  cancelButton, backButton, nextButton,
	                   finishButton, helpButton;
	private String frameTitle;
	/**
	 * Only finishAction sets this, after a successful doFinish; Cancel leaves it false.
	 */
	protected boolean gotToEnd= false;
	
	protected WizardFrame() {
		super();
		frame = this;
		setupLayout();
	}
	
	public WizardFrame(Vector panels) {
		this();
		setPanels(panels);
	}
	
	public void addComponent(WizardPanel panel) { panels.addElement(panel); }
	
	/**
	 * The page can refuse twice: allowCancel is checked first, and the window is disposed only if
	 * doCancel also returns true.
	 */
	public void cancelAction() {
		WizardPanel panel = getCurrentPanel();
		if (!panel.allowCancel())
			return;
		if (panel.doCancel())
			dispose();
	}

	/**
	 * JFrame builds its root pane during its own construction, so this override supplies one with
	 * Escape bound for the whole window; the listener calls cancelAction only later, when the key
	 * is pressed.
	 */
	protected javax.swing.JRootPane  createRootPane() {
		// Escape anywhere in the window acts like the Cancel button
		ActionListener a = new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				cancelAction();
			}
		};
		KeyStroke k = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,0);
		JRootPane r = new JRootPane();
		r.registerKeyboardAction(a, k,JComponent.WHEN_IN_FOCUSED_WINDOW );
		return r;
	}
	
	
	public boolean didComplete() {
		return(gotToEnd);
	}
	
	/**
	 * Finish hides the window instead of disposing it, so the caller can still ask didComplete
	 * afterwards.
	 */
	public void finishAction() {
		WizardPanel panel = getCurrentPanel();
		if (!panel.allowFinish())
			return;
		if (panel.doFinish()) {
			gotToEnd = true;
			setVisible(false);
		}
	}
	
	protected WizardPanel getCurrentPanel() {
		return (WizardPanel) panels.elementAt(currentState);
	}
	
	public Frame getFrame() { return frame; }
	
	protected int getIndexOf(WizardPanel panel) {
		return panels.indexOf(panel);
	}
	
	/**
	 * The index is decremented without a bounds check; refresh keeps Back disabled on the first
	 * page, which is what holds the index at zero or above.
	 */
	public void goBackward() {
		WizardPanel panel = getCurrentPanel();
		if (!panel.allowBack())
			return;
		if (panel.doBack()) {
			currentState--;
			refresh();
		}
	}
	
	/**
	 * Advances only when both allowNext and doNext return true; the last page must refuse Next,
	 * because the index is not checked against the number of panels before the next
	 * getCurrentPanel.
	 */
	public void goForward() {
		WizardPanel panel = getCurrentPanel();
		if (!panel.allowNext())
			return;
		if (panel.doNext()) {
			currentState++;
			refresh();
		}
	}
	
	public void helpAction() {
		WizardPanel panel = getCurrentPanel();
		if (!panel.allowHelp())
			return;
		panel.doHelp();
	}
	
	/**
	 * Rebuilds the content pane for the current page in this order: the title, then the button
	 * states, then a new layout holding the shared buttonsPanel, the optional image and the page
	 * itself.
	 */
	private void refresh() {
		updateFrameTitle();
		WizardPanel currentPanel = getCurrentPanel();
		Container centerPanel = new JPanel();
		centerPanel.setLayout(new BorderLayout());
		
		//	Fill out the buttons
		cancelButton.setEnabled(currentPanel.allowCancel());
		backButton.setEnabled(currentPanel.allowBack());
		nextButton.setEnabled(currentPanel.allowNext());
		finishButton.setEnabled(currentPanel.allowFinish());
		helpButton.setEnabled(currentPanel.allowHelp());
		
		// Back is forced off on the first page even when the page allows it; for example, index 0
		// with allowBack true still shows Back disabled.
		if (currentState==0)
			backButton.setEnabled(false);
		
		//	Now get a new center panel ...
		getContentPane().removeAll();
		//	Put the panel, buttons and icon where we want them
		Container content = new JPanel(new BorderLayout());
		content.add(centerPanel, BorderLayout.CENTER);
		content.add(buttonsPanel, BorderLayout.SOUTH);
		Image img = currentPanel.getImage();
		// Without an image the west region stays empty and the page takes the full width.
		if (img!=null) {
			JComponent iconPanel = new ImagePanel(img);
			content.add(iconPanel,BorderLayout.WEST);
		}
		
		// prepare runs before the page is added, so the page can reload its fields each time it
		// becomes current.
		getCurrentPanel().prepare();
		centerPanel.add(BorderLayout.CENTER, (JComponent) getCurrentPanel());
		getContentPane().add(BorderLayout.CENTER, content);
		// The content pane is already on screen, so validate is needed to lay out the components
		// that were just added.
		getContentPane().validate();
	}
	
	/**
	 * Re-reads only the allow flags without rebuilding the page; unlike refresh, it does not force
	 * Back off on the first page.
	 */
	public void refreshButtons() {
		WizardPanel currentPanel = getCurrentPanel();
		
		//	Fill out the buttons
		cancelButton.setEnabled(currentPanel.allowCancel());
		backButton.setEnabled(currentPanel.allowBack());
		nextButton.setEnabled(currentPanel.allowNext());
		finishButton.setEnabled(currentPanel.allowFinish());
		helpButton.setEnabled(currentPanel.allowHelp());
	}
	public void setBackButtonText(String string) {
		backButton.setText(string);
	}
	
	public void setCancelButtonText(String string) {
		cancelButton.setText(string);
	}
	
	/**
	 * Only moves the index; nothing is redrawn until the next refresh, such as the one show runs.
	 */
	protected void setCurrentState(int nextState) {
		currentState = nextState;
	}
	
	public void setFinishButtonText(String string) {
		finishButton.setText(string);
	}
	
	public void setHelpButtonText(String string) {
		helpButton.setText(string);
	}
	
	public void setNextButtonText(String string) {
		nextButton.setText(string);
	}
	
	/**
	 * Keeps the caller's Vector itself, so later addComponent calls add to that same Vector.
	 */
	protected void setPanels(Vector panels) {
		this.panels = panels;
	}
	
	/**
	 * Stores the base title so updateFrameTitle can append page titles to it; updateFrameTitle
	 * calls super.setTitle, which leaves frameTitle unchanged.
	 */
	public void setTitle(String title) {
		frameTitle = title;
		super.setTitle(title);
	}
	
	/**
	 * Runs from the constructor before any pages exist, so it builds only the buttons and their
	 * bar; refresh adds the page content later.
	 */
	private void setupLayout() {
		getContentPane().setLayout(new BorderLayout());

		helpButton =
			new JButton(CommonResources.getString("cmnHelpButton", "Help"));
		helpButton.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				helpAction();
			}
		});

		cancelButton =
			new JButton(CommonResources.getString("cmnCancelButton", "Cancel"));
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				cancelAction();
			}
		});

		backButton =
			new JButton(CommonResources.getString("cmnBackButton", "< Back"));
		backButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				goBackward();
			}
		});

		nextButton =
			new JButton(CommonResources.getString("cmnNextButton", "Next >"));
		nextButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				goForward();
			}
		});

		finishButton =
			new JButton(CommonResources.getString("cmnFinishButton", "Finish"));
		finishButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				finishAction();
			}
		});
 
		// Help sits at the left after a 25-pixel gap, and Cancel, Back, Next and Finish sit at the
		// right, 5 pixels apart, with 10 pixels of empty space above and below the bar.
		buttonsPanel = new JPanel(new BorderLayout());
   	 	 buttonsPanel.setBorder(new EmptyBorder( 10, 0, 10, 0 ));

		Container leftPanel = Box.createHorizontalBox();
		Container rightPanel = Box.createHorizontalBox();
		
		leftPanel.add(Box.createHorizontalStrut(25));
		leftPanel.add(helpButton);
		leftPanel.add(Box.createHorizontalStrut(15));
		
		rightPanel.add(Box.createHorizontalStrut(15));
		rightPanel.add(cancelButton);
		rightPanel.add(Box.createHorizontalStrut(5));
		rightPanel.add(backButton);
		rightPanel.add(Box.createHorizontalStrut(5));
		rightPanel.add(nextButton);
		rightPanel.add(Box.createHorizontalStrut(5));
		rightPanel.add(finishButton);
		rightPanel.add(Box.createHorizontalStrut(5));
		
		buttonsPanel.add(leftPanel, BorderLayout.WEST);
		buttonsPanel.add(rightPanel, BorderLayout.EAST);
	}
	
	/**
	 * refresh runs first, so the current page, title and button states are in place when the
	 * window appears.
	 */
	public void show() {
		refresh();
		super.show();
	}
	
	/**
	 * For example, a base title Setup and a page title Options give Setup - Options, while a null
	 * or empty page title leaves just Setup.
	 */
	protected void updateFrameTitle() {
		WizardPanel panel = getCurrentPanel();
		String panelTitle = panel.getTitle();
		if ((panel.getTitle()==null) || (panel.getTitle().length()==0) ) {
			super.setTitle(frameTitle);
		}
		else
			super.setTitle(frameTitle + " - " + panelTitle);
	}
}

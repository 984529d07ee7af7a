package com.sybase.jaguar.management.common;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.border.EmptyBorder;

/** Creates a new dialog which is a simple Wizard.  It can contain several panels,
 * one at a time, and then allows the user to go back and forth to
 * complete something.
 */
public class WizardDialog extends JBaseDialog {
    /** The dialog which is the same as the container */
    private JDialog dialog;
	
    /** The panel that handles the buttons */
    protected JPanel buttonsPanel;
	
    /** The cancel button */
    protected JButton cancelButton;
	
    /** The back button */
    protected JButton backButton;
	
    /** The next button */
    protected JButton nextButton;
	
    /** The finish button */
    protected JButton finishButton;
	
    /** The help Button */
    protected JButton helpButton;
	
    /** The string title of the window */
    private String frameTitle;
	
    /** The collection of WizardPanel components to be in this Wizard.
     */
    private Vector panels = new Vector();
	
    /** The index of the current component, maintains split state */
    private int currentState = 0;
	
    /** A flag to know if we got to the end normally. Used for buttons. */
    protected boolean gotToEnd = false;
	
    /** Constructor which default an empty component set
     * @param f the Frame that this dialog is to be associated with.
     * @param modal true if modal, false if otherwise
     */
    protected WizardDialog(Frame f,boolean modal) {
	// The title stays empty until setTitle stores the frame title that updateFrameTitle builds on.
	super(f,"",modal);
	super.dialogInit();
	dialog = this;
	// This creates the buttons. refresh and refreshButtons use them, so it must run before either.
	this.setupLayout();
    }
	
    public WizardDialog(Frame f,boolean modal,Vector pnls) {
	this(f,modal);
	// The given Vector is kept as is, not copied. addComponent then adds to the caller's Vector.
	this.setPanels(pnls);
    }
	
    /** Adds another component into the collection
     * @param c another component
     */
    public void addComponent(WizardPanel c) {
	this.panels.addElement(c);
    }
	
    /** This is the action that occurs when cancel is pressed */
    public void cancelAction() {
	// Both allowCancel and doCancel must return true. The escape key also comes here, so the
	// allowCancel check applies even though no button is pressed. Cancel disposes the dialog and
	// leaves gotToEnd false.
	WizardPanel p = this.getCurrentPanel();
	if (p.allowCancel()) {
	    if (p.doCancel()) {
		this.dialog.dispose();
	    }
	}
    }
	
    /** Creates the root pane so that the escape key cancels the wizard */
    protected JRootPane createRootPane() {
	// JDialog calls this while it is being set up, before this class's field initializers run. The
	// listener therefore reaches the dialog only through WizardDialog.this when the key is
	// pressed.
	ActionListener ep = new ActionListener() {
		public void actionPerformed(ActionEvent actionEvent) {
		    WizardDialog.this.cancelAction();
		}
	    };
	KeyStroke ek = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,0);
	JRootPane a = new JRootPane();
	a.registerKeyboardAction(ep,ek,JComponent.WHEN_IN_FOCUSED_WINDOW);
	return a;
    }
	
    /** Gets a flag we use to find out if we got to the end or were cancelled */
    public boolean didComplete() {
	return this.gotToEnd;
    }
	
    /** This is the action that occurs when finish is done */
    public void finishAction() {
	WizardPanel p = this.getCurrentPanel();
	if (p.allowFinish()) {
	    if (p.doFinish()) {
		// Set before hiding, so didComplete() already returns true when a modal show() returns.
		this.gotToEnd = true;
		this.setVisible(false);
	    }
	}
    }
	
    /** Gets the indicated element.
     * @return the element
     */
    protected WizardPanel getCurrentPanel() {
	// Throws if currentState is outside the panel list, including when the list is empty.
	return (WizardPanel) this.panels.elementAt(this.currentState);
    }
	
    /** Gets the index where a given element exists in this Wizard
     * @param p the wizard panel you want to get the index for
     * @return the index of match or -1 if not found
     */
    protected int getIndexOf(WizardPanel p) {
	return this.panels.indexOf(p);
    }
	
    /** This goes to the previous slide. */
    public void goBackward() {
	WizardPanel p = this.getCurrentPanel();
	if (p.allowBack()) {
	    if (p.doBack()) {
		// Only the panel's allowBack and doBack gate this. Callers must keep the index within the
		// panel list.
		this.currentState--;
		this.refresh();
	    }
	}
    }
	
    /** This goes to the next slide. */
    public void goForward() {
	WizardPanel p = this.getCurrentPanel();
	if (p.allowNext()) {
	    if (p.doNext()) {
		// The last panel must answer false to allowNext, or the index passes the end and
		// getCurrentPanel throws.
		this.currentState++;
		this.refresh();
	    }
	}
    }
	
    /** This is the action that occurs when help is pressed */
    public void helpAction() {
	WizardPanel p = this.getCurrentPanel();
	if (p.allowHelp()) {
	    p.doHelp();
	}
    }
	
    /** Refreshes the dialog box. This should be called when the index
     * changes.
     */
    private void refresh() {
	this.updateFrameTitle();
	
	WizardPanel p = this.getCurrentPanel();
	JPanel c = new JPanel();
	c.setLayout(new BorderLayout());
	this.cancelButton.setEnabled(p.allowCancel());
	this.backButton.setEnabled(p.allowBack());
	this.nextButton.setEnabled(p.allowNext());
	this.finishButton.setEnabled(p.allowFinish());
	this.helpButton.setEnabled(p.allowHelp());
	
	// At the first panel Back is disabled whatever allowBack says. refreshButtons does not repeat
	// this override.
	if (this.currentState == 0) {
	    this.backButton.setEnabled(false);
	}
	
	// The content is rebuilt on every refresh. The same buttonsPanel is re-added each time.
	this.getContentPane().removeAll();
	JPanel insetPanel = new JPanel(new BorderLayout());
    insetPanel.add(c, BorderLayout.CENTER);
    insetPanel.add(this.buttonsPanel, BorderLayout.SOUTH);
	Image img = p.getImage();
	if (img != null) {
	    insetPanel.add(new ImagePanel(img), BorderLayout.WEST);
	}
	// Get the common notion of size for this panel
	this.getCurrentPanel().prepare();
	// Now we can displey at the new size
	c.add(BorderLayout.CENTER,(JComponent) this.getCurrentPanel());
	this.getContentPane().add(BorderLayout.CENTER, insetPanel);
	// Validate is needed because the children were replaced after the dialog was laid out.
	this.getContentPane().validate();
    }
	
    /** Handles the buttons, to be called by container dialog if modality changes
     * due to focus.
     */
    public void refreshButtons() {
	// This only re-reads the panel flags and leaves the displayed panel as it is.
	WizardPanel p = this.getCurrentPanel();
	this.cancelButton.setEnabled(p.allowCancel());
	this.backButton.setEnabled(p.allowBack());
	this.nextButton.setEnabled(p.allowNext());
	this.finishButton.setEnabled(p.allowFinish());
	this.helpButton.setEnabled(p.allowHelp());
    }
	
    /** Set the text of the back button.
     * @param v the value, typically something like "< Back..."
     */
    public void setBackButtonText(String v) {
	this.backButton.setText(v);
    }
	
    /** Set the text of the cancel button.
     * @param v the value, typically something like "Cancel..."
     */
    public void setCancelButtonText(String v) {
	this.cancelButton.setText(v);
    }
	
    /** Sets the current location in this wizard.
     * @param i the state location in the wizard
     */
    protected void setCurrentState(int i) {
	this.currentState = i;
    }
	
    /** Sets the value for the finish button.
     * @param v the value, typically something like 'Finish...'
     */
    public void setFinishButtonText(String v) {
	this.finishButton.setText(v);
    }
	
    /** Sets the value for the help button.
     * @param v the value, typically something like 'Help...'
     */
    public void setHelpButtonText(String v) {
	this.helpButton.setText(v);
    }
	
    /** Sets the value for the next button.
     * @param v the value, typically something like 'Next >...'
     */
    public void setNextButtonText(String v) {
	this.nextButton.setText(v);
    }
	
    /** Sets the collection of WizardPanel components to be in this Wizard.
     * @param v the collection
     */
    protected void setPanels(Vector v) {
	this.panels = v;
    }
	
    /** Sets the title of this dialog window,
     * @param title the title
     */
    public void setTitle(String title) {
	this.frameTitle = title;
	// The frame title is stored separately so that updateFrameTitle can add a panel title.
	// updateFrameTitle calls super.setTitle, so this method does not overwrite the stored title.
	super.setTitle(title);
    }
	
    /** Sets up the layout for this dialog window */
    private void setupLayout() {
	this.getContentPane().setLayout(new BorderLayout());
	
	// Labels come from CommonResources, with English text used when a key is not found.
	this.helpButton = new JButton(CommonResources.getString("cmnHelpButton","Help"));
	this.helpButton.addActionListener( new ActionListener() {
		public void actionPerformed(ActionEvent actionEvent) {
		    WizardDialog.this.helpAction();
		}
	    } );
	
	this.cancelButton = new JButton(CommonResources.getString("cmnCancelButton","Cancel"));
	this.cancelButton.addActionListener( new ActionListener() {
		public void actionPerformed(ActionEvent actionEvent) {
		    WizardDialog.this.cancelAction();
		}
	    } );
	
	this.backButton = new JButton(CommonResources.getString("cmnBackButton","< Back"));
	this.backButton.addActionListener( new ActionListener() {
		public void actionPerformed(ActionEvent actionEvent) {
		    WizardDialog.this.goBackward();
		}
	    } );
	
	this.nextButton = new JButton(CommonResources.getString("cmnNextButton","Next >"));
	this.nextButton.addActionListener( new ActionListener() {
		public void actionPerformed(ActionEvent actionEvent) {
		    WizardDialog.this.goForward();
		}
	    } );
	
	this.finishButton = new JButton(CommonResources.getString("cmnFinishButton","Finish"));
	this.finishButton.addActionListener( new ActionListener() {
		public void actionPerformed(ActionEvent actionEvent) {
		    WizardDialog.this.finishAction();
		}
	    } );
	
	// Create buttons panel
	//
	this.buttonsPanel = new JPanel(new BorderLayout());
	this.buttonsPanel.setBorder(new EmptyBorder(10,0,10,0));
	Box helpButtons = Box.createHorizontalBox();
	Box navButtons = Box.createHorizontalBox();
	
	// The help button sits on the left and the navigation buttons on the right, in the order
	// Cancel, Back, Next, Finish, separated by struts.
	helpButtons.add(Box.createHorizontalStrut(25));
	helpButtons.add(this.helpButton);
	helpButtons.add(Box.createHorizontalStrut(15));
	
	navButtons.add(Box.createHorizontalStrut(15));
	navButtons.add(this.cancelButton);
	navButtons.add(Box.createHorizontalStrut(5));
	navButtons.add(this.backButton);
	navButtons.add(Box.createHorizontalStrut(5));
	navButtons.add(this.nextButton);
	navButtons.add(Box.createHorizontalStrut(5));
	navButtons.add(this.finishButton);
	navButtons.add(Box.createHorizontalStrut(5));
	
	this.buttonsPanel.add(helpButtons,BorderLayout.WEST);
	this.buttonsPanel.add(navButtons,BorderLayout.EAST);
    }
	
    /** Shows the dialog relative to the default
     * frame used for construction
     */
    public void show() {
	// refresh runs first so the title, buttons and panel match currentState. A setCurrentState
	// call takes effect only at the next refresh.
	this.refresh();
	super.show();
    }
	
    /** Shows the dialog component relative to some sibling
     * component such as the frame where the component is really
     * contained.
     * @param parent the parent component of <CODE>this</CODE>
     */
    public void show(Component parent) {
	this.refresh();
	super.show(parent);
    }
	
    /** Updates the title of the dialog box if appropriate. This
     * pulls the title from the current wizard panel.
     */
    protected void updateFrameTitle() {
	WizardPanel p = this.getCurrentPanel();
	String panelTitle = p.getTitle();
	// A frame title of "Setup" with a panel title of "Options" gives "Setup - Options". A null or
	// empty panel title leaves the frame title alone.
	if ((p.getTitle() != null) && (p.getTitle().length() != 0)) {
	    super.setTitle(this.frameTitle + " - " + panelTitle);
	} else {
	    super.setTitle(this.frameTitle);
	}
    }
}

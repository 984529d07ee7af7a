package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.so.SOInterface;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.io.IOException;
import java.lang.reflect.Field;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.text.JTextComponent;

/**
 * Abstract class that contain all of the common methods that all UI manipulations
 * that are performed on a page.
 */
public abstract class ASEBasePage2 implements SCPageController {
    /**
     * Contains the pointer to the container representing this page.
     */
    private ASEBaseDialog2 _parentController;

    /**
     * Contains a flag if a page was modified.
     */
    private boolean _pageModified;

    /**
     * Contains a handle to the Java Panel associated with this page.
     */
    private JPanel _jpanel;

    /**
     * Contains the title that will be displayed for tabs and PropertySheet. The
     * title is passed in the Constructor.
     */
    private String _title;

    /**
     * Contains the handle to the SO represented by this Dialog.
     */
    protected SOItemInterface _so;
    
    /**
     * UI manipulation members
     */
    private boolean _isShowing = false;

	/**
	 * Constructs a ASEBasePage2 with the specified ASEBaseDialog2 object.
	 * 
	 * @param parent
	 *            a handle to the parent dialog.
	 * @param className
	 *            the fully qualified classname to instantiate and assign to
	 *            this base page.
	 * @param title
	 *            the page title.
	 */

    public ASEBasePage2(
        ASEBaseDialog2 parent,
        String className,
        String title) {

        // The parent dialog must be non-null. The server object is taken from it once, at
        // construction.
        _parentController = parent;
        _so = _parentController.getSO();

        // The panel is created from the class name rather than passed in.
        _jpanel = Support.loadClass(className);
        _title = title;
    }

	/**
	 * Constructs a ASEBasePage2 with the specified java GUI contained by a
	 * JPanel.
	 * 
	 * @param parent
	 *            a handle to the parent dialog.
	 * @param panel
	 *            a java GUI that is contained by JPanel.
	 * @param title
	 *            the page title.
	 */

    public ASEBasePage2(
        ASEBaseDialog2 parent,
        JPanel panel,
        String title) {

        _parentController = parent;
        _so = _parentController.getSO();

        _jpanel = panel;
        _title = title;
    }

    /**
     * Sets the flag if changes where made to the page.
     * 
     * @param modified
     *            whether the page was modified.
     * 
     */
	public void setPageModified(boolean modified) {
		_pageModified = modified;
	}

	/**
	 * Gets the field specified by the String parameter.
	 * 
	 * @param fieldName
	 *            the String specifying the field name that needs to be
	 *            retrieved.
	 * @return the value in this field.
	 */
    public Object getField(String fieldName) {
        // getDeclaredField finds only fields declared on the panel's own class, not inherited
        // ones. Reading the field still obeys Java access checks, so an inaccessible field ends in
        // IllegalAccessException.
        Class jpanelClass = getJPanel().getClass();
        Object val = null;

        try {
            Field field = jpanelClass.getDeclaredField(fieldName);
            val = field.get(getJPanel());
        } catch (NoSuchFieldException nsfe) {
            Support.showDetailsError(
                jpanelClass,
                fieldName,
                nsfe);
        } catch (IllegalArgumentException iae) {
            Support.showDetailsError(
                jpanelClass,
                fieldName,
                iae);
        } catch (IllegalAccessException iae) {
            Support.showDetailsError(
                jpanelClass,
                fieldName,
                iae);
        }

        // Null is returned after any failure, once the error has been shown. A field that really
        // holds null returns the same value.
        return val;
    }

	/**
	 * Used to get the page's pointer to the parent ASEBaseDialog2.
	 * 
	 * @return the parent controller for this page.
	 */
	public ASEBaseDialog2 getParent() {

		return _parentController;
	}

	/**
	 * Retrieves the parent container for this controller.
	 * 
	 * @return the <code>SCContainer2</code> that is the parent container for
	 *         this controller.
	 */
	public SCContainer2 getParentCtr() {

		// The container is the parent dialog's parent, not the dialog itself.
		return _parentController.getParent();
	}

	/**
	 * Get the DialogSupport object associated with this page.
	 * 
	 * @return the dialog support associated with this page.
	 */
	public SCDialogSupport getDialogSupport() {
		return getParent().getDialogSupport();
	}

	/**
	 * Get the JDialog in which the page resides.
	 * 
	 * @return the JDialog in which the page resides.
	 */
	public JDialog getJDialog() {
		return getDialogSupport().getJDialog();
	}

	/**
	 * Returns the associated SO for this page.
	 * 
	 * @return the associated SO for this page.
	 */
	protected final SOInterface getSO() {
		return _so;
	}

	/**
	 * Returns the associated Connection for this page.
	 * 
	 * @return the associated Connection for this page.
	 */
	protected final ASConnection getConnection() {
		return (_so == null) ? null : _so.getConnection();
	}

	/**
	 * Retrieves the Java Panel that contains the GUI elements for this page.
	 * 
	 * @return a handle to the JPanel that contains the GUI elements for this
	 *         page.
	 */
	public JPanel getJPanel() {

		return _jpanel;
	}

    /**
     * Determines if page has been modified.
     * 
     */
    public boolean isModified() {
        return _pageModified;
    }

	/**
	 * Called immediately after the page is added to the set of pages that are
	 * used to manage the dialog. This can be used to initialize the page.
	 */
	public void onInitDialog() {
	}

	/**
	 * Called when the user selects the Back. Returns true unless the user input
	 * was bad and the page needs some attention, in which case returns false.
	 * 
	 * @return True or False
	 */
	public boolean onWizardBack() {
		return true;
	}

	/**
	 * Called when the user selects the Next button in a wizard. In order to
	 * short-circuit the chain of pages and perform the task, return the page
	 * that will be the last one. Return -1 to move to the next page, returned
	 * by getNextPage.
	 * 
	 * @return Return -1 to move to the next page; return the page ID that will
	 *         be last in the chain to short-circuit.
	 */
	abstract public int onWizardNext();

	/**
	 * Called when the user selects the Finish button in a wizard.
	 * 
	 * @return Return true unless the page (or wizard) isn't ready to finish.
	 */
	public boolean onWizardFinish() {
		return true;
	}

	/**
	 * Returns the title for this page.
	 * 
	 * @return the page title.
	 */
	public String getPageTitle() {

		return _title;
	}

	/**
	 * Called when the OK button is selected on a property sheet or when the
	 * Finish button is pressed on a wizard. Returns - true unless the user
	 * input was bad and the page needs some attention, false otherwise This
	 * function is overriden by all the ASEBasePage2 clients, hence making this
	 * an abstract function
	 * 
	 * @return True or False
	 */

	abstract public boolean onOk();

	/**
	 * Called when the Cancel button is selected on a property sheet or when the
	 * user pressed Cancel on a wizard.
	 * 
	 * @return Return false to stop cancel request.
	 */
	public boolean onCancel() {
		return true;
	}

	/**
	 * Called when this dialog is about to be shown or gains focus. The
	 * implentation in this class passes focus to the top left editable text
	 * component if the page is not already showing.
	 * 
	 * @return true, to allow the action
	 */
	public boolean onSetActive() {
		// Always allows activation. Focus is moved as a side effect.
		_setComponentFocus();
		return true;
	}

    private void _setComponentFocus()
    {
        // Set the focus to first editable text field in the top left corner.
        if (!_isShowing) {
            // Focus moves only while the showing flag is false. Once setShowing(true) has been
            // called, activating the page leaves focus where it is.
            Component component = _getTopLeftMostFocusableComponent(_jpanel);
            if (component != null) {
                component.requestFocus();
            }
        }
    }

    /**
     * Starts from the container's bottom-right corner. A visible child replaces the current best
     * only if both its x and y are strictly smaller. For example, with the best at (10,40), a
     * child at (5,20) replaces it but one at (5,50) does not. The result therefore depends on
     * child order. A JPanel is searched recursively. A JScrollPane contributes only its viewport
     * view. A nested result is compared using its enclosing panel's location.
     */
    private Component _getTopLeftMostFocusableComponent(Container container)
    {
        Component result = null;
        Point point = new Point(container.getWidth(), container.getHeight());
        Component[] atChildren = container.getComponents();
        for (Component component : atChildren) {
            if (component.isVisible()) {
                Point componentPoint = component.getLocation();
                // point is in the Top LeftMost corner
                if ( (componentPoint.x < point.x)
                    && (componentPoint.y < point.y)) {
                    if (component instanceof JPanel) {
                        Component panelComponent =
                            _getTopLeftMostFocusableComponent((JPanel)component);
                        if (_isCandidate(panelComponent)) {
                            result = panelComponent;
                            point = componentPoint;
                        }
                    } else if (component instanceof JScrollPane){
                        JViewport viewport =
                            ((JScrollPane)component).getViewport();
                        if (viewport != null) {
                            Component viewportComponent = viewport.getView();
                            if (_isCandidate(viewportComponent)) {
                                result = viewportComponent;
                                point = componentPoint;
                            }
                        }
                    } else if (_isCandidate(component)) {
                        result = component;
                        point = componentPoint;
                    }
                }
            }
        }

        return result;
    }

    private boolean _isCandidate(Component component)
    {
        boolean result = false;

        // The recursion and empty viewports yield null, which is never a candidate.
        if (component == null) {
            return result;
        }

        if (component instanceof JTextComponent) {
            boolean isFocusable =
                component.isFocusTraversable()
                    && component.isEnabled();

            // Only enabled, editable text components qualify. Buttons, lists and read-only fields
            // are never chosen.
            result =
                component.isEnabled()
                    && ((JTextComponent)component).isEditable();
        }

        return result;
    }

	/**
	 * Called before the page loses focus, or before <code>onHelp</code> is
	 * called. Returns - true unless the user input was bad and the page needs
	 * some attention, in which case returns false to prevent the page from
	 * losing focus.
	 * 
	 * @return True or False
	 */
	public boolean onKillActive() {
		return true;
	}

    /**
     * This may be overridden to modify the buttons that are shown on this page.
     * It is only used by the pages in the parent controller.
     * 
     * @return a flag indicating which standard buttons are enabled. The default
     *         value is to leave all of the standard buttons as is.
     * @see SCPageController
     */
    public int getEnabledStandardButtons() {
        return 0;
    }

    /**
     * Release any resources held by the ASEBasePage2 object so it can go out of
     * scope (ie. garbage collection needs to be performed on this object).
     */
    public void releaseResources() {
        // After release, getSO, getConnection and getJPanel return null, and getField and
        // onSetActive can no longer be used.
        _parentController = null;
        _jpanel = null;
        _so = null;
    }
    
	/**
	 * Returns the value of the variable indicating that the Dialog is already
	 * showing.
	 * 
	 * @return true if the flag is set and the Dialog is already showing.
	 */
	public boolean isShowing() {
		return _isShowing;
	}

	/**
	 * Sets the value the variable indicating the Dialog is already showing.
	 * 
	 * @param isShowing
	 *            the boolean describing if the dialog is showing.
	 */
	public void setShowing(boolean isShowing) {
		_isShowing = isShowing;
	}

    /**
     * A child implementation can override to provide its own helpID key.
     * The base implementation does not provide any helpId.
     * @return the helpID key, or null.
     */
    public String getHelpID() {
        return null;
    }

	/**
	 * Called when the help button is clicked. This is after
	 * <code>onKillActive</code> is called. This method can be overriden by a
	 * specific ASEBasePage2 Client to show help. Otherwise the help topic will
	 * be used to show the help.
	 * 
	 */
    public void onHelp() {
        try {
            // Passes the page's help ID, null by default, with the page's dialog as the owner
            // window. An IOException is reported, not rethrown.
            Support.showHelpIndex(getHelpID(), getJDialog());
		} catch (IOException ex) {
			Support.showDetailsError(getClass(), ex.getMessage(), ex);
		}
    }
}

/* Stand-in for the console that loads the plug-in: host API type, written from the plug-in's callers. */
package com.sybase.central;

/** A controller that passes OK, Cancel, Apply and Finish to its pages. */
public class DefaultSCDialogController implements SCDialogController {
    protected SCDialogSupport _dialogSupport;
    /** Kept as given: subclasses fill the array after this constructor. */
    protected SCPageController[] _pageControllers;
    private final int _dialogType;

    public DefaultSCDialogController(SCDialogSupport dialogSupport, SCPageController[] pageControllers,
            int dialogType) {
        _dialogSupport = dialogSupport;
        _pageControllers = pageControllers;
        _dialogType = dialogType;
    }

    public SCPageController[] getPageControllers() {
        return _pageControllers;
    }

    public int getDialogType() {
        return _dialogType;
    }

    public int getInitialPageNumber() {
        return 0;
    }

    /** Every page's onOk runs in turn; the first false keeps the dialog open. */
    public boolean onOk() {
        for (int i = 0; i < _pageControllers.length; i++) {
            if (!_pageControllers[i].onOk()) {
                return false;
            }
        }
        return true;
    }

    public boolean onCancel() {
        for (int i = 0; i < _pageControllers.length; i++) {
            if (!_pageControllers[i].onCancel()) {
                return false;
            }
        }
        return true;
    }

    /** Apply runs the pages' onOk without closing (each page writes what it has changed); the first false stops it. */
    public void onApply() {
        onOk();
    }

    public boolean onWizardFinish() {
        return true;
    }

    /** Shows the dialog; true when it closed with OK or Finish. */
    public boolean render() {
        return _dialogSupport.render();
    }

    public void releaseResources() {
        if (_pageControllers != null) {
            for (int i = 0; i < _pageControllers.length; i++) {
                if (_pageControllers[i] != null) {
                    _pageControllers[i].releaseResources();
                }
            }
        }
        _pageControllers = null;
        _dialogSupport = null;
    }
}

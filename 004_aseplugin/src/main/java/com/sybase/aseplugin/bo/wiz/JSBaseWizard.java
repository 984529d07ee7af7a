package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.JSBaseInterface;
import com.sybase.aseplugin.bo.ASEBaseContainer2;
import com.sybase.aseplugin.so.JSBaseSO;

/**
 * This class provides a base wizard which guides the user through a series of
 * steps. It extends from the ASEBaseWizardDialog2.
 *
 */
public abstract class JSBaseWizard extends ASEBaseWizardDialog2 implements JSBaseInterface {

    /** Parent container which opened this wizard. */
    private ASEBaseContainer2 _wizardParent;

    /**
     * Set only through setWizardType, and 0 until a subclass sets it.
     */
    protected int _wizType;

    /**
     * If we need to print execution trace information to a debug output stream.
     */
    private boolean traceThis = false;

    /**
     * Constructs a <code>JSBaseWizard</code> with the specified title and
     * parent container.
     *
     * @param so
     *            the <code>JSBaseSO</code> object which this wizard will
     *            configure.
     * @param parent
     *            the container object associated with this wizard.
     * @param titleText
     *            the title for this wizard.
     */
    public JSBaseWizard(JSBaseSO so, ASEBaseContainer2 parent, String titleText) {
        super(so, parent, titleText);
        // The parent is kept here so that getWizParent can return it typed as ASEBaseContainer2.
        _wizardParent = parent;
    }

    /**
     * Constructs a <code>JSBaseWizard</code> with the specified parent
     * container.
     *
     * @param so
     *            the <code>JSBaseSO</code> object which this wizard will
     *            configure.
     * @param parent
     *            the container object associated with this wizard.
     */
    public JSBaseWizard(JSBaseSO so, ASEBaseContainer2 parent) {
        super(so, parent);
        _wizardParent = parent;
    }

    public ASEBaseContainer2 getWizParent() {
        return _wizardParent;
    }

    public int getWizardType() {
        return _wizType;
    }

    protected void setWizardType(int wizType) {
        _wizType = wizType;
    }

    /**
     * Null or empty input returns "" with no newline. "Jobs" gives "Jobs\n----\n". Each insert at
     * index i appends, because the buffer length equals i at that point.
     */
    public static String underLineString(String string) {
        if (string == null || string.length() == 0)
            return "";

        int len = string.length();

        StringBuffer buff = new StringBuffer(len);

        for (int i = 0; i < len; i++)
            buff.insert(i, '-');

        String ret = string + "\n" + buff.toString() + "\n";
        return ret;
    }

    public abstract JSBaseSO getSO(String ucaName);

    public abstract String getJSServerName();

    /**
     * Returns a string which contains the configuration summary of this wizard.
     *
     * @return a string which contains the configuration summary of this wizard.
     */
    public abstract String getSummaryString();

    public void setTrace(boolean traceFlag) {
        traceThis = traceFlag;
    }

    /**
     * Prints to standard output only after setTrace(true). Tracing is off by default.
     */
    public void traceThis(String msg) {
        if (traceThis) {
            System.out.println(msg);
        }
    }
}

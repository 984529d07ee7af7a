/*
 * Represents one execution class in a list. It opens the class's properties with
 * ExecutionClassProperties, passes the class name to the DDL generator, and withholds delete for
 * the names EC1, EC2 and EC3.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.ExecutionClassProperties;
import com.sybase.aseplugin.so.ExecutionClassSO;
import com.sybase.aseplugin.so.SOItemInterface;

import javax.swing.ImageIcon;

public class ExecutionClassBO extends ASEBaseItem2 {
    public static final ImageIcon EXECUTION_CLASS_ICON = new ImageIcon(
            ASEImages.getExecutionClassSmallImage());

    /**
     * Sybase System Execution Class.
     */
    public static final String EC1 = "EC1";
    /**
     * EC2 and EC3 join EC1 as names for which includeDelete refuses deletion.
     */
    public static final String EC2 = "EC2";
    public static final String EC3 = "EC3";

    public ExecutionClassBO(SOItemInterface so, ASEBaseContainer2 container) {
        super(so, container, EXECUTION_CLASS_ICON);
    }

    /**
     * Get the properties dialog.
     */
    public ASEBasePropertiesDialog2 getPropertiesDialog() {
        return new ExecutionClassProperties((ExecutionClassSO) getSO(), getParent());
    }

    /**
     * Return the DDL generator parameters for the selected execution class.
     */
    public String[] getDDLGenParams() {
        // For a class named FOO this yields {"-NFOO", "-TEC"}; the name is appended to -N
        // directly, with no space or quoting.
        String executionClass = "-N" + getSO().getName();
        return new String[]{executionClass, "-TEC"};
    }

    public boolean includeDelete() {
        String aName = getSO().getName();
        // The match is exact and case-sensitive, so a class named ec1 can still be deleted.
        return !(aName.equals(EC1) || aName.equals(EC2) || aName.equals(EC3));
    }
}

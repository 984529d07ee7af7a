/*
 * Wraps one execution class as a list item that opens its properties dialog and supplies the
 * arguments for DDL generation.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.ExecutionClassProperties;
import com.sybase.aseplugin.so.ExecutionClassSO;
import com.sybase.aseplugin.so.SOItemInterface;

import javax.swing.ImageIcon;

public class ExecutionClassBO extends ASEBaseItem2
{
	public static final ImageIcon EXECUTION_CLASS_ICON     = new ImageIcon(ASEImages.getExecutionClassSmallImage());
	public static final ImageIcon NEW_EXECUTION_CLASS_ICON = new ImageIcon(ASEImages.getNewExecutionClassImage());

	public ExecutionClassBO(SOItemInterface so, ASEBaseContainer2 parent)
	{
		super(so, parent, EXECUTION_CLASS_ICON);
	}

	public ASEBasePropertiesDialog2 getPropertiesDialog()
	{
		return new ExecutionClassProperties((ExecutionClassSO )getSO(), getParent());
	}

	/**
	 * Returns two arguments, -N joined directly to the class name and the fixed -TEC. For a class
	 * named foo the result is {"-Nfoo", "-TEC"}.
	 */
	String[] getDDLParams()
    {
        String ret[] = new String[2];
        ret[0] = "-N" + getSO().getName();

        ret[1] = "-TEC";

        return ret;
    }
	
	/**
	 * DDL generation follows the same rule as deletion, taken from the item object's
	 * includeDelete.
	 */
	public boolean includeDDLGen()
	{
		return getSO().includeDelete();
	}
}

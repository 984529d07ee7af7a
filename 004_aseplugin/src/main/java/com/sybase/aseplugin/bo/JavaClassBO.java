package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.dlg.ItemsConfirmDialog;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.JavaProperties;
import com.sybase.aseplugin.so.JavaClassSO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * Controller
 *
 * This class is the implementation of the java class item object. It is responsible for 
 * displaying properties panels and defining operations that can be performed on this item.
 */
public class JavaClassBO extends ASEBaseItem2
{

    /**
     * Java class icon.
     */
    private final static ImageIcon JAVA_CLASS_ICON = new ImageIcon(ASEImages.getJavaSmallImage());
	
	/**
	 * Create a java class controller container.
	 * @param javaClassSO the java class SO.
	 * @param javaClassesCtrlBO the parent of this item; the java class item belongs to the java class folder.
	 */
	public JavaClassBO(JavaClassSO javaClassSO, ASEBaseContainer2 javaClassesCtrlBO) 
	{
		super(javaClassSO, javaClassesCtrlBO, JAVA_CLASS_ICON);
	}

    /**
     * Get the properties dialog to use for a java class in ASE. 
     */
    public ASEBasePropertiesDialog2 getPropertiesDialog()
    {
        JavaClassSO so = (JavaClassSO)getSO();
        return new JavaProperties(so, getParent());
    }

    /**
     * Get the hint shown when deleting this class is disabled.
     */
    public String getDisabledDeleteHint()
    {
        // Shown when enableDelete is false, that is, when the class belongs to a jar.
        return ASEUtils.getString("CONTEXT_MENU_DELETE_MORE_JAR_HINT");
    }
        
    /**
     * Determine whether or not the item can be deleted for this call.
     * @return true if enabled for this call.
     */
    public boolean enableDelete()
    {    
        // Deletion is allowed only when attribute 1, the jar name, is null or empty.
        JavaClassSO classSO = (JavaClassSO)getSO();
        String jarName = (String) classSO.getAttribute(1);
        
        if (jarName == null)
            return true;
        else if (jarName.length()==0)
            return true;
        
        return false;
    }
    
    /**
     * Perform an action specified by the value of the cmd argument.
     *
     * @param frame the parent frame.
     * @param cmd configuration dependant integer command identifier.
     * @param items the objects on which to perform the operation; if
     * null is specified, the method should obtain the relevant items
     * from the user interface -- for instance, by displaying a dialog.
     * @param refreshIndex how much to refresh
     */
	public void onCommand(JFrame frame, int cmd, Enumeration items, int refreshIndex)
	{
		if (cmd == 106)
		{
			
			ArrayList names = new ArrayList();
			ArrayList copy = new ArrayList();

			// Expects a non-null enumeration here; each selected item is collected for the
			// confirmation dialog.
			while (items.hasMoreElements()) 
			{
				ASEBaseItem2 item = (ASEBaseItem2) items.nextElement();
                names.add(item.getSO().getName());
				copy.add(item);
			}

			// The dialog receives this item as the deleter of the copied list. On confirmation the
			// grandparent is refreshed rather than the parent.
			ItemsConfirmDialog confirmDialog = new ItemsConfirmDialog(Support
					.createDialogSupport(frame),
                    ASEUtils.getString("MSG_OBJECTS"),
					this, copy);
			if (confirmDialog.start(this))
			{
                getParent().getParent().refresh(); // refresh the enclosing container
			}
		}
		else
		{
			super.onCommand(frame, cmd, items, refreshIndex);
		}
	}
	
	/**
	 * Batch delete code.
	 * 
	 * @param items the java class items to be deleted
 	 * @return boolean true if all objects were deleted, otherwise false
	 */
	public boolean deleteObjects(ArrayList items)
	{		
		// All items are removed through one call on this item's SO. A single SQLException shows an
		// error and reports the whole batch as failed.
		boolean retStatus = true;
		Support.getViewerSupport().startWait();
		try
		{
			JavaClassSO so = (JavaClassSO) getSO();
			so.remove(items.toArray());
		}
		catch (SQLException e) 
		{
			Support.showDetailsError(getConnection(), getClass(), ASEMessageText.toString(e), e);
			retStatus = false;
		}
		// Reached after both success and SQLException, so the wait state ends in either case.
		Support.getViewerSupport().endWait();
		return retStatus;
	}	
	
	
}

/*
 * Wraps a JobTemplateSO as a tree leaf. The leaf is labelled with the template name, column 2 and
 * column 0, and placed under the trimmed template group as its path. toString reuses the label.
 * Callers can set and read a flag marking the node as initially selected, and no properties dialog
 * is offered.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.go.ASETreeLeafNode;
import com.sybase.aseplugin.so.JobTemplateSO;

import javax.swing.ImageIcon;

public class JobTemplateBO extends ASEBaseItem2 implements ASETreeLeafNode
{

    /**
     * This is the same SO given to the base constructor, held with its concrete type so its
     * template getters need no cast.
     */
    public JobTemplateSO _mySO;

    private ASEBaseContainer2 _parentBO;
    private final static ImageIcon JOB_ICON
      = new ImageIcon(ASEImages.getJobSmallImage());
    private boolean _isInitialSelection = false;



    public JobTemplateBO(ASEBaseContainer2 parentBO, JobTemplateSO mySO)
    {
        super(mySO,parentBO,JOB_ICON);
        _parentBO = parentBO;
        _mySO = mySO;
    }

    public String getName()
    {
        return  _mySO.getName();
    }


    /**
     * Returns the label for this node.
     */
    public String getLeafNodeName()
    {
        // column 2 holds the template version, column 0 the id
        return  new StringBuffer().append(_mySO.getTemplateName()).append
            ("  v").append
                (_mySO.getColumn(2)).append
                    ("  - ID: ").append(_mySO.getColumn(0)).append("").toString();
    }

    /**
     * Returns the tree path label for this node.
     */
    public String getNodePath()
    {
        // trim removes surrounding padding from the group, so "Daily  " becomes "Daily"; a null
        // group would throw NullPointerException here.
        return  _mySO.getTemplateGroup().trim();
       
        
    }

    public String toString()
    {
        // For template "Backup" with column 2 = "2" and column 0 = "17", the label is "Backup  v2
        // - ID: 17".
        return getLeafNodeName();
    }

    public boolean isInitialSelection()
    {
        return _isInitialSelection;
    }

    public void setInitialSelection(boolean initialSelection)
    {
        _isInitialSelection = initialSelection;
    }

    public ASEBasePropertiesDialog2 getPropertiesDialog()
    {
    	// Returning null means templates provide no properties dialog.
    	return null;
    }

}

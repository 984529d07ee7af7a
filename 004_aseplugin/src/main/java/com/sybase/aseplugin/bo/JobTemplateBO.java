/*
 * Represents one job template as a tree leaf with the job icon. Its label and its tree path come
 * from the JobTemplateSO it wraps.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.JSBaseInterface;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.go.ASETreeLeafNode;
import com.sybase.aseplugin.so.JobTemplateSO;

import javax.swing.ImageIcon;

/**
 * Item for job template.
 *
 */
public class JobTemplateBO extends ASEBaseItem2 implements ASETreeLeafNode, JSBaseInterface {

	/**
	 * Public and typed as JobTemplateSO, so template-specific getters work without casting
	 * getSO().
	 */
	public JobTemplateSO _jstSO;
	private ASEBaseContainer2 _parentBO;

	private static final ImageIcon JOB_ICON = new ImageIcon(ASEImages.getJobSmallImage());
	private boolean _isInitialSelection = false;

	/**
	 * Constructor of the Job Template business object
	 */
	public JobTemplateBO(ASEBaseContainer2 parent, JobTemplateSO pSO) {
		super(pSO, parent, JOB_ICON);
		_parentBO = parent;
		_jstSO = pSO;
	}    // init constructor JobTemplateBO

	public String getName() {
		return _jstSO.getName();
	}

	/**
	 * For example, a template named Backup whose column 2 is 3 and column 0 is 17 gives "Backup
	 * v3  - ID: 17".
	 */
	public String getLeafNodeName() {
		// column 2 holds the version, column 0 the id
		return (_jstSO.getTemplateName() +
		        "  v" + _jstSO.getColumn(2) +
		        "  - ID: " + _jstSO.getColumn(0) + "");
	}

	public String getNodePath() {
		// The template group, with surrounding whitespace trimmed, is the path under which the
		// leaf is placed.
		return _jstSO.getTemplateGroup().trim();
	}

	public String toString() {
		return getLeafNodeName();
	}

	public boolean isInitialSelection() {
		return _isInitialSelection;
	}

	public void setInitialSelection(boolean isInitialSelection) {
		this._isInitialSelection = isInitialSelection;
	}

	/**
	 * Templates have no properties dialog, so this returns null.
	 */
	public ASEBasePropertiesDialog2 getPropertiesDialog() {
		return null;
	}
}

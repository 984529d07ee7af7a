/*
 * Represents one workload score row, drawn with the schedule icon. It offers an empty context
 * menu, hands every command to the base item, and returns no properties dialog.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.central.SCMenu;

import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/*
 * Implementation for the Workload Scores Presentation object.
 * Represents workload scores associated with a logical cluster.
 */

public class WorkloadScoresBO extends ASEBaseItem2 {
	
	/**
	 * Shared by every instance, so the image is loaded once when the class is initialised.
	 */
	public static final ImageIcon SDC_LOAD_SCORE_ICON =
				new ImageIcon(ASEImages.getScheduleSmallImage());        

	public WorkloadScoresBO(SOItemInterface soObj, ASEBaseContainer2 parent) {
		super(soObj, parent, SDC_LOAD_SCORE_ICON);
	} // WorkloadScoresBO.WorkloadScoresBO().
	
	/**
	 * The menu is built on the first call and cached in _contextMenu. Later calls return that same
	 * empty ASEMenu.
	 */
	public SCMenu getContextMenu() {
	   if(_contextMenu != null)
	          return _contextMenu;
	   
	   _contextMenu = new ASEMenu();
	   
	   return _contextMenu;
	} // WorkloadScoresBO.getContextMenu().
	
	public void onCommand(JFrame frame, int id, Enumeration enumeration, 
			    				int currentView) {
		
		super.onCommand(frame, id, enumeration, currentView);		
	} // WorkloadScoresBO.onCommand().
	
	public ASEBasePropertiesDialog2 getPropertiesDialog() {
			
		return null;
	} // WorkloadScoresBO.getPropertiesDialog()
	
} // class WorkloadScoresBO

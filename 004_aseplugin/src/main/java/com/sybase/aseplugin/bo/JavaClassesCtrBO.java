package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.JavaClassSO;
import com.sybase.aseplugin.so.JavaClassesCtrSO;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/** 
 * Controller
 * This class is the implementation of the jav class folder object. 
 */
public class JavaClassesCtrBO extends ASEBaseContainer2
{
	/**
	 * Create a java folder item object. 
	 * @param javaClassesCtrlBO the parent of this java folder.
	 * @param dbBO the database the classes belong to.
	 */
	public JavaClassesCtrBO(JavaObjectsCtrBO javaClassesCtrlBO, DatabaseBO dbBO)
	{
		// dbBO's SO must be a DatabaseSO; the container SO is bound to that database and to this
		// folder's connection.
		super(ASEUtils.getString("DISP_JAVA_CLASSES"), javaClassesCtrlBO);
		JavaClassesCtrSO ctrSO = new JavaClassesCtrSO(getConnection(), (DatabaseSO)dbBO.getSO());
		setCtrSO(ctrSO);
	}

  	/**
  	 * Get details headers of this object.
  	 */
	public ASEBaseHeader[] getHeadings() 
  	{
		// Two columns: the class name, and the jar it belongs to.
		ASEBaseHeader[] headerArray = new ASEBaseHeader[2];
		
		ASEBaseHeader name = new ASEBaseHeader(ASEUtils.getString("DISP_NAME_TEXT"), 0, 200);
		headerArray[0] = name;
		
		ASEBaseHeader jarName = new ASEBaseHeader(ASEUtils.getString("DISP_JAR_NAME_TEXT"), 1, 170);
		headerArray[1] = jarName;
		
		return headerArray;
  	}
  	
	/**
	 * Opens with mode 1 and wraps every JavaClassSO in order with this folder as parent.
	 * SQLException propagates to the caller.
	 */
	public Vector getItems(int attr) throws SQLException
	{
		JavaClassesCtrSO ctrSO = (JavaClassesCtrSO)getCtrSO();
		
		Vector retItems = new Vector();
		List bases = ctrSO.open(1);
		for (Iterator iter = bases.iterator(); iter.hasNext();)
		{
			JavaClassSO base = (JavaClassSO)iter.next();
			retItems.addElement(new JavaClassBO(base, this));
		}
		return retItems;
	}  
}

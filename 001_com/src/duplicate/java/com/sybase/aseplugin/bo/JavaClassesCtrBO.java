package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.JavaClassSO;
import com.sybase.aseplugin.so.JavaClassesCtrSO;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Lists the Java classes present in the database.
 */
public class JavaClassesCtrBO extends ASEBaseContainer2
{
	/**
	 * Constructs a <CODE>JavaClassesCtrBO</CODE> instance using the
	 * specified parent object.
	 */
	public JavaClassesCtrBO(JavaObjectsCtrBO parent)
	{
		// Unlike the groups and indexes folders, this folder has no name filter and no add
		// template.
		super(MessageText.getString("DISP_JAVA_CLASSES"), parent);
	}

	/**
	 * Returns an array of <CODE>ASEBaseHeader</CODE> objects. These objects
	 * represent the headings on the right hand pane of Sybase Central. If you
	 * wish to sort the items in your detail pane, use each header's
	 * <CODE>setCompare</CODE> method to provide the header with an appropriate
	 * <CODE>ObjectComparator</CODE>. To set the width of the
	 * header, use the <CODE>setSize</CODE> method on the header. If you wish to
	 * ignore the heading, then return <CODE>null</CODE>. Additionally, if you
	 * return <CODE>null</CODE>, sorting and the details menu will be disabled.
	 * Subfolders of the detail pane will then have the reduced toolbar.
	 *
	 * @return An array of of headings, or <CODE>null</CODE>.
	 */
	public ASEBaseHeader[] getHeadings()
	{
		// Column 1 shows the jar name, the same attribute JavaClassBO.enableDelete checks.
		ASEBaseHeader[] headings = new ASEBaseHeader[2];
		headings[0] = new ASEBaseHeader(MessageText.getString("DISP_NAME_TEXT"), 0, 200);
		headings[1] = new ASEBaseHeader(MessageText.getString("DISP_JAR_NAME_TEXT"), 1, 170);
		return headings;
	}

	/**
	 * Returns a <CODE>Vector</CODE> of <CODE>Object</CODE>s - either ASE
	 * objects or objects of a proprietary type. The objects returned by the
	 * <CODE>Vector</CODE> will be used in the right hand pane of
	 * Sybase Central - beside the tree and the tabs of the plug-in.
	 * As you may expect, each object in this list represents an item held in
	 * the right hand pane. In Sybase Central however, you are able to display
	 * separate folders in the right hand pane. Therefore, this method may be
	 * called, determine which folder is being requested, then the corresponding
	 * items are returned.
	 *
	 * @param	type The folder type being requested.
	 * @return A <CODE>Vector</CODE> of <CODE>JavaClassBO</CODE>s.
	 */
	public Vector getItems(int type) throws SQLException
	{
		// This assumes the parent is a JavaObjectsCtrBO under a DatabaseBO. Any other chain throws
		// ClassCastException.
		DatabaseBO db =
				(DatabaseBO) ((JavaObjectsCtrBO) getParent()).getParent();

		JavaClassesCtrSO classesCtr =
				new JavaClassesCtrSO(getConnection(), (DatabaseSO) db.getSO());

		Vector items = new Vector();

		// The container's result must be a List of JavaClassSO objects, or a cast throws. An
		// SQLException from opening it propagates to the caller.
		List classes = (List) classesCtr.open(1);

		// Convert each JavaClassSO into JavaClassBO.
		Iterator classIter = classes.iterator();
		while (classIter.hasNext())
			items.addElement(new JavaClassBO((JavaClassSO) classIter.next(), this));

		return items;
	}
}

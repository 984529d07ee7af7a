/*
 * Lists the job templates for the JVM's default language and wraps each returned row in a
 * JobTemplateSO bound to this container and its connection. open returns them as a flat list in
 * row order and does not use its code or arguments. getTemplateSOsByGroup files the same templates
 * into a table keyed by the group name column, with one Vector of templates per group. Both
 * methods run the same listing query through the inherited result set.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.JSBaseInterface;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

public class JobTemplateCtrSO extends ASEBaseCtrSO implements JSBaseInterface
{

	public JobTemplateCtrSO(ASConnection conn)
	{
		super(conn);
	}

	public List open(int openCode, Object oArgs[]) throws SQLException
	{
		Vector retVector = new Vector();
		// getLanguage gives only the lowercase language code, such as "en", so templates are
		// filtered by language, not by country.
		String sql = SQLs.getString("exec sybmgmtdb..sp_listjobtemplate @option=''jtlanguage={0}''", Locale
						.getDefault().getLanguage());
		getRSet().open(sql);
		String templateFields[] = null;
		while (getRSet().getNextRow())
		{
			templateFields = getRSet().getColumnsAsArray();
			retVector.add(new JobTemplateSO(_conn, this, templateFields));
		}
		return retVector;
	}

	public Hashtable getTemplateSOsByGroup() throws SQLException
	{
		Hashtable hTemplateGroups = new Hashtable();
		String sql = SQLs.getString("exec sybmgmtdb..sp_listjobtemplate @option=''jtlanguage={0}''", Locale
						.getDefault().getLanguage());
		getRSet().open(sql);
		Vector vGroupList = null;
		JobTemplateSO tempSO = null;
		String templateFields[] = null;
		String tempGroupName;
		while (getRSet().getNextRow())
		{
			templateFields = getRSet().getColumnsAsArray();
			tempSO = new JobTemplateSO(_conn, this, templateFields);
			// column 6 holds the template group name
			tempGroupName = templateFields[6];
			// The first template of a group creates its Vector and later ones are appended, so
			// each group keeps the listing's row order.
			if (hTemplateGroups.containsKey(tempGroupName))
			{
				vGroupList = (Vector)hTemplateGroups.get(tempGroupName);
				vGroupList.add(tempSO);
			}
			else
			{
				vGroupList = new Vector();
				vGroupList.add(tempSO);
				hTemplateGroups.put(tempGroupName, vGroupList);
			}
		}
		return hTemplateGroups;
	}
}

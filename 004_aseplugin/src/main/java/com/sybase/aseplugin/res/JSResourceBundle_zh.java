/*
 * Supplies Simplified Chinese text for the job template wizard as pairs that ListResourceBundle
 * looks up by exact key, using the same keys as the other language bundles.
 */
package com.sybase.aseplugin.res;

import com.sybase.aseplugin.JSConstants;

import java.util.ListResourceBundle;

/**
 * Job template resource bundle (Simplified Chinese version)
 *
 */
public class JSResourceBundle_zh extends ListResourceBundle implements JSConstants {
	/** Returns the contents of the resource bundle.*/
	public Object[][] getContents() {
		// Returns the shared static array itself; ListResourceBundle reads it on the first lookup
		// and caches the pairs, so later edits to it are not seen.
		return contents;
	}

	/**
	 * Each inner array is one key then its text, and trailing spaces in values such as the name
	 * and version labels are part of what is shown.
	 */
	static final Object[][] contents =
		{
			{ "JOB_TEMPLATE_DYN_WIZ_TITLE",
		"使用模板： "},
			{ "JOB_TEMPLATE_TREE_TITLE",
		"模板浏览器 - 选择作业模板"},
			{ "JOB_TEMPLATE_NAME",
		"模板名称:      "},
			{ "JOB_TEMPLATE_VERSION"
		, "模板版本:   "},
			{ "JOB_TEMPLATE_CREATOR",
		"模板创建者:   "},
			{ "JOB_TEMPLATE_ID_NUM"
		, "模板 ID 号： "},
			{ "JOB_TEMPLATE_DATEMODIFIED",
		"上次修改日期： "},
			{ "JOB_TEMPLATE_TREE_DESC",
		"欢迎使用作业模板向导。此向导将指导您完成选择模板和创建将应用于当前作业的新作业定义所需的步骤。 "},
			{ "JOB_TEMPLATE_TREE_WARNING",
		"警告：请注意，使用模板将导致丢失此作业当前的任何作业定义文本。"},
			{ "JOB_TEMPLATE_TREE_QUESTION",
		"请选择要使用的模板"},
			{ "TEMPLATE_SQL_COMMENT_JOB_CREATED",
		"此作业是使用作业模板于以下时间创建的: "},
			{ "TEMPLATE_SQL_COMMENT_TEMPLATE_STORED_PROCS",
		"此作业将使用以下存储过程: "},
			{ "TEMPLATE_SQL_COMMENT_TEMPLATE_PLEASE",
		"在运行此作业之前必须在目标数据库上安装这些存储过程。"},
			{ "TEMPLATE_SQL_COMMENT_TEMPLATE_COPIED",
		"以下代码是直接从模板中复制的。"},
			{ "TEMPLATE_SQL_COMMENT_UNKNOWN",
		"未知"}
};
}

/*
 * Supplies the Simplified Chinese texts of the plugin's user interface as a table of pairs, each
 * row holding a lookup key first and its translated text second. The rows cover preference pages,
 * result display choices, printing, plan retrieval and connection errors, and getContents hands
 * the whole table to whoever reads it.
 */
package com.sybase.aseisqlplugin;

public class ASEBundle_zh_CN extends ASEBundleBase {
    /**
     * The reference is final but the rows are plain arrays, so their entries can still be changed.
     * Texts with {0} or {1} take arguments at those spots, as with MessageFormat; for example,
     * ERR_COULD_NOT_CONNECT puts its argument on the line after its fixed sentence.
     */
    static final Object[][] _contents = {
        {"ASE_PLUGIN_NAME", "Adaptive Server Enterprise"},
        {"ISQL_CAPTION", "交互式 SQL"},

        // preference pane strings
        {"COMMANDS_OPTIONS_PAGE_TITLE", "命令"},
        {"AUTO_COMMIT", "在每条语句后提交(&C)"},
        {"COMMIT_ON_EXIT", "在退出或断开连接时提交(&X)"},

        // ResultsOptionsPage strings //
        {"RESULTS_OPTIONS_PAGE_TITLE", "结果"},

        // group box titles
        {"DISPLAY_GROUP_BOX_TITLE", "显示"},
        {"STYLE_GROUP_BOX_TITLE", "样式"},
        {"PROCESSING_GROUP_BOX_TITLE", "结果处理"},
        {"FONT_GROUP_BOX_TITLE", "字体"},

        // display panel
        {"DISPLAY_NULL_VALUES_AS", "将空值显示为(&D):"},
        {"TRUNCATION_LENGTH", "截断长度(&T):"},
        {"MAX_DISPLAY_ROWS", "要显示的最大行数(&M):"},

        // processing panel
        {"AUTO_REFETCH", "自动重新读取结果(&R)"},
        {"DISABLE_EDITING", "禁用编辑(&G)"},

        // style panel
        {"SHOW_ROW_NUMBER", "显示行号(&H)"},
        {"DISPLAY_ALL_ROWS", "所有行"},

        // font panel
        {"FONT", "字体(&F):"},
        {"RST_SYSTEM_FONT", "(系统)"},
        {"RST_EDITOR_FONT", "(编辑器)"},
        {"RST_CUSTOM_FONT", "自定义..."},

        // result page strings
        {"HOW_DO_YOU_WANT_RESULTS_DISPLAYED", "您希望如何显示结果?"},
        {"GRIDS", "可滚动表(&S)"},
        {"GRIDS_EXPLANATION", "可滚动表显示单个结果集。 表数据可以编辑。"},
        {"TEXT", "文本(&X)"},
        {"TEXT_EXPLANATION", "结果显示为使用等宽字体的文本。 结果不可编辑。"},
        {"WHEN_EXECUTING_BATCHES", "执行批处理时:"},
        {"SHOW_RESULTS_FROM_LAST_STATEMENT", "显示最后一条语句的结果(&L)"},
        {"SHOW_RESULTS_FROM_EACH_STATEMENT", "显示每条语句的结果(&E)"},
        {"FOR_STATEMENTS_THAT_RETURN_MULTIPLE_RESULT_SETS", "对于返回多个结果集的语句:"},
        {"SHOW_FIRST_RESULT_SET", "仅显示第一个结果集(&O)"},
        {"SHOW_ALL_RESULT_SETS", "显示所有结果集(&A)"},

        // print results
        {"PRINTING_CAPTION", "打印"},
        {"PRINTING_COMPLETED", "打印已完成。"},
        {"PRINTING_CANCELLED", "打印已取消。"},

        {"NO_PLAN", "没有该 SQL 语句的计划。\n{0}"},
        {"WORKING", "正在处理..."},

        {"PLAN_RETRIEVAL_ERROR", "检索计划时出错，请检查您的查询，然后重试。"},
        {"ERR_COULD_NOT_LOAD_DATABASE_DRIVER", "无法连接到该数据库，因为无法加载 iAnywhere JDBC-ODBC 驱动程序。"},
        {"ERR_COULD_NOT_CONNECT", "无法建立数据库连接。\n{0}"},
        {"ERR_COULD_NOT_DISCONNECT", "无法断开数据库连接。\n{0}"},
        {"ERR_NO_SQLSTATE", "(无)"},
        {"ERR_SQLCODE_AND_ODBC_3_STATE", "SQLCODE={0}，ODBC 3 状态=\"{1}\""},
        {"ERR_COULD_NOT_COMMIT_BEFORE_DISCONNECTING", "无法在断开连接之前提交更改。"},
        {"ERR_COULD_NOT_SAVE_PLAN", "无法保存计划。\n{0}"},
        {"ERR_COULD_NOT_DISPLAY_PLAN", "无法显示计划。\n{0}"},
        {"ERR_ONLINE_HELP_IS_NOT_INSTALLED","没有安装联机帮助。"},

    };

    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself rather than a copy, so a caller that changes a
        // row changes it for every later lookup too.
        return _contents;
    }
}

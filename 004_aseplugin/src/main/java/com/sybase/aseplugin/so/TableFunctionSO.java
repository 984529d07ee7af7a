/*
 * Models a table-valued function in a database: it reuses the function base class, marks itself
 * with type "TF", reports "table" as its return type and supplies a create-function skeleton.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.sql.ASConnection;

import java.util.Date;

public class TableFunctionSO extends FunctionSO {
    // --- ctor
    public TableFunctionSO(ASConnection conn, String templateId,
            DatabaseSO database) {
        super(conn, templateId, database);
        setType("TF");
    }

    public TableFunctionSO(ASConnection conn, String name, String owner,
            Date crdate, String src, DatabaseSO database) {
        super(conn, name, owner, crdate, src, database);
        setType("TF");
    }

    // --- accessors

    public String getDisplayType() {
        return ASEUtils.getString("DNAME_TABLE_FUNCTION");
    }

    public String getReturnType() {
        return "table";
    }

    // --- service
    public String getTemplateText() {
        // The skeleton starts from the template owner-qualified name and leaves bracketed
        // placeholders for the parameters, options and select body.
        String str = "create function " + getTemplateOwnerDotName() + "\n";
        str += "    ( [ { @parameter_name [as] parameter_datatype [ = default ] } [ ,...n ] ] )\n";
        str += "returns table\n";
        str += "[with recompile] ]\n";
        str += "[as]\n";
        str += "return\n";
        str += "    (select_statements)\n";
        return str;
    }

}

/*
 * Base for a procedure in one database, whose subclasses supply the object id; getParamList reads
 * its parameters from the catalog. It switches the connection to the procedure's database and runs
 * one query over syscolumns with outer joins to systypes and sysxtypes. It then turns each row
 * into a display string array, using the connection's domain datatypes to format type names.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

/** A java interface to a procedure in ASE */
public abstract class ProcedureSO extends ASEBaseOwnedItemSO
    implements SOCodeItemInterface
{
    public ProcedureSO(ASConnection conn, String name, DatabaseSO database)
    {
        super(conn, name, database);
    }

    //-----------------------------------------------------------------------
    // getObjectID
    //-----------------------------------------------------------------------
    abstract public String getObjectID();

    //-----------------------------------------------------------------------
    // getParamList
    //-----------------------------------------------------------------------
    public List getParamList() throws SQLException
    {
        // use the DB
        useDB();

        List list = new Vector();

        // Decides below which type names get a length, or a precision and scale, appended.
        DomainDatatypes dd = getConnection().getDomainDatatypes();

        // The object id is inserted unquoted, so getObjectID must return a number. A column with
        // no name is labelled Return Type. The type name prefers the extended type name, then
        // get_xtypename, then the systypes name, and the outer joins keep rows that match no type.
        String sql =
            SQLs.getString(
            "select "                                                   +
            "Parameter_name = convert(varchar(15) NULL, isnull(c.name, ''Return Type'')), "    +
            "Type = isnull(convert(char(30), x.xtname), isnull(convert(char(30), get_xtypename(c.xtype, c.xdbid)), t.name)), "           +
            "Length = c.length, "                                       +
            "Prec = c.prec, "                                           +
            "Scale = c.scale, "                                         +
            "Param_order = c.colid, "                                   +
            "rtype = t.type, utype = t.usertype, "                      +
            "@@ncharsize, @@unicharsize, "                              +
            "Mode = case c.status2 "                                    +
                "when NULL then ''unknown'' "                           +
                "else "                                                 +
                "(select convert(char(11), mi.description) "            +
                    "from "                                             +
                    "master.dbo.spt_values vi, "                        +
                    "master.dbo.sysmessages mi "                        +
                    "where "                                            +
                    "vi.number = c.status2 and "                        +
                    "vi.msgnum = mi.error and "                         +
                    "mi.error between 17583 and 17586) "                +
                "end "                                                  +
            "from "                                                     +
            "syscolumns c, "                                            +
            "systypes t, "                                              +
            "sysxtypes x "                                              +
            "where "                                                    +
            "c.id = {0} and "                                           +
            "c.usertype *= t.usertype and "                             +
            "c.xtype *= x.xtid",

            getObjectID());

        _rset.open(sql);

        String parameterName, typeName, precision, scale, paramOrder, mode;
        int length, typeType, typeIndex, ncharMultiplier, ucharMultiplier;

        while (_rset.getNextRow())
        {
            // Columns are read by position, 1 for the name through 11 for the mode, so the order
            // of the select list above must not change.
            parameterName = _rset.getColumnString(1);
            typeName      = _rset.getColumnString(2);
            length        = _rset.getColumnInt(3);
            precision     = _rset.getColumnString(4);
            scale         = _rset.getColumnString(5);
            paramOrder    = _rset.getColumnString(6);
            typeType      = _rset.getColumnInt(7);
            typeIndex     = _rset.getColumnInt(8);
	    ncharMultiplier = _rset.getColumnInt(9);
	    ucharMultiplier = _rset.getColumnInt(10);
	    mode            = _rset.getColumnString(11);

	    /*
	     * Convert byte lengths of nchar/nvarchar and unichar/univarchar
	     * types to character lengths.
	     */
	    if ((typeType == 47 && typeIndex == 24) ||
		(typeType == 39 && typeIndex == 25))
	    {
		// Integer division turns a byte length into a character length, e.g. 40 bytes with
		// @@ncharsize 2 gives 20.
		length /= ncharMultiplier;
	    }
	    if (typeName.equals("unichar") || typeName.equals("univarchar"))
	    {
		// Checked by type name and separately from the first test; a univarchar of 20 bytes with
		// @@unicharsize 2 becomes 10.
		length /= ucharMultiplier;
	    }

            // Width types get (length) and scale types get (precision,scale), so a scale type with
            // precision 10 and scale 2 shows as name(10,2). Other types show their bare name.
            String val = typeName;
            if (dd.hasWidthType(typeName))
                val = typeName + "(" + length + ")";

            else if (dd.hasScaleType(typeName))
                val = typeName + "(" + precision + "," + scale + ")";

            // Each entry holds name, formatted type, mode and parameter order, in the order the
            // rows come back, which the query does not sort.
            list.add(new String[] { parameterName, val, mode, paramOrder});
        }

        _rset.close();

        return list;
    }


}

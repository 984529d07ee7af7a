/*
 * Reads and changes one database group through the server's sysusers, syslogins, sysobjects and
 * sysprotects tables. It lists the group's members and non-members, adds and drops the group, and
 * moves users into it or into public. Its main work is turning sysprotects rows into permission
 * holders. setPermissionLists(boolean) builds this group's table, view, procedure, ESP and
 * encryption-key lists, and setGroupPermissionLists builds the same lists for the public grantee.
 * setGroupCommand and setPublicCommand build database-wide command holders, and
 * setPermissionLists(String, String, int) builds per-column lists for one table. Each fill method
 * runs one query through getRSet(), folds protecttype values into bit masks and stores new Vectors
 * in fields that the getters hand out, so a getter called before its fill method returns an empty
 * Vector or null.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;
import com.sybase.aseplugin.util.perm.ColumnPermission;
import com.sybase.aseplugin.util.perm.ESPPermission;
import com.sybase.aseplugin.util.perm.EncryptionKeyPermission;
import com.sybase.aseplugin.util.perm.GroupCommand;
import com.sybase.aseplugin.util.perm.ProcedurePermission;
import com.sybase.aseplugin.util.perm.PublicCommand;
import com.sybase.aseplugin.util.perm.TablePermission;
import com.sybase.aseplugin.util.perm.ViewPermission;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * Data object class for a group.
 * <hr>
 */
public class GroupSO extends ASEBaseDBItemSO {

    // ------------------------------------------------------------------------
    // Public Static Members
    // ------------------------------------------------------------------------
    public static final String PUBLIC = "public";


  //----------------------------------
  // private member variables
  //----------------------------------
    private Vector _tablePermissionList = new Vector();
    /**
     * This group's own per-object permission holders, together with the table vector above;
     * setPermissionLists(boolean) replaces each of them with a new Vector, and the plain getters
     * read them back.
     */
    private Vector _procedurePermissionList = new Vector();
    private Vector _viewPermissionList = new Vector();
    private Vector _espPermissionList = new Vector();
    private Vector _encryptionKeyPermissionList = new Vector();
    /**
     * Holders for the public grantee, filled by setGroupPermissionLists; their bit masks pass
     * through getState, so they stay zero when this group is itself public.
     */
    private Vector _tableGroupPermissionList = new Vector();
    private Vector _procedureGroupPermissionList = new Vector();
    private Vector _viewGroupPermissionList = new Vector();
    private Vector _espGroupPermissionList = new Vector();
    private Vector _encryptionKeyGroupPermissionList = new Vector();
    /**
     * Per-column holders for one table, filled in the same pass by setPermissionLists(String,
     * String, int): this vector for this group, the next one for public.
     */
    private Vector _columnGroupPermissionList = new Vector();
    private Vector _columnPublicPermissionList = new Vector();
    /**
     * Maps "owner.table" to the object id as a string; getTableList clears and refills it and
     * returns an enumeration of its keys.
     */
    private Hashtable _tableHT = new Hashtable();
    /**
     * Both command holders stay null until setGroupCommand or setPublicCommand reads a matching
     * sysusers row.
     */
    private GroupCommand _groupCommand;
    private PublicCommand _publicCommand;

  //----------------------------------
  // column numbers in result
  //----------------------------------
    protected static final int NAME = 0;


//------------------------------------------------------------------------
// Public Methods
//------------------------------------------------------------------------

  //-------------------------------
  // constructor(s)
  //-------------------------------
    public GroupSO(ASConnection conn, String name, DatabaseSO database)
    {
        // Connection, group name and owning database go to the base class; the queries below read
        // them back through getConnection(), getDatabaseName(), getName() and the inherited _conn
        // and _databaseSO.
        super(conn, name, database);
    }


    /**
     * Looks the group up again by name through a GroupsCtrSO on the same connection and database;
     * the first element of the result is returned, and null when the list is empty.
     */
    @Override
    public GroupSO findObject() throws SQLException
    {
        List list = new GroupsCtrSO(getConnection(),getDatabaseSO()).open(1, new Object[]{getName()});
        return list.isEmpty() ? null : (GroupSO)list.get(0);
    }



    /**
     * Returns one UserSO per member of this group, ordered by member name, each loaded from a row
     * of member name, group name and login name. The first half of the UNION joins members to
     * master.dbo.syslogins through suid, so a member without a login row drops out there; the
     * second half adds the guest user with suid -1 and an empty login column. The group's own
     * sysusers row is left out by a.uid!=a.gid.
     */
    public List getUsers() throws SQLException
    {
        // {0} takes the database name and {1} the group name after quoteLiteral doubles its single
        // quotes, so a name such as x'y still lands inside one SQL string literal.
        String sql = SQLs.getString("select a.name, b.name, l.name from {0}.dbo.sysusers a, {0}.dbo.sysusers b, master.dbo.syslogins l where b.name=''{1}'' and a.gid=b.gid and a.uid!=a.gid  and l.suid=a.suid UNION select a.name, b.name,'''' from {0}.dbo.sysusers a, {0}.dbo.sysusers b where b.name=''{1}'' and a.gid=b.gid and a.uid!=a.gid and a.name = ''guest'' and a.suid = -1 order by 1", getDatabaseName(), quoteLiteral(getName()));

        // The result set is opened, read to the last row and closed inside this method, so every
        // UserSO is complete before the Vector is returned.
        getRSet().open(sql);

        Vector beans = new Vector();

        while (getRSet().getNextRow())
        {
            String[] col = getRSet().getColumnsAsArray();

            // Column 0 is the member name used for the new object; the whole row then goes to
            // load, so group and login name reach it as well.
            UserSO usr = new UserSO(_conn, col[0], _databaseSO);
            usr.setType("USR");
            usr.load(col);
            beans.add(usr);
        }

        getRSet().close();
        return beans;
    }


    /**
     * Creates the group.
     * @throws SQLException
     */
    @Override
    public void create() throws SQLException
    {
        // useDB switches the connection to the group's database first, since sp_addgroup acts on
        // the current database.
        useDB();
        String sql = SQLs.getString("exec sp_addgroup ''{0}'' ", quoteLiteral(getName()));
        _conn.executeCommand(sql);
    }


    /**
     * Removes the group.
     * @throws SQLException
     */
    @Override
    public void remove() throws SQLException
    {
        // As in create, useDB must run first so that sp_dropgroup acts in the group's database
        // rather than whichever database the connection last used.
        useDB();
        String sql = SQLs.getString("exec sp_dropgroup ''{0}'' ", quoteLiteral(getName()));
        _conn.executeCommand(sql);
    }


    /**
     * Returns whether or not the group is PUBLIC.
     * @return The group is PUBLIC group or not.
     */
    public boolean isPublic() {
        // The name is trimmed before comparing, so a name padded with trailing blanks still
        // matches; equals is case sensitive, so "Public" does not count as the public group.
        String name = this.getName().trim();
        return name.equals(PUBLIC);
    }


    /**
     * Returns state of check box.
     */
    public int getState(int briBits) {
        // Masks the bits given to public-side holders: getState(9) is 0 while this group is public
        // and 9 for any other group, so holders built while viewing public itself carry no bits.
        return isPublic() ? 0 : briBits;
    }



    /**
     * Returns this group's member names, ordered by name, as rows holding one name each, the same
     * shape rowByName builds; the group's own row is left out by a.uid!=a.gid.
     */
    public Vector fillTableList() throws SQLException
    {
        Vector rows = new Vector();
        String sql = SQLs.getString("select a.name from {0}.dbo.sysusers a, {0}.dbo.sysusers b where b.name=''{1}'' and a.gid=b.gid and a.uid!=a.gid order by 1 ", getDatabaseName(), quoteLiteral(getName()));

        getRSet().open(sql);
        while (getRSet().getNextRow())
        {
            Vector row = new Vector();
            row.addElement(getRSet().getColumnString(1));
            rows.addElement(row);
        }
        getRSet().close();
        return rows;
    }



    /**
     * Returns users outside this group, each as a row of user name and that user's current group
     * name. Alias b is this group's row, a is any non-group user with a different gid, and c is
     * the group row for a's gid, found by c.gid=c.uid. If no sysusers row carries this group's
     * name, nothing joins and the result is empty.
     */
    public Vector fillDialogList() throws SQLException
    {
        Vector rows = new Vector();
        String sql = SQLs.getString("select a.name, c.name from {0}.dbo.sysusers a, {0}.dbo.sysusers b, {0}.dbo.sysusers c where b.name=''{1}'' and a.gid!=b.gid and a.uid!=a.gid and c.gid=a.gid and c.gid=c.uid order by 1", getDatabaseName(), quoteLiteral(getName()));
        getRSet().open(sql);

        while (getRSet().getNextRow())
        {
            Vector row = new Vector();
            row.addElement(getRSet().getColumnString(1));
            row.addElement(getRSet().getColumnString(2));
            rows.addElement(row);
        }

        getRSet().close();
        return rows;
    }


    /**
     * Plain delegate to Utility.getVectorToArray; nothing is added to the conversion here.
     */
    public String[] getVectorToArray(Vector vec) {
        return Utility.getVectorToArray(vec);
    }


    /**
     * Moves user uName into this group, or into public when globalUser is true; the database
     * switch comes first so sp_changegroup runs in this group's database, and the user name is
     * escaped with quoteLiteral on both paths.
     */
    public void changeGroup(String uName, boolean globalUser) throws SQLException {
        String sql;
        _databaseSO.useDB();
        if (globalUser)
        {
            // PUBLIC is a constant without quotes, so it goes in unescaped while the user name
            // still passes through quoteLiteral.
            sql = SQLs.getString("exec sp_changegroup ''{0}'', ''{1}'' ", GroupSO.PUBLIC, quoteLiteral(uName));
            _conn.executeCommand(sql);
        }
        else
        {
            sql = SQLs.getString("exec sp_changegroup ''{0}'', ''{1}'' ", quoteLiteral(getName()), quoteLiteral(uName));
            _conn.executeCommand(sql);
        }
    }


    /**
     * Sets the public group's table/procedure/view/ESP/encryption key permission lists.
     * Column permissions are not set here.
     * @param extendedNotation whether the extended permission notation is used.
     * @throws SQLException
     */
    public void setGroupPermissionLists(boolean extendedNotation) throws SQLException {

        // initialize group permission lists
        _tableGroupPermissionList = new Vector();
        // New Vectors replace the old ones instead of being cleared, so a Vector a caller got from
        // a getter earlier keeps its entries, and the fields never carry holders over from an
        // earlier call.
        _procedureGroupPermissionList = new Vector();
        _viewGroupPermissionList = new Vector();
        _espGroupPermissionList = new Vector();
        _encryptionKeyGroupPermissionList = new Vector();

        // check for extended permission notation feature
        int choiceOfColumn = 47;
        // choiceOfColumn is the table mask: 47 is 1|2|4|8|32, the bits set below for select,
        // insert, delete, update and reference. Extended notation adds 128, the decrypt bit,
        // giving 175; the incremental transfer feature adds 256, so both together give 431.
        if (extendedNotation)
            choiceOfColumn |= 128;
        // check for incremental transfer feature
        if (getConnection().hasIncrementalTransferFeature())
            choiceOfColumn |= 256;

        // set procedure/table/view list
        int procedure = 16;

        // Views get a narrower mask: 15 is 1|2|4|8 for select, insert, delete and update, and 143
        // is 15|128 once decrypt is shown. Procedures and ESPs both use 16, their execute bit.
        int view = 15;
        if (extendedNotation)
            view = 143;

        int esp = 16;
        // 65 is 1|64, exactly the select and alter-encryption-key bits that the encryption key
        // branch can set.
        int encryptionKey = 65;
        // Columns 1 to 5 of each row are object name, id, trimmed type, creation date and owner
        // name; the subqueries that follow add columns 6 to 14 in order. The grantee in this query
        // is always PUBLIC, whatever this group is called.
        String sql = SQLs.getString("select o.name, o.id, ltrim(rtrim(o.type)), o.crdate, u.name", PUBLIC, getDatabaseName());
        // Each subquery returns the lowest protecttype the grantee holds for one action on the
        // object, so grant with grant option (0) wins over plain grant (1), and both win over
        // revoke (2). Only rows whose columns bitmap has the low bit of its first byte set count;
        // a null bitmap is read as 0x1 and so counts.
        sql += SQLs.getString(", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=193 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", PUBLIC, getDatabaseName());
        sql += SQLs.getString(", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=195 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", PUBLIC, getDatabaseName());
        sql += SQLs.getString(", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=196 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", PUBLIC, getDatabaseName());
        sql += SQLs.getString(", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=197 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", PUBLIC, getDatabaseName());
        sql += SQLs.getString(", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=224 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", PUBLIC, getDatabaseName());
        sql += SQLs.getString(", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=151 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", PUBLIC, getDatabaseName());
        // Here the action number is looked up by name in master..spt_values with type 'T' rather
        // than written in; the Decrypt subquery that follows works the same way. These two give
        // columns 12 and 13.
        sql += SQLs.getString(", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=(select number from master..spt_values where name = ''Alter Encryption Key'' and type = ''T'') and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", PUBLIC, getDatabaseName());
        sql += SQLs.getString(", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=(select number from master..spt_values where name = ''Decrypt'' and type = ''T'') and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", PUBLIC, getDatabaseName());


        // incremental transfer
        sql += SQLs.getString(", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=368 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", PUBLIC, getDatabaseName());
        // Only the six object types handled by the branches below are read, one row per object,
        // ordered by object name, so every row lands in exactly one branch.
        sql += SQLs.getString("  from {1}.dbo.sysobjects o, {1}.dbo.sysusers u where o.type in (''S'',''U'',''P'',''V'',''XP'',''EK'') and u.uid=o.uid order by 1", PUBLIC, getDatabaseName());

        // All branches read this one open result; it stays open until the last row has been
        // handled.
        getRSet().open(sql);

        // protecttype: 0 = grant with grant option, 1 = grant, 2 = revoke
        while (getRSet().getNextRow())
        {
            // Name and owner are read once per row, before the type test, and go to setIdentity in
            // whichever branch matches.
            String name = getRSet().getColumnString(1);
            String owner = getRSet().getColumnString(5);
            // tables
            if (getRSet().getColumnString(3).compareTo("S") == 0 ||
                    getRSet().getColumnString(3).compareTo("U") == 0)
            {
                // construct new table holder
                int revoke = 0;
                int grantOption = 0;

                boolean selectRevoke = false;
                // Column 6 drives bit 1, used for select: protecttype 1 sets it in revoke, 0 sets
                // it in revoke and grantOption, 2 only raises selectRevoke, and an empty string
                // leaves all three untouched. A value that is not a number makes Integer.parseInt
                // throw NumberFormatException out of this method.
                if (getRSet().getColumnString(6).length() != 0)
                {
                    if (Integer.parseInt(getRSet().getColumnString(6)) == 1)
                        revoke += 1;
                    else if (Integer.parseInt(getRSet().getColumnString(6)) == 0)
                    {
                        revoke += 1;
                        grantOption += 1;
                    }
                    else if (Integer.parseInt(getRSet().getColumnString(6)) == 2)
                        selectRevoke = true;
                }

                boolean insertRevoke = false;
                // Column 7 sets bit 2 for insert by the same rule, so a table with select granted
                // with grant option and insert granted plainly ends with revoke 3 and grantOption
                // 1.
                if (getRSet().getColumnString(7).length() != 0)
                {
                    if (Integer.parseInt(getRSet().getColumnString(7)) == 1)
                        revoke += 2;
                    else if (Integer.parseInt(getRSet().getColumnString(7)) == 0)
                    {
                        revoke += 2;
                        grantOption += 2;
                    }
                    else if (Integer.parseInt(getRSet().getColumnString(7)) == 2)
                        insertRevoke = true;
                }

                boolean deleteRevoke = false;
                // Column 8 gives bit 4 for delete, and column 9 below gives bit 8 for update, each
                // decoded the same three ways.
                if (getRSet().getColumnString(8).length() != 0)
                {
                    if (Integer.parseInt(getRSet().getColumnString(8)) == 1)
                        revoke += 4;
                    else if (Integer.parseInt(getRSet().getColumnString(8)) == 0)
                    {
                        revoke += 4;
                        grantOption += 4;
                    }
                    else if (Integer.parseInt(getRSet().getColumnString(8)) == 2)
                        deleteRevoke = true;
                }

                boolean updateRevoke = false;
                if (getRSet().getColumnString(9).length() != 0)
                {
                    if (Integer.parseInt(getRSet().getColumnString(9)) == 1)
                        revoke += 8;
                    else if (Integer.parseInt(getRSet().getColumnString(9)) == 0)
                    {
                        revoke += 8;
                        grantOption += 8;
                    }
                    else if (Integer.parseInt(getRSet().getColumnString(9)) == 2)
                        updateRevoke = true;
                }

                boolean referenceRevoke = false;
                // Column 11 maps to bit 32 for reference; column 10, the execute column, and
                // column 12 are not read for tables.
                if (getRSet().getColumnString(11).length() != 0)
                {
                    if (Integer.parseInt(getRSet().getColumnString(11)) == 1)
                        revoke += 32;
                    else if (Integer.parseInt(getRSet().getColumnString(11)) == 0)
                    {
                        revoke += 32;
                        grantOption += 32;
                    }
                    else if (Integer.parseInt(getRSet().getColumnString(11)) == 2)
                        referenceRevoke = true;
                }

                boolean decryptRevoke = false;                         // decrypt
                // Column 13 maps to bit 128 for decrypt; it is read whether or not extended
                // notation is on, while choiceOfColumn only includes 128 when it is.
                if (getRSet().getColumnString(13).length() != 0)
                {
                    if (Integer.parseInt(getRSet().getColumnString(13)) == 1)
                        revoke += 128;
                    else if (Integer.parseInt(getRSet().getColumnString(13)) == 0)
                    {
                        revoke += 128;
                        grantOption += 128;
                    }
                    else if (Integer.parseInt(getRSet().getColumnString(13)) == 2)
                        decryptRevoke = true;
                }

                // incremental transfer
                boolean transferCmdRevoke = false;
                // Column 14 maps to bit 256 for the transfer command; like decrypt, it is read
                // even when the connection lacks the incremental transfer feature.
                if (getRSet().getColumnString(14).length() != 0)
                {
                    if (Integer.parseInt(getRSet().getColumnString(14)) == 1)
                        revoke += 256;
                    else if (Integer.parseInt(getRSet().getColumnString(14)) == 0)
                    {
                        revoke += 256;
                        grantOption += 256;
                    }
                    else if (Integer.parseInt(getRSet().getColumnString(14)) == 2)
                        transferCmdRevoke = true;
                }


                // add to group table list
                TablePermission table = new TablePermission(getState(revoke), isPublic(), getState(grantOption));
                // The holder above was built through getState, so when this group is public both
                // masks reach it as 0 (revoke 13 becomes 0), while the revoke flags below are
                // passed unchanged.
                table.setIdentity(name, owner);
                table.initializeSelectRevoke(selectRevoke);
                table.initializeInsertRevoke(insertRevoke);
                table.initializeDeleteRevoke(deleteRevoke);
                table.initializeUpdateRevoke(updateRevoke);
                table.initializeReferenceRevoke(referenceRevoke);
                table.initializeDecryptRevoke(decryptRevoke);
                table.initializeTransferRevoke(transferCmdRevoke);
                // The table mask computed before the query applies to every table row alike.
                table.setChoiceOfCol(choiceOfColumn);
                _tableGroupPermissionList.addElement(table);
            }
            // views
            else if (getRSet().getColumnString(3).compareTo("V") == 0)
            {
                // construct new view holder
                int revoke = 0;
                int grantOption = 0;

                boolean selectRevoke = false;
                // Views read the same select, insert, delete and update columns as tables, plus
                // decrypt from column 13, but neither reference nor transfer.
                if (getRSet().getColumnString(6).length() != 0)
                {
                    if (Integer.parseInt(getRSet().getColumnString(6)) == 1)
                        revoke += 1;
                    else if (Integer.parseInt(getRSet().getColumnString(6)) == 0)
                    {
                        revoke += 1;
                        grantOption += 1;
                    }
                    else if (Integer.parseInt(getRSet().getColumnString(6)) == 2)
                        selectRevoke = true;
                }

                boolean insertRevoke = false;
                if (getRSet().getColumnString(7).length() != 0)
                {
                    if (Integer.parseInt(getRSet().getColumnString(7)) == 1)
                        revoke += 2;
                    else if (Integer.parseInt(getRSet().getColumnString(7)) == 0)
                    {
                        revoke += 2;
                        grantOption += 2;
                    }
                    else if (Integer.parseInt(getRSet().getColumnString(7)) == 2)
                        insertRevoke = true;
                }

                boolean deleteRevoke = false;
                if (getRSet().getColumnString(8).length() != 0)
                {
                    if (Integer.parseInt(getRSet().getColumnString(8)) == 1)
                        revoke += 4;
                    else if (Integer.parseInt(getRSet().getColumnString(8)) == 0)
                    {
                        revoke += 4;
                        grantOption += 4;
                    }
                    else if (Integer.parseInt(getRSet().getColumnString(8)) == 2)
                        deleteRevoke = true;
                }

                boolean updateRevoke = false;
                if (getRSet().getColumnString(9).length() != 0)
                {
                    if (Integer.parseInt(getRSet().getColumnString(9)) == 1)
                        revoke += 8;
                    else if (Integer.parseInt(getRSet().getColumnString(9)) == 0)
                    {
                        revoke += 8;
                        grantOption += 8;
                    }
                    else if (Integer.parseInt(getRSet().getColumnString(9)) == 2)
                        updateRevoke = true;
                }

                boolean decryptRevoke = false;                         // decrypt
                if (getRSet().getColumnString(13).length() != 0)
                {
                    if (Integer.parseInt(getRSet().getColumnString(13)) == 1)
                        revoke += 128;
                    else if (Integer.parseInt(getRSet().getColumnString(13)) == 0)
                    {
                        revoke += 128;
                        grantOption += 128;
                    }
                    else if (Integer.parseInt(getRSet().getColumnString(13)) == 2)
                        decryptRevoke = true;
                }

                 // add to group view list
                ViewPermission view1 = new ViewPermission(getState(revoke), isPublic(), getState(grantOption));
                // As for tables, getState has zeroed both masks when this group is public; the
                // view mask is 15 or 143 depending on extended notation.
                view1.setIdentity(name, owner);
                view1.initializeSelectRevoke(selectRevoke);
                view1.initializeInsertRevoke(insertRevoke);
                view1.initializeDeleteRevoke(deleteRevoke);
                view1.initializeUpdateRevoke(updateRevoke);
                view1.initializeDecryptRevoke(decryptRevoke);
                view1.setChoiceOfCol(view);
                _viewGroupPermissionList.addElement(view1);
            }
            // procedures/triggers
            else if (getRSet().getColumnString(3).compareTo("P") == 0)
            {
                // construct new procedure holder
                int revoke = 0;
                int grantOption = 0;

                boolean execRevoke = false;
                // Procedures read only column 10, the execute column, into bit 16, with the same
                // 0, 1 and 2 handling as the other columns.
                if (getRSet().getColumnString(10).length() != 0)
                {
                    if (Integer.parseInt(getRSet().getColumnString(10)) == 1)
                        revoke += 16;
                    else if (Integer.parseInt(getRSet().getColumnString(10)) == 0)
                    {
                        revoke += 16;
                        grantOption += 16;
                    }
                    else if (Integer.parseInt(getRSet().getColumnString(10)) == 2)
                        execRevoke = true;
                }
                // add to group procedure list
                ProcedurePermission proc = new ProcedurePermission(getState(revoke), isPublic(), getState(grantOption));
                    // Identity and the execute revoke flag are set after construction, then the
                    // fixed mask 16.
                    proc.setIdentity(name, owner);
                proc.initializeExecuteRevoke(execRevoke);
                proc.setChoiceOfCol(procedure);
                _procedureGroupPermissionList.addElement(proc);
            }
            // extended stored procedure
            else if (getRSet().getColumnString(3).compareTo("XP") == 0)
            {
                // construct new procedure holder
                int revoke = 0;
                int grantOption = 0;

                boolean execRevoke = false;
                // Extended procedures use the same execute column and bit 16 as procedures but go
                // into their own list as ESPPermission holders.
                if (getRSet().getColumnString(10).length() != 0)
                {
                    if (Integer.parseInt(getRSet().getColumnString(10)) == 1)
                        revoke += 16;
                    else if (Integer.parseInt(getRSet().getColumnString(10)) == 0)
                    {
                        revoke += 16;
                        grantOption += 16;
                    }
                    else if (Integer.parseInt(getRSet().getColumnString(10)) == 2)
                        execRevoke = true;
                }
                // add to group extended stored procedure list
                ESPPermission proc = new ESPPermission(getState(revoke), isPublic(), getState(grantOption));
                    proc.setIdentity(name, owner);
                proc.initializeExecuteRevoke(execRevoke);
                proc.setChoiceOfCol(esp);
                _espGroupPermissionList.addElement(proc);
            }
            // encryption key
            else if (getRSet().getColumnString(3).compareTo("EK") == 0)
            {

                // construct new encryption key holder
                int revoke = 0;
                int grantOption = 0;

                boolean selectRevoke = false;
                // Encryption keys read select from column 6 into bit 1 and, below, column 12 into
                // bit 64; no other privilege column is used for them.
                if (getRSet().getColumnString(6).length() != 0)
                {
                    if (Integer.parseInt(getRSet().getColumnString(6)) == 1)
                        revoke += 1;
                    else if (Integer.parseInt(getRSet().getColumnString(6)) == 0)
                    {
                        revoke += 1;
                        grantOption += 1;
                    }
                    else if (Integer.parseInt(getRSet().getColumnString(6)) == 2)
                        selectRevoke = true;
                }

                 boolean alterencryptionkeyRevoke = false;
              // Column 12 carries the action found through spt_values by name; 1 sets bit 64 in
              // revoke, 0 sets it in grantOption too, 2 only raises the revoke flag.
              if (getRSet().getColumnString(12).length() != 0)
              {
                  if (Integer.parseInt(getRSet().getColumnString(12)) == 1)
                      revoke += 64;
                  else if (Integer.parseInt(getRSet().getColumnString(12)) == 0)
                  {
                      revoke += 64;
                      grantOption += 64;
                  }
                  else if (Integer.parseInt(getRSet().getColumnString(12)) == 2)
                   alterencryptionkeyRevoke = true;

              }


               // add to group encryption key list
                EncryptionKeyPermission encryptionkey = new EncryptionKeyPermission(getState(revoke), isPublic(), getState(grantOption));
                // This holder's masks went through getState as well, and its fixed mask 65 covers
                // exactly the two bits this branch can set.
                encryptionkey.setIdentity(name, owner);
                encryptionkey.initializeSelectRevoke(selectRevoke);
                encryptionkey.initializeAlterEncryptionKeyRevoke(alterencryptionkeyRevoke);
                encryptionkey.setChoiceOfCol(encryptionKey);
                _encryptionKeyGroupPermissionList.addElement(encryptionkey);
            }

        }
        // The result set is closed once every row has been sorted into one of the five public
        // lists.
        getRSet().close();
    }


    /**
     * Sets this group's table/procedure/view/ESP/encryption key permission lists.
     * @param extendedNotation whether the extended permission notation is used.
     * @throws SQLException
     */
    public void setPermissionLists(boolean extendedNotation) throws SQLException
    {

        // initialize permission lists
        _tablePermissionList = new Vector();
        // Same replace-not-clear reset as in setGroupPermissionLists, so this group's lists never
        // keep holders from an earlier call.
        _procedurePermissionList = new Vector();
        _viewPermissionList = new Vector();
        _espPermissionList = new Vector();
        _encryptionKeyPermissionList = new Vector();

        // Cached once; the view, procedure and ESP branches pass this value, while the table and
        // key branches call isPublic() again, which gives the same answer.
        boolean publicGroup = isPublic();

        // check for extended permission notation feature
        int choiceOfColumn = 47;
        // Same masks as for public: 47, plus 128 for extended notation, plus 256 with incremental
        // transfer.
        if (extendedNotation)
            choiceOfColumn |= 128;
        // check for incremental transfer feature
        if (getConnection().hasIncrementalTransferFeature())
            choiceOfColumn |= 256;

        // set procedure/table/view list

        int procedure = 16;

        int view = 15;
        // Views again get 15, or 143 with decrypt; procedures and ESPs get 16 and encryption keys
        // 65.
        if (extendedNotation)
            view = 143;

        int esp = 16;

        int encryptionKey = 65;

        // The escaped group name becomes the grantee in every subquery; apart from this and the
        // skipped getState call, the method mirrors setGroupPermissionLists.
        String grantee = quoteLiteral(getName());
        // The column layout matches the public query: five object columns, then nine protecttype
        // subqueries that the branches below read as columns 6 to 14.
        String sql = SQLs.getString("select o.name, o.id, ltrim(rtrim(o.type)), o.crdate, u.name", grantee, getDatabaseName());
        sql += SQLs.getString(", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=193 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", grantee, getDatabaseName());
        sql += SQLs.getString(", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=195 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", grantee, getDatabaseName());
        sql += SQLs.getString(", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=196 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", grantee, getDatabaseName());
        sql += SQLs.getString(", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=197 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", grantee, getDatabaseName());
        sql += SQLs.getString(", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=224 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", grantee, getDatabaseName());
        sql += SQLs.getString(", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=151 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", grantee, getDatabaseName());
        sql += SQLs.getString(", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=(select number from master..spt_values where name = ''Alter Encryption Key'' and type = ''T'') and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", grantee, getDatabaseName());
        sql += SQLs.getString(", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=(select number from master..spt_values where name = ''Decrypt'' and type = ''T'') and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", grantee, getDatabaseName());

        // incremental transfer
        sql += SQLs.getString(", (select min(protecttype) from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=368 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", grantee, getDatabaseName());
        sql += SQLs.getString("  from {1}.dbo.sysobjects o, {1}.dbo.sysusers u where o.type in (''S'',''U'',''P'',''V'',''XP'',''EK'') and u.uid=o.uid order by 1", grantee, getDatabaseName());



        // One pass over the rows sorts each object into the list for its type.
        getRSet().open(sql);

        // protecttype: 0 = grant with grant option, 1 = grant, 2 = revoke
        while (getRSet().getNextRow())
        {
            // tables
            if (getRSet().getColumnString(3).compareTo("S") == 0 ||
                    getRSet().getColumnString(3).compareTo("U") == 0)
            {
                // Each branch reads name and owner itself, giving the same values the public
                // method reads once per row.
                String name = getRSet().getColumnString(1);
                String owner = getRSet().getColumnString(5);
                // construct new table holder
                int revoke = 0;
                int grantOption = 0;

                boolean selectRevoke = false;
                // Same three-way decoding as for public: 0 sets the bit in revoke and grantOption,
                // 1 only in revoke, 2 sets the matching revoke flag, empty leaves everything as
                // is. Example: select 1, insert 0 and update 2 give revoke 3, grantOption 2 and
                // updateRevoke true.
                if (getRSet().getColumnString(6).length() != 0)
                {
                    if (Integer.parseInt(getRSet().getColumnString(6)) == 1)
                        revoke += 1;
                    else if (Integer.parseInt(getRSet().getColumnString(6)) == 0)
                    {
                        revoke += 1;
                        grantOption += 1;
                    }
                    else if (Integer.parseInt(getRSet().getColumnString(6)) == 2)
                        selectRevoke = true;
                }

                boolean insertRevoke = false;
                if (getRSet().getColumnString(7).length() != 0)
                {
                    if (Integer.parseInt(getRSet().getColumnString(7)) == 1)
                        revoke += 2;
                    else if (Integer.parseInt(getRSet().getColumnString(7)) == 0)
                    {
                        revoke += 2;
                        grantOption += 2;
                    }
                    else if (Integer.parseInt(getRSet().getColumnString(7)) == 2)
                        insertRevoke = true;
                }

                boolean deleteRevoke = false;
                if (getRSet().getColumnString(8).length() != 0)
                {
                    if (Integer.parseInt(getRSet().getColumnString(8)) == 1)
                        revoke += 4;
                    else if (Integer.parseInt(getRSet().getColumnString(8)) == 0)
                    {
                        revoke += 4;
                        grantOption += 4;
                    }
                    else if (Integer.parseInt(getRSet().getColumnString(8)) == 2)
                        deleteRevoke = true;
                }

                boolean updateRevoke = false;
                if (getRSet().getColumnString(9).length() != 0)
                {
                    if (Integer.parseInt(getRSet().getColumnString(9)) == 1)
                        revoke += 8;
                    else if (Integer.parseInt(getRSet().getColumnString(9)) == 0)
                    {
                        revoke += 8;
                        grantOption += 8;
                    }
                    else if (Integer.parseInt(getRSet().getColumnString(9)) == 2)
                        updateRevoke = true;
                }

                boolean referenceRevoke = false;
                // Reference is read only for tables, bit 32 from column 11.
                if (getRSet().getColumnString(11).length() != 0)
                {
                    if (Integer.parseInt(getRSet().getColumnString(11)) == 1)
                        revoke += 32;
                    else if (Integer.parseInt(getRSet().getColumnString(11)) == 0)
                    {
                        revoke += 32;
                        grantOption += 32;
                    }
                    else if (Integer.parseInt(getRSet().getColumnString(11)) == 2)
                        referenceRevoke = true;
                }

                boolean decryptRevoke = false;                         // decrypt
                // Decrypt comes from column 13 into bit 128, for tables and views alike.
                if (getRSet().getColumnString(13).length() != 0)
                {
                    if (Integer.parseInt(getRSet().getColumnString(13)) == 1)
                        revoke += 128;
                    else if (Integer.parseInt(getRSet().getColumnString(13)) == 0)
                    {
                        revoke += 128;
                        grantOption += 128;
                    }
                    else if (Integer.parseInt(getRSet().getColumnString(13)) == 2)
                        decryptRevoke = true;
                }

                // incremental transfer
                boolean transferCmdRevoke = false;
                // Transfer comes from column 14 into bit 256 and is read only in this table
                // branch.
                if (getRSet().getColumnString(14).length() != 0)
                {
                    if (Integer.parseInt(getRSet().getColumnString(14)) == 1)
                        revoke += 256;
                    else if (Integer.parseInt(getRSet().getColumnString(14)) == 0)
                    {
                        revoke += 256;
                        grantOption += 256;
                    }
                    else if (Integer.parseInt(getRSet().getColumnString(14)) == 2)
                        transferCmdRevoke = true;
                }


                // add to table list
                TablePermission table = new TablePermission(revoke, isPublic(), grantOption);
                // Unlike the public lists, the masks reach the holder raw, without getState, so
                // when this group is public its own lists still show its real grants.
                table.setIdentity(name, owner);
                table.initializeSelectRevoke(selectRevoke);
                table.initializeInsertRevoke(insertRevoke);
                table.initializeDeleteRevoke(deleteRevoke);
                table.initializeUpdateRevoke(updateRevoke);
                table.initializeReferenceRevoke(referenceRevoke);
                table.initializeDecryptRevoke(decryptRevoke);
                table.initializeTransferRevoke(transferCmdRevoke);
                // Every table holder gets the same mask chosen before the query.
                table.setChoiceOfCol(choiceOfColumn);
                _tablePermissionList.addElement(table);
            }
            // views
            else if (getRSet().getColumnString(3).compareTo("V") == 0)
            {
                String name = getRSet().getColumnString(1);
                String owner = getRSet().getColumnString(5);
                // construct new view holder
                int revoke = 0;
                int grantOption = 0;

                boolean selectRevoke = false;
                // Views decode select, insert, delete, update and decrypt exactly as tables do.
                if (getRSet().getColumnString(6).length() != 0)
                {
                    if (Integer.parseInt(getRSet().getColumnString(6)) == 1)
                        revoke += 1;
                    else if (Integer.parseInt(getRSet().getColumnString(6)) == 0)
                    {
                        revoke += 1;
                        grantOption += 1;
                    }
                    else if (Integer.parseInt(getRSet().getColumnString(6)) == 2)
                        selectRevoke = true;
                }

                boolean insertRevoke = false;
                if (getRSet().getColumnString(7).length() != 0)
                {
                    if (Integer.parseInt(getRSet().getColumnString(7)) == 1)
                        revoke += 2;
                    else if (Integer.parseInt(getRSet().getColumnString(7)) == 0)
                    {
                        revoke += 2;
                        grantOption += 2;
                    }
                    else if (Integer.parseInt(getRSet().getColumnString(7)) == 2)
                        insertRevoke = true;
                }

                boolean deleteRevoke = false;
                if (getRSet().getColumnString(8).length() != 0)
                {
                    if (Integer.parseInt(getRSet().getColumnString(8)) == 1)
                        revoke += 4;
                    else if (Integer.parseInt(getRSet().getColumnString(8)) == 0)
                    {
                        revoke += 4;
                        grantOption += 4;
                    }
                    else if (Integer.parseInt(getRSet().getColumnString(8)) == 2)
                        deleteRevoke = true;
                }

                boolean updateRevoke = false;
                if (getRSet().getColumnString(9).length() != 0)
                {
                    if (Integer.parseInt(getRSet().getColumnString(9)) == 1)
                        revoke += 8;
                    else if (Integer.parseInt(getRSet().getColumnString(9)) == 0)
                    {
                        revoke += 8;
                        grantOption += 8;
                    }
                    else if (Integer.parseInt(getRSet().getColumnString(9)) == 2)
                        updateRevoke = true;
                }



                boolean decryptRevoke = false;                         // decrypt
                if (getRSet().getColumnString(13).length() != 0)
                {
                    if (Integer.parseInt(getRSet().getColumnString(13)) == 1)
                        revoke += 128;
                    else if (Integer.parseInt(getRSet().getColumnString(13)) == 0)
                    {
                        revoke += 128;
                        grantOption += 128;
                    }
                    else if (Integer.parseInt(getRSet().getColumnString(13)) == 2)
                        decryptRevoke = true;
                }

                // add to view list
                ViewPermission view1 = new ViewPermission(revoke, publicGroup, grantOption);
                // publicGroup, cached before the query, takes the place of isPublic() here.
                view1.setIdentity(name, owner);
                view1.initializeSelectRevoke(selectRevoke);
                view1.initializeInsertRevoke(insertRevoke);
                view1.initializeDeleteRevoke(deleteRevoke);
                view1.initializeUpdateRevoke(updateRevoke);
                view1.initializeDecryptRevoke(decryptRevoke);
                view1.setChoiceOfCol(view);
                _viewPermissionList.addElement(view1);
            }
            // procedures/triggers
            else if (getRSet().getColumnString(3).compareTo("P") == 0)
            {
                String name = getRSet().getColumnString(1);
                String owner = getRSet().getColumnString(5);

                // construct new procedure holder
                int revoke = 0;
                int grantOption = 0;

                boolean execRevoke = false;
                // Column 10 is the only one read for procedures, setting bit 16.
                if (getRSet().getColumnString(10).length() != 0)
                {
                    if (Integer.parseInt(getRSet().getColumnString(10)) == 1)
                        revoke += 16;
                    else if (Integer.parseInt(getRSet().getColumnString(10)) == 0)
                    {
                        revoke += 16;
                        grantOption += 16;
                    }
                    else if (Integer.parseInt(getRSet().getColumnString(10)) == 2)
                        execRevoke = true;
                }

                // add to procedure list
                ProcedurePermission proc = new ProcedurePermission(revoke, publicGroup, grantOption);
                // Raw masks and the cached publicGroup flag go into the holder, followed by the
                // fixed mask 16.
                proc.setIdentity(name, owner);
                proc.initializeExecuteRevoke(execRevoke);
                proc.setChoiceOfCol(procedure);
                _procedurePermissionList.addElement(proc);
            }
            // extended stored procedure
            else if (getRSet().getColumnString(3).compareTo("XP") == 0)
            {
                String name = getRSet().getColumnString(1);
                String owner = getRSet().getColumnString(5);

                // construct new procedure holder
                int revoke = 0;
                int grantOption = 0;

                boolean execRevoke = false;
                // Extended procedures share column 10 and bit 16 with procedures but land in the
                // ESP list.
                if (getRSet().getColumnString(10).length() != 0)
                {
                    if (Integer.parseInt(getRSet().getColumnString(10)) == 1)
                        revoke += 16;
                    else if (Integer.parseInt(getRSet().getColumnString(10)) == 0)
                    {
                        revoke += 16;
                        grantOption += 16;
                    }
                    else if (Integer.parseInt(getRSet().getColumnString(10)) == 2)
                        execRevoke = true;
                }

                // add to extended stored procedure list
                ESPPermission proc = new ESPPermission(revoke, publicGroup, grantOption);
                // Same construction order as for procedures: identity, execute revoke flag, then
                // mask.
                proc.setIdentity(name, owner);
                proc.initializeExecuteRevoke(execRevoke);
                proc.setChoiceOfCol(esp);
                _espPermissionList.addElement(proc);

            }
            // encryption key
            else if (getRSet().getColumnString(3).compareTo("EK") == 0)
            {
                String name = getRSet().getColumnString(1);
                String owner = getRSet().getColumnString(5);

                // construct new encryption key holder
                int revoke = 0;
                int grantOption = 0;

                boolean selectRevoke = false;
                // Encryption keys take select from column 6 into bit 1 and column 12 into bit 64,
                // nothing else.
                if (getRSet().getColumnString(6).length() != 0)
                {
                    if (Integer.parseInt(getRSet().getColumnString(6)) == 1)
                        revoke += 1;
                    else if (Integer.parseInt(getRSet().getColumnString(6)) == 0)
                    {
                        revoke += 1;
                        grantOption += 1;
                    }
                    else if (Integer.parseInt(getRSet().getColumnString(6)) == 2)
                        selectRevoke = true;
                }

                boolean alterencryptionkeyRevoke = false;
              // Column 12 holds the action found through spt_values by name, decoded with the same
              // 0, 1 and 2 rule.
              if (getRSet().getColumnString(12).length() != 0)
              {
                  if (Integer.parseInt(getRSet().getColumnString(12)) == 1)
                      revoke += 64;
                  else if (Integer.parseInt(getRSet().getColumnString(12)) == 0)
                  {
                      revoke += 64;
                      grantOption += 64;
                  }
                  else if (Integer.parseInt(getRSet().getColumnString(12)) == 2)
                      alterencryptionkeyRevoke = true;

              }

               // add to encryption key list
                EncryptionKeyPermission encryptionkey = new EncryptionKeyPermission(revoke, isPublic(), grantOption);
                // The key holder gets raw masks, a fresh isPublic() result and the fixed mask 65.
                encryptionkey.setIdentity(name, owner);
                encryptionkey.initializeSelectRevoke(selectRevoke);
                encryptionkey.initializeAlterEncryptionKeyRevoke(alterencryptionkeyRevoke);
                encryptionkey.setChoiceOfCol(encryptionKey);
                _encryptionKeyPermissionList.addElement(encryptionkey);
            }

        }
        // The result set is closed after all rows have been sorted into this group's five lists.
        getRSet().close();
    }

    /**
     * Retrieves group table permission list.
     * @return Vector of group's table permission list.
     */
    public Vector getTableGroupPermissionList() {
        // Returns the field itself, not a copy: a caller that changes it changes this object's
        // list, while the next setGroupPermissionLists swaps in a new Vector and leaves this one
        // alone.
        return _tableGroupPermissionList;
    }


    /**
     * Retrieves group stored procedures permission list.
     * @return Vector of group's procedures permission list.
     */
    public Vector getProcedureGroupPermissionList() {
        // Same live field as the table getter, replaced on each setGroupPermissionLists call.
        return _procedureGroupPermissionList;
    }


    /**
     * Retrieves group view permission list.
     * @return Vector of group's view permission list.
     */
    public Vector getViewGroupPermissionList() {
        // Live field; its holders carry the view mask 15 or 143 from the last fill.
        return _viewGroupPermissionList;
    }


    /**
     * Live field of ESP holders for public, empty until setGroupPermissionLists runs.
     */
    public Vector getEspGroupPermissionList() {
            return _espGroupPermissionList;
    }


    /**
     * Live field of encryption key holders for public, each with mask 65.
     */
    public Vector getEncryptionKeyGroupPermissionList() {
            return _encryptionKeyGroupPermissionList;
    }


    /**
     * Retrieves table permission list.
     * @return Vector of table permission list.
     */
    public Vector getTablePermissionList() {
        // Returns this group's own table holders as the live field, empty until
        // setPermissionLists(boolean) runs and replaced on each call.
        return _tablePermissionList;
    }


    /**
     * Retrieves procedure permission list.
     * @return Vector of procedure permission list.
     */
    public Vector getProcedurePermissionList() {
        // Live field, replaced rather than cleared by setPermissionLists(boolean).
        return _procedurePermissionList;
    }


    /**
     * Retrieves view permission list.
     * @return Vector of view permission list.
     */
    public Vector getViewPermissionList() {
        // Live field of view holders built with raw, unmasked bits.
        return _viewPermissionList;
    }


    /**
     * Live field of this group's ESP holders.
     */
    public Vector getEspPermissionList() {
            return _espPermissionList;
    }


    /**
     * Live field of this group's encryption key holders.
     */
    public Vector getEncryptionKeyPermissionList() {
            return _encryptionKeyPermissionList;
    }


    /**
     * Empty until setPermissionLists(String, String, int) runs; afterwards it holds one holder per
     * column of the last table loaded, in the order the column query returned them.
     */
    public Vector getColumnGroupPermissionList() {
        return _columnGroupPermissionList;
    }


    /**
     * Public counterpart of the column list above, filled in the same loop and masked through
     * getState.
     */
    public Vector getColumnPublicPermissionList() {
        return _columnPublicPermissionList;
    }


    /**
     * Builds the database-wide command holder for this group. The mask starts at 63, which is
     * 1|2|4|8|16|32 for create database, default, procedure, rule, table and view; extended
     * notation adds 64 for create encryption key. Outside master bit 1 is dropped, so the four
     * outcomes are 127 and 126 with extended notation, 63 and 62 without.
     */
    public void setGroupCommand(boolean extendedNotation) throws SQLException
    {

        int command = 63;
        if (extendedNotation)
        {
           if (getDatabaseName().equals("master"))
                command = 127;
            else
                command = 126;
        }
         else
             if (getDatabaseName().equals("master"))
                 command = 63;
             else
                 command = 62;


        // revoke collects a bit only for protecttype 1; the flags below record protecttype 2.
        int revoke = 0;
        boolean dbDropRevoke = false;
        boolean defaultRevoke = false;
        boolean procRevoke = false;
        boolean ruleRevoke = false;
        boolean tableRevoke = false;
        boolean viewRevoke = false;
        boolean encryptionKeyRevoke = false;

        // Seven subqueries read the lowest protecttype from sysprotects rows with id=0 for one
        // action each, tied to the outer sysusers row by uid; these fragments use only {0}, the
        // database name.
        String sql = SQLs.getString("select (select min(protecttype) from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=203)", getDatabaseName(), getName());
        sql += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=233)", getDatabaseName(), getName());
        sql += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=222)", getDatabaseName(), getName());
        sql += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=236)", getDatabaseName(), getName());
        sql += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=198)", getDatabaseName(), getName());
        sql += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=207)", getDatabaseName(), getName());
        sql += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=(select number from master..spt_values where name = ''Create Encryption Key'' and type = ''T''))", getDatabaseName(), getName());

        // The outer row is this group's sysusers entry, found by its escaped name, so each
        // subquery sees this group's uid.
        sql += SQLs.getString("  from {0}.dbo.sysusers u where u.name=''{1}'' ", getDatabaseName(), quoteLiteral(getName()));

        // The result set is read row by row and closed before the method returns.
        getRSet().open(sql);

        // Each returned row rebuilds _groupCommand, so with several rows the last one wins, and
        // with none the previous holder, or null, stays in place.
        while (getRSet().getNextRow())
        {
            // create database
            if (getRSet().getColumnString(1).length() != 0)
            {
                // Column 1 feeds bit 1; only protecttype 1 adds the bit, 2 sets dbDropRevoke, and
                // 0 leaves both untouched, unlike the object lists where 0 also sets the bit.
                if (Integer.parseInt(getRSet().getColumnString(1)) == 1)
                    revoke += 1;
                else if (Integer.parseInt(getRSet().getColumnString(1)) == 2)
                    dbDropRevoke = true;
            }
            // create default
            if (getRSet().getColumnString(2).length() != 0)
            {
                // Column 2 feeds bit 2 and column 3 below feeds bit 4, with the same 1 and 2
                // handling.
                if (Integer.parseInt(getRSet().getColumnString(2)) == 1)
                    revoke += 2;
                else if (Integer.parseInt(getRSet().getColumnString(2)) == 2)
                    defaultRevoke = true;
            }
            // create procedure
            if (getRSet().getColumnString(3).length() != 0)
            {
                if (Integer.parseInt(getRSet().getColumnString(3)) == 1)
                    revoke += 4;
                else if (Integer.parseInt(getRSet().getColumnString(3)) == 2)
                    procRevoke = true;
            }
            // create rule
            if (getRSet().getColumnString(4).length() != 0)
            {
                // Column 4 feeds bit 8 and column 5 below feeds bit 16.
                if (Integer.parseInt(getRSet().getColumnString(4)) == 1)
                    revoke += 8;
                else if (Integer.parseInt(getRSet().getColumnString(4)) == 2)
                    ruleRevoke = true;
            }
            // create table
            if (getRSet().getColumnString(5).length() != 0)
            {
                if (Integer.parseInt(getRSet().getColumnString(5)) == 1)
                    revoke += 16;
                else if (Integer.parseInt(getRSet().getColumnString(5)) == 2)
                    tableRevoke = true;
            }
            // create view
            if (getRSet().getColumnString(6).length() != 0)
            {
                // Column 6 feeds bit 32.
                if (Integer.parseInt(getRSet().getColumnString(6)) == 1)
                    revoke += 32;
                else if (Integer.parseInt(getRSet().getColumnString(6)) == 2)
                    viewRevoke = true;
            }

         // create encryption key
            if (getRSet().getColumnString(7).length() != 0)
            {
                // Column 7 feeds bit 64; for example protecttype 1 in columns 1, 5 and 7 gives a
                // mask of 1+16+64 = 81.
                if (Integer.parseInt(getRSet().getColumnString(7)) == 1)
                    revoke += 64;
                else if (Integer.parseInt(getRSet().getColumnString(7)) == 2)
                    encryptionKeyRevoke = true;
            }

            // set group command
            _groupCommand = new GroupCommand(revoke, isPublic());
            // The group holder takes revoke as it is, without getState, and the command mask is
            // applied after all revoke flags.
            _groupCommand.initializeDatabaseRevoke(dbDropRevoke);
            _groupCommand.initializeDefaultRevoke(defaultRevoke);
            _groupCommand.initializeProcedureRevoke(procRevoke);
            _groupCommand.initializeRuleRevoke(ruleRevoke);
            _groupCommand.initializeTableRevoke(tableRevoke);
            _groupCommand.initializeViewRevoke(viewRevoke);
            _groupCommand.initializeCreateEncryptionKeyRevoke(encryptionKeyRevoke);
            _groupCommand.setChoiceOfCol(command);
        }
        getRSet().close();
    }


    /**
     * Sets public command list.
     * @param extendedNotation whether the extended permission notation is used.
     * @throws SQLException
     */
    public void setPublicCommand(boolean extendedNotation) throws SQLException
    {
        // Picks among 127, 126, 63 and 62 exactly as setGroupCommand does.
        int command = 63;

        if (extendedNotation)
        {
           if (getDatabaseName().equals("master"))
                command = 127;
            else
                command = 126;
        }
        else
            if (getDatabaseName().equals("master"))
                command = 63;
            else
                command = 62;

        // Same accumulators as in setGroupCommand, reset on every call.
        int revoke = 0;
        boolean dbDropRevoke = false;
        boolean defaultRevoke = false;
        boolean procRevoke = false;
        boolean ruleRevoke = false;
        boolean tableRevoke = false;
        boolean viewRevoke = false;
        boolean encryptionKeyRevoke = false;

        // The same seven database-wide subqueries, now for the sysusers row named PUBLIC; the
        // constant needs no escaping.
        String sql = SQLs.getString("select (select min(protecttype) from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=203)", getDatabaseName(), PUBLIC);
        sql += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=233)", getDatabaseName(), PUBLIC);
        sql += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=222)", getDatabaseName(), PUBLIC);
        sql += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=236)", getDatabaseName(), PUBLIC);
        sql += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=198)", getDatabaseName(), PUBLIC);
        sql += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=207)", getDatabaseName(), PUBLIC);
        sql += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=(select number from master..spt_values where name = ''Create Encryption Key'' and type = ''T''))", getDatabaseName(), PUBLIC);
        // PUBLIC fills {1} so the outer row is the public entry whatever this group is called.
        sql += SQLs.getString("  from {0}.dbo.sysusers u where u.name=''{1}'' ", getDatabaseName(), PUBLIC);

        getRSet().open(sql);

        // As in setGroupCommand, each row replaces _publicCommand, and no row leaves it as it was.
        while (getRSet().getNextRow())
        {
            // create database
            if (getRSet().getColumnString(1).length() != 0)
            {
                // Columns 1 to 7 map to bits 1, 2, 4, 8, 16, 32 and 64 as in setGroupCommand, and
                // protecttype 1 is the only value that sets a bit.
                if (Integer.parseInt(getRSet().getColumnString(1)) == 1)
                    revoke += 1;
                else if (Integer.parseInt(getRSet().getColumnString(1)) == 2)
                    dbDropRevoke = true;
            }
            // create default
            if (getRSet().getColumnString(2).length() != 0)
            {
                if (Integer.parseInt(getRSet().getColumnString(2)) == 1)
                    revoke += 2;
                else if (Integer.parseInt(getRSet().getColumnString(2)) == 2)
                    defaultRevoke = true;
            }
            // create procedure
            if (getRSet().getColumnString(3).length() != 0)
            {
                if (Integer.parseInt(getRSet().getColumnString(3)) == 1)
                    revoke += 4;
                else if (Integer.parseInt(getRSet().getColumnString(3)) == 2)
                    procRevoke = true;
            }
            // create rule
            if (getRSet().getColumnString(4).length() != 0)
            {
                if (Integer.parseInt(getRSet().getColumnString(4)) == 1)
                    revoke += 8;
                else if (Integer.parseInt(getRSet().getColumnString(4)) == 2)
                    ruleRevoke = true;
            }
            // create table
            if (getRSet().getColumnString(5).length() != 0)
            {
                if (Integer.parseInt(getRSet().getColumnString(5)) == 1)
                    revoke += 16;
                else if (Integer.parseInt(getRSet().getColumnString(5)) == 2)
                    tableRevoke = true;
            }
            // create view
            if (getRSet().getColumnString(6).length() != 0)
            {
                if (Integer.parseInt(getRSet().getColumnString(6)) == 1)
                    revoke += 32;
                else if (Integer.parseInt(getRSet().getColumnString(6)) == 2)
                    viewRevoke = true;
            }

            // create encryption key
            if (getRSet().getColumnString(7).length() != 0)
            {
                if (Integer.parseInt(getRSet().getColumnString(7)) == 1)
                    revoke += 64;
                else if (Integer.parseInt(getRSet().getColumnString(7)) == 2)
                    encryptionKeyRevoke = true;
            }

            // set public command
            _publicCommand = new PublicCommand(getState(revoke), isPublic());
            // getState has zeroed the mask when this group is public, so viewing public yields a
            // holder with no bits but with its revoke flags.
            _publicCommand.initializeDatabaseRevoke(dbDropRevoke);
            _publicCommand.initializeDefaultRevoke(defaultRevoke);
            _publicCommand.initializeProcedureRevoke(procRevoke);
            _publicCommand.initializeRuleRevoke(ruleRevoke);
            _publicCommand.initializeTableRevoke(tableRevoke);
            _publicCommand.initializeViewRevoke(viewRevoke);

            // The create-encryption-key flag is set last, after the six object-type flags.
            _publicCommand.initializeCreateEncryptionKeyRevoke(encryptionKeyRevoke);


        }
        // The result set is closed whether zero or more rows were read.
        getRSet().close();
    }


    /**
     * Retrieves group command list.
     * @return GroupCommand object.
     */
    public GroupCommand getGroupCommand() {
        // Null until setGroupCommand has read at least one row.
        return _groupCommand;
    }


    /**
     * Retrieves public command list.
     * @return PublicCommand object.
     */
    public PublicCommand getPublicCommand() {
        // Null until setPublicCommand has read at least one row.
        return _publicCommand;
    }


    /**
     * Builds a one-element row in the same shape fillTableList returns.
     */
    public Vector rowByName(String name) {
        Vector row = new Vector();
        row.addElement(name);
        return row;
    }


    /**
     * Builds a row of name and PUBLIC, the same name-then-group shape fillDialogList returns.
     */
    public Vector rowByNamePublic(String name) {
        Vector row = new Vector();
        row.addElement(name);
        row.addElement(PUBLIC);
        return row;
    }


    /**
     * The only attribute is the group name, returned in a String array.
     */
    @Override
    public Object[] getAttributes()
    {
        return new String[]{getName()};
    }


    /**
     * For a group staff in database sales this gives "sales.staff".
     */
    @Override
    public String getFullyQualifiedName()
    {
        return getDatabaseName() + "." + getName();
    }


    /**
     * The display label comes from the ASEUtils resource key DISP_GROUP_TEXT.
     */
    @Override
    public String getDisplayType()
    {
        return ASEUtils.getString("DISP_GROUP_TEXT");
    }

    /**
     * Returns "owner.table" keys for every object of type S or U in this database. A Hashtable
     * keeps no order, so the ORDER BY in the query does not carry over to the enumeration, and two
     * rows with the same owner and name would keep only the later id.
     */
    public Enumeration getTableList() throws SQLException
    {
        // Cleared first so names from an earlier call, perhaps in another database, do not linger.
        _tableHT.clear();
         String sql1 = SQLs.getString("select o.name, o.id, u.name from {0}.dbo.sysobjects o, {0}.dbo.sysusers u where o.type in (''S'',''U'') and u.uid=o.uid order by 1", getDatabaseName());

        getRSet().open(sql1);

        while (getRSet().getNextRow())
        {
            // Column 3 is the owner and column 1 the table name; column 2, the id, is stored as
            // the value.
            _tableHT.put(getRSet().getColumnString(3)+"."+getRSet().getColumnString(1),getRSet().getColumnString(2));
        }

        getRSet().close();

        // The enumeration reads _tableHT itself, which the next call to this method clears.
        return _tableHT.keys();
    }


  /**
   * @return the containing server
   */
    public ServerBO getServerBO()
    {
        // The server is looked up through ContainerViewBO from this object's connection.
        return ContainerViewBO.getServerBO(getConnection());
    }


    /**
     * dbName is resolved against the server found by getServerBO, so it need not be this group's
     * own database.
     */
    public DatabaseBO getDatabaseBO(String dbName)
    {
        return ContainerViewBO.getDatabaseBO(getServerBO(), dbName);
    }




    /**
     * Sets the column permission lists of this group and of public for one table.
     */
    @SuppressWarnings("unused")
  public void setPermissionLists(String tabName, String objectType, int choice) throws SQLException
    {
        // positions in a column permission row
        int owner = 0, grantee = 1, action = 2, privilege = 3, object = 4, columnpos = 5, grantoptionpos = 6;
        // Both column lists are replaced first, so the previous table's holders are gone even if a
        // later query throws.
        _columnGroupPermissionList = new Vector();
        _columnPublicPermissionList = new Vector();

        // Rows for this group and for public are gathered into one Vector, the public rows after
        // the group's, and the loop below tells them apart by grantee; objectType is joined to
        // tabName as its qualifier.
        Vector dbRows = Utility.getColsPermission(_conn, getDatabaseName(), objectType + "." + tabName, getName());
        dbRows.addAll(Utility.getColsPermission(_conn, getDatabaseName(), objectType + "." + tabName, PUBLIC));


        // Column names come from syscolumns for the object_id of database.objectType.tabName; when
        // object_id finds nothing, no rows come back and both lists stay empty.
        String sql1 = SQLs.getString("select name from {0}.dbo.syscolumns where id=object_id(''{1}'')", getDatabaseName(), quoteLiteral(getDatabaseName() + "." + objectType +"."+ tabName));
        getRSet().open(sql1);
        Vector colVec = new Vector();

        while (getRSet().getNextRow())
        {
            colVec.add(getRSet().getColumnString(1));
        }

        getRSet().close();

        // One pair of holders is built per column, so each list ends with exactly as many entries
        // as colVec.
        for (int i=0; i<colVec.size();i++)
        {
            String col = (String)colVec.elementAt(i);

            // Group and public masks and flags start fresh for each column.
            int grant = 0, grantOption = 0;
            boolean selectRevoke = false, updateRevoke = false, referenceRevoke = false, decryptRevoke = false;
            int pGrant = 0, pGrantOption = 0;
            boolean pSelectRev = false, pUpdateRev = false, pReferenceRev = false, pDecryptRev = false;

            // Every permission row is checked against every column, so the work grows as columns
            // times rows.
            for (int j=0;j < dbRows.size();j++)
            {

                Vector aRow = (Vector)dbRows.elementAt(j);

                String rowGrantee = (String)aRow.elementAt(grantee);
                String rowColumn = (String)aRow.elementAt(columnpos);
                String rowOwner = (String)aRow.elementAt(owner);
                String rowAction = (String)aRow.elementAt(action);
                // Boolean.valueOf gives true only for "true" in any case; anything else, including
                // null, reads as false.
                boolean withGrantOption = Boolean.valueOf((String)aRow.elementAt(grantoptionpos));
                String rowPrivilege = (String)aRow.elementAt(privilege);

                // A row applies to this column when it names the column exactly or names "all" in
                // any case, so a single "all" row sets its bit on every column.
                if (rowColumn.equals(col) || rowColumn.equalsIgnoreCase("all"))
                {
                    // this group
                    if (rowGrantee.equals(getName()))
                    {
                        // Select sets bit 1, update 8, references 32 and decrypt 128, the same
                        // bits the table lists use; privilege and action strings are compared
                        // exactly, so only the lower-case forms match.
                        if (rowPrivilege.equals("select"))
                        {
                            if (rowAction.equals("grant"))
                            {
                                // |= keeps repeated rows from counting twice: two select grant
                                // rows still give 1, where += would give 2.
                                grant |= 1;
                                if (withGrantOption)
                                    grantOption |= 1;
                            }
                            else if (rowAction.equals("revoke"))
                                selectRevoke = true;
                        }
                        else if (rowPrivilege.equals("update"))
                        {
                            if (rowAction.equals("grant"))
                            {
                                grant |= 8;
                                if (withGrantOption)
                                    grantOption |= 8;
                            }
                            else if (rowAction.equals("revoke"))
                                updateRevoke = true;
                        }
                        else if (rowPrivilege.equals("references"))
                        {
                            if (rowAction.equals("grant"))
                            {
                                grant |= 32;
                                if (withGrantOption)
                                    grantOption |= 32;
                            }
                            else if (rowAction.equals("revoke"))
                                referenceRevoke = true;
                        }
                        else if (rowPrivilege.equals("decrypt"))
                        {
                            if (rowAction.equals("grant"))
                            {
                                grant |= 128;
                                if (withGrantOption)
                                    grantOption |= 128;
                            }
                            else if (rowAction.equals("revoke"))
                                decryptRevoke = true;
                        }
                    }

                    // public
                    if (rowGrantee.equals(PUBLIC))
                    {
                        // Public rows are decoded with the same privilege-to-bit table into the
                        // p-prefixed accumulators.
                        if (rowPrivilege.equals("select"))
                        {
                            if (rowAction.equals("grant"))
                            {
                                pGrant |= 1;
                                if (withGrantOption)
                                    pGrantOption |= 1;
                            }
                            else if (rowAction.equals("revoke"))
                                pSelectRev = true;
                        }
                        else if (rowPrivilege.equals("update"))
                        {
                            if (rowAction.equals("grant"))
                            {
                                pGrant |= 8;
                                if (withGrantOption)
                                    pGrantOption |= 8;
                            }
                            else if (rowAction.equals("revoke"))
                                pUpdateRev = true;
                        }
                        else if (rowPrivilege.equals("references"))
                        {
                            if (rowAction.equals("grant"))
                            {
                                pGrant |= 32;
                                if (withGrantOption)
                                    pGrantOption |= 32;
                            }
                            else if (rowAction.equals("revoke"))
                                pReferenceRev = true;
                        }
                        else if (rowPrivilege.equals("decrypt"))
                        {
                            if (rowAction.equals("grant"))
                            {
                                pGrant |= 128;
                                if (withGrantOption)
                                    pGrantOption |= 128;
                            }
                            else if (rowAction.equals("revoke"))
                                pDecryptRev = true;
                        }
                    }
                }
            }

            // add to group column list
            ColumnPermission permission = new ColumnPermission(grant, isPublic(), grantOption);
            // The group holder takes grant and grantOption raw, matching
            // setPermissionLists(boolean).
            permission.setIdentity(col, tabName, objectType);
            permission.initializeSelectRevoke(selectRevoke);
            permission.initializeUpdateRevoke(updateRevoke);
            permission.initializeReferenceRevoke(referenceRevoke);
            permission.initializeDecryptRevoke(decryptRevoke);
            _columnGroupPermissionList.addElement(permission);

            // add to public column list
            ColumnPermission publicPermission = new ColumnPermission(getState(pGrant), isPublic(), getState(pGrantOption));
            // The public holder's masks pass through getState, so they are zero while this group
            // is public; for any other group a column with public select granted with grant option
            // gets 1 and 1.
            publicPermission.setIdentity(col, tabName, objectType);
            publicPermission.initializeSelectRevoke(pSelectRev);
            publicPermission.initializeUpdateRevoke(pUpdateRev);
            publicPermission.initializeReferenceRevoke(pReferenceRev);
            publicPermission.initializeDecryptRevoke(pDecryptRev);
            _columnPublicPermissionList.addElement(publicPermission);
        }
    }


    private static String quoteLiteral(String value)
    {
        // Doubles each single quote, so x'y becomes x''y and stays one string inside a quoted SQL
        // literal; null passes through as null.
        return value == null ? null : value.replace("'", "''");
    }
}

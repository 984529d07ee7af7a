package com.sybase.aseplugin.sql;

/**
 * SQL query and statement templates for databases, temporary databases,
 * temporary database groups, foreign keys and dbcc commands.
 */
public final class SQLs {
    /**
     * Every template here is written in java.text.MessageFormat pattern form: {n} is filled by
     * argument n and each doubled quote '' turns into one quote in the SQL sent. Arguments are
     * spliced in as plain text, so names and fragments must already be valid SQL at their spot.
     */
    public final static String DD_BACKUP_PASSWD = " passwd = ";

    /**
     * {0} is a remote server name. The empty database and owner parts of server...proc leave both
     * to the remote side's defaults.
     */
    public final static String IS_REMOTE_SERVER_UP = "exec {0}...sp_who";

    /**
     * Database-level dbcc commands take {0} as a bare name; the table-level ones from
     * DBCC_CHECKTABLE on wrap it in quotes. Option arguments such as {1} and {2} are inserted
     * unquoted.
     */
    public final static String DBCC_CHECKDB = "dbcc checkdb ({0})";

    public final static String DBCC_CHECKDB_IGNORE = "dbcc checkdb ({0}, skip_ncindex)";

    public final static String DBCC_CHECKCATALOG = "dbcc checkcatalog ({0})";

    public final static String DBCC_CHECKALLOC = "dbcc checkalloc ({0}, {1})";

    public final static String DBCC_DBREPAIR = "dbcc dbrepair ({0}, dropdb)";

    public final static String DBCC_CHECKTABLE = "dbcc checktable(''{0}'')";

    public final static String DBCC_CHECKTABLE_SKIP = "dbcc checktable(''{0}'', skip_ncindex)";

    public final static String DBCC_TABLE_ALLOC = "dbcc tablealloc(''{0}'', {1}, {2})";

    public final static String DBCC_REINDEX = "dbcc reindex(''{0}'')";

    public final static String DBCC_FIX_TEXT = "dbcc fix_text(''{0}'')";

    public final static String DBCC_INDEX_ALLOC = "dbcc indexalloc(''{0}'', {1}, {2}, {3})";

    /**
     * {0} is the database holding the constraint; it serves as the catalog prefix and as the
     * referenced database when pmrydbname is null. Joining sysdatabases on that name supplies the
     * dbid that object_name needs for the referenced table. {1} is a numeric table id, left
     * unquoted.
     */
    public final static String FOREIGNKEY_OPEN_QUERY = 
            "select fk_name = O.name, " 
            + "creator_name = U.name, " 
            + "ref_db_name = isnull(R.pmrydbname, ''{0}''), "
            + "ref_table_id = R.reftabid, "
            + "ref_table_name = object_name(R.reftabid, M.dbid), "
            + "creation_date = O.crdate, "
            + "object_id = O.id "
            + "from {0}.dbo.sysobjects O, "
            + "{0}.dbo.sysreferences R, " 
            + "{0}.dbo.sysusers U, "
            + "master.dbo.sysdatabases M "
            + "where O.type = ''RI'' "
            + "and O.uid = U.uid " 
            + " and O.id = R.constrid "
            + "and R.tableid = {1} "
            + "and M.name = isnull(R.pmrydbname, ''{0}'')" ;

    /**
     * {1} and {2} sit between two "and" clauses, so each must be empty or a whole condition
     * starting with "and". Distinct collapses a table that has several qualifying indexes into one
     * row, and "order by 1" sorts by table_name.
     */
    public static final String SELECT_PRIMARY_TABLES = "select distinct "
            + "table_name=O.name, owner_name=U.name, creation_date=O.crdate, "
            + "table_object_id=O.id, sysstat2, table_object_type=convert(char(1), O.type), "
            + "remote_object='''', remote_object_type=''table'' "
            + "from {0}.dbo.sysobjects O, {0}.dbo.sysusers U, "
            + "{0}.dbo.sysindexes I where O.uid = U.uid " + "and O.id = I.id "
            + "{1} {2} "
            + "and I.indid between 1 and 254 "
            + "and ((I.status & 2048) = 2048 "
            + "or ((I.status & 2) = 2 and (I.status & 2048) != 2048)) "
            + "order by 1";

    /**
     * {0}.{1}.{2} and {5}.{6}.{7} are database.owner.table. {4} and {8} are comma-separated column
     * lists paired by position, so they must have the same count and order.
     */
    public final static String CREATE_FK_QUERY =
         "alter table {0}.{1}.{2} add constraint {3}"
              + " foreign key ({4})"
              + " references {5}.{6}.{7}"
              + " ({8})";

    public final static String REMOVE_FK_QUERY =
         "alter table {0}.{1}.{2}"
               + " drop constraint {3}";

    public final static String FOREIGNKEY_EXIST_QUERY = 
            "select fk_name = O.name "
            + "from {0}.dbo.sysobjects O, "
            + "{0}.dbo.sysreferences R "
            + "where O.type = ''RI''"
            + " and O.id = R.constrid" 
            + " and O.name = ''{1}''"; 
    
    /**
     * The result is read by position: columns 1 to 16 are the referencing columns, 17 to 32 the
     * referenced ones, 33 pmrydbname, 34 the referenced table name, 35 the constraint name. {1} is
     * a numeric table id and {2} the constraint name.
     */
    public final static String FOREIGN_KEY_CONSTRAINTS_OF_TABLE_QUERY = "select " +
    		                  "col_name(tableid,fokey1,frgndbid), " +        
                              "col_name(tableid,fokey2,frgndbid), " +
                              "col_name(tableid,fokey3,frgndbid), " +
                              "col_name(tableid,fokey4,frgndbid), " +
                              "col_name(tableid,fokey5,frgndbid), " +
                              "col_name(tableid,fokey6,frgndbid), " +
                              "col_name(tableid,fokey7,frgndbid), " +
                              "col_name(tableid,fokey8,frgndbid), " +
                              "col_name(tableid,fokey9,frgndbid), " +
                              "col_name(tableid,fokey10,frgndbid), " +
                              "col_name(tableid,fokey11,frgndbid), " +
                              "col_name(tableid,fokey12,frgndbid), " +
                              "col_name(tableid,fokey13,frgndbid), " +
                              "col_name(tableid,fokey14,frgndbid), " +
                              "col_name(tableid,fokey15,frgndbid), " +
                              "col_name(tableid,fokey16,frgndbid), " +    
                              "col_name(reftabid,refkey1,pmrydbid), " +
                              "col_name(reftabid,refkey2,pmrydbid), " +
                              "col_name(reftabid,refkey3,pmrydbid), " +
                              "col_name(reftabid,refkey4,pmrydbid), " +
                              "col_name(reftabid,refkey5,pmrydbid), " +
                              "col_name(reftabid,refkey6,pmrydbid), " +
                              "col_name(reftabid,refkey7,pmrydbid), " +
                              "col_name(reftabid,refkey8,pmrydbid), " +
                              "col_name(reftabid,refkey9,pmrydbid), " +
                              "col_name(reftabid,refkey10,pmrydbid), " +
                              "col_name(reftabid,refkey11,pmrydbid), " +
                              "col_name(reftabid,refkey12,pmrydbid), " +       
                              "col_name(reftabid,refkey13,pmrydbid), " +                            
                              "col_name(reftabid,refkey14,pmrydbid), " +                            
                              "col_name(reftabid,refkey15,pmrydbid), " +                            
                              "col_name(reftabid,refkey16,pmrydbid), " +           
                              "pmrydbname, " +
                              "object_name(reftabid), " +
                              "object_name(constrid,frgndbid) " +    
                              "from {0}.dbo.sysreferences " +
                              "where tableid={1}" + " and object_name(constrid,frgndbid)=''{2}''";
    
    /**
     * Same columns as DBS_OPEN_QUERY, but each fragment's device is found by its page range
     * (u.vstart to u.vstart + u.size - 1 inside e.low..e.high) instead of vdevno. {1} must be the
     * text null or not null, since it follows "is"; {2} is an order by column name or position.
     */
    public final static String DBS_OPEN_QUERY_PRE150 = "select " + 
            "DBName = d.name, " + 
            "Owner = l.name, " +
            "DBID = d.dbid, " +
            "CreateDate = d.crdate, " +
            "Status = d.status, " +
            "Status2 = d.status2, " +
            "Status3 = isnull(d.status3,0), " +
            "Size = sum(convert(int,round(v.low * (convert(float, u.size)/1048576), 0))), " +
            "remDB_location = d.def_remote_loc " +
            "from " +
            "master.dbo.sysdatabases d, " +
            "master.dbo.sysusages u, " +
            "master.dbo.spt_values v, " +
            "master.dbo.sysdevices e, " +
            "master.dbo.syslogins l " +
            "where d.suid = l.suid " +
            "and d.name != ''tempdb'' and d.status3 & 256 != 256 and (d.status3 & 4194304) != 4194304 " +
            "and d.dbid = u.dbid and e.low <= u.vstart and e.high >= u.size + u.vstart - 1 " +
            "and e.status & 2 = 2 and v.type = ''E'' and v.number = 1 and d.name like ''{0}'' " +
            "and d.def_remote_loc is {1} group by d.name, l.name order by {2}";
    
    /**
     * Size is v.low × u.size / 1048576 megabytes per sysusages row, e.g. 2048 × 51200 / 1048576 =
     * 100. Rounding happens per row before the sum, so two 200-page fragments (0.39 MB each) total
     * 0 here, while ARCHIVE_DBS_OPEN_QUERY sums first and reports 1. Devices are matched on
     * vdevno.
     */
    public final static String DBS_OPEN_QUERY = "select " + 
            "DBName = d.name, " + 
            "Owner = l.name, " +
            "DBID = d.dbid, " +
            "CreateDate = d.crdate, " +
            "Status = d.status, " +
            "Status2 = d.status2, " +
            "Status3 = isnull(d.status3,0), " +
            "Size = sum(convert(int,round(v.low * (convert(float, u.size)/1048576), 0))), " +
            "remDB_location = d.def_remote_loc " +
            "from " +
            "master.dbo.sysdatabases d, " +
            "master.dbo.sysusages u, " +
            "master.dbo.spt_values v, " +
            "master.dbo.sysdevices e, " +
            "master.dbo.syslogins l " +
            "where d.suid = l.suid " +
            "and d.name != ''tempdb'' and d.status3 & 256 != 256 and (d.status3 & 4194304) != 4194304 " +
            "and d.dbid = u.dbid " +
            "and e.vdevno = u.vdevno " +
            "and e.status & 2 = 2 and v.type = ''E'' and v.number = 1 and d.name like ''{0}'' " +
            "and d.def_remote_loc is {1} group by d.name, l.name order by {2}";
    public final static String DATABASE_DURABILITY_QUERY = "select durability from master.dbo.sysdatabases where name = ''{0}''";
    
    /**
     * Requires status4 bit 4096, has no device status filter and does not exclude tempdb by name.
     * {0} is the like pattern and {1} the order.
     */
    public final static String IM_DBS_OPEN_QUERY = "select " + 
            "DBName = d.name, " + 
            "Owner = l.name, " +
            "DBID = d.dbid, " +
            "CreateDate = d.crdate, " +
            "Status = d.status, " +
            "Status2 = d.status2, " +
            "Status3 = isnull(d.status3,0), " +
            "Size = sum(convert(int,round(v.low * (convert(float, u.size)/1048576), 0))), " +
            "remDB_location = d.def_remote_loc " +
            "from " +
            "master.dbo.sysdatabases d, " +
            "master.dbo.sysusages u, " +
            "master.dbo.spt_values v, " +
            "master.dbo.sysdevices e, " +
            "master.dbo.syslogins l " +
            "where d.suid = l.suid " +
            "and d.status3 & 256 != 256 and (d.status3 & 4194304) != 4194304 " +
            "and d.status4 & 4096 = 4096 " +
            "and d.dbid = u.dbid " +
            "and e.vdevno = u.vdevno " +
            "and v.type = ''E'' and v.number = 1 and d.name like ''{0}'' " +
            "group by d.name, l.name order by {1}";

    /**
     * Like DBS_OPEN_QUERY_PRE150 without the status3 and tempdb filters, so those databases are
     * listed as well.
     */
    public final static String DBS_OPEN_QUERY_WITH_TEMPDB = "select " +
            "DBName = d.name, " +
            "Owner = l.name, " +
            "DBID = d.dbid, " +
            "CreateDate = d.crdate, " +
            "Status = d.status, " +
            "Status2 = d.status2, " +
            "Status3 = isnull(d.status3,0), " +
            "Size = sum(convert(int,round(v.low * (convert(float, u.size)/1048576), 0))), " +
            "remDB_location = d.def_remote_loc " +
            "from " +
            "master.dbo.sysdatabases d, " +
            "master.dbo.sysusages u, " +
            "master.dbo.spt_values v, " +
            "master.dbo.sysdevices e, " +
            "master.dbo.syslogins l " +
            "where d.suid = l.suid " +
            "and d.dbid = u.dbid and e.low <= u.vstart and e.high >= u.size + u.vstart - 1 " +
            "and e.status & 2 = 2 and v.type = ''E'' and v.number = 1 and d.name like ''{0}'' " +
            "and d.def_remote_loc is {1} group by d.name, l.name order by {2}";

    /**
     * Columns are read by position; 12 and 13 repeat crdate and dumptrdate from 3 and 4, and 14 is
     * def_remote_loc. {0} is used both as a database prefix and as a quoted name. Each scalar
     * subquery must return at most one row or the statement fails.
     */
    public final static String DATABASE_REFRESH = 
     "select dbid, "
     + "(select name from master.dbo.syslogins where suid = a.suid), "
     + "convert(datetime, crdate), "
     + "convert(datetime, dumptrdate), "
     + "(select char_value from master.dbo.sysattributes b where object_type = ''D'' and object = a.dbid and b.class = 3), "
     + "status, status2, "
     + "(select name from {0}.dbo.sysusers where name = ''guest''), "
     + "(select char_value from {0}.dbo.sysattributes b, {0}.dbo.sysobjects c where c.id = b.object and object_type = ''T'' and char_value != null and name = ''syslogs''), "
     + "(select int_value from {0}.dbo.sysattributes b, {0}.dbo.sysobjects c where c.id = b.object and object_type = ''T'' and char_value = null and name = ''syslogs''), "
     + "(select name from {0}.dbo.syssegments s, {0}.dbo.systhresholds t where s.segment = t.segment and convert( bit, t.status & 1 ) = 1), "
     + "convert(datetime, crdate), "
     + "convert(datetime, dumptrdate), "
     + "a.def_remote_loc "
     + "from master.dbo.sysdatabases a "
     + "where a.name = ''{0}'' ";

     /**
      * Keeps only databases with status3 bit 4194304, the bit the DBS_OPEN queries exclude.
      * Devices must match on both page range and vdevno.
      */
     public final static String ARCHIVE_DBS_OPEN_QUERY = "select " + 
     "DBName = d.name, " + 
     "Owner = l.name, " +
     "DBID = d.dbid, " +
     "CreateDate = convert(datetime, d.crdate), " +
     "Status = d.status, " +
     "Status2 = d.status2, " +
     "Status3 = isnull(d.status3,0), " +
     "Size = convert (int, round(sum(v.low * (convert(float, u.size)/1048576)),0)), " +
     "remDB_location = d.def_remote_loc " +
     "from  master.dbo.sysdatabases d, " +
     "master.dbo.sysusages u, " +
     "master.dbo.spt_values v, " +
     "master.dbo.sysdevices e, " +
     "master.dbo.syslogins l " +
     "where d.suid = l.suid " +
     "and d.name != ''tempdb'' and (d.status3 & 4194304) = 4194304 " +
     "and d.dbid = u.dbid and e.low <= u.vstart and e.high >= u.size + u.vstart - 1 " +
     "and e.vdevno = u.vdevno " +
     "and e.status & 2 = 2 and v.type = ''E'' and v.number = 1 and d.name like ''{0}'' " +
     "and d.def_remote_loc is {1}  group by d.name, l.name order by {2}";
      
     /**
      * Only databases that have an attribute 0, type D row in sysattributes are returned; its
      * char_value is the last column.
      */
     public final static String ARCHIVE_DATABASE_REFRESH = 
         "select d.dbid, "
         + "(select name from master.dbo.syslogins where suid = d.suid), "
         + "convert(datetime, crdate),  "
         + "d.status, d.status2, d.status3, "
         + "(select name from {0}.dbo.sysusers where name = ''guest''), "
         + "(select char_value from {0}.dbo.sysattributes b, {0}.dbo.sysobjects c where c.id = b.object and object_type = ''T'' and char_value != null and name = ''syslogs''),  "
         + "convert(datetime, crdate), "
         + "a.char_value "
         + "from master.dbo.sysattributes a, master.dbo.sysdatabases d "
         + "where a.attribute = 0 and a.object = d.dbid and a.object_type = ''D''" 
         + "and d.name = ''{0}'' "; 
     
    
    /**
     * {3} is a status3 bit mask, and a database with any of its bits set is left out, so a mask of
     * 0 leaves nothing out. {0} is the like pattern, {1} null or not null, {2} the order.
     */
    public final static String DBS_OPEN_SDC_QUERY = "select " +
            "DBName = d.name, " +
            "Owner = l.name, " +
            "DBID = d.dbid, " +
            "CreateDate = convert(datetime, d.crdate), " +
            "Status = d.status, " +
            "Status2 = d.status2, " +
            "Status3 = isnull(d.status3,0), " +
            "Size = sum(convert(int,round(v.low * (convert(float, u.size)/1048576), 0))), " +
            "remDB_location = d.def_remote_loc " +
            "from " +
            "master.dbo.sysdatabases d, " +
            "master.dbo.sysusages u, " +
            "master.dbo.spt_values v, " +
            "master.dbo.sysdevices e, " +
            "master.dbo.syslogins l " +
            "where d.suid = l.suid " +
            "and d.name != ''tempdb'' and d.status3 & {3} = 0 " +
            "and d.dbid = u.dbid " +
            "and e.vdevno = u.vdevno " +
            "and e.status & 2 = 2 and v.type = ''E'' and v.number = 1 and d.name like ''{0}'' " +
            "and d.def_remote_loc is {1} group by d.name, l.name order by {2}";
    
    /**
     * Has no placeholders. The inner join with sysinstances drops databases whose instanceid has
     * no instance row. The \t is only whitespace in the SQL.
     */
    public final static String DBS_OPEN_SDC_LOCAL_QUERY = "select " +
    		"DBName = d.name, " +
    		"Owner = l.name, "+
    		"DBID = d.dbid, " +
    		"InstanceId = d.instanceid, " +
    		"InstanceName = i.name " +
    		"from master.dbo.sysdatabases d, " +
    		"master.dbo.sysinstances i, " +
    		"master.dbo.syslogins l " +
    		"where " +
    		"\td.suid = l.suid " +
    		"and d.instanceid = i.id";
    
    public final static String DATABASE_HAS_GUEST = "select name from {0}.dbo.sysusers where name = ''guest''";
    
    /**
     * The fragments below are appended to DB_CREATE_QUERY or IMDB_CREATE_QUERY; their leading and
     * trailing spaces keep words apart when joined.
     */
    public final static String DB_CREATE_QUERY = "create database {0} ";
    
    public final static String IMDB_CREATE_QUERY = "create inmemory database {0} ";
    public final static String DB_CREATE_SQLOVERRIDE = " with override ";
    public final static String DB_CREATE_SQLFORLOAD = " for load ";
    public final static String DB_WITH_DURABILITY = " DURABILITY=";
    public final static String DB_WITH_TEMPLATE = " USE {0} AS TEMPLATE ";
    public final static String DB_CREATE_FORPROXYUPDATE = " for proxy_update ";
    public final static String DB_CREATE_WITHDEFAULTLOC = " with default_location=''{0}'' ";
    public final static String DB_CREATE_SQLGUEST = "exec sp_adduser 'guest'";
    public final static String DB_CREATE_ON_DBDEVICE = " on ";
    public final static String DB_CREATE_ON_LOG = " log on ";
    public final static String DB_REMOVE_QUERY = "drop database {0} ";
    public final static String GET_USERNAME_FROM_LOGIN = "select u.name from {0}.dbo.sysusers u, master.dbo.syslogins m where u.suid = m.suid and m.name = ''{1}''";
    /**
     * sysprotects is unqualified, so it reads the connection's current database. {0} is a numeric
     * action code, and a count of 0 means no matching row for the current user.
     */
    public final static String HAS_COMMAND_PERM_QUERY = "select count(action) from sysprotects where uid = user_id() and action = {0}";

    /**
     * The name is matched anywhere inside spt_values names, so a short option name can return
     * several rows.
     */
    public final static String DB_OPTION_STATUS_KEY = "select type, number from master.dbo.spt_values where name like ''%'' + ''{0}'' + ''%''";
    /**
     * System databases are excluded by name, and only rows with durability 1 are kept.
     */
    public final static String TEMPLATE_DBS_OPEN_QUERY = "select name from master.dbo.sysdatabases where (name not in(''master'',''sybsystemdb'',''tempdb'',''sybsystemprocs'',''sybpcidb'',''model'') and durability=1) order by {0}";
    public final static String DATABASE_TEMPLATE_QUERY = "select def_remote_loc from master.dbo.sysdatabases where name=''{0}''";
    
    /**
     * Selects exactly the set the DBS_OPEN queries exclude: status3 bit 256, or the name tempdb.
     * Devices are matched by page range; there is no def_remote_loc filter.
     */
    public final static String TEMP_DBS_OPEN_QUERY_PRE150 = "select " + 
            "DBName = d.name, " + 
            "Owner = l.name, " +
            "DBID = d.dbid, " +
            "CreateDate = d.crdate, " +
            "Status = d.status, " +
            "Status2 = d.status2, " +
            "Status3 = isnull(d.status3,0), " +
            "Size = sum(convert(int,round(v.low * (convert(float, u.size)/1048576), 0))), " +
            "remDB_location = d.def_remote_loc " +
            "from " +
            "master.dbo.sysdatabases d, " +
            "master.dbo.sysusages u, " +
            "master.dbo.spt_values v, " +
            "master.dbo.sysdevices e, " +
            "master.dbo.syslogins l " +
            "where d.suid = l.suid " +
            "and (d.status3 & 256 = 256 or d.name = ''tempdb'') " +
            "and d.dbid = u.dbid and e.low <= u.vstart and e.high >= u.size + u.vstart - 1 " +
            "and e.status & 2 = 2 and v.type = ''E'' and v.number = 1 and d.name like ''{0}'' " +
            "group by d.name, l.name order by {1}";
    
    public final static String TEMP_DBS_OPEN_QUERY = "select " + 
            "DBName = d.name, " + 
            "Owner = l.name, " +
            "DBID = d.dbid, " +
            "CreateDate = d.crdate, " +
            "Status = d.status, " +
            "Status2 = d.status2, " +
            "Status3 = isnull(d.status3,0), " +
            "Size = sum(convert(int,round(v.low * (convert(float, u.size)/1048576), 0))), " +
            "remDB_location = d.def_remote_loc " +
            "from " +
            "master.dbo.sysdatabases d, " +
            "master.dbo.sysusages u, " +
            "master.dbo.spt_values v, " +
            "master.dbo.sysdevices e, " +
            "master.dbo.syslogins l " +
            "where d.suid = l.suid " +
            "and (d.status3 & 256 = 256 or d.name = ''tempdb'') " +
            "and d.dbid = u.dbid " +
            "and e.vdevno = u.vdevno " +
            "and e.status & 2 = 2 " +
            "and v.type = ''E'' and v.number = 1 and d.name like ''{0}'' " +
            "group by d.name, l.name order by {1}";
    
    /**
     * {2} takes the place of the fixed bit 256, and & {2} = {2} requires all of its bits. {3} is a
     * numeric instance id, and tempdb must match it too.
     */
    public final static String TEMP_DBS_OPEN_SDC_QUERY = "select " +
    		"DBName = d.name, " +
            "Owner = l.name, " +
            "DBID = d.dbid, " +
            "CreateDate = convert(datetime, d.crdate), " +
            "Status = d.status, " +
            "Status2 = d.status2, " +
            "Status3 = isnull(d.status3,0), " +
            "Size = sum(convert(int,round(v.low * (convert(float, u.size)/1048576), 0))), " +
            "remDB_location = d.def_remote_loc " +
            "from " +
            "master.dbo.sysdatabases d, " +
            "master.dbo.sysusages u, " +
            "master.dbo.spt_values v, " +
            "master.dbo.sysdevices e, " +
            "master.dbo.syslogins l " +
            "where d.suid = l.suid " +
            "and (d.status3 & {2} = {2} or d.name = ''tempdb'') " +
            "and d.dbid = u.dbid " +
            "and e.vdevno = u.vdevno " +
            "and e.status & 2 = 2 " +
            "and v.type = ''E'' and v.number = 1 and d.name like ''{0}'' " +
            "and d.instanceid = {3} group by d.name, l.name order by {1}";
    
    /**
     * Both status3 bit 256 and status4 bit 4096 are required, and tempdb is not matched by name.
     */
    public final static String IM_TEMP_DBS_OPEN_QUERY = "select " + 
            "DBName = d.name, " + 
            "Owner = l.name, " +
            "DBID = d.dbid, " +
            "CreateDate = d.crdate, " +
            "Status = d.status, " +
            "Status2 = d.status2, " +
            "Status3 = isnull(d.status3,0), " +
            "Size = sum(convert(int,round(v.low * (convert(float, u.size)/1048576), 0))), " +
            "remDB_location = d.def_remote_loc " +
            "from " +
            "master.dbo.sysdatabases d, " +
            "master.dbo.sysusages u, " +
            "master.dbo.spt_values v, " +
            "master.dbo.sysdevices e, " +
            "master.dbo.syslogins l " +
            "where d.suid = l.suid " +
            "and (d.status3 & 256 = 256) " +
            "and (d.status4 & 4096 = 4096) " +
            "and d.dbid = u.dbid " +
            "and e.vdevno = u.vdevno " +
            "and v.type = ''E'' and v.number = 1 and d.name like ''{0}'' " +
            "group by d.name, l.name order by {1}";
    
    public final static String TEMP_DBS_LIST_QUERY = "select name from " +
            "master.dbo.sysdatabases " +
                    "where status3 & 256 = 256 order by {0}";
    
    /**
     * Group rows have class 16, attribute 0 and type GR; int_value is the id that database rows
     * refer to through their object column.
     */
    public final static String TEMP_DBS_GROUPS = "select " +
            "object_cinfo, " +
            "int_value " +
            "from master..sysattributes " +
            "where class = 16 " +
            "and attribute = 0 " +
            "and object_type = ''GR'' " +
            "order by {0} ";
    
    /**
     * a and b are not joined, so every database row pairs with every group row; union without all
     * removes the repeats and adds tempdb even when no group exists.
     */
    public final static String TEMP_DBS_GROUP_LIST = "select a.object_cinfo from " +
    "master.dbo.sysattributes a, " +
    "master.dbo.sysattributes b " +
    "where a.class = 16 " +
    "and b.class = 16 " +
    "and a.object_type = ''D'' " +
    "and b.object_type = ''GR'' union select ''tempdb'' order by {0} ";
    
    /**
     * {1} is the group name and {0} the order. Only databases whose object matches that group's
     * int_value are returned.
     */
    public final static String TEMP_DBS_GROUP_LIST_15X = "select a.object_cinfo from " +
    "master.dbo.sysattributes a, " +
    "master.dbo.sysattributes b " +
    "where a.class = 16 " +
    "and b.class = 16 " +
    "and a.object_type = ''D'' " +
    "and b.object_type = ''GR'' " +
    "and a.object = b.int_value " +
    "and b.object_cinfo = ''{1}'' order by {0} ";
    
    public final static String TEMP_DBS_GROUP_LIST_SDC = "select a.object_cinfo, instance_name(a.object_info2) from " +
    "master.dbo.sysattributes a, " +
    "master.dbo.sysattributes b " +
    "where a.class = 16 " +
    "and a.attribute = 1 " +
    "and b.class = 16 " +
    "and b.attribute = 0 " +
    "and a.object_type = ''D'' " +
    "and b.object_type = ''GR'' " +
    "and a.object = b.int_value " +
    "and b.object_cinfo = ''{1}'' order by {0} ";
    
    /**
     * A database bound to several groups yields one row per group.
     */
    public final static String TEMP_DB_GRP_MEMBERSHIP_QUERY = "select grp.object_cinfo "
        + "from master.dbo.sysattributes grp, master.dbo.sysattributes db "
        + "where db.object_cinfo = ''{0}'' and db.class = 16 and db.attribute = 1 and db.object_type = ''D'' "
        + "and grp.class = 16 and grp.attribute = 0 and grp.object_type = ''GR'' "
        + "and db.object = grp.int_value order by grp.object_cinfo";
    public final static String TEMP_DB_CREATE_QUERY = "create temporary database {0}";
    public final static String TEMP_IM_DB_CREATE_QUERY = "create inmemory temporary database {0}";
    public final static String TEMP_DB_CREATE_SDC_GLOBAL_QUERY = "create global temporary database {0}";
    public final static String TEMP_DB_CREATE_OPTION_LOCAL = " for instance {0}";
    
    /**
     * {0} is the temporary database and {1} the group.
     */
    public final static String TEMP_DB_ADD_GROUP = "exec master..sp_tempdb ''add'', ''{0}'', ''{1}''";
    public final static String TEMP_DB_APPLICATIONS = "select a.object_cinfo"
    		+" from master.dbo.sysattributes a"
    		+" where a.class = 16 "
    		+" and a.char_value = ''{0}'' "
    		+" and a.object_type = ''AP'' order by {1}";
    public final static String TEMP_DB_LOGINS = "select suser_name(object) from master.dbo.sysattributes where class = 16 "
            + "and object_type = ''LG'' "
            + "and char_value = ''{0}'' order by {1}";
    /**
     * Lists logins not bound to group {0}, sorted by name.
     */
    public final static String NOT_TEMPDB_GRP_LOGIN_QUERY = "select l.name from master..syslogins l where name not in " + "(select suser_name(object) from master.dbo.sysattributes "
            + "where class = 16 and object_type = ''LG'' "
            + "and char_value = ''{0}'')"
            + " order by 1";
    public final static String TEMP_DB_UNBIND_APP = "exec master..sp_tempdb ''unbind'', ''ap'', ''{0}'' ";
    public final static String TEMP_DB_UNBIND_ALL = "exec master..sp_tempdb ''unbindall_db'', ''{0}'' ";
    /**
     * Bind arguments: the object kind (ap or lg), {0} its name, DB or GR for the target kind, then
     * {1} the target name.
     */
    public final static String TEMP_DB_BIND_APP = "exec master..sp_tempdb ''bind'', ''ap'', ''{0}'', ''DB'',''{1}'' ";
    public final static String TEMP_DB_GROUP_BIND_APP = "exec master..sp_tempdb ''bind'', ''ap'', ''{0}'', ''GR'',''{1}'' ";
    public final static String TEMP_DB_GROUP_BIND_LOGIN = "exec master..sp_tempdb ''bind'', ''lg'', ''{0}'', ''GR'',''{1}'' ";
    public final static String TEMP_DB_GROUP_REMOVE_DB = "exec master..sp_tempdb ''remove'', ''{0}'', ''{1}''";
    public final static String TEMP_DB_ALL = "select name from master.dbo.sysdatabases where status3 & 256 = 256 order by {0}";
    /**
     * The second column is the instance name from instanceid.
     */
    public final static String TEMP_DB_SDC_ALL = "select name, instance_name(instanceid) from master.dbo.sysdatabases where status3 & 256 = 256 order by {0}";
}

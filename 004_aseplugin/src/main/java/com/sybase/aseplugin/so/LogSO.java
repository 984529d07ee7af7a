/*
 * Turns one line of the server error log into a record of engine, family, process, timestamp,
 * source and message, or takes those values directly from a caller. Lines are cut at fixed
 * character columns. Clustered servers use a layout shifted three columns to the right, which
 * carries an instance id in front. Each parsed message is tested against the owning server's list
 * of regular expressions, and the matching descriptions and a match flag are kept. The record's
 * name is set from its timestamp, and getAttributes gives the fields in table column order.
 */
package com.sybase.aseplugin.so;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LogSO extends ASEBaseItemSO implements DateSorter
{
  private ServerSO _serverSO;
  private String _sdcInstanceId;
  private String _line;
  private String _engId;
  private String _familyId;
  private String _processId;
  private Date _date;
  private String _source;

  private String _message;

  /**
   * Set when an enabled expression finds the message, and also when a line cannot be split into
   * columns, so unparsed lines count as matches.
   */
  private boolean _matchExpression = false;
  private String _description;

  /**
   * Line-parsing constructor; getLine returns text only for records made here, and the other
   * constructors leave it null.
   */
  public LogSO(ServerSO serverSO, String line)
  {
    super(null);
    _serverSO = serverSO;
    // The cluster flag comes from the server, so serverSO must be non-null before any parsing
    // happens.
    if (isCluster())
      _initSDC(line);
    else
      _init(line);

    setDate();
  }

  public LogSO(ServerSO serverSO, String engId, String familyId, String processId, Date logDate, String source, String message)
  {
    _serverSO = serverSO;
    _engId = engId;
    _familyId = familyId;
    _processId = processId;
    _date = logDate;
    _source = source;
    _message = message;
    initExpressions();
    setDate();
  }

  public LogSO(ServerSO serverSO, String instanceId, String engId, String familyId, String processId, Date logDate, String source, String message)
  {
    _serverSO = serverSO;
    _sdcInstanceId = instanceId;
    _engId = engId;
    _familyId = familyId;
    _processId = processId;
    _date = logDate;
    _source = source;
    _message = message;
    initExpressions();
    setDate();
  }

  private void _init(String line) {

    // Version strings are compared as text; from 15.5 on, the first three characters are dropped
    // before the column positions apply, while the cluster layout drops nothing.
    if (getServer().getVersion().compareTo("15.5") >= 0 && line.length() >= 3) {
        line = line.substring(3, line.length());
    }

    _line = line;
    // Anything shorter than 45 characters, or without colons at columns 2 and 8, is kept whole as
    // the message with a null date; no expression matching runs, so the description stays null.
    if ((line.length() < 45) ||
       (line.charAt(2) != ':') ||
       (line.charAt(8) != ':')) {
        _engId = "";
        _familyId = "";
        _processId = "";
        _date = null;
        _source = "";
        _message = line;
        _matchExpression = true;

    } else {

        // Fixed columns: engine 0-1, family 3-7, process 9-13, timestamp 15-36, source 38-44 and
        // message from 46, with one separator character skipped between fields.
        String engId = line.substring(0, 2);
        String familyId = line.substring(3, 8);
        String processId = line.substring(9, 14);
        String logDateS = line.substring(15, 37);
        // If the 22-character timestamp does not parse, the date stays at the moment of parsing
        // rather than becoming null.
        Date logDate = new Date();
        try
        {
          SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd H:mm:ss.SS");
          logDate = sdf.parse(logDateS);
        } catch (ParseException pe) {
        }
        String source = line.substring(38, 45).trim();
        // A line of exactly 45 or 46 characters yields an empty message.
        String msg = line.length() > 46 ? line.substring(46) : "";
        _engId = engId;
        _familyId = familyId;
        _processId = processId;
        _date = logDate;
        _source = source;
        _message = msg;
        initExpressions();
    }

  }

  private void _initSDC(String line) {

    _line = line;

    // Same rules as _init shifted by three: the two-character instance id sits at 0-1, so the
    // colons are expected at 5 and 11 and at least 48 characters are needed.
    if ((line.length() < 48) ||
       (line.charAt(5) != ':') ||
       (line.charAt(11) != ':')) {
        _sdcInstanceId = "";
        _engId = "";
        _familyId = "";
        _processId = "";
        _date = null;
        _source = "";
        _message = line;
        _matchExpression = true;

    } else {

        String instanceId = line.substring(0, 2);
        String engId = line.substring(3, 5);
        String familyId = line.substring(6, 11);
        String processId = line.substring(12, 17);
        String logDateS = line.substring(18, 40);
        Date logDate = new Date();
        try
        {
          SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd H:mm:ss.SS");
          logDate = sdf.parse(logDateS);
        } catch (ParseException pe) {
        }
        String source = line.substring(41, 48).trim();
        String msg = line.length() > 49 ? line.substring(49) : "";
        _sdcInstanceId = instanceId;
        _engId = engId;
        _familyId = familyId;
        _processId = processId;
        _date = logDate;
        _source = source;
        _message = msg;
        initExpressions();
    }

  }


  public boolean isCluster() {return _serverSO.isCluster();}
  public ServerSO getServer() { return _serverSO; }

  public String getLine()
  {
    return _line;
  }

  public Object[] getAttributes()
  {
  // Cluster records insert the instance id right after the message, so column positions depend on
  // the server type.
  if (isCluster()) 
      return new Object[] { getDate(), getSource(), getMessage(), getSDCInstanceId(), getEngineId(), getFamilyId(), getProcessId(), getDescription(), };
  else
      return new Object[] { getDate(), getSource(), getMessage(), getEngineId(), getFamilyId(), getProcessId(), getDescription(), };
  }

  public String getSDCInstanceId() { return _sdcInstanceId; }

  public String getEngineId()
  {
    return _engId;
  }

  public String getFamilyId()
  {
    return _familyId;
  }

  public String getProcessId()
  {
    return _processId;
  }

  public Date getDate()
  {
    return _date;
  }

  /**
   * The format type is ignored.
   */
  public final Date getDate(int formatType)
  {
    return getDate();
  }

  private void setDate()
  {
    // Records without a date get no name from this method.
    if(_date != null)
      setName(_date.toString());
  }

  public String getSource()
  {
    return _source;
  }

  public String getMessage()
  {
    return _message;
  }

  /**
   * Each enabled expression is compiled anew for every record and searched anywhere in the message
   * with find, case-insensitively when ignoreCase is set. Descriptions of all matches are joined
   * in list order, so matches A then B give "A, B", and no match leaves an empty string.
   */
  private void initExpressions()
  {
    ArrayList expressions = _serverSO.getServerLogsExps();
    Pattern p = null;
    _description = "";
    String connector = "";
    for(Iterator exps = expressions.iterator(); exps.hasNext();)
    {
      RegExpression r = (RegExpression)exps.next();
      if(r.enabled)
      {
        p = r.ignoreCase ? Pattern.compile(r.expression, Pattern.CASE_INSENSITIVE) : Pattern.compile(r.expression);
        Matcher m = p.matcher(_message);
        if(m.find())
        {
          _matchExpression = true;
          _description = _description + connector + r.description;
          connector = ", ";
        }
      }
    }
  }

  public String getDescription()
  {
    return _description;
  }

  public boolean hasMatches()
  {
    return _matchExpression;
  }

}

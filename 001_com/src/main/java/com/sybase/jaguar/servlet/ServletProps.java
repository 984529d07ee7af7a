/*
 * Holds the deployment settings of one servlet, either from a bare class name or parsed by
 * readProperties from an array of named Property entries. The timeouts start from the owning
 * JagServletContext and are replaced by any matching property. When the context name is non-empty,
 * the context's session timeout is applied last and replaces any session.timeout property. Init
 * parameters and security role references arrive as encoded strings that Props.convert turns into
 * tables of Properties, and each role link is checked against the context before it is kept.
 */
package com.sybase.jaguar.servlet;

import com.sybase.CORBA.idl.Props;
import com.sybase.jaguar.system.Property;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import javax.servlet.ServletException;

public class ServletProps {

    /**
     * Supplies the default timeouts and the session timeout, resolves role links, and receives the
     * role-reference trace log.
     */
    private JagServletContext _ctx; 

    private String _jspFile;
    private String _classname;
    private String _classes;
    private String _initargs;
    private String _initparamsStr;
    private Hashtable _initparamsTable;
    private boolean _loadAtStartup=false;
    /**
     * Stays -1 unless a load-on-startup property or setLoadOnStartupRank sets it; a
     * load-on-startup property always leaves it at 0 or above.
     */
    private int _loadAtStartupRank=-1;
    private boolean _singleThreaded=false;
    private int _poolSize;			// singlethread.poolSize
    private boolean _sessionAllowed = true; // session.allowed
    /**
     * Stays -1 unless set from the context or from a positive session.timeout property; zero and
     * negative property values are stored as -1.
     */
    private int _sessionTimeout = -1;       // session.timeout
    private int _initTimeout;
    private int _destroyWaitTime = 5;		// destroy wait time
    /**
     * Has one row per security-role-ref, with column 0 holding the reference name and column 1 the
     * role link; it stays null when the properties hold none.
     */
    String [][] _roleRef;

    /**
     * Builds settings for a servlet known only by its class name; apart from the class name, the
     * two timeouts and the session timeout, every field keeps its default.
     */
    protected ServletProps(String clsName, JagServletContext ctx) {
	if(ServletEngine._trace) 
	    JaguarServer.logError("ServletProps()", true);
	_ctx = ctx; 
	_classname = clsName; 
	_initTimeout = _ctx.getInitTimeout();
	_destroyWaitTime = _ctx.getDestroyWaitTime();

	// A context with an empty name supplies no session timeout, so the value stays at -1.
	if (!_ctx.getContextName().equals(""))
	    _sessionTimeout = _ctx.getSessionTimeout(); 
    }

    /**
     * readProperties runs before the context session timeout is applied, so a non-empty context
     * name replaces any session.timeout found in props. A bad role reference makes readProperties
     * throw ServletException out of this constructor.
     */
    protected ServletProps(Property [] props,  JagServletContext ctx) 
	throws ServletException {
	if(ServletEngine._trace) 
	    JaguarServer.logError("ServletProps()", true);
	_ctx = ctx; 
	_initTimeout = _ctx.getInitTimeout();
	_destroyWaitTime = _ctx.getDestroyWaitTime();
	readProperties(props);	
	if (!_ctx.getContextName().equals(""))
	    _sessionTimeout = _ctx.getSessionTimeout(); 
	}

    protected String  getJspFile()      { return _jspFile; }
    protected String  getClassName()            { return _classname; }
    protected String  getClasses()            { return _classes; }
    protected String  getInitArgs()           { return _initargs; }
    protected String  getInitParams()     { return _initparamsStr; }
    protected Hashtable getInitParamsTable()           { return _initparamsTable; }
    protected boolean getLoadAtStartup()        { return _loadAtStartup; }
    protected int     getLoadAtStartupRank()    { return _loadAtStartupRank; }
    protected boolean getSingleThreaded()       { return _singleThreaded; }
    protected int     getPoolSize()             { return _poolSize; }
    protected boolean getSessionAllowed()       { return _sessionAllowed; }
    protected int     getSessionTimeout()       { return _sessionTimeout; }
    protected int     getInitTimeout( ) { return _initTimeout; }
    protected int     getDestroyWaitTime( ) { return _destroyWaitTime; }
    protected void setJavaClasses(String names)  {_classes = names; }
    protected void setInitArgs(Hashtable args)  {_initparamsTable = args; }
    protected void setLoadOnStartupRank(int rank) { _loadAtStartupRank = rank; }

    /**
     * Walks props once and matches each name against fixed keys, skipping unknown names. For a
     * repeated single-value key the later entry wins, while every role-ref entry adds to the list.
     * Role references are collected as they pass validation and are copied into _roleRef after the
     * loop.
     */
    private void readProperties(Property [] props) 
	throws ServletException{
	//Get the properties from the Server.
	String servletName = null;

	if (props == null)
	    return;

        // Vector to store security-role-ref name/link pairs.
        Vector roleRefList = new Vector();

        // Iterate through the list of properties and store the properties.
	for (int i=0; i<props.length; i++){

	    if(ServletEngine._trace) 
		JaguarServer.logError(i + ":" + props[i].name + "=" + 
			       props[i].value, true);
	    
            String prop = props[i].name;
            String val = props[i].value;

            // Set to null if property value is empty.
            if ((val != null) && (val.length()==0))
                val = null; 


	    // The class, classes, jsp-file, init-args, init-param and timeout keys use the normalized
	    // val. The boolean keys read the raw value, and there both null and an empty string give
	    // false.
	    if(prop.equals("com.sybase.jaguar.servlet.java.class")){
		_classname = val; 
		if(ServletEngine._trace) JaguarServer.logError(
				"classname=" + _classname, true);

	    } else if(prop.equals("com.sybase.jaguar.servlet.java.classes")) {
		_classes = val; 
		if(ServletEngine._trace) JaguarServer.logError(
				"classes=" + _classes, true);

	    } else if(prop.equals("com.sybase.jaguar.servlet.jsp-file")){
		    _jspFile = val; 
            	if(ServletEngine._trace) JaguarServer.logError(
				"jspFile=" + _jspFile, true);

	    } else if(prop.equals("com.sybase.jaguar.servlet.init.args")) {
		_initargs = val; 
		if(ServletEngine._trace) JaguarServer.logError(
				"initargs=" + _initargs, true);

	    } else if(prop.equals("com.sybase.jaguar.servlet.init-param")) {
		if(ServletEngine._trace) 
		    JaguarServer.logError(
				"initparamsStr=" + _initparamsStr, true);

		// An empty or missing value clears both the raw string and the parsed table.
		if(null == (_initparamsStr = val))
		    _initparamsTable = null;
		else {
		    _initparamsTable= new Hashtable();
		    // Props.convert yields a Hashtable whose keys are Properties objects, one per
		    // parameter, each holding a name entry and a value entry.
		    Hashtable parsedProps = Props.convert(_initparamsStr);
		    Enumeration keys = parsedProps.keys();
		    while(keys.hasMoreElements()) {
			Properties p = (Properties) keys.nextElement();
			String name = p.getProperty("name");
			// Entries without a usable name are dropped rather than stored under an empty key.
			if(name == null || name.length() == 0)
			    continue;
			String value = p.getProperty("value");
			if(ServletEngine._trace) 
			    JaguarServer.logError(name + "=" + value, true);
			// A parameter with no value is kept with an empty string, so its name still appears in
			// the table.
			if(value == null)
			    value = "";
			_initparamsTable.put(name, value);
		    }
		}

	    } else if(prop.equals("com.sybase.jaguar.servlet.init.at-startup")) {
		_loadAtStartup = 
		    Boolean.valueOf(props[i].value).booleanValue();	   
		if(ServletEngine._trace) JaguarServer.logError(
				"loadAtStartup=" + _loadAtStartup, true);
	    } else if(prop.equals("com.sybase.jaguar.servlet.load-on-startup")) {
                
                // An empty or blank value means load at startup with rank 0; for example, "  "
                // gives 0 while "3" gives 3.
                if (val == null || val.trim().length() <=0) {
                    _loadAtStartupRank = 0; 
                }
                else {
		    _loadAtStartupRank = 
		    ServletEngine.stringToInt(props[i].value, _loadAtStartupRank);	   
		    // Negative numbers are clamped, so "-5" becomes rank 0 and the -1 default never
		    // survives this branch.
		    if ( _loadAtStartupRank < 0 )
			_loadAtStartupRank = 0;
                    
                    if(ServletEngine._trace) 
		        JaguarServer.logError("loadAtStartupRank=" + 
				       _loadAtStartupRank, true);
                }
	    } else if(prop.equals("com.sybase.jaguar.servlet.init.timeout")) {
		_initTimeout = 
		    ServletEngine.stringToInt(val, _initTimeout);	   
				       		   
		if(ServletEngine._trace) JaguarServer.logError(
				"initTimeout=" + _initTimeout, true);

	    } else if(prop.equals("com.sybase.jaguar.servlet.destroy.wait-time")) {
		_destroyWaitTime = 
		    ServletEngine.stringToInt(val, _destroyWaitTime);	   
				       		   
		if(ServletEngine._trace) JaguarServer.logError(
				"destroyWaitTime=" + _destroyWaitTime, true);

	    } else if(prop.equals("com.sybase.jaguar.servlet.singlethread")) {
		_singleThreaded = 
		    Boolean.valueOf(props[i].value).booleanValue();	   
		if(ServletEngine._trace) JaguarServer.logError(
				"singleThreaded=" + _singleThreaded, true);
	    } else if(prop.equals("com.sybase.jaguar.servlet.singlethread.poolsize")) {
		_poolSize = 
		    ServletEngine.stringToInt(props[i].value, _poolSize);	   
		if(ServletEngine._trace) JaguarServer.logError(
				"poolSize=" + _poolSize, true);
	    } else if(prop.equals("com.sybase.jaguar.servlet.session.allowed")) {
		_sessionAllowed = 
		    Boolean.valueOf(props[i].value).booleanValue();	   
		if(ServletEngine._trace) JaguarServer.logError(
				"sessionAllowed=" + _sessionAllowed, true);
	    } else if(prop.equals("com.sybase.jaguar.servlet.session.timeout")) {
		_sessionTimeout = 
		    ServletEngine.stringToInt(props[i].value, _sessionTimeout);	   
		// Zero and negative values collapse to -1; for example, "0" and "-30" both store -1.
		if (_sessionTimeout <= 0)
		    _sessionTimeout = -1;
		
	    } else if(prop.equals("com.sybase.jaguar.servlet.security-role-refs") &&
			props[i].value != null &&
			!props[i].value.equals("")) {

                // Each key of the converted table is a Properties object carrying a name (the role
                // reference) and a link (the role it maps to).
                Hashtable eROleRef = Props.convert(props[i].value);
		Enumeration keysROleRef = 
			eROleRef != null ? eROleRef.keys() : null; 

                while(keysROleRef.hasMoreElements()) {
                        Properties p = (Properties) keysROleRef.nextElement();
                        if (p != null) {
                            String rol[][] = new String[1][2];
                            rol[0][0] = p.getProperty("name");
                            rol[0][1] = p.getProperty("link");
                        
                            // Both halves of the pair are required. The servlet name for the
                            // message is looked up only when needed, by scanning the whole array,
                            // because the name property may come after this entry.
                            if ((rol[0][0] == null) || ((rol[0][1] == null))) {
                                if (servletName == null)
                                    servletName = getServletName(props);

                                throw new ServletException("Servlet: " + servletName + 
					":Security Role Reference/Link " + 
				        "mapping incomplete. " + 
					"role-reference: " + 
                                        (rol[0][0] == null?
						"null":rol[0][0]) + ", " + 
					"role-link: " + 
                                        (rol[0][1] == null?
						"null":rol[0][1]));
                            }

                            // The link must name a role that the context knows; an unknown link
                            // stops the whole read with ServletException.
                            if (_ctx.getJaguarRole(rol[0][1]) == null) {
                                if (servletName == null)
                                    servletName = getServletName(props);

                                throw new ServletException("Servlet: " + servletName + 
					":Security Role Reference/Link " + 
					"incorrectly set. " + 
					"Mapping for role-reference: " +
					rol[0][0] + " to role-link: " + 
					rol[0][1] + " is incorrect. The " +
					"role-link is not defined in this " + 
					"Application/WebApplication.");
                            }

                            roleRefList.addElement(rol);
                        }
                    }
            } else if (prop.equals("com.sybase.jaguar.servlet.name")) {
                    servletName = props[i].value;
            }
	}

        int size = roleRefList.size();
        
        if (size > 0) {
            _roleRef = new String[size][2];

            // Indices match between the Vector and _roleRef, so the reversed loop still keeps the
            // original order.
            for(int i = size - 1; i >= 0 ; i--){
                String rol[][] = (String[][]) roleRefList.elementAt(i);
                _roleRef[i][0] = rol[0][0];
                _roleRef[i][1] = rol[0][1];
            }

            String errorStr = null;
            
            // With security tracing on, the accepted mappings go to the context log as a
            // tab-separated table headed by the servlet name.
            if ((_ctx != null) && _ctx._secTrace) {
                StringBuffer errMsg = new StringBuffer(100);
                errMsg.append("Servlet: ").append(servletName);
                errMsg.append("\nRole Reference\t\t\tRoleLink");
                for(int i=0; i < _roleRef.length; i++) {
                    errMsg.append("\n");
	            errMsg.append(_roleRef[i][0]);
	            errMsg.append("\t\t\t");
                    errMsg.append(_roleRef[i][1]);
                } 
                _ctx.log(errMsg.toString());
            }
        } 
    }


    protected String [][] getRoleRef() {
        return _roleRef;
    } 


    /**
     * Returns the value of the first servlet.name entry, or an empty string when there is none.
     */
    private String getServletName(Property [] props) {
	for (int i=0; i<props.length; i++)
	    if (props[i].name.
		equals("com.sybase.jaguar.servlet.name"))
		return props[i].value;
        return "";
    }

}

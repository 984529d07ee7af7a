/*
 * Gathers the string constants that name entity types, property keys, allowed property values,
 * component types and package kinds for the management classes. JEntity uses several of them
 * directly: METHOD_TYPE enables home-method renaming, SERVER_TYPE, CONNCACHE_TYPE and ROLE_TYPE
 * get a "!" prefix on save, and TYPE_JAVA is the default component type. The class is final, so
 * its protected members cannot be reached through a subclass and are visible only inside this
 * package; the public ones can be used by callers elsewhere. Several keys share a string with
 * another name, so both names address the same property.
 */
package com.sybase.jaguar.management;

/**
 * Holds only constants, with no instance state or behavior.
 */
public final class JFinal {

    protected static final String GLOBAL_STR       = "global";

    /* Management Entity Types */
    protected static final String SERVER_TYPE      = "Server";
    /**
     * JEntity matches entity types with equals, so the spelling, spaces and case must match the
     * stored type exactly, as in "Connection Cache".
     */
    protected static final String HTTPCONFIG_TYPE  = "HTTP Configuration";
    /**
     * One of the three types that JEntity.save sends with the "!" prefix.
     */
    protected static final String CONNCACHE_TYPE   = "Connection Cache";
    protected static final String REGPROCEDURE_TYPE= "Registered Procedure";
    protected static final String PACKAGE_TYPE     = "Package";
    protected static final String COMPONENT_TYPE   = "Component";
    protected static final String INTERFACE_TYPE   = "Interface";
    /**
     * Selects the ejb-prefixed home-method name in JEntity.props and JEntity.save.
     */
    protected static final String METHOD_TYPE      = "Method";
    protected static final String PARAMETER_TYPE   = "Parameter";

    /* Global Shared Propertiy Names */
    protected static final String NAME_PROP           = "NAME";
    /**
     * Property lookups are case-sensitive, so these upper-case keys must be used exactly as
     * written.
     */
    protected static final String PACKAGES_PROP       = "PACKAGES";
    protected static final String COMPONENTS_PROP     = "COMPONENTS";
    protected static final String INTERFACES_PROP     = "INTERFACES";
    protected static final String METHODS_PROP        = "METHODS";
    protected static final String PARAMETERS_PROP     = "PARAMETERS";
    protected static final String HTTPCONFIGS_PROP    = "HTTPCONFIGURATIONS";
    protected static final String CONNCACHES_PROP     = "CONNECTIONCACHES";
    protected static final String REGPROCEDURES_PROP  = "REGISTEREDPROCEDURES"; 
    protected static final String DESCRIPTION_PROP    = "DESCRIPTION";

    /* Server Property Names */
    protected static final String SERVERNAME_PROP     = "SRV_S_SERVERNAME";
    protected static final String CODEBASE_PROP       = "CODEBASE";
    protected static final String JAVADEBUG_PROP      = "JAVADEBUG";
    protected static final String IFILE_PROP          = "SRV_S_IFILE";
    protected static final String LIBDIR_PROP         = "LIBDIR";
    protected static final String PACKAGEPREFIX_PROP  = "PACKAGEPREFIX";
    protected static final String LOGFILE_PROP        = "SRV_S_LOGFILE";
    
    protected static final String CONNECT_EVENT_PROP    = "SRV_CONNECT";
    protected static final String DISCONNECT_EVENT_PROP = "SRV_DISCONNECT";
    protected static final String START_EVENT_PROP      = "SRV_START";
    protected static final String STOP_EVENT_PROP       = "SRV_STOP";
    /**
     * Same string as ATTENTION_EVENT_PROP, so either name reads and writes the same property.
     */
    protected static final String ATTN_EVENT_PROP       = "SRV_ATTENTION";
    protected static final String ERROR_EVENT_PROP      = "ERROR";
    /**
     * These four error keys are public, unlike the event keys around them, so code outside the
     * package can reference them.
     */
    public static final String CS_ERROR_EVENT_PROP     = "ERROR_CSLIB";
    public static final String CT_ERROR_EVENT_PROP     = "ERROR_CTLIB";
    public static final String SRV_ERROR_EVENT_PROP    = "ERROR_SRVLIB";
    public static final String SRV_MESSAGE_EVENT_PROP  = "ERROR_SRVMSG";
    
    protected static final String EXIT_EVENT_PROP       = "EXIT";
    protected static final String INIT_EVENT_PROP       = "INITIALIZATION";
    protected static final String RUN_EVENT_PROP        = "RUN";
    
    protected static final String LANGUAGE_EVENT_PROP   = "SRV_LANGUAGE";

    protected static final String RPC_EVENT_PROP        = "SRV_RPC";
    protected static final String ATTENTION_EVENT_PROP  = "SRV_ATTENTION";
    protected static final String CURSOR_EVENT_PROP     = "SRV_CURSOR";
    protected static final String DYNAMIC_EVENT_PROP    = "SRV_DYNAMIC";
    protected static final String MSG_EVENT_PROP        = "SRV_MSG";
    protected static final String OPTION_EVENT_PROP     = "SRV_OPTION";
    protected static final String BULK_EVENT_PROP       = "SRV_BULK";
    protected static final String MESSAGE_POOL_SIZE_PROP= "SRV_S_MSGPOOL";
    protected static final String MESSAGE_Q_SIZE_PROP   = "SRV_S_NUMMSGQUEUES";
    /**
     * Same string as NETBUFSIZE_PROP, so both constants address one property.
     */
    protected static final String NETWORK_BUFFER_SIZE_PROP="SRV_S_NETBUFSIZE";
    protected static final String APICHK_PROP         ="SRV_S_APICHK";
    protected static final String TRUNCATELOG_PROP    ="SRV_S_TRUNCATELOG";
    protected static final String DISCONNECT_PROP     ="SRV_S_DISCONNECT";
    protected static final String LOGSIZE_PROP        ="SRV_S_LOGSIZE";
    protected static final String MAXCONNECTIONS_PROP ="SRV_S_NUMCONNECTIONS";
    protected static final String MAXTHREADS_PROP     ="SRV_S_NUMTHREADS";
    /**
     * Duplicates NETWORK_BUFFER_SIZE_PROP's value; setting either replaces the other.
     */
    protected static final String NETBUFSIZE_PROP     ="SRV_S_NETBUFSIZE";
    protected static final String NETTRACEFILE_PROP   ="SRV_S_NETTRACEFILE";
    protected static final String STACKSIZE_PROP      ="SRV_S_STACKSIZE";
    protected static final String KEYTAB_PROP         ="SRV_S_SEC_KEYTAB";
    protected static final String PRINCIPAL_PROP      ="SRV_S_SEC_PRINCIPAL";
    protected static final String NATIVEMUTEX_PROP    ="SRV_S_NATIVEMUTEX";
    protected static final String AUTHENTICATION_PROP ="AUTHENTICATION";
    /**
     * Names only the key; the value itself lives in the entity's property set like any other
     * string property.
     */
    protected static final String ADMINPASSWORD_PROP  ="JAGADMIN_PASSWORD";
    protected static final String ATTN_TR_PROP        = "TRACE_SRVATTN";
    protected static final String NETDRIVER_TR_PROP   = "TRACE_NETDRIVER";
    protected static final String NETREQ_TR_PROP      = "TRACE_NETREQ";
    protected static final String TDSDATA_TR_PROP     = "TRACE_SRVDATA";
    protected static final String TDSHDR_TR_PROP      = "TRACE_SRVHDR";

    /* Package Property Names */
    protected static final String TXMODEL_PROP        ="TXMODEL";
    protected static final String PKGTYPELIBPROXYUUID_PROP ="TYPELIBPROXYUUID";

    /* Component Property Names */
    protected static final String DLLNAME_PROP          = "DLLNAME";
    /**
     * JEntity stores its default component type under the longer key
     * com.sybase.jaguar.component.type, not under this one.
     */
    protected static final String COMPONENTTYPE_PROP    = "TYPE";
    protected static final String JAVACLASSNAME_PROP    = "JAVACLASSNAME";
    protected static final String JAVAPACKAGE_PROP      = "JAVAPACKAGE";
    protected static final String JAVATYPENAME_PROP     = "JAVATYPENAME";
    protected static final String JAVASTUBPACKAGE_PROP  = "JAVASTUBPACKAGE";
    protected static final String JAVASTUBCLASSNAME_PROP= "JAVASTUBCLASSNAME";
    protected static final String TXATTRIBUTE_PROP      = "TXATTRIBUTE";
    protected static final String CMPTPROXYUUID_PROP    = "PROXYUUID";
    protected static final String INTFPROXYUUID_PROP    = "INTFPROXYUUID";
    /**
     * Same string as PKGTYPELIBPROXYUUID_PROP; which meaning applies depends only on whose
     * property set is read.
     */
    protected static final String CMPTTYPELIBPROXYUUID_PROP = "TYPELIBPROXYUUID";
    protected static final String PBCLASSNAME_PROP       = "PBCLASSNAME";
    protected static final String PBLIBLIST_PROP         = "PBLIBLIST";
    protected static final String PBAPP_PROP             = "PBAPP";
    protected static final String THREADMODEL_PROP       = "THREAD_MODEL";

    /* Interface Property Names */
    //  None

    /* Method Property Names */
    
    protected static final String NUMPARAMS_PROP        = "NUMBEROFPARAMETERS"; 
    /**
     * Method keys are read from a method entity, whose stored name may carry the ejb prefix
     * described in JEntity.
     */
    protected static final String HASRESULTS_PROP       = "HASRESULTS"; 
    protected static final String RETURNTYPE_PROP       = "RETURNTYPE"; 
 
    /* Parameter Property Names */
    protected static final String PARAMNUM_PROP       =  "NUMBER";
    /**
     * Same string as COMPONENTTYPE_PROP; the entity whose property set is read decides which
     * meaning applies.
     */
    protected static final String PARAMTYPE_PROP      =  "TYPE";
    protected static final String PARAMMODE_PROP      =  "MODE";

    /*	HTTP Configuraion Property Names */
    protected static final String DOMAINNAME_PROP       = "DOMAINNAME";
    /**
     * Keys for an HTTP Configuration entity, matched case-sensitively like every other key.
     */
    protected static final String DOCROOT_PROP          = "DOCUMENTROOT";
    protected static final String DFTFILE_PROP          = "DEFAULTFILE";
    protected static final String KEEPSTATISTICS_PROP   = "KEEPSTATISTICS";
    protected static final String STATFILE_PROP         = "STATFILE";
    protected static final String STATFREQUENCY_PROP    = "STATLOGFREQUENCY";
    protected static final String NUMTHREADS_PROP       = "NUMTHREADS";
    protected static final String MAXNUMTHREADS_PROP    = "MAXNUMTHREADS";
    protected static final String ERRORLOG_PROP         = "ERRORLOG";
    protected static final String REQUESTLOG_PROP       = "REQUESTLOG";
    protected static final String SERVLETLOG_PROP       = "SERVLETLOG";
    protected static final String PROXYLOG_PROP         = "PROXYLOG";
    protected static final String HTTPLOGSIZE_PROP      = "LOGSIZE";
    protected static final String HTTPLOGTRUNCATE_PROP  = "LOGTRUNCATE";
    protected static final String HTTPLOGENABLE_PROP    = "ENABLEREQLOG";

    /* Connection Cache Property Names */
    protected static final String CONNUSERNAME_PROP     = "USERNAME";
    /**
     * Names only the key; the value is kept in the connection cache entity's property set.
     */
    protected static final String CONNPASSWORD_PROP     = "PASSWORD";
    protected static final String REMOTESERVERNAME_PROP = "REMOTESERVER";
    protected static final String SERVICENAME_PROP      = "SERVICENAME";
    protected static final String CONLIBDLL_PROP        = "CONLIBDLL";
    protected static final String CONLIBNAME_PROP       = "CONLIBNAME";
    protected static final String CACHESIZE_PROP        = "CACHESIZE";
    protected static final String CHECKALLOWED_PROP     = "CHECKALLOWED";
    protected static final String CACHEBYNAME_PROP      = "CACHEBYNAME";
 
    /* Registered Procedure Property Names */
    protected static final String SERVERS_PROP          = "SERVERS";
    /**
     * Keys kept in a Registered Procedure entity's property set.
     */
    protected static final String IS_XA_RESOURCE_PROP   = "IS_XA_RESOURCE";
    protected static final String DATABASENAME_PROP     = "DATABASE";
    protected static final String OPEN_STRING_SUFFIX_PROP="OPEN_STRING_SUFFIX";
    protected static final String CLOSE_STRING_PROP     = "CLOSE_STRING";

    /* Pre-Defined Component Types */
    public static final String TYPE_RPC = "cs";
    public static final String TYPE_ACTIVEX  = "com";
    /**
     * TYPE_JAVA is the component type JEntity places in defaultProps, so both new and loaded
     * entities read it when nothing else is stored.
     */
    public static final String TYPE_JAVA     = "java";
    public static final String TYPE_PB = "pb";
    public static final String TYPE_JDBC = "jdbc";
    public static final String TYPE_CPP = "cpp";

    /* Valid Property Values */
    protected static final String TXMODEL_DTC  ="DTC";
    /**
     * Allowed values are compared as exact strings, so case matters.
     */
    protected static final String TXMODEL_1PC  ="1PC";
    protected static final String TXMODEL_OTS  ="OTS";

    protected static final String TXATTR_NOTSUPPORTED ="NOT_SUPPORTED";
    protected static final String TXATTR_SUPPORTED ="SUPPORTED";
    protected static final String TXATTR_REQUIRED ="REQUIRED";
    /**
     * The spelling REQUIRED_NEW is the stored form, and a value must match it exactly to be
     * recognized.
     */
    protected static final String TXATTR_REQUIREDNEW ="REQUIRED_NEW";

    protected static final String TXISO_UNDEFINED  = "undefined";

    /**
     * Each _bound form is a base model name with "_bound" appended, for example "multi" and
     * "multi_bound".
     */
    protected static final String TMODEL_MULTI ="multi";
    protected static final String TMODEL_SINGLE ="single";
    protected static final String TMODEL_PRIVATE ="private";
    protected static final String TMODEL_MULTIBOUND ="multi_bound";
    protected static final String TMODEL_SINGLEBOUND ="single_bound";
    protected static final String TMODEL_PRIVATEBOUND ="private_bound";

    /**
     * Plain string tag "v_1_0", not a number.
     */
    protected static final String VERSION = "v_1_0";

    // Security
    protected static final String ROLE_TYPE			  = "Role";        
    /**
     * ROLE_TYPE above is the third type that JEntity.save sends with the "!" prefix.
     */
    protected static final String ROLES_PROP		  = "ROLES";  
    protected static final String ROLEOWNER_PROP		  = "ROLE_OWNER";
    protected static final String PACKAGEROLEMEMBERSHIPS_PROP ="PACKAGE_ROLE_MEMBERSHIPS";
    protected static final String COMPONENTROLEMEMBERSHIPS_PROP ="COMPONENT_ROLE_MEMBERSHIPS";     
    protected static final String INTERFACEROLEMEMBERSHIPS_PROP ="INTERFACE_ROLE_MEMBERSHIPS";     
    protected static final String METHODROLEMEMBERSHIPS_PROP ="METHOD_ROLE_MEMBERSHIPS";
    protected static final String AUTHORIZEDUSERS_PROP          ="AUTHORIZED_USERS";
    protected static final String AUTHORIZEDGROUPS_PROP      ="AUTHORIZED_GROUPS";
    protected static final String EXCLUDEDUSERS_PROP        ="EXCLUDED_USERS";
    protected static final String EXCLUDEDGROUPS_PROP        ="EXCLUDED_GROUPS";
    protected static final String AUTHORIZEDDIGITALIDS_PROP    ="AUTHORIZED_DIGITALIDS";
    protected static final String EXCLUDEDDIGITALIDS_PROP    ="EXCLUDED_DIGITALIDS";
    protected static final String HASADMINPRIV_PROP = "HAS_ADMIN_PRIV";
    protected static final String VALIDATE_USERS_AND_GROUPS_PROP="VALIDATE_USERS_AND_GROUPS";

    /* Valid EJB specs currently supported */
    public static final String EJB_1_0 = "1.0";
    /**
     * EJB spec versions are strings, not numbers, so compare them with equals.
     */
    public static final String EJB_1_1 = "1.1";

    /* JaguarPackage Types */
    public static final int EJB10_TYPE = 0;
    /**
     * Package kinds are int codes 0 to 3 in declaration order, unlike the string constants
     * elsewhere.
     */
    public static final int JAGUAR_PACKAGE_TYPE = 1;
    public static final int JAGUAR_WEBAPP_TYPE = 2;
    public static final int JAGUAR_APPLICATION_TYPE = 3;

    /* Jaguar EJB Component Type */
    
    public static final String TYPE_EJB  = "ejb";
    /**
     * The stateful and stateful-with-sync names map to one string, as do the two entity kinds, so
     * comparing values cannot separate either pair.
     */
    public static final String TYPE_EJB_STATEFUL  = "JaguarEJB::StatefulSessionBean";
    public static final String TYPE_EJB_STATELESS  = "JaguarEJB::StatelessSessionBean";
    public static final String TYPE_EJB_STATEFUL_SSYNC  = "JaguarEJB::StatefulSessionBean";
    public static final String TYPE_EJB_ENTITYCMP  = "JaguarEJB::EntityBean";
    public static final String TYPE_EJB_ENTITYBMP  = "JaguarEJB::EntityBean";

}

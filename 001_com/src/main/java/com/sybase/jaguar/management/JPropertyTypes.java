/*
 * Holds the string keys for a hierarchical configuration property store, with no methods or logic.
 * There are two families. Most keys are long dotted names: a shared prefix, then a scope segment
 * such as package, component, method, server, listener, webapplication or servlet, then the
 * setting. The short hyphenated keys at the end name the fields inside one entry of a composite
 * setting, such as a single resource reference or error page. Every member is a static final
 * String set from a literal, so each one is a compile-time constant. Such constants are copied
 * into every class that reads them, so changing a value means recompiling those classes too.
 */
package com.sybase.jaguar.management;

/**
 * The class is final and declares only constants, so it is never extended and carries no instance
 * state. Callers reference the fields statically, for example JPropertyTypes.componentName.
 */
public final class JPropertyTypes {
  //Application Properties
  public final static String    description                     = "com.sybase.jaguar.description";
  //EJB Component Properties
  public final static String    pkgTypeLibProxyUUID             = "TYPELIBPROXYUUID";
  /**
   * These pkg keys use the package scope segment, not component, even though they sit under the
   * component heading. A lookup that filters keys by the component segment will not see them.
   */
  public final static String    pkgComponents                   = "com.sybase.jaguar.package.components";
  public final static String    pkgRoleMembership               = "com.sybase.jaguar.package.roles";
  public final static String    pkgName                         = "com.sybase.jaguar.package.name";
  public final static String    pkgDescription                  = "com.sybase.jaguar.package.description";
  public final static String    pkgSecurityRole                 = "com.sybase.jaguar.package.security-roles";
  public final static String    pkgSecurityRoleName             = "com.sybase.jaguar.package.security-role";
  public final static String    pkgApplicationName              = "com.sybase.jaguar.package.application";
  public final static String    controlInterface                = "com.sybase.jaguar.component.control";
  /**
   * The constant is named stateState, but its value ends in stateless. Any code that builds or
   * matches this key as text must use the value shown, not the field name.
   */
  public final static String    stateState                      = "com.sybase.jaguar.component.stateless";
  public final static String    storage                         = "com.sybase.jaguar.component.storage";
  /**
   * The component and method scopes both have iso_level and tx_type keys that differ only in the
   * scope segment. This lets the same setting be stored per component and per method under
   * distinct keys.
   */
  public final static String    componentTxLevel                = "com.sybase.jaguar.component.iso_level";
  public final static String    componentType                   = "com.sybase.jaguar.component.type";
  public final static String    componentName                   = "com.sybase.jaguar.component.name";
  public final static String    componentDescription            = "com.sybase.jaguar.component.description";
  /**
   * componentAutoFailover and componentAutoProfiles share the component.auto prefix, and
   * componentBindObject and componentBindThread share component.bind. A match on such a shared
   * prefix with startsWith picks up both keys.
   */
  public final static String    componentAutoFailover           = "com.sybase.jaguar.component.auto.failover";
  public final static String    componentAutoProfiles           = "com.sybase.jaguar.component.auto.profiles";
  public final static String    componentBindObject             = "com.sybase.jaguar.component.bind.object";
  public final static String    componentBindThread             = "com.sybase.jaguar.component.bind.thread";
  public final static String    componentCLSID                  = "com.sybase.jaguar.component.com.clsid";
  public final static String    componentPROGID                 = "com.sybase.jaguar.component.com.progid";
  public final static String    componentCppClass               = "com.sybase.jaguar.component.cpp.class";
  public final static String    componentCppLibrary             = "com.sybase.jaguar.component.cpp.library";
  public final static String    componentCppMake                = "com.sybase.jaguar.component.cpp.make";
  /**
   * The cs.create and cs.destroy keys differ only in their last segment. Swapping the two
   * constants would silently switch the settings they read, because both are plain strings with no
   * type checking.
   */
  public final static String    componentCSCreate                = "com.sybase.jaguar.component.cs.create";
  public final static String    componentCSDestroy               = "com.sybase.jaguar.component.cs.destroy";
  public final static String    componentFiles                  = "com.sybase.jaguar.component.files";
  public final static String    componentInterfaces             = "com.sybase.jaguar.component.interfaces";
  public final static String    componentJavaClass              = "com.sybase.jaguar.component.java.class";
  public final static String    componentPooling                = "com.sybase.jaguar.component.pooling";
  public final static String    componentPersistantState        = "com.sybase.jaguar.component.ps";
  public final static String    componentService                = "com.sybase.jaguar.component.service";
  public final static String    componentSharing                = "com.sybase.jaguar.component.sharing";
  /**
   * componentState is an exact prefix of componentStateGS and componentStateTC, each of which adds
   * one more dotted segment. Code that checks key.startsWith(componentState) would match all
   * three, so an exact equals test is needed to tell them apart.
   */
  public final static String    componentState                  = "com.sybase.jaguar.component.state";
  public final static String    componentStateGS                = "com.sybase.jaguar.component.state.gs";
  public final static String    componentStateTC                = "com.sybase.jaguar.component.state.tc";
  public final static String    componentThreadSafe             = "com.sybase.jaguar.component.thread.safe";
  public final static String    componentTimeout                = "com.sybase.jaguar.component.timeout";
  /**
   * The value ends in tx_type, the same text as transactionType further down. Appending
   * transactionType to the component scope prefix therefore rebuilds this key, and methodTxType
   * follows the same pattern.
   */
  public final static String    componentTxType                 = "com.sybase.jaguar.component.tx_type";
  public final static String    componentTxControl              = "com.sybase.jaguar.component.tx_control";
  public final static String    componentTxVote                 = "com.sybase.jaguar.component.tx_vote";
  /**
   * componentRole and componentRoles, and componentSecurityRoleRef and componentSecurityRoleRefs,
   * are singular and plural forms that differ by one trailing s. They are separate keys, so
   * reading one never returns a value stored under the other.
   */
  public final static String    componentRole                   = "com.sybase.jaguar.component.role";
  public final static String    componentSecurityRoleRef        = "com.sybase.jaguar.component.security-role-ref";
  public final static String    componentRoles                  = "com.sybase.jaguar.component.roles";
  public final static String    componentSecurityRoleRefs       = "com.sybase.jaguar.component.security-role-refs";
  public final static String    componentCodeset                = "com.sybase.jaguar.component.code.set";
  public final static String    componentPBClassName             = "com.sybase.jaguar.component.pb.class";
  public final static String    componentPBLibList               = "com.sybase.jaguar.component.pb.librarylist";
  public final static String    componentPBApp                  = "com.sybase.jaguar.component.pb.appname";
  /**
   * componentHome and componentEJBHome are distinct keys: one ends in component.home, the other in
   * component.ejb.home. The same split holds for componentRemote and componentEJBRemote.
   */
  public final static String    componentHome                   = "com.sybase.jaguar.component.home";
  public final static String    componentEJBHome                = "com.sybase.jaguar.component.ejb.home";
  /**
   * componentHomeID ends in home.ids. It extends componentHome with one more segment, so a prefix
   * match on componentHome also matches it.
   */
  public final static String    componentHomeID                 = "com.sybase.jaguar.component.home.ids";
  public final static String    componentRemote                 = "com.sybase.jaguar.component.remote";
  public final static String    componentEJBRemote              = "com.sybase.jaguar.component.ejb.remote";
  public final static String    componentBindNaming             = "com.sybase.jaguar.component.bind.naming";
  /**
   * componentEJBPrimKey ends in ejb.key, while componentEJBKeys ends in ejb.keys. The two differ
   * only by the trailing s.
   */
  public final static String    componentEJBPrimKey             = "com.sybase.jaguar.component.ejb.key";
  public final static String    componentReentrant              = "com.sybase.jaguar.component.reentrant";
  public final static String    componentRunAsMode              = "com.sybase.jaguar.component.runasmode";
  public final static String    componentRunAsIdentity          = "com.sybase.jaguar.component.runasidentity";
  public final static String    componentEjbRef                 = "com.sybase.jaguar.component.ejb-ref";
  public final static String    componentEnvEntry               = "com.sybase.jaguar.component.env-entry";
  public final static String    componentResourceRef            = "com.sybase.jaguar.component.resource-ref";
  /**
   * componentModel is a prefix of componentModelVersion. The longer key is the model value plus
   * the segment .version.
   */
  public final static String    componentModelVersion           = "com.sybase.jaguar.component.model.version";
  public final static String    componentModel                  = "com.sybase.jaguar.component.model";
  /**
   * componentMethod and componentMethods differ only by the trailing s. The component.method scope
   * used here is a different text path from the method scope used by the method keys below.
   */
  public final static String    componentMethod                 = "com.sybase.jaguar.component.method";
  public final static String    componentMethods                = "com.sybase.jaguar.component.methods";
  public final static String    componentJavaClasses            = "com.sybase.jaguar.component.java.classes";
  /**
   * componentKey is a prefix of componentKeyField, which adds .field, and componentKeys differs
   * from it by one trailing s. The three must be compared with exact equality.
   */
  public final static String    componentKey                    = "com.sybase.jaguar.component.key";
  public final static String    componentKeyField               = "com.sybase.jaguar.component.key.field";
  public final static String    componentKeys                   = "com.sybase.jaguar.component.keys";
  public final static String    componentEJBKeys                = "com.sybase.jaguar.component.ejb.keys";
  //Method Properties
  public final static String    methodRoles                     = "com.sybase.jaguar.method.roles";
  /**
   * These keys use the top-level method scope directly under the shared prefix, not a segment
   * under component. The per-method settings therefore sit beside, not inside, the component keys.
   */
  public final static String    methodName                      = "com.sybase.jaguar.method.name";
  public final static String    methodTxLevel                   = "com.sybase.jaguar.method.iso_level";
  public final static String    methodTxType                    = "com.sybase.jaguar.method.tx_type";
  /**
   * The runasmode and runasidentity keys exist in both the component and method scopes with the
   * same final segment. That keeps the two scopes aligned, so one setting name can serve at either
   * level.
   */
  public final static String    methodRunAsMode                 = "com.sybase.jaguar.method.runasmode";
  public final static String    methodRunAsIdentity             = "com.sybase.jaguar.method.runasidentity";
  //Server Properties
  public final static String    serverPackages                  = "com.sybase.jaguar.server.packages";
  public final static String    serverServlets                  = "com.sybase.jaguar.server.servlets";
  public final static String    serverServletLog                = "com.sybase.jaguar.server.servlet.logging";
  public final static String    serverServletTrace              = "com.sybase.jaguar.server.servlet.trace";
  public final static String    serverServletExec               = "com.sybase.jaguar.server.servlet.exec";
  public final static String    serverServletClassNameReq       = "com.sybase.jaguar.server.servlet.class-name-req";
  public final static String    serverServletAliases            = "com.sybase.jaguar.server.servlet.aliases";
  /**
   * Unlike every other dotted key here, this value ends with a dot, so it reads as a prefix meant
   * for concatenation. For example, serverServletExtension + "jsp" yields the key ending
   * servlet.extension.jsp, with no extra separator needed.
   */
  public final static String    serverServletExtension          = "com.sybase.jaguar.server.servlet.extension.";
  /**
   * The server scope spells these timeouts init-timeout and destroy-wait-time. The servlet scope
   * further down uses init.timeout and destroy.wait-time. The separators differ, so copying a
   * suffix from one scope to the other produces a key that never matches.
   */
  public final static String    serverServletInitTimeout        = "com.sybase.jaguar.server.servlet.init-timeout";
  public final static String    serverServletDestroyTimeout     = "com.sybase.jaguar.server.servlet.destroy-wait-time";
  public final static String    serverServletContextParam       = "com.sybase.jaguar.server.servlet.context-param";
  public final static String    serverServletMapping            = "com.sybase.jaguar.server.servlet.servlet-mapping";
  public final static String    serverServletSessionConfig      = "com.sybase.jaguar.server.servlet.session-config";
  public final static String    serverServletMimeMapping        = "com.sybase.jaguar.server.servlet.mime-mapping";
  public final static String    serverServletWelcomeFileList    = "com.sybase.jaguar.server.servlet.welcome-file-list";
  /**
   * Server-level error pages are stored as two flat keys ending error-page.error-code and
   * error-page.exception-type. No separate server key ends at error-page itself, unlike the web
   * application scope.
   */
  public final static String    serverServletErrorCode          = "com.sybase.jaguar.server.servlet.error-page.error-code";
  public final static String    serverServletExceptionType      = "com.sybase.jaguar.server.servlet.error-page.exception-type";
  public final static String    serverServletClasses            = "com.sybase.jaguar.server.servlet.java.classes";
  /**
   * The field name javaDebug does not follow the scope-based naming, but its value sits in the
   * server.jvm scope. Searches by value find it among the server keys.
   */
  public final static String    javaDebug                       = "com.sybase.jaguar.server.jvm.debugging";
  public final static String    serverCodeset                   = "com.sybase.jaguar.server.code.set";
  /**
   * osevents is listed with the server keys, but its value lies in the listener scope and ends
   * listener.type. It belongs with listenerName and listenerPort when keys are grouped by value.
   */
  public final static String    osevents                        = "com.sybase.jaguar.listener.type";
  /**
   * serverOtsLog is a prefix of serverOtsLogFile and serverOtsLogSetting. Those two keys append
   * camel-case words without a dot, so a prefix match on ots.log also matches them.
   */
  public final static String    serverOtsLog                    = "com.sybase.jaguar.server.ots.log";
  public final static String    serverOtsLogFile                = "com.sybase.jaguar.server.ots.logFile";
  public final static String    serverOtsLogSetting             = "com.sybase.jaguar.server.ots.logSetting";
  public final static String    serverJCMTrace                  = "com.sybase.jaguar.server.jcm.trace";
  /**
   * serverJavaLib ends in java.library. It does not collide with the java.class or java.classes
   * keys of other scopes, because the scope segment and final word both differ.
   */
  public final static String    serverJavaLib                   = "com.sybase.jaguar.server.java.library";
  public final static String    dynamoExec                      = "com.sybase.jaguar.server.dynamo.exec";
  public final static String    httpServices                    = "com.sybase.jaguar.server.httpservices";
  public final static String    serverApplications              = "com.sybase.jaguar.server.applications";
  /**
   * serverApplications and serverWebApplications differ in their last word, and appWebApplications
   * repeats webapplications under the application scope. A key is identified by its full text, not
   * by its last segment alone.
   */
  public final static String    serverWebApplications           = "com.sybase.jaguar.server.webapplications";
  public final static String    authTimeout                     = "com.sybase.jaguar.server.authtimeout";
  public final static String    httpAcceptLang                  = "com.sybase.jaguar.server.http.acceptlang";
  //Agent Properties
  public final static String    agentName                       = "com.sybase.jaguar.agent.name";
  public final static String    agentDescription                = "com.sybase.jaguar.agent.description";
  //J2EE_JADE Application Client Properties
  public final static String    appclientName                   = "com.sybase.jaguar.applicationclient.name";
  public final static String    appclientDisplayName            = "com.sybase.jaguar.applicationclient.display-name";
  public final static String    appclientSmallIcon              = "com.sybase.jaguar.applicationclient.small-icon";
  public final static String    appclientLargeIcon              = "com.sybase.jaguar.applicationclient.large-icon";
  public final static String    appclientDescription            = "com.sybase.jaguar.applicationclient.description";
  /**
   * appclientApplicationName ends in applicationclient.application. The same pattern appears in
   * pkgApplicationName and webappApplicationName, which link an entry to its owning application by
   * scope-specific key.
   */
  public final static String    appclientApplicationName        = "com.sybase.jaguar.applicationclient.application";
  public final static String    appclientClasses                = "com.sybase.jaguar.applicationclient.java.classes";
  public final static String    appclientResourceRef            = "com.sybase.jaguar.applicationclient.resource-ref";
  public final static String    appclientEjbRef                 = "com.sybase.jaguar.applicationclient.ejb-ref";
  public final static String    appclientEnvEntry               = "com.sybase.jaguar.applicationclient.env-entry";
  public final static String    appclientMainClassName          = "com.sybase.jaguar.applicationclient.main-class-name";
  public final static String    appclientConnectionCache        = "com.sybase.jaguar.applicationclient.connection-cache";
  public final static String    appclientFiles                  = "com.sybase.jaguar.applicationclient.files";
  //Web Application Properties
  public final static String    webappName                      = "com.sybase.jaguar.webapplication.name";
  public final static String    webappSmallIcon                 = "com.sybase.jaguar.webapplication.small-icon";
  public final static String    webappLargeIcon                 = "com.sybase.jaguar.webapplication.large-icon";
  public final static String    webappDescription               = "com.sybase.jaguar.webapplication.description";
  public final static String    webappDistributable             = "com.sybase.jaguar.webapplication.distributable";
  public final static String    webappContextParam              = "com.sybase.jaguar.webapplication.context-param";
  public final static String    webappServletMapping            = "com.sybase.jaguar.webapplication.servlet-mapping";
  public final static String    webappSessionConfig             = "com.sybase.jaguar.webapplication.session-config";
  public final static String    webappMimeMapping               = "com.sybase.jaguar.webapplication.mime-mapping";
  public final static String    webappWelcomeFileList           = "com.sybase.jaguar.webapplication.welcome-file-list";
  /**
   * webappErrorPage is a prefix of both webappErrorCode and webappExceptionType. For example,
   * webappErrorPage + "." + errorCode equals webappErrorCode exactly, and the same join with
   * exceptionType gives webappExceptionType.
   */
  public final static String    webappErrorCode                 = "com.sybase.jaguar.webapplication.error-page.error-code";
  public final static String    webappErrorPage                 = "com.sybase.jaguar.webapplication.error-page";
  public final static String    webappExceptionType             = "com.sybase.jaguar.webapplication.error-page.exception-type";
  public final static String    webappResourceRef               = "com.sybase.jaguar.webapplication.resource-ref";
  public final static String    webappWebResourceCollection     = "com.sybase.jaguar.webapplication.web-resource-collection";
  public final static String    webappSecurityConstraint        = "com.sybase.jaguar.webapplication.security-constraint";
  public final static String    webappEjbRef                    = "com.sybase.jaguar.webapplication.ejb-ref";
  public final static String    webappLoginConfig               = "com.sybase.jaguar.webapplication.login-config";
  /**
   * The plural security-roles key and the singular security-role key sit side by side, as they do
   * in the package and application scopes. Using the wrong one targets a different setting.
   */
  public final static String    webappSecurityRole              = "com.sybase.jaguar.webapplication.security-roles";
  public final static String    webappSecurityRoleName          = "com.sybase.jaguar.webapplication.security-role";
  public final static String    webappEnvEntry                  = "com.sybase.jaguar.webapplication.env-entry";
  public final static String    webappAliases                   = "com.sybase.jaguar.webapplication.aliases";
  public final static String    webappDestroyTimeout            = "com.sybase.jaguar.webapplication.destroy-wait-time";
  /**
   * These timeout keys copy the server-scope spelling init-timeout and destroy-wait-time. The
   * servlet scope does not, as the servlet keys below show.
   */
  public final static String    webappInitTimeout                = "com.sybase.jaguar.webapplication.init-timeout";
  /**
   * webappContextPath and webappContextRoot are separate keys ending context-path and
   * context-root. A value stored under one is not visible through the other.
   */
  public final static String    webappContextPath               = "com.sybase.jaguar.webapplication.context-path";
  public final static String    webappContextRoot               = "com.sybase.jaguar.webapplication.context-root";
  /**
   * The web application scope uses the singular security-role-ref, while servletSecurityRoleRef
   * below ends in the plural security-role-refs. Code that builds these keys by swapping only the
   * scope would miss one of them.
   */
  public final static String    webappSecurityRoleRef            = "com.sybase.jaguar.webapplication.security-role-ref";
  public final static String    webappClasses                   = "com.sybase.jaguar.webapplication.java.classes";
  public final static String    webappApplicationName            = "com.sybase.jaguar.webapplication.application";
  public final static String    webappTagLib                    = "com.sybase.jaguar.webapplication.taglib";
  /**
   * keepGeneratedPage and cookiePersists break the webapp field-name pattern, but their values are
   * in the webapplication scope. The cookie key adds a second dotted level, cookie.persistent.
   */
  public final static String    keepGeneratedPage               = "com.sybase.jaguar.webapplication.keepgenerated";
  public final static String    cookiePersists                  = "com.sybase.jaguar.webapplication.cookie.persistent";
  public final static String    webappJspcInterval              = "com.sybase.jaguar.webapplication.jspc-interval";
  //Servlet Properties
  public final static String    servletClass                    = "com.sybase.jaguar.servlet.java.class";
  public final static String    servletInitargs                 = "com.sybase.jaguar.servlet.init.args";
  public final static String    servletInitAtStartUp            = "com.sybase.jaguar.servlet.init.at-startup";
  public final static String    servletSingleThread             = "com.sybase.jaguar.servlet.singlethread";
  /**
   * servletSingleThread is a prefix of servletSingleThreadPool, which appends .poolsize. A
   * startsWith match on the shorter key would include the pool size key.
   */
  public final static String    servletSingleThreadPool         = "com.sybase.jaguar.servlet.singlethread.poolsize";
  public final static String    servletSessionTimeout           = "com.sybase.jaguar.servlet.session.timeout";
  public final static String    servletSessionAllowed           = "com.sybase.jaguar.servlet.session.allowed";
  public final static String    servletName                     = "com.sybase.jaguar.servlet.name";
  public final static String    servletClasses                  = "com.sybase.jaguar.servlet.java.classes";
  /**
   * The servlet scope writes destroy.wait-time and init.timeout, with a dot where the server and
   * web application scopes use a hyphen. Each key must be spelled exactly as its own scope defines
   * it.
   */
  public final static String    servletDestroyTimeout           = "com.sybase.jaguar.servlet.destroy.wait-time";
  public final static String    servletFiles                    = "com.sybase.jaguar.servlet.files";
  public final static String    servletInitTimeout              = "com.sybase.jaguar.servlet.init.timeout";
  public final static String    servletJspFile                  = "com.sybase.jaguar.servlet.jsp-file";
  public final static String    servletDescription              = "com.sybase.jaguar.servlet.description";
  public final static String    servletSmallIcon                = "com.sybase.jaguar.servlet.small-icon";
  public final static String    servletLargeIcon                = "com.sybase.jaguar.servlet.large-icon";
  public final static String    servletSerFile                  = "com.sybase.jaguar.servlet.ser-file";
  public final static String    servletInitParam                = "com.sybase.jaguar.servlet.init-param";
  /**
   * servletInitAtStartUp ends in init.at-startup, while servletLoadOnStartup ends in
   * load-on-startup. The two are independent keys, and setting one does not set the other.
   */
  public final static String    servletLoadOnStartup            = "com.sybase.jaguar.servlet.load-on-startup";
  public final static String    servletSecurityRoleRef          = "com.sybase.jaguar.servlet.security-role-refs";
  /**
   * The value ends servletorjsp, one lowercase word. It is compared as exact text, so the mixed
   * case of the field name plays no part.
   */
  public final static String    servletType                     = "com.sybase.jaguar.servlet.servletorjsp";
  //Naming Server Properties
  public final static String    nameServer                      = "com.sybase.jaguar.server.CosNaming.nameserver";
  public final static String    nameServerUrl                   = "com.sybase.jaguar.server.CosNaming.nameserverurl";
  public final static String    initialContext                  = "com.sybase.jaguar.server.CosNaming.initialcontext";
  /**
   * nameServerMgrPwd, bindPassword and clusterBindpassword are only key names. The values they
   * refer to live in the property store, not in this class.
   */
  public final static String    nameServerMgrDn                 = "com.sybase.jaguar.server.CosNaming.mgrdn";
  public final static String    nameServerMgrPwd                = "com.sybase.jaguar.server.CosNaming.mgrpwd";
  public final static String    namingStrategy                  = "com.sybase.jaguar.server.CosNaming.strategy";
  public final static String    bindPassword                    = "com.sybase.jaguar.server.CosNaming.bindpassword";
  /**
   * services sits with the naming keys but has no CosNaming segment; its value is simply
   * server.services. The same holds for serverCluster and the hot-standby keys.
   */
  public final static String    services                        = "com.sybase.jaguar.server.services";
  public final static String    ldapUrl                         = "com.sybase.jaguar.server.CosNaming.ldapurl";
  /**
   * serverCluster, under the server scope, ends in clusters. The cluster keys below use a separate
   * cluster scope, so the two groups do not share a prefix.
   */
  public final static String    serverCluster                   = "com.sybase.jaguar.server.clusters";
  public final static String    heartbeat                       = "com.sybase.jaguar.server.CosNaming.heartbeat";
  public final static String    heartbeatfrequency              = "com.sybase.jaguar.server.CosNaming.heartbeatfrequency";
  /**
   * hotStandby is a prefix of hotStandbyMasterURL and hotStandbyBackupURL, whose values end
   * hotstandby.master and hotstandby.backup. The URL in the field names does not appear in the
   * values.
   */
  public final static String    hotStandby                      = "com.sybase.jaguar.server.hotstandby";
  public final static String    hotStandbyMasterURL             = "com.sybase.jaguar.server.hotstandby.master";
  public final static String    hotStandbyBackupURL             = "com.sybase.jaguar.server.hotstandby.backup";
  //Listener Properties
  public final static String    listeners                       = "com.sybase.jaguar.server.listeners";
  public final static String    listenerName                    = "com.sybase.jaguar.listener.name";
  public final static String    listenerPort                    = "com.sybase.jaguar.listener.port";
  public final static String    listenerHost                    = "com.sybase.jaguar.listener.host";
  /**
   * listenerSecurity ends listener.security. It is distinct from every key in the security scope
   * below, which begins with the security segment itself.
   */
  public final static String    listenerSecurity                = "com.sybase.jaguar.listener.security";
  public final static String    listenerProtocol                = "com.sybase.jaguar.listener.protocol";
  //Security Properties
  public final static String    securityName                    = "com.sybase.jaguar.security.name";
  /**
   * securityCharacteristic ends in qoss and securityCacheSize in sesscachesize. The field names do
   * not match the values, so searches must use the values.
   */
  public final static String    securityCharacteristic          = "com.sybase.jaguar.security.qoss";
  public final static String    securityPassphrase              = "com.sybase.jaguar.security.passphrase";
  public final static String    securityCertName                = "com.sybase.jaguar.security.certname";
  public final static String    securityCacheSize               = "com.sybase.jaguar.security.sesscachesize";
  public final static String    securityShare                   = "com.sybase.jaguar.security.sessshare";
  public final static String    securityCacheTime               = "com.sybase.jaguar.security.cachetime";
  public final static String    securityEntrustINIFile          = "com.sybase.jaguar.security.entrustinifile";
  public final static String    securityEntrustProfile          = "com.sybase.jaguar.security.entrustuserprofile";
  public final static String    securityEntrustPassword         = "com.sybase.jaguar.security.entrustpassword";
  public final static String    securityTokenType               = "com.sybase.jaguar.security.tokentype";
  public final static String    securityType                    = "com.sybase.jaguar.security.type";
  public final static String    securitySpecifiedIdentity       = "com.sybase.jaguar.security.specifiedidentity";
  /**
   * securitySpecifiedPassphrase ends specifiedidentitypassphrase, which begins with the full final
   * word of securitySpecifiedIdentity. The two keys still differ, because a prefix of a final
   * segment does not make an equal key.
   */
  public final static String    securitySpecifiedPassphrase     = "com.sybase.jaguar.security.specifiedidentitypassphrase";
  //Cluster Properties
  public final static String    clusterServers                  = "com.sybase.jaguar.cluster.servers";
  public final static String    clusterNameServers              = "com.sybase.jaguar.cluster.nameservers";
  public final static String    clusterBindpassword             = "com.sybase.jaguar.cluster.bindpassword";
  public final static String    clusterPrimary                  = "com.sybase.jaguar.cluster.primary";
  //Dynamic Load Balancing Properties
  public final static String    DLBSampleIntv                   = "com.sybase.jaguar.cluster.DLBsampleInterval";
  public final static String    DLBBroadcastIntv                = "com.sybase.jaguar.cluster.DLBbroadcastInterval";
  public final static String    DLBCalculateIntv                = "com.sybase.jaguar.cluster.DLBcalculateInterval";
  public final static String    DLBRefreshIntv                  = "com.sybase.jaguar.cluster.DLBrefreshInterval";
  public final static String    DLBMaxWeight                    = "com.sybase.jaguar.cluster.DLBmaxWeight";
  public final static String    DLBPolicy                       = "com.sybase.jaguar.cluster.DLBpolicy";
  public final static String    DLBWeights                      = "com.sybase.jaguar.cluster.DLBweights";
  public final static String    DLBEnable                       = "com.sybase.jaguar.cluster.DLBenable";
  // J2EE_JADE Application Properties
  public final static String    appName                         = "com.sybase.jaguar.application.name";  
  public final static String    appAltDd                        = "com.sybase.jaguar.application.alt-dd";  
  public final static String    appDescription                  = "com.sybase.jaguar.application.description";
  public final static String    appLargeIcon                    = "com.sybase.jaguar.application.large-icon";  
  public final static String    appSmallIcon                    = "com.sybase.jaguar.application.small-icon";
  public final static String    appSecurityRole                 = "com.sybase.jaguar.application.security-roles";  
  public final static String    appSecurityRoleName             = "com.sybase.jaguar.application.security-role";  
  public final static String    appClientModules                = "com.sybase.jaguar.application.client-modules";  
  public final static String    appEjbBundles                   = "com.sybase.jaguar.application.ejb-bundles";  
  public final static String    appWebBundles                   = "com.sybase.jaguar.application.web-bundles";  
  public final static String    appPackages                     = "com.sybase.jaguar.application.packages";
  /**
   * This field is declared static final rather than final static. Modifier order has no effect in
   * Java, so it behaves like its neighbours.
   */
  public static final String    appWebApplications              = "com.sybase.jaguar.application.webapplications";
  public final static String    appApplicationClients           = "com.sybase.jaguar.application.applicationclients";
  
  //EJBRef Properties
  public static final String    ejbRefName                      = "ejb-ref-name";
  public static final String    ejbRefType                      = "ejb-ref-type";
  public static final String    ejbRefHome                      = "home";
  public static final String    ejbRefRemote                    = "remote";
  /**
   * The text description is shared by ejbRefDesc, envEntryDesc, resRefDesc, paramDesc, mimeDesc,
   * j2eeRoleDesc, j2eeRoleRefDesc, wrcDesc, tgDesc, acDesc and smDesc. Equal string literals are
   * the same interned object, so these constants are indistinguishable at run time. They only
   * avoid clashes because each is used inside its own kind of entry.
   */
  public static final String    ejbRefDesc                      = "description";
  public static final String    ejbRefLink                      = "ejb-link";
  /**
   * ejbRefJndiName and resRefJndiName both hold jndi-name. An ejb reference and a resource
   * reference can therefore only keep separate JNDI names if they are stored as different entries.
   */
  public static final String    ejbRefJndiName                  = "jndi-name";
  /**
   * ejbJaguarLink holds jaguar-link, a separate field from ejbRefLink (ejb-link). An ejb reference
   * entry can carry both.
   */
  public static final String    ejbJaguarLink                   = "jaguar-link";
  //Env Entry Properties
  public static final String    envEntryName                    = "env-entry-name";
  public static final String    envEntryType                    = "env-entry-type";
  public static final String    envEntryValue                   = "env-entry-value";
  public static final String    envEntryDesc                    = "description";
  //Resource Reference Properties
  public static final String    resRefName                      = "res-ref-name";
  /**
   * resRefType holds res-type, not res-ref-type. The field name and value do not line up, so the
   * value is what an entry is read with.
   */
  public static final String    resRefType                      = "res-type";
  public static final String    resRefAuth                      = "res-auth";
  public static final String    resRefDesc                      = "description";
  public static final String    resRefLink                      = "res-link";
  public static final String    resRefJndiName                  = "jndi-name";
  //Context Param Properties
  public static final String    paramName                       = "name";
  public static final String    paramValue                      = "value";
  public static final String    paramDesc                       = "description";
  //Mime Type Properties
  public static final String    extension                       = "extension";
  public static final String    mimeType                        = "mime-type";
  public static final String    mimeDesc                        = "description";
  //Error Page Properties
  public static final String    errorCode                       = "error-code";
  public static final String    exceptionType                   = "exception-type";
  public static final String    location                        = "location";
  //Security Role Properties
  public static final String    j2eeRoleName                    = "name";
  public static final String    j2eeRoleDesc                    = "description";
  //EJB/JC Security Role Ref Properties
  public static final String    j2eeRoleRefName                 = "name";
  /**
   * j2eeRoleRefLink holds link. A role-ref entry therefore has the three fields name, link and
   * description.
   */
  public static final String    j2eeRoleRefLink                 = "link";
  public static final String    j2eeRoleRefDesc                 = "description";
  //EJB Method Security Role Properties
  public static final String    j2eeMethodRoles                 = "com.sybase.jaguar.method.security-roles";
  //Web App Security Constraint Properties
  public static final String    scName                          = "sec-constraint-name";
  /**
   * wrcString holds web-resource-collection. That is the last segment of
   * webappWebResourceCollection, so appending it to the webapplication scope prefix rebuilds that
   * scoped key.
   */
  public static final String    wrcString                       = "web-resource-collection";
  public static final String    wrcList                         = "web-res-list";
  public static final String    wrcName                         = "web-res-name";
  public static final String    udc                             = "user-data-constraint";
  public static final String    ac                              = "auth-constraint";
  //Login Config Properties
  public static final String    am                              = "auth-method";
  public static final String    rn                              = "realm-name";
  public static final String    flc                             = "form-login-config";
  public static final String    flp                             = "form-login-page";
  public static final String    fep                             = "form-error-page";
  //Web Resource Collection Properties
  public static final String    wrcDesc                         = "description";
  /**
   * url and pattern both hold url-pattern. Web resource collection entries and servlet mapping
   * entries therefore use the same field name for their URL pattern.
   */
  public static final String    url                             = "url-pattern";
  /**
   * http holds http-method, a field of a web resource collection entry, not a scoped server key.
   */
  public static final String    http                            = "http-method";
  //User Data Constraint Properties
  public static final String    tg                              = "transport-guarantee";
  public static final String    tgDesc                          = "description";
  //Authorization Constraint Properties
  public static final String    acDesc                          = "description";
  //Security Role Properties
  public static final String    roleName                        = "name";
  //Error Page Properties
  public static final String    errC                            = "error-code";
  public static final String    excT                            = "exception-type";
  public static final String    loc                             = "location";
  //Servlet Mapping Properties
  public static final String    servlet                         = "servlet-name";
  public static final String    pattern                         = "url-pattern";
  //Session Config Properties
  public static final String    smDesc                          = "description";
  /**
   * welcomeFile and sessionTimeOut name fields inside a welcome-file-list entry and a
   * session-config entry. They carry no scope prefix.
   */
  public static final String    welcomeFile                     = "welcome-file";
  public static final String    sessionTimeOut                  = "session-timeout";
  //Tag Lib Properties
  public static final String    tagLibURI                       = "taglib-uri";
  public static final String    tagLibLocation                  = "taglib-location";
  //Transaction Property
  public static final String    transactionType                 = "tx_type";
  //Security Role
  public static final String    j2eeRoles                       = "security-roles";
}

/*
 * Supplies the default English text for the Jaguar administration, repository, cluster, naming and
 * cache messages as a java.util.ListResourceBundle. A single static table maps short upper-case
 * keys to message strings, grouped by comments that name the subsystem using them. When a caller
 * looks up a key, ResourceBundle builds its lookup table from getContents, and a key missing from
 * the table raises MissingResourceException. Locale-specific bundles with the same base name take
 * precedence, and this class serves as the base-name fallback. Strings with {0}-style placeholders
 * follow java.text.MessageFormat syntax, so they are complete only after the caller formats them
 * with arguments. For example, "JAGCLUS" formatted with "Jaguar" and "c1" gives "Jaguar Cluster:
 * c1". Strings that start with a space or end with ": " or " (" are fragments that callers join
 * with names or values at run time. Their leading and trailing spaces are part of the output and
 * must be kept when translating.
 */
package com.sybase.jaguar.resource;

import java.util.ListResourceBundle;

/**
 * Class to hold resources to be localized.
 */
public class JaguarMessages extends ListResourceBundle {
	// LOCALIZE THIS
	
	static private final Object[][] CONTENTS = {
		// LOCALIZE THIS
// PropertyList Set
        {"JAGREP", "Repository: "},
        {"JAGBADR", "Bad Repository: "},
        {"JAGUPG", "upgrade: "},
        {"JAGENFO", "Warning: not found: "},
        {"JAGPIGN", "Ignored {0} (bad properties)"},
// PropertyList Set end
// Export Set
        {"JAGEXPO", "Exported files for "},
        {"JAGGEN", "Generated files for  "},
        {"JAGGET", "Getting "},
        {"JAGPUT", "Putting "},
// Export Set end
// Connect Set
        {"JAGPWCR", "Warning: {0} password change is recommended for user "},
        {"JAGUSER", "{0} user: "},
        {"JAGCLUS", "{0} Cluster: {1}"},
        {"JAGCNCT", "Connect: "},
        {"JAGANE", "Warning: {0} authentication is not enabled for server {1}"},
        {"JAGOUNA", "Warning: {0} server {1} unavailable: {2}"},
// Connect Set end
// Register Set
        {"JAGPRMY", "Primary: "},
        {"JAGRDG", "Reading: "},
        {"JAGFILE", " file: "},
        {"JAGWRT", "Warning: {0} server {1} writing {2} : {3}: "},
        {"JAGWRTP", "{0} Writing: {1} %complete"},
        {"JAGNMSA", "Warning: {0} no member servers available"},
        {"JAGNNSA", "Warning: {0} no name servers available"},
// Register Set end
// Refresh Set
        {"JAGREFR", "refresh: "},
        {"JAGREFS", "Warning: {0} server {1} refresh: {2}"},
// Refresh Set end
// Restart Set
        {"JAGRSTR", "Restart: "},
        {"JAGRSTF", "Warning: {0} server {1}: restart failed (waited {2} seconds)"},
        {"JAGWAIT", "{0} server {1}:waiting ({2} seconds)"},
        {"JAGRSTS", "Warning: {0} server {1}: restart {2} "},
// Restart Set end
// ERROR Set
        {"JAGERR", "ERROR: "},
// ERROR Set end
// Expander Set
        {"JAGOPNF", "Warning: Operation {0} not found"},
        {"JAGNUSL", "New user list = "},
        {"JAGNEWL", "jagadmin in new list = "},
        {"JAGOLDL", "jagadmin in old list = "},
        {"JAGMISP", "Missing property 'com.sybase.jaguar.component.cpp.library' for component '"},
        {"JAGNOMG", "No makefile generated"},
        {"JAGNILM", "Warning: {0} {1} is illegal in module {2} (see CORBA 2.3 section 3.15.2)"},
        {"JAGOAMI", "Warning: operation {0} appears in multiple interfaces: "},
        {"JAGEIIG", "Warning: expandIDL '{0}' ignoring '{1}'"},
// Expander Set end
// JNDI Set
        {"JAGNNSC", "Error: No Name Server defined for cluster: "},
        {"JAGRTRC", "Error: retry count should be greater than 0"},
        {"JAGFREQC", "Error: retry frequency should be greater than 0"},
        {"JAGNSNU", "Name Server not up"},
        {"JAGUBNS", ": unable to bind to all the configured Name Servers."},
        {"JAGUBTC", ": unable to bind to context "},
        {"JAGBINA", ": name "},
        {"JAGURBN", ": unable to rebind to one of the configured Name Servers"},
        {"JAGUARC", ": unable to rebind to context"},
        {"JAGURCX", ": unable to resolve with context:  "},
        {"JAGNSCX", "No such context - "},
        {"JAGERTL", ": error in retieving list from one of the Name Server"},
        {"JAGOPFA", ": operation failed on "},
        {"JAGOPFA", ": operation failed on "},
        {"JAGEUNB", "Exception while unbinding"},
// JNDI Set end      
//RepType
		{"JAGSNIR", " server {0} is not in the repository."},
		{"JAGSCBR", " server {0} section  could not be read from the repository.\n"},

 //JCM
		{"JAGJIER", " JCM static initialization error"},
        {"JAGCNDR", " cache is not defined in the repository.\n"},
        {"JAGJCNF", " Warning - cache {0} could not load {1} due to the following ClassNotFoundException {2}."},
        {"JAGJCLE", " Warning - cache {0} received the following exception object while trying to load {1} : {2}"},
        {"JAGJCCE", " Warning - cache {0} could not load {1} due to the following ClassCastException {2}.  You will get this exception if the cache uses a JDBC driver extended from jdbc.sql.Driver (i.e. a JDK1.0.2 JDBC driver). The cache's JDBC driver must extend java.sql.Driver.\n"},
        {"JAGJCLR", " Warning - cache {0} received the following Error object while trying to load {1} : {2}"},
        {"JAGJCCR", " Warning - cache {0} could not be refreshed"},

// Server
        {"JAGJEXA", "Exception after"},

//Refresh
		{"JAGRICD", "Exception after"},

//RepItf
		{"JAGRIRO", "Exception after"},
		{"JAGRIBN", " : bad method name: "},

//RepDir
		{"JAGRIMS", " must be specfied with "},
		{"JAGRIFR", " failed to rename: "},

//RepCluster
		{"JAGCPMC", "Cluster primary server must be a member of the cluster"},
		{"JAGCPCC", "Cluster primary server cannot be changed from {0} to {1} without explicit override (select the New Primary option)"},

		{"JAGCLPUK", "Primary unknown for cluster "},
		{"JAGCLVUK", "Version unknown for cluster "},
		{"JAGCLVMM", "cluster version mismatch with '{0}', version '{1}', local version '{2}'"}, 

		{"JAGKYMM", "jaguar.key mismatch with "}, 

//RepInterface
		{"JAGNOIN", " is not an interface ("},

//classdirectory
		{"JAGDNER", " does not exist in Repository."},
// clusterInstaller
		{"EXISTS", " Already Exists. "},
		{"CLUSTERNOTLICENSED", " Clustering and High Availability are not licensed in this edition of Jaguar"}

};

    /**
     * Returns the shared static key/value table that ListResourceBundle reads to build its lookup
     * map. Each row must hold exactly two elements, the String key first and the message second. A
     * row in any other shape breaks loading of the whole bundle rather than just that one entry.
     * Because the same array object is handed back on every call, any changes to its rows would be
     * seen by all later readers. Keys must match the ones callers pass to getString exactly, since
     * lookup is by exact string equality.
     */
    public Object[][] getContents() {
        return CONTENTS;
    }
}

/*
 * Holds the command-line settings and per-run working state for IDL processing, and is passed to
 * every generate(Options) call. ModuleDef and OperationDef read its generator field to dispatch
 * output. The code writers and tables here are shared across definitions during a run. Defaults
 * come partly from field initializers and partly from the constructor.
 */
package com.sybase.CORBA.idl;

import java.util.Hashtable;
import java.util.Properties;

class Options {
    // command line args
    List files = List.EMPTY;               // list of files to be parsed
    List include = List.EMPTY;             // include directories

    // version table
    Hashtable versionTable = new Hashtable();

    // listing of all "IDs" to avoid duplicates
    Hashtable idTable = new Hashtable();

    String warning;

    /**
     * OperationDef.generate produces nothing while this stays null.
     */
    Generator generator;    // initialized to null
    Properties props;
    String hppDir;
    CodeWriter cw;          // code writer for current file
    CodeWriter hw;          // code writer for current header file
    CodeWriter iw;          // code writer for current interface
                            // definition file

    List cppfiles;
    Hashtable anonymous;    // anonymous entities, followed by their public name
    Hashtable depends;      // holds file dependence information

    Definition cppInterface;

    // major options
    boolean verbose = false;
    /**
     * Flags with neither an initializer nor a constructor assignment, such as reg, html and tlb,
     * start as Java's default false.
     */
    boolean idl;
    boolean cpp = false;
    boolean c = false;
    boolean java;
    boolean ejb = false;
    boolean rmi = false;
    boolean reg;
    boolean tmp;
    boolean html;
    boolean jdbc;
    boolean pb;
    boolean pbFunctionImpl;
    boolean pbExceptions;
    boolean tlb;
    boolean create;
    boolean destroy;
    boolean saveMIDL;
    boolean onlyMIDL;
    boolean register;
    boolean scopedNames;
    boolean entityFiles;
    boolean cs;
    boolean nestedClasses;
    boolean cppSkeleton;

    // options parsed with arg
    String folder = "";
    String tlbDir;
    String javaVersion = "1.1";
    String javaPackage = "";
    Hashtable javaPackages = new Hashtable ();
    boolean javaExceptions = false;
    boolean noPrefix;
    String pblFileName;
    String methodFileName;
    String jagproxy;
    String interfaceName;
    String componentName;
    String implClassName;
    String makefile;
    boolean cr;
    boolean ignoreEx;
    boolean upgrade;

    boolean noHelper;
    boolean noHolder;
    /**
     * resolve is the only flag here that defaults to true.
     */
    boolean resolve;

    /**
     * anonymous and depends get new Hashtables per instance, like versionTable, idTable and
     * javaPackages, so separate Options objects share none of these tables.
     */
    Options() {
        this.cs = false;
        this.idl = false;
        this.pb = false;
        this.pbFunctionImpl = false;
        this.pbExceptions = false;
        this.noPrefix = false;
        this.pblFileName = "";
        this.jagproxy = "jagproxy.dll";
        this.java = false;
        this.jdbc = false;
        this.tmp = false;
        this.methodFileName = "";
        this.create = false;
        this.destroy = false;
        this.generator = null;
        this.interfaceName = "";
        this.componentName = "";
        this.implClassName = "";
        this.register = false;
        this.saveMIDL = false;
        this.onlyMIDL = false;
        this.tlbDir = null;
        this.makefile = "";
        this.cppfiles = List.EMPTY;
        this.cr = false;
        this.anonymous = new Hashtable();
        this.scopedNames = false;
        this.entityFiles = false;
        this.depends = new Hashtable();
        this.ignoreEx = false;
        this.upgrade = false;
        this.nestedClasses = false;
        this.cppInterface = null;
        this.cppSkeleton = false;
        this.noHelper = false;
        this.noHolder = false;
        this.resolve = true;
    }
}

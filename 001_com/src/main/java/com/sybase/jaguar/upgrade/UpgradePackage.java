/*
 * Turns one JPackage into three upgrade files under a given directory: a package props file in its
 * Package subdirectory, a module props file in its Module subdirectory, and an IDL file directly
 * in the directory, each named after the package. Each writer first renames any existing file of
 * that name to the same name plus .bak, then writes and closes a new file. The module file carries
 * the stub options and Java version held in fields, plus a Java stub package recomputed from the
 * package's components on each call. For the IDL file, each component's body is delegated to an
 * UpgradeComponent, all writing into one shared writer.
 */
package com.sybase.jaguar.upgrade;

import com.sybase.jaguar.management.JComponent;
import com.sybase.jaguar.management.JPackage;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

// Writes the upgrade files for a package:
//
// 1. Call the UpgradePackage's createPackagePropsFile method.
// 2. Call the UpgradePackage's createModulePropsFile method.
// 3. Call the UpgradePackage's writeIdlDefinition method.
public class UpgradePackage
{
    /**
     * Written as the module stub options value; it stays at this default unless setStubOptions
     * runs before createModulePropsFile.
     */
    private String _stubOptions = "-jdbc";
    private String _javaStubPackage = "";
    /**
     * Written as the module Java version value unless setJavaVersion replaces it first.
     */
    private String _javaVersion = "1.0";
    private JPackage _jPackage;
    private Hashtable _components = new Hashtable();
    private Hashtable _parents = new Hashtable();
    private Logger _log;

    private static final String _packageNameTag = "com.sybase.jaguar.package.name";
    private static final String _descriptionTag = "com.sybase.jaguar.description";
    private static final String _rolesTag = "com.sybase.jaguar.package.roles";
    private static final String _moduleNameTag = "com.sybase.jaguar.module.name";
    private static final String _stubOptionsTag = "com.sybase.jaguar.module.stub.options";
    private static final String _javaStubPackageTag = "com.sybase.jaguar.module.java.package";
    private static final String _javaVersionTag = "com.sybase.jaguar.module.java.version";
    private static final String _tlbidTag = "com.sybase.jaguar.module.com.tlbid";

    public UpgradePackage(String moduleName, JPackage jPackage, Logger log)
    {
        _jPackage = jPackage;
        _log = log;
    }

    public String getStubOptions()
    {
        return _stubOptions;
    }

    public String getJavaPackage()
    {
        return _javaStubPackage;
    }

    public String getJavaVersion()
    {
        return _javaVersion;
    }

    public void setStubOptions(String stubOptions)
    {
        _stubOptions = stubOptions;
    }

    /**
     * Sets _javaStubPackage to the stub package shared by every component, or to the empty string
     * when the package has no components or any two differ; e.g. components with a.b and a.b give
     * a.b, while a.b then c.d gives the empty string.
     */
    public void computeJavaPackage()
    {
        Enumeration enumOfComponents = _jPackage.getComponents();
        JComponent jComp = null;

        _javaStubPackage = "";
        // start with the first component's value
        if (enumOfComponents.hasMoreElements())
            {
                _javaStubPackage = ((JComponent)enumOfComponents.nextElement()).getJavaStubPackageName();
            }
        // if the module generated the same package for all components, use
        // that value, else leave it blank
        while (enumOfComponents.hasMoreElements())
            {
                jComp = (JComponent)enumOfComponents.nextElement();
                if (! jComp.getJavaStubPackageName().equals(_javaStubPackage))
                    {
                        _javaStubPackage = "";
                        // Returning at the first mismatch keeps the field blank, so later
                        // components cannot restore a value.
                        return;
                    }
            }
    }

    public void setJavaVersion(String javaVersion)
    {
        _javaVersion = javaVersion;
    }

    public void createPackagePropsFile(String directory)
        throws IOException
    {
        _log.logMessage("Creating Package Props File For Package: " + _jPackage.getName());

        // For directory out and package Bank this is out/Package/Bank.props on a Unix system; the
        // Package subdirectory must already exist or the FileWriter below throws an IOException.
        String fName = directory
            + File.separator + "Package"
            + File.separator + _jPackage.getName() + ".props";

        // first, rename current Props file, if any,  to .bak
        File packagePropsFile = new File(fName);
        if (packagePropsFile.exists())
            {
                // Moving the old file aside keeps its contents under the .bak name, so the new
                // file starts empty.
                packagePropsFile.renameTo(new File(fName + ".bak"));
            }

        BufferedWriter packageOut = new BufferedWriter(new FileWriter(fName));

        Enumeration roleNames = _jPackage.getRoleMembershipNames();

        // Each entry is a tag, an equals sign and a value ended by a newline character, whatever
        // the platform's line separator.
        packageOut.write(_packageNameTag + "=");
        packageOut.write(_jPackage.getName() + "\n");
        packageOut.write(_descriptionTag + "=");
        packageOut.write(_jPackage.getDescription() + "\n");
        packageOut.write(_rolesTag + "=");
        // Role names are joined with commas and no spaces, e.g. Admin and Teller give
        // Admin,Teller; with no roles the value after the equals sign is empty.
        if (roleNames.hasMoreElements())
            {
                packageOut.write((String)roleNames.nextElement());
            }
        while (roleNames.hasMoreElements())
            {
                packageOut.write("," + (String)roleNames.nextElement());
            }
        packageOut.write("\n");
        packageOut.flush();
        packageOut.close();
    }

    public void createModulePropsFile(String directory)
        throws IOException
    {
        _log.logMessage("Creating Module Props File For Package: " + _jPackage.getName());

        String fName = directory
            + File.separator + "Module"
            + File.separator + _jPackage.getName() + ".props";

        // first, rename current Props file, if any,  to .bak
        File packagePropsFile = new File(fName);
        if (packagePropsFile.exists())
            {
                packagePropsFile.renameTo(new File(fName + ".bak"));
            }

        BufferedWriter moduleOut = new BufferedWriter(new FileWriter(fName));

        _jPackage.getRoleMembershipNames();

        moduleOut.write(_moduleNameTag + "=");
        moduleOut.write(_jPackage.getName() + "\n");
        moduleOut.write(_descriptionTag + "=");
        moduleOut.write(_jPackage.getDescription() + "\n");
        moduleOut.write(_stubOptionsTag + "=");
        moduleOut.write(_stubOptions + "\n");
        // Recomputed here so the written value reflects the package's current components rather
        // than an earlier call.
        computeJavaPackage();
        moduleOut.write(_javaStubPackageTag + "=");
        moduleOut.write(_javaStubPackage + "\n");
        moduleOut.write(_javaVersionTag + "=");
        moduleOut.write(_javaVersion + "\n");
        String tlbid = "";
        tlbid = _jPackage.getPackageTypeLibProxyUUID();
        // The type library line is written only when the package has a non-empty proxy UUID.
        if (!tlbid.equals(""))
            {
                moduleOut.write(_tlbidTag + "=");
                moduleOut.write(tlbid + "\n");
            }
        moduleOut.flush();
        moduleOut.close();
    }

    public void writeIdlDefinition(String directory)
        throws IOException, Exception
    {
        _log.logMessage("Creating Idl File For Package: " + _jPackage.getName());

        // Unlike the props files, the IDL goes straight into directory, not into a subdirectory.
        String fName = directory
            + File.separator + _jPackage.getName() + ".idl";

        // first, rename current Idl file, if any,  to .bak
        File packageIdltFile = new File(fName);
        if (packageIdltFile.exists())
            {
                packageIdltFile.renameTo(new File(fName + ".bak"));
            }

        BufferedWriter idl = new BufferedWriter(new FileWriter(fName));

        // The header includes TabularResults.idl, opens an IDL module named after the package, and
        // declares JException with a reason string before any component text.
        idl.write("#include <TabularResults.idl>\n\n");
        idl.write("module " + _jPackage.getName() + "\n");
        idl.write("{\n");
        idl.write("\texception JException\n");
        idl.write("\t{\n");
        idl.write("\t\tstring reason;\n");
        idl.write("\t};\n\n");

        Enumeration components = _jPackage.getComponents();
        JComponent jComponent = null;
        UpgradeComponent upgradeComponent = null;
        while (components.hasMoreElements())
            {
                jComponent = (JComponent)components.nextElement();
                // A fresh UpgradeComponent per component gets the package name, computes its
                // properties, then appends its definition to the same writer, so components appear
                // inside the module in the enumeration's order.
                upgradeComponent = new UpgradeComponent(_jPackage.getName(), jComponent, _log);
                upgradeComponent.computeNewProperties();
                upgradeComponent.writeIdlDefinition(idl, directory);
            }
        // Closes the module brace opened in the header, after all component definitions.
        idl.write("};\n");
        idl.flush();
        idl.close();
        _log.logMessage("Finished Creating Idl File For Package: " + _jPackage.getName());
    }
}

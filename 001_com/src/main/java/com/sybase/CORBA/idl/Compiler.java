/*
 * Drives the IDL compiler from the command line. Prefix options set up logging, include folders
 * and the repository; each IDL file or scoped name is then preprocessed and parsed into a FileDef,
 * and the remaining options are applied left to right. Each target option installs a generator in
 * the shared Options, runs it over every parsed definition and then clears its flag, so one run
 * can emit several targets and settings only reach targets named after them. Component skeletons
 * requested with -skeleton are produced last, and the paths of all written files are returned.
 */
package com.sybase.CORBA.idl;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

public abstract class Compiler
{
  static String _javaPackage = "";

  /**
   * Starts with an empty include table in Preprocessor and no predefined definitions.
   */
  public static void main(String[] args) throws Exception
    {
      Preprocessor._include = new Hashtable();
      generate(List.EMPTY, args);
    }

  /**
   * Returns the paths that every file writer recorded in options.files, newest first. Definitions
   * passed in are kept ahead of the newly parsed files in the list that generators receive.
   */
  static String[] generate(List definitions, String[] args) throws Exception
    {
      String repository = null;
      Options options = new Options();
      // Shares the new options with Definition before any file is parsed.
      Definition._options = options;
      List skeletons = List.EMPTY;
      // Index of the first argument after the prefix options
      int first = 0;
      // The whole argument list is scanned, so first ends just past the last prefix option
      // wherever it appears. A -i or -r with no following value is ignored here.
      for(int i = 0; i < args.length; i++)
        {
          String arg = args[i];
          if(arg.equalsIgnoreCase("-v"))
            {
              options.verbose = true;
              first = i + 1;
            }
          else
            {
              if(arg.equalsIgnoreCase("-i"))
                {
                  if(i + 1 < args.length)
                    {
                      String folder = args[++i];
                      options.include = new List(folder, options.include);
                      first = i + 1;
                    }
                }
              else
                {
                  if(arg.equalsIgnoreCase("-r") || arg.equalsIgnoreCase("-r3"))
                    {
                      if(i + 1 < args.length)
                        {
                          repository = (new File(args[++i])).getCanonicalPath();
                          // The repository and its IDL subfolder join the include path. Because
                          // the list is built by prepending and reversed afterwards, -i A followed
                          // by -r R gives the search order A, R/IDL, R.
                          options.include = new List(new StringBuffer(String.valueOf(repository)).append("/IDL").toString(), options.include);
                          options.include = new List(repository, options.include);
                          Storage.connect(repository);
                          first = i + 1;
                        }
                    }
                }
            }
        }
      options.include = List.reverse(options.include);
      for(int i = first; i < args.length; i++)
        {
          String arg = args[i];
          // An argument counts as input when it ends in .idl in any case or holds a scoped name
          // with ::.
          if(arg.toLowerCase().endsWith(".idl") || arg.indexOf("::") != -1)
            {
              // Skip values of -mp / -jp
              if(!(i != 0 && ("[-mp][-jp]").indexOf(args[i - 1]) != -1))
                {
                  Preprocessor preprocessor = new Preprocessor(options, arg);
                  Definition fileDef = new FileDef(preprocessor.tokens());
                  List members = fileDef._members;
                  // The FileDef adopts the full path of the first member whose file ends with a
                  // slash followed by the argument; with no such member it keeps its own value.
                  while(!members.isEmpty())
                    {
                      Definition member = (Definition) members.head();
                      if(member._file.replace('\\', '/').endsWith((new StringBuffer("/")).append(arg).toString()))
                        {
                          fileDef._file = member._file;
                          break;
                        }
                      members = members.tail();
                    }
                  definitions = new List(fileDef, definitions);
                }
            }
        }
      // Reversal restores command-line order after prepending, and setMembers runs once over all
      // files before any generator starts.
      List ordered = List.reverse(definitions);
      setMembers(ordered);
      // Default stub header folder. Skeletons are built after the loop, so a -hpp anywhere among
      // the suffix options replaces it for them.
      options.hppDir = "$JAGUAR/include";
      // Suffix options are applied in order: settings such as -cr, -f, -jp or -nh only affect
      // targets named after them, while -skeleton entries are only queued.
      for(int i = first; i < args.length; i++)
        {
          String arg = args[i];
          if(arg.equalsIgnoreCase("-cr"))
            {
              options.cr = true;
            }
          else if(arg.equalsIgnoreCase("-f") && i + 1 < args.length)
            {
              options.folder = args[++i];
            }
          else if(arg.equalsIgnoreCase("-p") && i + 1 < args.length)
            {
              options.jagproxy = args[++i];
            }
          else if(arg.equalsIgnoreCase("-mp") && i + 1 < args.length)
            {
              System.out.println("Warning: -mp is deprecated (use -jp)");
              options.javaPackage = args[++i];
            }
          else if(arg.equalsIgnoreCase("-jp") && i + 1 < args.length && args[i + 1].indexOf('=') != -1)
            {
              String mapping = args[++i];
              int index = mapping.indexOf('=');
              String javaPackage = mapping.substring(index + 1);
              String module = mapping.substring(0, index);
              options.javaPackages.put(module, javaPackage);
            }
          else if(arg.equalsIgnoreCase("-jp") && i + 2 < args.length)
            {
              String module = args[++i];
              String javaPackage = args[++i];
              options.javaPackages.put(module, javaPackage);
            }
          else if(arg.equalsIgnoreCase("-jv") && i + 1 < args.length)
            {
              options.javaVersion = args[++i];
            }
          else if(arg.equalsIgnoreCase("-hpp") && i + 1 < args.length)
            {
              options.hppDir = args[++i];
            }
          else if(arg.equalsIgnoreCase("-c"))
            {
              options.c = true;
              options.generator = new CGenerator();
              // Each target sets its language flag and generator only for its own run, so an
              // earlier target's flag is off again before a later target runs.
              generate(ordered, options);
              options.generator = null;
              options.c = false;
            }
          else if(arg.equalsIgnoreCase("-cpp"))
            {
              options.cpp = true;
              options.generator = new CPPGenerator();
              generate(ordered, options);
              options.generator = null;
              options.cpp = false;
            }
          else if(arg.equalsIgnoreCase("-html"))
            {
              options.html = true;
              options.generator = new HTMLGenerator();
              generate(ordered, options);
              options.generator = null;
              options.html = false;
            }
          else if(arg.equalsIgnoreCase("-idl"))
            {
              options.idl = true;
              options.generator = new IDLGenerator();
              generate(ordered, options);
              options.generator = null;
              options.idl = false;
            }
          else if(arg.equalsIgnoreCase("-java"))
            {
              options.java = true;
              options.generator = new JavaGenerator();
              // Repository package mappings are merged in only for modules that have no mapping
              // yet, so a -jp placed before -java takes precedence over the repository.
              setPackages(options, Storage.getJavaPackages());
              generate(ordered, options);
              options.generator = null;
              options.java = false;
            }
          else if(arg.equalsIgnoreCase("-rmi"))
            {
              options.rmi = true;
            }
          else if(arg.equalsIgnoreCase("-ejb"))
            {
              options.ejb = true;
              options.generator = new JavaGenerator();
              setPackages(options, Storage.getEjbPackages());
              generate(ordered, options);
              options.generator = null;
              options.ejb = false;
            }
          else if(arg.equalsIgnoreCase("-jdbc"))
            {
              options.jdbc = true;
              options.generator = new JavaGenerator();
              setPackages(options, Storage.getJdbcPackages());
              generate(ordered, options);
              options.generator = null;
              options.jdbc = false;
            }
          else if(arg.equalsIgnoreCase("-nh"))
            {
              options.noHelper = true;
              options.noHolder = true;
            }
          else if(arg.equalsIgnoreCase("-jx"))
            {
              options.javaExceptions = true;
            }
          else if(arg.equalsIgnoreCase("-lang") && i + 1 < args.length)
            {
              IDLMessage.setLanguage(args[++i]);
            }
          else if(arg.equalsIgnoreCase("-np"))
            {
              options.noPrefix = true;
            }
          else if(arg.equalsIgnoreCase("-pb"))
            {
              options.pb = true;
              options.generator = new PBGenerator();
              generate(ordered, options);
              options.generator = null;
              options.pb = false;
            }
          else if(arg.equalsIgnoreCase("-reg") && i + 1 < args.length)
            {
              options.reg = true;
              // Any value other than load, in any case, leaves registration off; -tlb treats save
              // the same way.
              options.register = args[++i].equalsIgnoreCase("load");
              options.generator = new REGGenerator();
              generate(ordered, options);
              options.generator = null;
              options.reg = false;
            }
          else if(arg.equalsIgnoreCase("-tlb") && i + 1 < args.length)
            {
              options.tlb = true;
              options.saveMIDL = args[++i].equalsIgnoreCase("save");
              options.generator = new TLBGenerator();
              generate(ordered, options);
              options.generator = null;
              options.tlb = false;
            }
          else if(arg.equalsIgnoreCase("-skeleton") && i + 1 < args.length)
            {
              // Skeletons need component properties from the repository, so without -r the usage
              // text is printed and all later options are skipped.
              if(repository == null)
                {
                  System.out.println("Error: -skeleton requires -r");
                  usage();
                  break;
                }
              int index = ++i;
              Properties component = Storage.lookup("Component", args[index]);
              // Components are queued and generated only after every option has been seen.
              skeletons = new List(component, skeletons);
            }
          else if(arg.indexOf("::") != -1 || arg.toLowerCase().endsWith(".idl") || arg.toLowerCase().endsWith(".props"))
            {
              // Input names were already handled above
            }
          else
            {
              // An unrecognized argument prints the usage text and stops option processing; queued
              // skeletons still run and the written files are still returned.
              usage();
              break;
            }
        }
      for(List rest = skeletons; !rest.isEmpty(); rest = rest.tail())
        {
          Properties component = (Properties) rest.head();
          // Each component's make property is visible to the generator only while that component's
          // skeleton is built.
          options.makefile = component.getProperty("com.sybase.jaguar.component.cpp.make", "");
          skeleton(component, ordered, options);
          options.makefile = "";
        }
      String[] files = new String[List.length(options.files)];
      List rest = options.files;
      int index = 0;
      while(!rest.isEmpty())
        {
          files[index] = (String) rest.head();
          rest = rest.tail();
          index++;
        }
      return files;
    }

  private static void usage() throws Exception
    {
      System.out.println("Usage: java com.sybase.CORBA.idl.Compiler [prefix] <idl-files> [suffix]");
      System.out.println((new StringBuffer("\nPrefix ")).append("Options:").toString());
      System.out.println((new StringBuffer("  -v             verbose mode")).toString());
      System.out.println((new StringBuffer("  -i <folder>    add folder for IDL #include files")).toString());
      System.out.println((new StringBuffer("  -r <folder>    set folder for Jaguar CTS Repository")).toString());
      System.out.println((new StringBuffer("  -lang <lang>   set language for messages")).toString());
      System.out.println((new StringBuffer("\nSuffix ")).append("Options:").toString());
      System.out.println((new StringBuffer("  -cr            use CR/LF in generated files")).toString());
      System.out.println((new StringBuffer("  -f <folder>    set base folder for code generation")).toString());
      System.out.println((new StringBuffer("  -p <folder>    set folder containing jagproxy.dll")).toString());
      System.out.println((new StringBuffer("  -hpp <folder>  set stub header folder for C++ skeletons")).toString());
      System.out.println((new StringBuffer("  -jp <IM>=<JP>  set Java package for IDL module")).toString());
      System.out.println((new StringBuffer("  -jv <version>  set Java version for code generation")).toString());
      System.out.println((new StringBuffer("  -jx            use Java exceptions in place of OMG system exceptions")).toString());
      System.out.println((new StringBuffer("  -nh            suppress generation of Java Helper/Holder classes")).toString());
      System.out.println((new StringBuffer("  -np            suppress module prefix for PowerBuilder stubs")).toString());
      System.out.println((new StringBuffer("  -rmi           preserve Java RMI semantics")).toString());
      System.out.println((new StringBuffer("  -cpp           generate code for CORBA 2.2 / C++")).toString());
      System.out.println((new StringBuffer("  -ejb           generate code for EJB 1.0")).toString());
      System.out.println((new StringBuffer("  -java          generate code for CORBA 2.2 / Java")).toString());
      System.out.println((new StringBuffer("  -jdbc          generate code for Jaguar 1.1 / JDBC")).toString());
      System.out.println((new StringBuffer("  -pb            generate code for CORBA 2.2 / PowerBuilder")).toString());
      System.out.println((new StringBuffer("  -idl           generate pretty-printed IDL output")).toString());
      System.out.println((new StringBuffer("  -html          generate javadoc-style HTML documentation")).toString());
      System.out.println((new StringBuffer("  -reg [no]load  generate REG file (optionally load into registry)")).toString());
      System.out.println((new StringBuffer("  -tlb [no]save  generate TLB file (optionally save generated MIDL)")).toString());
      System.out.println((new StringBuffer("  -skeleton P/C  generate skeleton for Jaguar component P/C")).toString());
    }

  /**
   * Walks the definitions in order, descending into each FileDef's members and asking every other
   * definition to generate itself. options.anonymous is replaced with an empty table at the end of
   * every list, including each file's member list, so entries gathered while one file is generated
   * are dropped after it.
   */
  private static void generate(List definitions, Options options) throws Exception
    {
      for(; !definitions.isEmpty() ; definitions = definitions.tail())
        {
          Definition definition = (Definition) definitions.head();
          if(definition instanceof FileDef)
            {
              generate(definition._members, options);
            }
          else
            {
              definition.generate(options);
            }
        }
      options.anonymous = new Hashtable();
    }

  /**
   * Builds a skeleton for one component. The comma-separated interface names in its properties are
   * resolved to InterfaceDef objects, and the component type picks the generator. Unknown names,
   * names bound to other kinds of definition and unknown types are reported on standard error and
   * skipped; type com produces no output and no message.
   */
  private static void skeleton(Properties props, List definitions, Options options) throws Exception
    {
      String name = props.getProperty("com.sybase.jaguar.component.name", "");
      String componentName = name;
      options.props = props;
      options.componentName = componentName;
      String type = props.getProperty("com.sybase.jaguar.component.type", "");
      List interfaces = List.EMPTY;
      String remaining = props.getProperty("com.sybase.jaguar.component.interfaces", "");
      // Comma-separated list of interface names
      while(true)
        {
          int index = remaining.indexOf(',');
          String interfaceName = null;
          if(index == -1)
            {
              interfaceName = remaining;
              remaining = "";
            }
          else
            {
              interfaceName = remaining.substring(0, index);
              remaining = remaining.substring(index + 1);
            }
          interfaceName = interfaceName.trim();
          // Parsing stops at the first empty entry, so "A, ::M::B" yields A and M::B, but "A,,B"
          // yields only A.
          if(interfaceName.length() == 0)
            {
              break;
            }
          // The leading :: of a fully scoped name is dropped before Dependency.lazyIDL and the
          // name lookup.
          if(interfaceName.startsWith("::"))
            {
              interfaceName = interfaceName.substring(2);
            }
          Dependency.lazyIDL(interfaceName);
          Definition definition = Definition.namesGet(interfaceName);
          if(definition != null && !(definition instanceof InterfaceDef))
            {
              definition = null;
            }
          if(definition == null)
            {
              System.err.println((new StringBuffer("Unknown interface '")).append(interfaceName).append("' for component ").append(componentName).toString());
            }
          else
            {
              interfaces = new List(definition, interfaces);
            }
        }
      // Reversal restores the order in which the property lists the interfaces.
      interfaces = List.reverse(interfaces);
      if(interfaces.isEmpty())
        {
          System.err.println((new StringBuffer("Warning: no interfaces for component ")).append(componentName).toString());
        }
      if(type.equals("c"))
        {
          options.c = true;
          options.generator = new CGenerator();
          options.generator.skeleton(interfaces, options);
          options.c = false;
        }
      else
        {
          if(!type.equals("com"))
            {
              if(type.equals("cs"))
                {
                  options.cs = true;
                  options.generator = new CSGenerator();
                  options.generator.skeleton(interfaces, options);
                  options.cs = false;
                  // The C++ file list is emptied after each cs or cpp skeleton, so the next
                  // component starts with none.
                  options.cppfiles = List.EMPTY;
                }
              else if(type.equals("cpp"))
                {
                  options.cpp = true;
                  options.generator = new CPPGenerator();
                  options.generator.skeleton(interfaces, options);
                  options.cpp = false;
                  options.cppfiles = List.EMPTY;
                }
              else if(type.equals("java"))
                {
                  options.java = true;
                  setPackages(options, Storage.getJavaPackages());
                  options.generator = new JavaGenerator();
                  options.generator.skeleton(interfaces, options);
                  options.java = false;
                }
              else if(type.equals("ejb"))
                {
                  options.ejb = true;
                  setPackages(options, Storage.getEjbPackages());
                  options.generator = new JavaGenerator();
                  options.generator.skeleton(interfaces, options);
                  options.ejb = false;
                }
              else if(type.equals("jdbc"))
                {
                  options.jdbc = true;
                  setPackages(options, Storage.getJdbcPackages());
                  options.generator = new JavaGenerator();
                  options.generator.skeleton(interfaces, options);
                  options.jdbc = false;
                }
              else if(type.equals("pb"))
                {
                  options.pb = true;
                  options.generator = new PBGenerator();
                  options.generator.skeleton(interfaces, options);
                  options.pb = false;
                }
              else
                {
                  System.err.println((new StringBuffer("Unknown type '")).append(type).append("' for component ").append(componentName).toString());
                }
            }
        }
      // Component properties stay in the shared options only while this skeleton is generated.
      options.props = null;
    }

  /**
   * Walks a sorted copy of the list in the reverse of ByGlobalName.op order and recurses into
   * files and modules. Modules whose file path starts with Storage._idl are also passed to
   * Dependency.setMembers.
   */
  static void setMembers(List definitions) throws Exception
    {
      List copy = List.copy(definitions);
      List sorted = List.sort(ByGlobalName.op, copy);
      List reversed = List.reverse(sorted);
      for(List rest = reversed; !rest.isEmpty() ; rest = rest.tail())
        {
          Definition definition = (Definition) rest.head();
          if(definition instanceof FileDef)
            {
              setMembers(definition._members);
            }
          else if(definition instanceof ModuleDef)
            {
              setMembers(definition._members);
              if(definition._file.startsWith(Storage._idl))
                {
                  Dependency.setMembers((ModuleDef) definition, true);
                }
            }
        }
    }

  /**
   * Adds each module-to-package mapping from properties only when the module has none yet, so
   * mappings from earlier -jp options and earlier targets are kept.
   */
  static void setPackages(Options options, Properties properties)
    {
      for(Enumeration keys = properties.keys(); keys.hasMoreElements();)
        {
          String module = (String) keys.nextElement();
          String javaPackage = (String) properties.get(module);
          if(options.javaPackages.get(module) == null)
            {
              options.javaPackages.put(module, javaPackage);
            }
        }
    }

}

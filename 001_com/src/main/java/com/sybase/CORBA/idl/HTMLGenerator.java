/*
 * Renders a parsed IDL definition tree as linked HTML pages. The static index method builds an
 * entry page listing modules, plus one page per letter a to z, from a table of definitions. The
 * html method writes one page for each module, interface or unscoped definition, with grouped
 * index and detail sections for its members. While a page is open, html stores its writer in
 * opts.hw, and the member generate methods print their declaration in a pre block only while that
 * field is set. The type methods turn referenced types into IDL text or into links built by link.
 * Pages are named after a definition's global name with colons replaced by underscores, and
 * members of a module or interface are reached through an anchor on their parent's page.
 */
package com.sybase.CORBA.idl;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Generator whose type methods return HTML fragments for use inside declarations, and whose
 * generate methods print those declarations into the page that html currently has open.
 */
class HTMLGenerator implements Generator
{
    /**
     * Ordering for the index pages: modules are keyed by their global name and every other
     * definition by its simple name.
     */
    private static class ByNameOrModule implements Operator
    {
        public Object apply(Object o1, Object o2)
        {
            Definition d1 = (Definition) o1;
            Definition d2 = (Definition) o2;
            String n1;
            String n2;

            // Using the global name for modules keeps a nested module such as A::B next to A in
            // the sorted list, and it is shown with that full path in the module index.
            if (d1 instanceof ModuleDef)
                n1 = d1.globalName();
            else
                n1 = d1._name;

            if (d2 instanceof ModuleDef)
                n2 = d2.globalName();
            else
                n2 = d2._name;

            // The comparison ignores case and yields TRUE only when the first name sorts strictly
            // before the second. For example, "beta" against "Alpha" compares "beta" with "alpha"
            // and gives FALSE, and equal names also give FALSE.
            if (n1.toLowerCase().compareTo(n2.toLowerCase()) < 0)
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        }

    }

    /**
     * Builds an anchor element whose visible text is linkName and whose target depends on what def
     * is and where it is declared.
     */
    private String link(Definition def, String linkName)
    {
        // An enumerator has no anchor of its own, so it borrows its enum's target. If the parent
        // link is <a href="Geo.html#Color">Geo::Color</a>, cutting it at the first quote-bracket
        // pair leaves <a href="Geo.html#Color, and the new text is appended after that.
        if (def instanceof com.sybase.CORBA.idl.Enumerator) {
            String str = link(((com.sybase.CORBA.idl.Enumerator) def)._parent);
            str = str.substring(0, str.indexOf("\">"));
            return str + "\">" + linkName + "</a>";
        }

        // Top-level definitions, modules and interfaces each get their own page. The file name is
        // the global name with every colon turned into an underscore, so Bank::Account becomes
        // Bank__Account.html, which matches the file that html writes.
        if (def._scope == null
            || (
                def instanceof ModuleDef
                || def instanceof InterfaceDef
               )
           ) {
            String filename = def.globalName().replace(':','_') + ".html";
            return "<a href=\"" + filename + "\">" + linkName + "</a>";
        }

        // A member of a module or interface points to its parent's page with a fragment. For
        // struct Point in module Geo, the parent link is cut to <a href="Geo.html and #Point is
        // added; the body loops in html write the matching name="Point" anchor.
        if (def._scope instanceof ModuleDef || def._scope instanceof InterfaceDef) {
            String str = link(def._scope);
            str = str.substring(0, str.indexOf("\">"));
            return str + "#" + def._name + "\">" + linkName + "</a>";
        }

        // Definitions in any other kind of scope fall back to a page named after their own global
        // name.
        return "<a href=\"" + def.globalName().replace(':','_') + ".html\">" + linkName + "</a>";
    }

    /**
     * Convenience form that uses the full global name as the visible text.
     */
    private String link(Definition def)
    {
        return link(def, def.globalName());
    }

    void html(Definition def, Options opts)
        throws Exception
    {
        List list = null;
        for (List p = def._members; !p.isEmpty(); p = p.tail()) {
            Definition member = (Definition) p.head();
            if (!member.isForwardDeclaration())
                list = new List(member, list);
        }
        // Every index and detail loop below walks this list, sorted with ByName.op.
        list = List.sort(ByName.op, List.copy(def._members));

        String title;
        String caption;

        // Modules and interfaces get a title such as "interface Account". The caption also links
        // the enclosing scope, but only when that scope has a non-empty name, so top-level entries
        // show no prefix.
        if (def instanceof ModuleDef || def instanceof InterfaceDef) {
            String kind = def.kind() + " ";
            String scope = kind;
            if (def._scope != null && def._scope._name.length() > 0)
                scope = scope + link(def._scope) + "::";

            title = kind + def._name;
            caption = scope + def._name;
        } else if (def._scope == null) {
            title = def._name;
            caption = title;
        } else {
            // Scoped non-container definitions get no page of their own; they are documented on
            // their parent's page instead.
            return;
        }

        // This base name matches the href that link builds for the same definition.
        String filename = def.globalName().replace(':', '_');
        CodeWriter hw = new CodeWriter(opts, "", filename);
        // Publishing the writer here is what lets member.generate print into this page. It must be
        // cleared after close, otherwise later generate calls would write to a closed writer.
        opts.hw = hw;
        hw.writeln("<html>");
        hw.writeln("<head>");
        hw.writeln("<title>" + title + "</title>");
        hw.writeln("</head>");
        hw.writeln("<body>");
        hw.writeln("<a href=\"index.html\">Interface Repository</a>");
        hw.writeln("<hr>");
        hw.writeln("<h1>" + caption + "</h1>");
        // The page header shows the definition's whole comment, while members further down use the
        // brief and full split.
        comment(def, hw);

        // The heading and the opening ul are written lazily at the first match, so a group with no
        // members leaves no empty heading behind. The same found pattern repeats for every section
        // below.
        boolean found = false;

        if (def instanceof InterfaceDef)
        {
            // Each base interface links to its own page, because link sends interfaces to separate
            // files.
            for (List p = ((InterfaceDef) def)._inherits; !p.isEmpty(); p = p.tail())
            {
                Definition member = (Definition) p.head();
                if (!found)
                {
                    hw.writeln("<h2>Inherits From</h2>");
                    hw.writeln("<ul>");
                    found = true;
                }
                hw.writeln("<li>" + link(member));
            }
            if (found)
                 hw.writeln("</ul>");
        }

        // INDEX

        found = false;
        // Interfaces nested here are listed by link to their own pages, not by an in-page anchor,
        // so they get no body section on this page.
        for (List p = list; !p.isEmpty(); p = p.tail())
        {
            Definition member = (Definition) p.head();
            if (member instanceof InterfaceDef)
            {
                if (!found)
                {
                    hw.writeln("<h2>Interface Index</h2>");
                    hw.writeln("<ul>");
                    found = true;
                }
                hw.writeln("<li>" + link(member));
            }
        }
        if (found)
            hw.writeln("</ul>");

        found = false;
        for (List p = list; !p.isEmpty(); p = p.tail())
        {
            Definition member = (Definition) p.head();
            if (member instanceof ConstDef)
            {
                if (!found)
                {
                    hw.writeln("<h2>Constant Index</h2>");
                    hw.writeln("<ul>");
                    found = true;
                }
                // In-page links; the target anchors are written by the Constants section of the
                // body below.
                hw.writeln("<li><a href=\"#" + member._name + "\">" + member._name + "</a>");
            }
        }
        if (found)
            hw.writeln("</ul>");

        found = false;
        for (List p = list; !p.isEmpty(); p = p.tail())
        {
            Definition member = (Definition) p.head();
            if (member instanceof AttributeDef)
            {
                if (!found)
                {
                    hw.writeln("<h2>Attribute Index</h2>");
                    hw.writeln("<ul>");
                    found = true;
                }
                hw.writeln("<li><a href=\"#" + member._name + "\">" + member._name + "</a>");
            }
        }
        if (found)
            hw.writeln("</ul>");

        found = false;
        for (List p = list; !p.isEmpty(); p = p.tail())
        {
            Definition member = (Definition) p.head();
            if (member instanceof ExceptionDef)
            {
                if (!found)
                {
                    hw.writeln("<h2>Exception Index</h2>");
                    hw.writeln("<ul>");
                    found = true;
                }
                hw.writeln("<li><a href=\"#" + member._name + "\">" + member._name + "</a>");
            }
        }
        if (found)
            hw.writeln("</ul>");

        found = false;
        for (List p = list; !p.isEmpty(); p = p.tail())
        {
            Definition member = (Definition) p.head();
            if (member instanceof OperationDef)
            {
                if (!found)
                {
                    hw.writeln("<h2>Operation Index</h2>");
                    hw.writeln("<ul>");
                    found = true;
                }
                hw.writeln("<li><a href=\"#" + member._name + "\">" + member._name + "</a>");
            }
        }
        if (found)
            hw.writeln("</ul>");

        found = false;
        for (List p = list; !p.isEmpty(); p = p.tail())
        {
            Definition member = (Definition) p.head();
            // The Type Index is everything not already covered by an earlier section or by a page
            // of its own, minus anonymous definitions. This filter must stay identical to the one
            // in the Types body section, or index links would lose their targets.
            if (
                member instanceof ModuleDef
                || member instanceof InterfaceDef
                || member instanceof ConstDef
                || member instanceof AttributeDef
                || member instanceof ExceptionDef
                || member instanceof OperationDef
                || member.anonymous()
               )
            {
            }
            else
            {
                if (!found)
                {
                    hw.writeln("<h2>Type Index</h2>");
                    hw.writeln("<ul>");
                    found = true;
                }
                hw.writeln("<li><a href=\"#" + member._name + "\">" + member._name + "</a>");
            }
        }
        if (found)
            hw.writeln("</ul>");

        // BODY

        found = false;
        // Each body entry writes an anchor, the first paragraph of the member's comment, its
        // declaration through member.generate into opts.hw, and then the remaining paragraphs.
        // This order is what puts the declaration between the summary and the details.
        for (List p = list; !p.isEmpty(); p = p.tail())
        {
            Definition member = (Definition) p.head();
            if (member instanceof ConstDef)
            {
                if (!found)
                {
                    hw.writeln("<h2>Constants</h2>");
                    hw.writeln("<ul>");
                    found = true;
                }
                hw.writeln("<li><a name=\"" + member._name + "\"></a>" + member._name);
                comment(member, hw, true);
                member.generate(opts);
                comment(member, hw, false);
            }
        }
        if (found)
            hw.writeln("</ul>");

        found = false;
        for (List p = list; !p.isEmpty(); p = p.tail())
        {
            Definition member = (Definition) p.head();
            if (member instanceof AttributeDef)
            {
                if (!found)
                {
                    hw.writeln("<h2>Attributes</h2>");
                    hw.writeln("<ul>");
                    found = true;
                }
                hw.writeln("<li><a name=\"" + member._name + "\"></a>" + member._name);
                comment(member, hw, true);
                member.generate(opts);
                comment(member, hw, false);
            }
        }
        if (found)
            hw.writeln("</ul>");

        found = false;
        for (List p = list; !p.isEmpty(); p = p.tail())
        {
            Definition member = (Definition) p.head();
            if (member instanceof ExceptionDef)
            {
                if (!found)
                {
                    hw.writeln("<h2>Exceptions</h2>");
                    hw.writeln("<ul>");
                    found = true;
                }
                hw.writeln("<li><a name=\"" + member._name + "\"></a>" + member._name);
                comment(member, hw, true);
                member.generate(opts);
                comment(member, hw, false);
            }
        }
        if (found)
            hw.writeln("</ul>");

        found = false;
        for (List p = list; !p.isEmpty(); p = p.tail())
        {
            Definition member = (Definition) p.head();
            if (member instanceof OperationDef)
            {
                if (!found)
                {
                    hw.writeln("<h2>Operations</h2>");
                    hw.writeln("<ul>");
                    found = true;
                }
                hw.writeln("<li><a name=\"" + member._name + "\"></a>" + member._name);
                comment(member, hw, true);
                member.generate(opts);
                comment(member, hw, false);
            }
        }
        if (found)
            hw.writeln("</ul>");

        found = false;
        for (List p = list; !p.isEmpty(); p = p.tail())
        {
            Definition member = (Definition) p.head();
            // Same filter as the Type Index above, so every type listed there has an anchor here.
            if (
                member instanceof ModuleDef
                || member instanceof InterfaceDef
                || member instanceof ConstDef
                || member instanceof AttributeDef
                || member instanceof ExceptionDef
                || member instanceof OperationDef
                || member.anonymous()
               )
            {
            }
            else
            {
                if (!found)
                {
                    hw.writeln("<h2>Types</h2>");
                    hw.writeln("<ul>");
                    found = true;
                }
                hw.writeln("<li><a name=\"" + member._name + "\"></a>" + member._name);
                comment(member, hw, true);
                member.generate(opts);
                comment(member, hw, false);
            }
        }
        if (found)
            hw.writeln("</ul>");


        hw.writeln("<hr>");
        hw.writeln("<i>Generated by " + com.sybase.CORBA.idl.Version.getString() + "</i>");
        hw.writeln("</body>");
        hw.writeln("</html>");
        // The writer is closed before opts.hw is cleared, so that nothing reaches it between the
        // two steps.
        hw.close();
        opts.hw = null;
    }

    /**
     * Writes the entry index page and 26 letter pages from every definition in the table. Nothing
     * is written through html here, because only link and the static helpers are used.
     */
    static void index(String folder, Hashtable table)
        throws Exception
    {
        List list = List.EMPTY;
        Enumeration e = table.elements();
        while (e.hasMoreElements()) {
            Definition def = (Definition) e.nextElement();
            // Definitions whose kind() contains a dot are left out of every page this method
            // writes.
            if (def.kind().indexOf('.') == -1)
                list = new List(def, list);
        }
        list = List.sort(new ByNameOrModule(), list);

        // A fresh generator and Options serve only link and CodeWriter here; opts.hw is never set,
        // so no generate output can leak into these pages.
        HTMLGenerator generator = new HTMLGenerator();
        Options opts = new Options();
        opts.html = true;
        opts.folder = folder;
        opts.generator = generator;

        CodeWriter hw = new CodeWriter(opts, "", "index");
        hw.writeln("<html>");
        hw.writeln("<head>");
        hw.writeln("<title>Interface Repository</title>");
        hw.writeln("</head>");
        hw.writeln("<body>");

        hw.writeln("<table border=\"0\" width=\"100%\"><tr>");
        hw.writeln("<td>Interface Repository</td>");
        hw.writeln("<td align=\"right\">Index</a></td>");
        hw.writeln("</tr></table>");

        atoz(hw);

        hw.writeln("<hr>");

        hw.writeln("<h2>Module Index</h2>");
        hw.writeln("<ul>");
        // The entry page lists only modules, by global name, linked to the pages that html writes
        // for them.
        for (List p = list; !p.isEmpty(); p = p.tail())
        {
            Definition def = (Definition) p.head();
            if (def instanceof ModuleDef)
                hw.writeln("<li><a href=\"" + def.globalName().replace(':','_') + ".html\">" + def.globalName() + "</a>");
        }
        hw.writeln("</ul>");

        hw.writeln("<hr>");
        hw.writeln("<i>Generated by " + com.sybase.CORBA.idl.Version.getString());
        hw.writeln("</body>");
        hw.writeln("</html>");
        hw.close();

        // One page is written for every lowercase letter, even when no name starts with it, so the
        // a-to-z bar never points at a missing file.
        for (char ch = 'a'; ch <= 'z'; ch++)
        {
            hw = new CodeWriter(opts, "", ch + "-index");

            hw.writeln("<html>");
            hw.writeln("<head>");
            hw.writeln("<title>\"" + Character.toUpperCase(ch) + "\" Index</title>");
            hw.writeln("</head>");
            hw.writeln("<body>");

            hw.writeln("<table border=\"0\" width=\"100%\"><tr>");
            hw.writeln("<td><a href=\"index.html\">Interface Repository</a></td>");
            hw.writeln("<td align=\"right\">Index</a></td>");
            hw.writeln("</tr></table>");

            atoz(hw);

            hw.writeln("<hr>");
            hw.writeln("<h2>" + Character.toUpperCase(ch) + "</h2>");

            hw.writeln("<dl>");
            for (List p = list; !p.isEmpty(); p = p.tail())
            {
                Definition def = (Definition) p.head();
                // A definition lands on the page of its first character, ignoring case. Empty
                // names are skipped, and names that start with anything other than a letter from a
                // to z appear on no letter page.
                if (def._name.length() > 0 && ch == Character.toLowerCase(def._name.charAt(0)))
                {
                    hw.write("<dt>");
                    hw.write(generator.link(def, def._name) + ". " + def.kind());
                    // Top-level and file-scoped definitions end with a bare period. Others name
                    // their container, for example "Point. struct in module <link to Geo>.", where
                    // the kind text comes from kind() and the container's kind is lowercased.
                    if (def._scope == null || def._scope instanceof FileDef)
                        hw.writeln(".");
                    else
                        hw.writeln(" in " + def._scope.kind().toLowerCase() + " " + generator.link(def._scope) + ".");
                    hw.writeln("<dd>");
                }
            }
            hw.writeln("</dl>");

            hw.writeln("<hr>");
            hw.writeln("<i>Generated by " + com.sybase.CORBA.idl.Version.getString());
            hw.writeln("</body>");
            hw.writeln("</html>");
            hw.close();
        }
    }

    /**
     * Shared navigation bar of 26 links, each to a letter page, that index writes on every page.
     */
    private static void atoz(CodeWriter hw)
        throws Exception
    {
        for (char ch = 'a'; ch <= 'z'; ch++)
            hw.writeln("<a href=\"" + ch + "-index.html\">" + Character.toUpperCase(ch) + "</a>");
    }

    /**
     * A comment that already starts with a paragraph tag is written as it is; otherwise a tag is
     * added in front. An empty comment writes nothing at all.
     */
    private void comment(String comment, CodeWriter hw)
        throws Exception
    {
        if (comment.startsWith("<p>")) {
            hw.writeln(comment);
        }
        else {
            if (comment.length() > 0)
                hw.writeln("<p>" + comment);
        }
    }

    /**
     * Surrounding whitespace is trimmed so that a leading paragraph tag is still detected by the
     * helper above.
     */
    private void comment(Definition def, CodeWriter hw)
        throws Exception
    {
        comment(def._comment.trim(), hw);
    }

    // Brief form writes the first paragraph of the comment, full form the remaining paragraphs.
    private void comment(Definition def, CodeWriter hw, boolean brief)
        throws Exception
    {
        String comment = def._comment.trim();
        // The search starts at index 1 so that a leading <p> does not count as the split point.
        // For "Sum.<p>Details", i is 4: the brief form is "Sum." and the full form is "Details".
        int i = comment.indexOf("<p>", 1);
        // With only one paragraph, the brief form shows all of it and the full form shows nothing,
        // apart from the closing tag below.
        if (i == -1) {
            if (!brief)
                comment = "";
        } else {
            if (brief)
                comment = comment.substring(0, i);
            else
                comment = comment.substring(i+3);
        }
        comment(comment, hw);
        // Only the full form ends with a paragraph tag, which separates this entry from the next
        // list item.
        if (!brief)
            hw.writeln("<p>");
    }


    /**
     * Builds an IDL raises clause such as "raises (<link A>, <link B>)", with each exception
     * linked. An operation with no exceptions yields an empty string.
     */
    private String raises(OperationDef op)
    {
        if (op._raises.isEmpty())
            return "";

        StringBuffer buffer = null;
        for (List p = op._raises; !p.isEmpty(); p = p.tail())
        {
            Definition def = (Definition) p.head();
            // Each raised name is resolved through getExceptionDef against the operation's
            // enclosing scope before it is linked.
            String n = link(def.getExceptionDef(op._scope));
            // The first exception opens the clause, and each later one is preceded by a comma.
            if (buffer == null)
                buffer = new StringBuffer("raises (");
            else
                buffer.append(", ");
            buffer.append(n);
        }
        buffer.append(")");
        return buffer.toString();
    }

    /**
     * The type overloads return the HTML text used inside a declaration. Built-in types come back
     * as their plain IDL keyword, while named user types become links.
     */
    public String type(TypeAny definition, Options opts, int kind, Definition scope)
    {
        return "any";
    }

    public String type(TypeBinary definition, Options opts, int kind, Definition scope)
    {
        // Binary, Decimal and Money link to fixed anchors on a BCD.html page, in the same way as
        // the MJD types below.
        return "<a href=\"BCD.html#Binary\">BCD::Binary</a>";
    }

    public String type(TypeBoolean definition, Options opts, int kind, Definition scope)
    {
        return "boolean";
    }

    public String type(TypeChar definition, Options opts, int kind, Definition scope)
    {
        return "char";
    }

    public String type(TypeDate definition, Options opts, int kind, Definition scope)
    {
        return "<a href=\"MJD.html#Date\">MJD::Date</a>";
    }

    public String type(TypeDecimal definition, Options opts, int kind, Definition scope)
    {
        return "<a href=\"BCD.html#Decimal\">BCD::Decimal</a>";
    }

    public String type(TypeDouble definition, Options opts, int kind, Definition scope)
    {
        return "double";
    }

    public String type(TypeFloat definition, Options opts, int kind, Definition scope)
    {
        return "float";
    }

    public String type(TypeLong definition, Options opts, int kind, Definition scope)
    {
        return "long";
    }

    public String type(TypeLongDouble definition, Options opts, int kind, Definition scope)
    {
        return "long double";
    }

    public String type(TypeLongLong definition, Options opts, int kind, Definition scope)
    {
        return "long long";
    }

    public String type(TypeMoney definition, Options opts, int kind, Definition scope)
    {
        return "<a href=\"BCD.html#Money\">BCD::Money</a>";
    }

    public String type(TypeObject definition, Options opts, int kind, Definition scope)
    {
        return "Object";
    }

    public String type(TypeOctet definition, Options opts, int kind, Definition scope)
    {
        return "octet";
    }

    public String type(TypeShort definition, Options opts, int kind, Definition scope)
    {
        return "short";
    }

    public String type(TypeString definition, Options opts, int kind, Definition scope)
    {
        // String types use their own global name as the text, with no link.
        return definition.globalName();
    }

    public String type(TypeTime definition, Options opts, int kind, Definition scope)
    {
        return "<a href=\"MJD.html#Time\">MJD::Time</a>";
    }

    public String type(TypeTimestamp definition, Options opts, int kind, Definition scope)
    {
        return "<a href=\"MJD.html#Timestamp\">MJD::Timestamp</a>";
    }

    public String type(TypeULong definition, Options opts, int kind, Definition scope)
    {
        return "unsigned long";
    }

    public String type(TypeULongLong definition, Options opts, int kind, Definition scope)
    {
        return "unsigned long long";
    }

    public String type(TypeUShort definition, Options opts, int kind, Definition scope)
    {
        return "unsigned short";
    }

    public String type(TypeWChar definition, Options opts, int kind, Definition scope)
    {
        return "wchar";
    }

    public String type(TypeWString definition, Options opts, int kind, Definition scope)
    {
        return definition.globalName();
    }

    public String type(AliasDef definition, Options opts, int kind, Definition scope)
    {
        // Named user types are shown through link, so a reader can jump to where they are
        // declared.
        return link(definition);
    }

    public String type(ArrayDef definition, Options opts, int kind, Definition scope)
    {
        return link(definition);
    }

    public String type(EnumDef definition, Options opts, int kind, Definition scope)
    {
        return link(definition);
    }

    public String type(ExceptionDef definition, Options opts, int kind, Definition scope)
    {
        return link(definition);
    }

    public String type(FixedDef definition, Options opts, int kind, Definition scope)
    {
        // The angle brackets are escaped so the browser shows them as text; for example, 9 digits
        // with scale 2 gives "fixed &lt; 9, 2 &gt;".
        return "fixed &lt; " + definition._digits + ", " + definition._scale + " &gt;";
    }

    public String type(InterfaceDef definition, Options opts, int kind, Definition scope)
    {
        return link(definition);
    }

    public String type(SequenceDef definition, Options opts, int kind, Definition scope)
    {
        // An anonymous sequence is written inline. With element long and maximum 10 the result is
        // "sequence &lt; long, 10 &gt;", and a maximum of 0 leaves out the bound. A named sequence
        // becomes a link instead.
        if (definition.anonymous()) {
            return "sequence &lt; "
                + definition._element.type(opts, kind, scope)
                + (definition._maximum != 0 ? ", " + definition._maximum : "")
                + " &gt;";
        } else {
            return link(definition);
        }
    }

    public String type(StructDef definition, Options opts, int kind, Definition scope)
    {
        return link(definition);
    }

    public String type(UnionDef definition, Options opts, int kind, Definition scope)
    {
        return link(definition);
    }


    /**
     * Each generate method prints a declaration only while html has a page open. Referenced types
     * are rendered with kind 0 and no scope.
     */
    public void generate(AliasDef definition, Options opts)
        throws Exception
    {
        CodeWriter hw = opts.hw;

        if (hw != null) {
            hw.writeln("<pre>");
            hw.writeln("    typedef " + definition._type.type(opts, 0, null) + " " + definition._name + ";");
            hw.writeln("</pre>");
        }
    }

    public void generate(ArrayDef definition, Options opts)
        throws Exception
    {
        if (definition.anonymous())
            return;

        CodeWriter hw = opts.hw;

        if (hw != null) {
        }
    }

    public void generate(AttributeDef definition, Options opts)
        throws Exception
    {
        String readonly;
        String type;

        CodeWriter hw = opts.hw;
        if (hw != null) {
            // The readonly prefix is added only for read-only attributes.
            readonly = definition._readonly ? "readonly " : "";
            type = definition._type.type(opts, 0, null);
            hw.writeln("<pre>");
            hw.writeln("    " + readonly + "attribute " + type + " " + definition._name + ";");
            hw.writeln("</pre>");
        }
    }

    public void generate(ConstDef definition, Options opts)
        throws Exception
    {
        String type;

        CodeWriter hw = opts.hw;
        if (hw != null) {
            type = definition._type.type(opts, 0, null);
            hw.writeln("<pre>");
            // The constant's value is printed from _value._value as it stands, with no formatting
            // added.
            hw.writeln("    const " + type + " " + definition._name + " = " + definition._value._value + ";");
            hw.writeln("</pre>");
        }
    }

    public void generate(EnumDef definition, Options opts)
        throws Exception
    {
        CodeWriter hw = opts.hw;

        if (hw != null) {
            hw.writeln("<pre>");
            hw.writeln("    enum " + definition._name);
            hw.writeln("    {");
            for (List qq = definition._members; !qq.isEmpty(); qq = qq.tail()) {
                Definition member = (Enumerator) qq.head();
                hw.write("        " + member._name);
                // A comma goes after every enumerator except the last, so the list reads as valid
                // IDL.
                if (!qq.tail().isEmpty())
                    hw.write(",");
                hw.newline();
            }
            hw.writeln("    };");
            hw.writeln("</pre>");
        }
    }

    public void generate(ExceptionDef definition, Options opts)
        throws Exception
    {
        String type;

        CodeWriter hw = opts.hw;

        if (hw != null) {
            hw.writeln("<pre>");
            hw.writeln("    exception " + definition._name);
            hw.writeln("    {");
            // Each exception member prints as "type name;", with the type rendered through the
            // type methods and so possibly a link.
            for (List qq = definition._members; !qq.isEmpty(); qq = qq.tail()) {
                StructMemberDef member = (StructMemberDef) qq.head();
                type = member._type.type(opts, 0, null);
                hw.writeln("        " + type + " " + member._name + ";");
            }
            hw.writeln("    };");
            hw.writeln("</pre>");
        }
    }

    public void generate(FileDef definition, Options opts)
        throws Exception
    {
    }

    public void generate(FixedDef definition, Options opts)
        throws Exception
    {
        CodeWriter hw = opts.hw;

        if (hw != null) {
        }
    }

    public void generate(InterfaceDef definition, Options opts)
        throws Exception
    {
        // A forward declaration gets no page; only the full declaration is rendered.
        if (definition.isForwardDeclaration())
            return;

        html(definition, opts);

        // By now html has reset opts.hw to null, so any generate method in this file that checks
        // opts.hw prints nothing from this loop. Members that write a page of their own, such as
        // nested interfaces, still do so.
        for (List p = definition._members; !p.isEmpty(); p = p.tail())
        {
            ((Definition) p.head()).generate(opts);
        }
    }

    public void generate(ModuleDef definition, Options opts)
        throws Exception
    {
        html(definition, opts);

        for (List p = definition._members; !p.isEmpty(); p = p.tail())
        {
            Definition member = (Definition) p.head();
            // Nested modules are skipped in this loop, so generating a module does not write pages
            // for the modules inside it.
            if (!(member instanceof ModuleDef)) {
                member.generate(opts);
            }
        }
    }

    public void generate(OperationDef definition, Options opts)
        throws Exception
    {
        CodeWriter hw = opts.hw;
        if (hw != null) {
            String rtype;
            // An operation without a return definition is shown as returning void.
            if (definition._return == null)
                rtype = "void";
            else
                rtype = definition._return._type.type(opts, 0, null);
            hw.writeln("<pre>");
            hw.writeln("    " + rtype + " " + definition._name);
            hw.writeln("    (");
            for (List p = definition._parameters; !p.isEmpty(); p = p.tail())
            {
                ParameterDef parameter = (ParameterDef) p.head();
                String ptype = parameter._type.type(opts, 0, null);
                hw.write("        ");
                // Mode values 8, 16 and 32 print in, inout and out; any other mode prints no
                // direction word.
                switch(parameter._mode) {
                case 8:
                    hw.write("in ");
                    break;
                case 16:
                    hw.write("inout ");
                    break;
                case 32:
                    hw.write("out ");
                    break;
                }
                hw.write(ptype);
                // For mode 4 only the type is printed and the parameter name is left out.
                if (parameter._mode != 4)
                    hw.write(" " + parameter._name);
                // A comma follows every parameter except the last.
                if (!p.tail().isEmpty())
                    hw.write(",");
                hw.newline();
            }
            // Without exceptions the parameter list closes with ");". Otherwise the raises clause
            // goes on its own line and carries the semicolon.
            if (definition._raises.isEmpty()) {
                hw.writeln("    );");
            } else {
                hw.writeln("    )");
                hw.writeln("    " + raises(definition) + ";");
            }
            hw.writeln("</pre>");
        }
    }

    public void generate(SequenceDef definition, Options opts)
        throws Exception
    {
        // Anonymous sequences print nothing here, because they are already written inline wherever
        // the type method renders them.
        if (definition.anonymous())
            return;

        CodeWriter hw = opts.hw;
        if (hw != null) {
            hw.writeln("<pre>");
            hw.write("    typedef sequence &lt; " + definition._element.type(opts, 0, null));
            // A bounded sequence typedef shows its bound by the name of _constant rather than as a
            // number.
            if (definition._maximum != 0)
                hw.write(", " + definition._constant._name);
            hw.writeln(" &gt; " + definition._name + ";");
            hw.writeln("</pre>");
        }
    }

    public void generate(StructDef definition, Options opts)
        throws Exception
    {
        String type;

        CodeWriter hw = opts.hw;

        if (hw != null) {
            hw.writeln("<pre>");
            hw.writeln("    struct " + definition._name);
            hw.writeln("    {");
            // Each struct member prints as "type name;", in declaration order.
            for (List qq = definition._members; !qq.isEmpty(); qq = qq.tail()) {
                StructMemberDef member = (StructMemberDef) qq.head();
                type = member._type.type(opts, 0, null);
                hw.writeln("        " + type + " " + member._name + ";");
            }
            hw.writeln("    };");
            hw.writeln("</pre>");
        }
    }

    public void generate(UnionDef definition, Options opts)
        throws Exception
    {
        CodeWriter hw = opts.hw;

        if (hw != null) {
            // The discriminator type is rendered first, for the switch clause of the header.
            String type = definition._switch.type(opts, 0, null);
            hw.writeln("<pre>");
            hw.writeln("    union " + definition._name + " switch (" + type + ")");
            hw.writeln("    {");
            for (List qq = definition._members; !qq.isEmpty(); qq = qq.tail()) {
                UnionMemberDef member = (UnionMemberDef) qq.head();
                String etype = member._type.type(opts, 0, null);
                hw.write("        ");
                // All labels of one member are written on the same line before its declaration, so
                // "case A: case B: long x;" stands for a member shared by two labels.
                for (List oo = member._constants; !oo.isEmpty(); oo = oo.tail()) {
                    Constant constant = (Constant) oo.head();

                    String name = constant._name;
                    if (name.equals("default")) {
                        hw.write("default: ");
                    } else {
                        // A label name is looked up as a name in the union's enclosing scope. If
                        // it resolves to a ConstDef it becomes a link to that constant's anchor;
                        // otherwise it is printed as plain text.
                        Definition member2 = Definition.namesGet(definition._scope.globalName() + "::" + name);
                        if (member2 != null && member2 instanceof ConstDef)
                            name = link(member2, name);
                        hw.write("case " + name + ": ");
                    }
                }
                hw.writeln(etype + " " + member._name + ";");
            }
            hw.writeln("    };");
            hw.writeln("</pre>");
        }
    }

    public void stub(InterfaceDef definition, Options opts)
        throws Exception
    {
    }

    public void skeleton(List definitions, Options opts)
        throws Exception
    {
    }
}

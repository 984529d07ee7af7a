package com.sybase.CORBA.idl.resource;

import java.util.ListResourceBundle;

/**
 * Keys carry a component prefix; entries with {0}-style placeholders are filled in by the caller,
 * and texts ending in a quote or colon expect more text appended.
 */
public class CompilerMessages extends ListResourceBundle {
   /* The message keys carry a prefix to identify the component
    * of origin.
    */
   private static final Object contents[][] = {

// keys for compilation messages:
	{"JAGMISP", "Missing property 'com.sybase.jaguar.component.cpp.library' for component '"},
	{"JAGNOMG", "No makefile generated"},
	{"JAGOAMI", "Warning: operation {0} appears in multiple interfaces: "},
	{"JAGNILM", "Warning: {0} {1} is illegal in module {2} (see CORBA 2.3 section 3.15.2)"},
   };

   public Object[][] getContents() {
      return contents;
   }
}

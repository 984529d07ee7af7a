package com.sybase.aseplugin;

import com.sybase.aseplugin.bo.ASEProvider;

/**
 * Plug-in class for ASE; a subclass of ASEProvider.
 */
public class ASEPlugin extends ASEProvider {
}

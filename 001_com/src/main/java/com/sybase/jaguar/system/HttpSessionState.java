package com.sybase.jaguar.system;

/**
 * IDL struct value that carries a Property array in one public field.
 */
final public class HttpSessionState
    implements
        org.omg.CORBA.portable.IDLEntity {
    /*##375*/public HttpSessionState() {
    }

    /*##376*/public HttpSessionState
        (
            CtsComponents.Property[] _props
            ) {
        props = _props;
    }

    /*##377*/public CtsComponents.Property[] props;
}

/*
 * Models an IDL sequence type: the element definition, a maximum length and an optional constant,
 * with type text and code generation handed to the generator held in the options.
 */
package com.sybase.CORBA.idl;

class SequenceDef
  extends Definition
{
  Definition _element;
  int        _maximum;
  Constant   _constant;

  SequenceDef(List name, Definition sc, Definition element, int maximum, Constant constant)
  {
    super(IDL.firstNoName(name), sc);
    _element = element;
    _maximum = maximum;
    _constant = constant;
  }

  String type(Options options, int col, Definition field)
  {
    return options.generator.type(this, options, col, field);
  }

  void generate(Options options)
    throws Exception
  {
    options.generator.generate(this, options);
  }

  Definition getElement()
  {
    // The stored element is passed through resolve() on each call rather than returned as is.
    return _element.resolve();
  }

  int getMaximum()
  {
    return _maximum;
  }

  boolean anonymous()
  {
    // A leading underscore marks a generated name.
    return _name.startsWith("_");
  }

  void setAnonymousName(String name)
  {
    // An anonymous element names the sequence after itself, with "_seq" appended.
    if (_element.anonymous())
      {
        _element.setAnonymousName(name);
        _name = _element._name + "_seq";
      }
    else
      _name = name;
  }

  String kind()
  {
    return "Sequence";
  }
}

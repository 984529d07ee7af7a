package com.sybase.CORBA.expr;

import java.util.Hashtable;

public class Expression
{
	// the function to be applied to the arguments

	Function    _func;

	// the arguments to _func

	Expression[] _args;

	private static boolean _debug;

	public Expression(
		Function func, 
		Expression[] args)
	{
		_func = func;
		_args = args;
	}

	public Value evaluate(Hashtable env) throws ErrorValue
	{
		return evaluate(false, env);
	}

	public Value evaluate(boolean trace, Hashtable env)
		throws ErrorValue
	{
		// Runtime exceptions and errors are printed and rethrown unchanged; ErrorValue passes
		// through without printing.
		try
		{
			if (trace)
				System.out.println("evaluate: "+ this);

			Value result = _func.apply(trace, env, _args);

			if (trace)
				System.out.println("evaluate: "+ this + " -> " + result);

			return result;
		}
		catch (RuntimeException e)
		{
			e.printStackTrace();
			throw e;
		}
		catch (java.lang.Error e)
		{
			e.printStackTrace();
			throw e;
		}
	}
    
	// extract the TOPIC if any from the expression;
	// return null if non-specific
    
	public String oneTopic()
	{
		if (_func != null)
		{
			int fn = _func.fn();

			// function code 10: a comparison of (GET 'topic') with a constant
			if (_func.fn() == 10)
			{
				// Matches on the printed form, so any change to toString formatting also changes
				// which comparisons count as topics.
				if (_args[0].toString().equals("(GET 'topic')")
					&&
					_args[1] instanceof Constant)
				{
					Value value = ((Constant)_args[1])._value;

					if (value instanceof StringValue)
					{
						return value.toString();
					}
				}
			}
			// function code 2: search the arguments for a topic
			else if (fn == 2)
			{
				// Returns the first topic found, scanning arguments in order.
				for (int i = 0; i < _args.length; i++)
				{
					String topic = _args[i].oneTopic();

					if (topic != null)
						return topic;
				}
			}
		}

		return null;
	}
    
	// check if the expression is for some other value than just TOPIC

	public boolean anyOther()
	{
		if (_func != null)
		{
			int fn = _func.fn();

			// False only for a code 10 comparison that names a topic; code 2 and every other code
			// count as "other".
			if (_func.fn() == 10)
			{
				if (oneTopic() != null)
				{
					return false;
				}
				else
				{
					return true;
				}
			}
			else
				return true;
		}
		else
			return true;
	}
    

	public String toString()
	{
		// One argument prints as prefix, two as infix, and any other count as a call; zero
		// arguments print as "(f)".
		if (_args.length == 1)
		{
			// unary operator

			return "(" + _func.toString() + " " + _args[0] + ")";
		}
		else if (_args.length == 2)
		{
			// binary operator

			return 
				"(" 
					+ _args[0]
					+ " " 
					+ _func.toString()
					+ " " 
					+ _args[1]
					+ ")";
		}
		else
		{
			// function call

			String result = "(" + _func.toString();
	    
			for (int i = 0; i < _args.length; i++)
			{
				result += " " + _args[i].toString();
			}

			result += ")";

			return result;
		}
	}
}

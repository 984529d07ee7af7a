package com.sybase.jaguar.servlet;

/**
 * Successful return class for SecurityConstraint.isURLPatternPresent
 */

// we track the security constraint and the web resource which make up
// this ProtectedResource.
public class ProtectedResource
{
	private SecurityConstraint _sc;
	private WebResource _wr;

	protected ProtectedResource()
	{
	}

	/**
	 * Pairs a constraint with the web resource that matched.
	 * SecurityConstraint.isURLPatternPresent builds it this way.
	 */
	protected ProtectedResource(SecurityConstraint sc,
							 WebResource wr)
	{
		this._sc = sc;
		this._wr = wr;
	}

	protected SecurityConstraint getSecurityConstraint()
	{
		return this._sc;
	}

	protected WebResource getWebResource()
	{
		return this._wr;
	}

	/**
	 * The no-arg constructor leaves both parts null, so each part is printed or replaced by a
	 * placeholder.
	 */
	String toStringRep()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("*****************");
		if (_sc != null)
			sb.append(_sc.toStringRep());
		else
			sb.append("No Security Constraint!");
		sb.append("\n");
		if (_wr != null)
			sb.append(_wr.toStringRep());
		else
			sb.append("No Web Resource");
		sb.append("\n*****************");
		return sb.toString();
	}
}

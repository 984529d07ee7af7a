package com.sybase.jaguar.servlet;

public class SecurityConstraint {

	private WebResource[] _webRes;
	private String[] _acl;
	private int _udc;
	private boolean _debug = false;

	/**
	 * Create an instance of this object.
	 *
	 * @param webRes Array of Web Resources (web resource collections) that 
	 * should be protected by this constraint.
	 * @param acl List of authorized roles for this constraint.
	 * @param guarantee User Data Constraint ("NONE", "INTEGRAL", 
	 * "CONFIDENTIAL")
	 */
	protected SecurityConstraint(WebResource[] webRes, String[] acl, 
								 String guarantee) {
		// User data constraint codes are 1 for NONE, 2 for INTEGRAL and 3 for CONFIDENTIAL. Null
		// or empty counts as NONE. Matching is case-sensitive, and any other string throws.
		this._udc = 1;
		this._webRes = webRes;
		this._acl = acl;
		if ((guarantee == null)||(guarantee.equals(""))) 
			_udc = 1;
		else if (guarantee.equals("NONE")) 
			_udc = 1;
		else if (guarantee.equals("INTEGRAL")) 
			_udc = 2;
		else if (guarantee.equals("CONFIDENTIAL")) 
			_udc = 3;
		else
			throw new IllegalArgumentException("SecurityConstraints: Invalid " +
											   "UDC: " + guarantee);
	}

	/**
	 * Check whether a given url belongs to this constraint's web resources.
	 * @param url 
	 * @return null if the url is not a member of this security constraint's
	 * web resources or a ProtectedResource object if it is.
	 */
	protected ProtectedResource isURLPatternPresent(String url) {
		ProtectedResource pr = null;
		String toStringSC = null;
		String toStringWR = null;
		// The debug text is built only when _debug is set, and nothing here sets it.
		if (_debug) {
			toStringSC = this.toStringRep();
			toStringWR = "";
		}
		// Returns on the first web resource that matches, so array order decides which one is
		// reported. _webRes must not be null here.
		for (int i=0; i<_webRes.length; i++) {
			WebResource wr = _webRes[i];
			if (_debug) {
				toStringWR += wr.toStringRep() + "\n";
			}
			if (wr.isURLPatternPresent(url)) {
				if (_debug)
					System.out.println("SC.isURLPatternPresent: TRUE: " 
									   + toStringSC + toStringWR);
				return new ProtectedResource(this, wr);
			}
		}
		if (_debug)
			System.out.println("SC.isURLPatternPresent: NO: " + toStringSC);
		return null; // not found
	}


	protected int getUserDataConstraint() {
		return _udc;
	}

	protected boolean isRolePresent(String role) {
		// A null role list means no role is accepted.
		if (_acl == null)
			return false;
		for (int i=0; i<_acl.length; i++) {
			// The comparison is exact and case-sensitive. A null entry in the list throws.
			if (_acl[i].equals(role))
				return true;
		}
		return false;
	}

	/**
	 * Note: not a copy
	 */
	protected String[] getRoles() {
		// Callers that change this array change the constraint itself.
		return _acl;
	}


	protected String toStringRep() {
		StringBuffer sb = new StringBuffer();
		sb.append("\t" + "+++++++++++++++++" + "\n");
		sb.append("\t" + "Web Resources" + "\n");
		if (_webRes != null) {
			for (int i=0; i<_webRes.length; i++) {
				sb.append("\t\t" + _webRes[i].toStringRep() + "\n");
			}
		}
		else
			sb.append("\t\t" + "NO WebResource." + "\n");
		sb.append("\t" + "Roles: ");
		if (_acl != null) {
			for (int i=0; i<_acl.length; i++) {
				sb.append(_acl[i] + ",");
			}
		}
		else
			sb.append("N O N E");
		sb.append("\n");
		sb.append("\t" + "User Data Constraint: ");
		switch(_udc) {
			case 1:
				sb.append("NONE"); break;
			case 2:
				sb.append("INTEGRAL"); break;
			case 3:
				sb.append("CONFIDENTIAL"); break;
			default:
				sb.append("UNKNOWN!!!!");
		}
		sb.append("\n" + "+++++++++++++++++");
		return sb.toString();
	}
}

package com.ibm.etools.ejbdeploy.plugin;

import com.ibm.etools.logging.util.AbstractMessageLogger;

/**
 * Stand-in for the deploy plug-in: holds its one message logger.
 */
public class EJBDeployPlugin {
	private static EJBDeployPlugin _default = null;
	private AbstractMessageLogger _msgLogger = new AbstractMessageLogger() {};

	/**
	 * @return the one instance, created on the first call
	 */
	public static EJBDeployPlugin getDefault() {
		if (_default == null)
			_default = new EJBDeployPlugin();

		return _default;
	}
	/**
	 * @return the plug-in's message logger
	 */
	public AbstractMessageLogger getMsgLogger() {
		return _msgLogger;
	}
}

package com.example.ejbprereq;

import com.ibm.etools.ejb.incrementalSupport.ui.IEJBPrereqRunnable;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * The sample plug-in's EJB prerequisite action.
 */
public class SampleRunnable implements IEJBPrereqRunnable {
	/**
	 * Reports one unit of work.
	 */
	public void run(IProgressMonitor monitor) {
		monitor.beginTask("Sample prerequisite", 1);
		monitor.worked(1);
		monitor.done();
	}
}

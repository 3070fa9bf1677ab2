package com.ibm.etools.ejb.incrementalSupport.ui;

import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * What the class of a contributed EJB prerequisite action implements.
 */
public interface IEJBPrereqRunnable extends IRunnableWithProgress {
}

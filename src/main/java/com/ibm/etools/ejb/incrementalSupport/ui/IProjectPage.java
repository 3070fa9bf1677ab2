package com.ibm.etools.ejb.incrementalSupport.ui;

import org.eclipse.jface.wizard.IWizardPage;

/**
 * What the class of a contributed deploy page implements.
 */
public interface IProjectPage extends IWizardPage {
}

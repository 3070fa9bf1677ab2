/*
 * Checks the shell style that the EJBPrereqWizardDialog constructor sets, by building the dialog
 * with a one-page wizard and reading the style of its shell.
 */
package com.ibm.etools.ejb.incrementalSupport.ui;

import static org.junit.Assert.assertEquals;

import com.example.ejbprereq.SamplePage;

import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

/**
 * The dialog's shell style, under a display.
 */
public class EJBPrereqWizardDialogTest {
	/**
	 * The constructor's style replaces the inherited one, which had a close box.
	 */
	@Test
	public void replacesTheShellStyle() {
		Display display = new Display();
		try {
			Wizard wizard = new Wizard() {
				public boolean performFinish() {
					return true;
				}
			};
			wizard.addPage(new SamplePage());
			EJBPrereqWizardDialog dialog = new EJBPrereqWizardDialog(new Shell(display), wizard);
			// create() builds the shell without opening it, so no event loop is needed to read the
			// style.
			dialog.create();
			int style = dialog.getShell().getStyle();
			int wanted = SWT.APPLICATION_MODAL | SWT.RESIZE | SWT.TITLE | SWT.BORDER;
			// Masking with wanted checks that those four bits are set while ignoring any others.
			assertEquals(wanted, style & wanted);
			assertEquals(0, style & SWT.CLOSE);
			dialog.close();
		} finally {
			display.dispose();
		}
	}
}

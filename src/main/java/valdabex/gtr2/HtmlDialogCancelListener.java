/*
 * Negative-button callback of the reply confirmation dialog; its body is empty, so choosing it
 * sends nothing.
 */
package valdabex.gtr2;

import com.afollestad.materialdialogs.*;

class HtmlDialogCancelListener implements MaterialDialog.SingleButtonCallback {
	private final HtmlInputValidator validator;
	
	@Override public void onClick(MaterialDialog dialog, DialogAction which) {
	}
	
	HtmlDialogCancelListener(HtmlInputValidator validator) {
		this.validator = validator;
	}
}

/*
 * Negative-button callback of the comment confirmation dialog; its body is empty, so choosing it
 * sends nothing.
 */
package valdabex.gtr2;

import com.afollestad.materialdialogs.*;

class TextInputCancelListener implements MaterialDialog.SingleButtonCallback {
	private final TextInputValidator validator;
	
	@Override public void onClick(MaterialDialog dialog, DialogAction which) {
	}
	
	TextInputCancelListener(TextInputValidator validator) {
		this.validator = validator;
	}
}

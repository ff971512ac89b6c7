package valdabex.gtr2;

import v0.b_2;

class HtmlDialogCancelListener implements v0.f_2.i_2 {
	private final HtmlInputValidator validator;
	
	/**
	 * Does nothing; cancelling needs no action.
	 */
	@Override public void a(v0.f_2 dialog, b_2 which) {
	}
	
	HtmlDialogCancelListener(HtmlInputValidator validator) {
		this.validator = validator;
	}
}

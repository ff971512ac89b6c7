package valdabex.gtr2;

import v0.b_2;

class TextInputCancelListener implements v0.f_2.i_2 {
	private final TextInputValidator validator;
	
	/**
	 * Does nothing; cancelling needs no action.
	 */
	@Override public void a(v0.f_2 dialog, b_2 which) {
	}
	
	TextInputCancelListener(TextInputValidator validator) {
		this.validator = validator;
	}
}

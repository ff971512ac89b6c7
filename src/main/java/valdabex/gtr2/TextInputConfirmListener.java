package valdabex.gtr2;

import android.widget.EditText;

import v0.b_2;

class TextInputConfirmListener implements v0.f_2.i_2 {
	private final TextInputValidator validator;
	
	@Override public void a(v0.f_2 dialog, b_2 which) {
		// A fresh EditText carries the text for SendCommentTask; the second argument here is
		// always "0".
		validator.addTextListener.activity.commentInput = new EditText(validator.addTextListener.activity);
		validator.addTextListener.activity.commentInput.setText(validator.inputField.getText());
		validator.addTextListener.activity.new SendCommentTask(validator.addTextListener.activity).execute(validator.addTextListener.activity.watchFaceId,"0");
		validator.dialog.dismiss();}
	
	TextInputConfirmListener(TextInputValidator validator) {
		this.validator = validator;
	}
}

package valdabex.gtr2;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class TextInputValidator implements View.OnClickListener {
	final AddTextClickListener addTextListener;
	final EditText inputField;
	final v0.f_2 dialog;
	
	TextInputValidator(AddTextClickListener addTextListener, EditText inputField, v0.f_2 dialog) {
		this.addTextListener = addTextListener;
		this.inputField = inputField;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		// Accepts 11 to 1000 characters; shorter or longer input shows a toast and leaves the
		// dialog open.
		if(inputField.getText().length() <=10) Toast.makeText(addTextListener.activity.getApplicationContext(),R.string.toastCommentShorterMessage, Toast.LENGTH_SHORT).show();
		else if (inputField.getText().length() >1000) Toast.makeText(addTextListener.activity.getApplicationContext(),R.string.toastCommentLongerMessage, Toast.LENGTH_SHORT).show();
		else {
			new v0.f_2.d_2(addTextListener.activity)
					.I(R.string.dialogTitle)
					.g(R.string.commentWarning)
					.D(R.string.renameFile)
					.u(R.string.labelConfirmRename)
					.A(new TextInputConfirmListener(this))
					.y(new TextInputCancelListener(this))
					.F();
		}
	}
}

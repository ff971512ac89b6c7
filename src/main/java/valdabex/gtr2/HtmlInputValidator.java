package valdabex.gtr2;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

class HtmlInputValidator implements View.OnClickListener {
	final HtmlDialogClickListener htmlDialogListener;
	final TextView textView;
	final v0.f_2 dialog;
	
	HtmlInputValidator(HtmlDialogClickListener htmlDialogListener, TextView textView, v0.f_2 dialog) {
		this.htmlDialogListener = htmlDialogListener;
		this.textView = textView;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		// Accepts 11 to 1000 characters; shorter or longer input shows a toast and leaves the
		// dialog open.
		if(textView.getText().length() <=10) Toast.makeText(htmlDialogListener.activity.getApplicationContext(),R.string.toastCommentShorterMessage, Toast.LENGTH_SHORT).show();
		else if (textView.getText().length() >1000) Toast.makeText(htmlDialogListener.activity.getApplicationContext(),R.string.toastCommentLongerMessage, Toast.LENGTH_SHORT).show();
		else {
			new v0.f_2.d_2(htmlDialogListener.activity)
					.I(R.string.dialogTitle)
					.g(R.string.commentWarning)
					.D(R.string.renameFile)
					.u(R.string.labelConfirmRename)
					.A(new HtmlDialogConfirmListener(this))
					.y(new HtmlDialogCancelListener(this))
					.F();
		}
	}
}

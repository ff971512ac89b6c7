package valdabex.gtr2;

import B5.c_2;

import android.view.View;
import android.widget.TextView;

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
		if(textView.getText().length() <=10) c_2.makeText(htmlDialogListener.activity.getApplicationContext(),R.string.toastCommentShorterMessage, c_2.LENGTH_SHORT).show();
		else if (textView.getText().length() >1000) c_2.makeText(htmlDialogListener.activity.getApplicationContext(),R.string.toastCommentLongerMessage, c_2.LENGTH_SHORT).show();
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

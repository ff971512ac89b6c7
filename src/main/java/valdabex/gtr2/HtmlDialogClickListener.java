package valdabex.gtr2;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import v0.b_2;

class HtmlDialogClickListener implements View.OnClickListener {
	final WatchFaceActivity activity;
	private final String html;
	final int position;
	
	HtmlDialogClickListener(WatchFaceActivity activity, String html, int position) {
		this.activity = activity;
		this.html = html;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		final v0.f_2 dialog = new v0.f_2.d_2(activity)
				.I(R.string.labelRequestQuotation)
				.j(R.layout.dialog_html,true)
				.D(R.string.sendCommentConfirm)
				.u(R.string.cancelButtonLabel)
				.c();
		final View positiveAction = dialog.h(b_2.POSITIVE);
		TextView myHtmlTextView =  dialog.r().findViewById(R.id.txt_info);
		// html is rendered read-only in txt_info, while the reply is typed into txt_html_comment.
		myHtmlTextView.setText(Html.fromHtml(html));
		dialog.show();
		TextView myEditTextView = dialog.r().findViewById(R.id.txt_html_comment);
		positiveAction.setEnabled(true);
		// Replaces the default click so validation decides when to close; position selects the
		// entry in WatchFaceActivity.comments.
		positiveAction.setOnClickListener(new HtmlInputValidator(this,myEditTextView,dialog));
	}
}

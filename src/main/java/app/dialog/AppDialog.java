package app.dialog;

import aman.lyricify.R;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An alert dialog whose title sits in its own panel (id topPanel) above a list of choice rows.
 */
public class AppDialog extends AlertDialog {
	public final LinearLayout list;

	public AppDialog(Context context, String title) {
		super(context);
		LinearLayout content = new LinearLayout(context);
		content.setOrientation(LinearLayout.VERTICAL);
		int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
		TextView titleView = new TextView(context);
		titleView.setId(R.id.topPanel);
		titleView.setText(title);
		titleView.setTextSize(20f);
		titleView.setPadding(padding, padding, padding, padding);
		content.addView(titleView);
		list = new LinearLayout(context);
		list.setOrientation(LinearLayout.VERTICAL);
		content.addView(list);
		setView(content);
	}

	/**
	 * Adds a choice row; listener runs when it is tapped.
	 */
	public TextView addChoice(String label, View.OnClickListener listener) {
		Context context = getContext();
		int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
		TextView row = new TextView(context);
		row.setText(label);
		row.setTextSize(16f);
		row.setPadding(padding, padding / 2, padding, padding / 2);
		row.setOnClickListener(listener);
		list.addView(row);
		return row;
	}
}

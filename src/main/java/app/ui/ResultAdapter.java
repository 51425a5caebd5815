/*
 * Shows a shared list of SongInfo results as rows. Each row is a vertical LinearLayout of three
 * TextViews, built once and then reused through convertView. On each call it is refilled from the
 * item at its position.
 */
package app.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows of the search dialog's result list (mode 0): a SongInfo's title, then its artist and
 * album, then its duration. The list is shared with the search, which fills it and notifies.
 */
public final class ResultAdapter extends BaseAdapter {
	public final Context context;
	/**
	 * Kept by reference, so results the search adds appear once it notifies. Every entry must be a
	 * SongInfo, or the cast in getView throws.
	 */
	public final ArrayList items;

	public ResultAdapter(int mode, Context context, ArrayList items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout row = (LinearLayout) convertView;
		if (row == null) {
			// 12 dp in pixels: at density 2.0 this is 24.
			int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
			row = new LinearLayout(context);
			row.setOrientation(LinearLayout.VERTICAL);
			row.setPadding(padding, padding, padding, padding);
			for (int i = 0; i < 3; i++) {
				TextView line = new TextView(context);
				if (i == 0) {
					line.setTypeface(Typeface.DEFAULT_BOLD);
					line.setTextSize(16f);
				}
				row.addView(line);
			}
		}
		SongInfo song = (SongInfo) items.get(position);
		((TextView) row.getChildAt(0)).setText(song.title);
		((TextView) row.getChildAt(1)).setText(song.album == null || song.album.isEmpty() ? song.artist : song.artist + " — " + song.album);
		String duration = song.duration();
		TextView durationView = (TextView) row.getChildAt(2);
		durationView.setText(duration);
		// A missing, zero or unparsable duration hides the line, so the row leaves no blank gap.
		durationView.setVisibility(duration == null ? View.GONE : View.VISIBLE);
		return row;
	}
}

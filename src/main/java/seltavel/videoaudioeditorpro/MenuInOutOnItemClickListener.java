package seltavel.videoaudioeditorpro;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

/**
 * The rows of a screen's Menu popup, by the tag that its MenuAdapter gives them: 1 shares the
 * app, 2 opens its store page, 3 the maker's other apps; then the popup closes.
 */
public abstract class MenuInOutOnItemClickListener implements AdapterView.OnItemClickListener {

	/** The popup that the screen's Menu button shows. */
	abstract PopupWindow popup(Context screen);

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Context screen = view.getContext();
		// Tags are compared as strings; a row with any other tag, or none, only closes the popup.
		Object tag = view.getTag();
		if ("1".equals(tag)) {
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("text/plain");
			share.putExtra(Intent.EXTRA_TEXT, Glob.sharestring);
			screen.startActivity(Intent.createChooser(share, "Tell Your Friends"));
		} else if ("2".equals(tag)) {
			// Each of these strings is parsed as the URI to view; startActivity throws if no app
			// handles it.
			screen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Glob.packagename)));
		} else if ("3".equals(tag)) {
			screen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Glob.accountstring)));
		}
		// Runs after every row, whatever its tag.
		popup(screen).dismiss();
	}
}

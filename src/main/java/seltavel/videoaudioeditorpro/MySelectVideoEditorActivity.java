package seltavel.videoaudioeditorpro;

import android.net.Uri;
import android.provider.MediaStore;

/**
 * The videos that the tools made; a tap plays one.
 */
public class MySelectVideoEditorActivity extends MediaListActivity {

	@Override
	String folder() {
		// The parent folder: with the list's LIKE match, videos in every tool's subfolder show
		// too.
		return "/VideoEditor/";
	}

	@Override
	Uri table() {
		return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
	}

	@Override
	void open(String path) {
		Glob.videoname = path;
		play(MyVideoEditorPreviewActivity.class);
	}
}

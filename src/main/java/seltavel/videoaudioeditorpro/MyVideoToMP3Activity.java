package seltavel.videoaudioeditorpro;

/**
 * The audio taken from videos; a tap plays one.
 */
public class MyVideoToMP3Activity extends MediaListActivity {

	/**
	 * No table() or adapter(): audio files, one name per row.
	 */
	@Override
	String folder() {
		return "/VideoEditor/VideoToMP3/";
	}

	@Override
	void open(String path) {
		Glob.convertvideotomp3 = path;
		play(MyAudioEditorPreviewActivity.class);
	}
}

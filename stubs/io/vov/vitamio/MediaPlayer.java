package io.vov.vitamio;

/**
 * Stand-in for the Vitamio video renderer's MediaPlayer: the player handed to the listeners of
 * widget.VideoView, with the listener interfaces and info codes the app uses. It decodes nothing.
 */
public class MediaPlayer {

	/** Playback has stalled to fill the buffer. */
	public static final int MEDIA_INFO_BUFFERING_START = 701;
	/** The buffer is filled again and playback goes on. */
	public static final int MEDIA_INFO_BUFFERING_END = 702;
	/** The download rate changed; extra is the new rate in kb/s. */
	public static final int MEDIA_INFO_DOWNLOAD_RATE_CHANGED = 901;

	/**
	 * Nothing is decoded here, so there is no speed to change.
	 */
	public void setPlaybackSpeed(float speed) {
	}

	public interface OnPreparedListener {
		void onPrepared(MediaPlayer mp);
	}

	public interface OnCompletionListener {
		void onCompletion(MediaPlayer mp);
	}

	public interface OnBufferingUpdateListener {
		void onBufferingUpdate(MediaPlayer mp, int percent);
	}

	public interface OnErrorListener {
		boolean onError(MediaPlayer mp, int what, int extra);
	}

	public interface OnInfoListener {
		boolean onInfo(MediaPlayer mp, int what, int extra);
	}

	public interface OnSeekCompleteListener {
		void onSeekComplete(MediaPlayer mp);
	}

	public interface OnVideoSizeChangedListener {
		void onVideoSizeChanged(MediaPlayer mp, int width, int height);
	}
}

/*
 * Plays one video at a time into a TextureView, letterboxed to the view, with thumbnail and cover
 * images supplied by the caller. setVideo stores the URI and mute flag and builds a fresh
 * MediaPlayer. Preparation starts once a Surface exists: from the texture callback on the first
 * call, or at once if a surface is already there. A worker thread sets the data source and calls
 * prepareAsync. The prepared listener then sizes the texture, applies the volume, attaches the
 * surface and starts playback. When frames begin rendering both images are hidden, and release
 * shows them again and discards the player.
 */
package tweeter.gif.twittervideodownloader.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import kotlin.jvm.internal.Intrinsics;

import tweeter.gif.twittervideodownloader.ViewIds;

public final class MyVideoView extends RelativeLayout {
    /**
     * Created over the texture once it is available and released when the texture is destroyed; it
     * is null in between, so preparation waits for it.
     */
    private Surface surface;
    private TextureView textureView;
    private Uri videoUri;
    /**
     * Must be set before rendering starts, because the info listener throws on a null cover or
     * thumbnail; release simply skips a null one.
     */
    public ImageView cover;
    /**
     * Read only from the layout attribute; when true, the completion listener restarts playback
     * from the beginning.
     */
    private boolean looping;
    /**
     * Set from the layout attribute, then overwritten by every setVideo call, and turned into
     * volume 0 or 1 when the player is prepared.
     */
    private boolean muted;
    public ImageView thumbnail;
    /**
     * Null before the first setVideo and after release; play throws in that state.
     */
    public MediaPlayer mediaPlayer;

    private final void initTextureView() {
        // The texture starts out filling the view; adjustVideoAspect later shrinks it to the
        // video's ratio.
        ViewGroup.LayoutParams params = new LayoutParams(-1, -1);
        this.textureView = new TextureView(this.getContext());
        TextureView view = this.textureView;
        if (view == null) {
            Intrinsics.throwNpe();
        }

        view.setLayoutParams(params);
        this.addView((View) this.textureView, 0);
        view = this.textureView;
        if (view == null) {
            Intrinsics.throwNpe();
        }

        view.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
                Intrinsics.checkParameterIsNotNull(surfaceTexture, "surfaceTexture");
            }

            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                Intrinsics.checkParameterIsNotNull(surfaceTexture, "surfaceTexture");
                // The view releases the texture (true); the Surface over it is released here.
                if (MyVideoView.this.surface != null) {
                    MyVideoView.this.surface.release();
                    MyVideoView.this.surface = null;
                }
                return true;
            }

            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
                Intrinsics.checkParameterIsNotNull(surfaceTexture, "surfaceTexture");
            }

            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                Intrinsics.checkParameterIsNotNull(surfaceTexture, "surfaceTexture");
                // On the first setVideo, preparation starts here, once the Surface it attaches
                // exists.
                MyVideoView.this.surface = new Surface(surfaceTexture);
                prepareInBackground();
            }
        });
    }

    private final void initMediaPlayer() {
        // A player left from an earlier video is stopped and released, which also makes the
        // thumbnail and cover visible again for the new one.
        if (this.mediaPlayer != null) {
            this.release();
        }

        // A fresh player is needed per video because setDataSource only works on a player in its
        // idle state.
        this.mediaPlayer = new MediaPlayer();
        MediaPlayer player = this.mediaPlayer;
        if (player == null) {
            Intrinsics.throwNpe();
        }

        player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            public final boolean onInfo(MediaPlayer player, int what, int extra) {
                // 3 = MEDIA_INFO_VIDEO_RENDERING_START: hide the placeholder images
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    ImageView image = MyVideoView.this.thumbnail;
                    if (image == null) {
                        Intrinsics.throwNpe();
                    }

                    image.setVisibility(View.INVISIBLE);
                    image = MyVideoView.this.cover;
                    if (image == null) {
                        Intrinsics.throwNpe();
                    }

                    image.setVisibility(View.INVISIBLE);
                    return true;
                } else {
                    return false;
                }
            }
        });
        player = this.mediaPlayer;
        if (player == null) {
            Intrinsics.throwNpe();
        }

        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public final void onPrepared(MediaPlayer player) {
                adjustVideoAspect();
                // Volume follows the muted flag from the last setVideo, fixed at prepare time.
                float volume = muted ? 0.0F : 1.0F;
                player.setVolume(volume, volume);
                // Failures to attach or start are swallowed, so the video never plays and the
                // placeholders stay visible.
                try {
                    player.setSurface(surface);
                    player.start();
                } catch (Throwable ignored) {
                }

            }
        });
        player = this.mediaPlayer;
        if (player == null) {
            Intrinsics.throwNpe();
        }

        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public final void onCompletion(MediaPlayer player) {
                // Without looping the player stays at the end until play() starts it again.
                if (looping) {
                    player.seekTo(0);
                    player.start();
                }

            }
        });
    }

    /**
     * setDataSource can block on opening the URI, so it runs off the UI thread; prepareAsync
     * returns at once and onPrepared reports readiness later.
     */
    private final void prepareInBackground() {
        (new Thread((Runnable) (new Runnable() {
            public final void run() {
                // A null URI or player, or a source that cannot be opened, is swallowed here,
                // leaving the placeholders shown and nothing playing.
                try {
                    MediaPlayer player = MyVideoView.this.mediaPlayer;
                    if (player == null) {
                        Intrinsics.throwNpe();
                    }

                    Context context = MyVideoView.this.getContext();
                    Uri uri = MyVideoView.this.videoUri;
                    if (uri == null) {
                        Intrinsics.throwNpe();
                    }

                    player.setDataSource(context, uri);
                    player = MyVideoView.this.mediaPlayer;
                    if (player == null) {
                        Intrinsics.throwNpe();
                    }

                    player.prepareAsync();
                } catch (Exception ignored) {
                }

            }
        }))).start();
    }

    private final void adjustVideoAspect() {
        MediaPlayer player = this.mediaPlayer;
        if (player == null) {
            Intrinsics.throwNpe();
        }

        int videoWidth = player.getVideoWidth();
        player = this.mediaPlayer;
        if (player == null) {
            Intrinsics.throwNpe();
        }

        // Aspect fit: a relatively wider video takes the full width, otherwise the full height. A
        // 1920x1080 video in a 1080x1920 view has 1.78 > 0.5625, giving 1080x607; a 720x1280 video
        // in a 1080 square has 0.5625 < 1, giving 607x1080.
        float videoRatio = (float) videoWidth / (float) player.getVideoHeight();
        float viewRatio = (float) this.getWidth() / (float) this.getHeight();
        TextureView view = this.textureView;
        if (view == null) {
            Intrinsics.throwNpe();
        }

        ViewGroup.LayoutParams lps = view.getLayoutParams();
        if (videoRatio > viewRatio) {
            lps.width = this.getWidth();
            lps.height = (int) ((float) this.getWidth() / videoRatio);
        } else {
            lps.width = (int) (videoRatio * (float) this.getHeight());
            lps.height = this.getHeight();
        }

        view = this.textureView;
        if (view == null) {
            Intrinsics.throwNpe();
        }

        view.setLayoutParams(lps);
    }

    public final void play() {
        // Throws if no player exists, i.e. before setVideo or after release; a player that is
        // already playing is left alone.
        MediaPlayer player = this.mediaPlayer;
        if (player == null) {
            Intrinsics.throwNpe();
        }

        if (!player.isPlaying()) {
            player = this.mediaPlayer;
            if (player == null) {
                Intrinsics.throwNpe();
            }

            player.start();
        }

    }

    /**
     * First call only builds the view and player and lets the surface callback prepare; later
     * calls reuse the existing surface and prepare at once, or wait for it as the first does.
     */
    public final void setVideo(Uri videoUri, boolean muted) {
        Intrinsics.checkParameterIsNotNull(videoUri, "videoUri");
        this.videoUri = videoUri;
        this.muted = muted;
        if (this.textureView == null) {
            this.initTextureView();
            this.initMediaPlayer();
        } else {
            this.initMediaPlayer();
            // Before the surface is available, its callback prepares, as on the first call.
            if (this.surface != null) {
                this.prepareInBackground();
            }
        }

    }

    /**
     * Can be called repeatedly: each step checks for null, and the finally block clears the player
     * field even if releasing throws.
     */
    public final void release() {
        ImageView image = this.thumbnail;
        if (image != null) {
            image.setVisibility(View.VISIBLE);
        }

        image = this.cover;
        if (image != null) {
            image.setVisibility(View.VISIBLE);
        }

        try {
            MediaPlayer player = this.mediaPlayer;
            if (player != null) {
                try {
                    player.stop();
                } catch (IllegalStateException notStarted) {
                    // Idle or only initialized: nothing to stop, the release below still runs.
                }
                player.release();
            }
        } catch (Exception ignored) {
        } finally {
            this.mediaPlayer = null;
        }

    }

    /**
     * Styleable index 0 is the looping flag and index 1 the muted flag, both false when absent;
     * the array is recycled once read.
     */
    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        TypedArray array = context.obtainStyledAttributes(attrs, ViewIds.Styleables.MyVideoView, 0, 0);
        this.looping = array.getBoolean(0, false);
        this.muted = array.getBoolean(1, false);
        array.recycle();
        this.setGravity(17);
    }
}

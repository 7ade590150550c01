/*
 * Plays short sound clips from raw resources when the sound setting is on, and adds coins to the
 * stored user's cash. Each music method opens the clip's descriptor, hands it to a new
 * MediaPlayer, prepares the player on the caller's thread and starts it. The shared completion
 * listener releases the player after playback, and the catch block releases it at once when setup
 * fails.
 */
package morning.power.club.morningpower.controllers;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.FileDescriptor;
import java.io.IOException;

import morning.power.club.morningpower.R;
import morning.power.club.morningpower.controllers.dbmanager.UserManager;
import morning.power.club.morningpower.model.User;
import morning.power.club.morningpower.preferences.AppPreferences;

public class AddCoin {
    /**
     * Replaced with a new AppPreferences for the given context on every music call, so it never
     * outlives one call's use.
     */
    private static AppPreferences preferences;
    // Frees a sound's player once its clip has played.
    private static final MediaPlayer.OnCompletionListener RELEASE_ON_COMPLETION = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer player) {
            player.release();
        }
    };

    public static void musicCoin(final Context context) {
        preferences = new AppPreferences(context);
        if (preferences.getSoundSettings()) {
            // A raw resource is one region of a larger file, so setDataSource needs the
            // descriptor's start offset and length as well as the file descriptor.
            AssetFileDescriptor descriptor = context.getResources().openRawResourceFd(R.raw.coin_add);
            FileDescriptor fileDescriptor = descriptor.getFileDescriptor();
            MediaPlayer player = new MediaPlayer();
            try {
                player.setDataSource(fileDescriptor, descriptor.getStartOffset(), descriptor.getLength());
                // The descriptor can be closed as soon as setDataSource has returned.
                descriptor.close();
                player.setOnCompletionListener(RELEASE_ON_COMPLETION);
                player.setLooping(false);
                // prepare blocks until the clip is ready and the caller's thread waits meanwhile.
                player.prepare();
                player.start();
            } catch (IOException e) {
                // A player that failed setup never reaches completion, so it is released here
                // instead of by the listener.
                player.release();
                e.printStackTrace();
            }
        }
    }

    public static void musicActivate(Context context) {
        preferences = new AppPreferences(context);
        if (preferences.getSoundSettings()) {
            // Same steps as musicCoin, only with a different clip.
            AssetFileDescriptor descriptor = context.getResources().openRawResourceFd(R.raw.ativate);
            FileDescriptor fileDescriptor = descriptor.getFileDescriptor();
            MediaPlayer player = new MediaPlayer();
            try {
                player.setDataSource(fileDescriptor, descriptor.getStartOffset(), descriptor.getLength());
                descriptor.close();
                player.setOnCompletionListener(RELEASE_ON_COMPLETION);
                player.setLooping(false);
                player.prepare();
                player.start();
            } catch (IOException e) {
                player.release();
                e.printStackTrace();
            }
        }
    }

    public static void musicOpening(Context context) {
        preferences = new AppPreferences(context);
        if (preferences.getSoundSettings()) {
            // Same steps as musicCoin, only with a different clip.
            AssetFileDescriptor descriptor = context.getResources().openRawResourceFd(R.raw.opening);
            FileDescriptor fileDescriptor = descriptor.getFileDescriptor();
            MediaPlayer player = new MediaPlayer();
            try {
                player.setDataSource(fileDescriptor, descriptor.getStartOffset(), descriptor.getLength());
                descriptor.close();
                player.setOnCompletionListener(RELEASE_ON_COMPLETION);
                player.setLooping(false);
                player.prepare();
                player.start();
            } catch (IOException e) {
                player.release();
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds cash to the stored balance, saves it and returns it: a balance of 50 with cash 10 gives
     * 60. A negative amount lowers the balance, and the sum is plain int addition with no limit
     * check.
     */
    public static Integer completeTask(Context context, int cash) {
        UserManager manager = UserManager.get(context);
        User user = manager.getUser();
        int finalCash = user.getCash() + cash;
        user.setCash(finalCash);
        manager.updateCash(user, finalCash);

        return finalCash;
    }
}

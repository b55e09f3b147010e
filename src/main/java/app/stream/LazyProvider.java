/*
 * Deferred lookup of one context-backed object, chosen by kind when invoke runs. Kinds 0 and 1
 * return the cache directory after creating it if needed, kind 2 the Vibrator system service, and
 * kinds 3 to 6 named data store files; every other kind, negatives included, falls back to the
 * history_prefs file. Nothing is cached, so each call repeats the lookup.
 */
package app.stream;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Vibrator;

import app.chat.list.UiHelpers;
import app.imaging.BitmapConfigs;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class LazyProvider implements Function0 {

    public final Context context;

    public final int kind;

    public LazyProvider(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Bitmap.Config[] configs = BitmapConfigs.CONFIGS;
                File directory = context.getCacheDir();
                // A null cache directory fails fast with IllegalStateException instead of
                // returning null.
                if (directory == null) {
                    throw new IllegalStateException("cacheDir == null");
                }
                // Creates any missing parent directories before the directory is returned.
                directory.mkdirs();
                return directory;
            }
            case 1: {
                Bitmap.Config[] configs = BitmapConfigs.CONFIGS;
                File directory = context.getCacheDir();
                if (directory == null) {
                    throw new IllegalStateException("cacheDir == null");
                }
                directory.mkdirs();
                return directory;
            }
            case 2: {
                return (Vibrator) context.getSystemService(Vibrator.class);
            }
            case 3: {
                // Passes only a file name; UiHelpers.getDataStoreFile decides where that file
                // lives.
                return UiHelpers.getDataStoreFile(context, "startup_prefs");
            }
            case 4: {
                return UiHelpers.getDataStoreFile(context, "notifications_prefs");
            }
            case 5: {
                return UiHelpers.getDataStoreFile(context, "user_prefs");
            }
            case 6: {
                return UiHelpers.getDataStoreFile(context, "mystery_product");
            }
            default: {
                return UiHelpers.getDataStoreFile(context, "history_prefs");
            }
        }
    }
}

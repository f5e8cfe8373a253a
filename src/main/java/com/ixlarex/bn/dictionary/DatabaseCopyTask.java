package com.ixlarex.bn.dictionary;

import android.app.Activity;

import com.ixlarex.bn.data.StreamUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a stream in the background, then reports back on the UI thread.
 */
class DatabaseCopyTask implements Runnable {
    final DatabaseHelper owner;
    final InputStream source;
    final OutputStream destination;
    final Activity activity;
    boolean failed;

    DatabaseCopyTask(DatabaseHelper owner, InputStream source, OutputStream destination, Activity activity) {
        this.owner = owner;
        this.source = source;
        this.destination = destination;
        this.activity = activity;
    }

    public void run() {
        try {
            // Fixed 5-second pause before copying. An interrupt only ends the wait early, and the
            // copy still runs.
            Thread.sleep(5000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        try {
			StreamUtils.copy(source, destination);
		} catch (IOException e) {
			// The partial copy is removed, so that the next start copies again; the finish task
			// still runs, so the dialog closes either way.
			e.printStackTrace();
			failed = true;
			owner.context.getDatabasePath(DatabaseHelper.DATABASE_NAME).delete();
		}
        activity.runOnUiThread(new CopyFinishedTask(this));
    }
}

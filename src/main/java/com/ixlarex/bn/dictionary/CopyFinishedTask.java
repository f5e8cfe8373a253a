package com.ixlarex.bn.dictionary;

import android.widget.Toast;

class CopyFinishedTask implements Runnable {
    final DatabaseCopyTask task;

    CopyFinishedTask(DatabaseCopyTask task) {
        this.task = task;
    }

    /**
     * Runs on the UI thread, and the owner's progressDialog must be set. A failed copy closes the
     * activity, which has no dictionary to search.
     */
    public void run() {
        task.owner.progressDialog.dismiss();
        Toast.makeText(task.owner.context, task.failed ? "Copying failed" : "Copying done", Toast.LENGTH_SHORT).show();
        if (task.failed) {
            task.activity.finish();
        }
    }
}

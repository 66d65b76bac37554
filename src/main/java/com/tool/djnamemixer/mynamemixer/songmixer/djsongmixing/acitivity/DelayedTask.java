/*
 * A Runnable that holds its ShareActivity; when it runs on the handler it was posted to, it calls
 * that activity's showAdDialog.
 */
package com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.acitivity;

/**
 * Posted one second after ShareActivity is created; it shows the screen's ad dialog.
 */
class DelayedTask implements Runnable {
    final ShareActivity activity;

    DelayedTask(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public void run() {
        activity.showAdDialog();
    }
}

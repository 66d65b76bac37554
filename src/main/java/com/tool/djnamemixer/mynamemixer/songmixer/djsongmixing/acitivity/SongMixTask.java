/*
 * AsyncTask that builds an FFmpeg command line from MainActivity's static track paths and from
 * MixSettings, runs the bundled ffmpeg binary as a child process, and opens the result. The
 * constructor shows the blocking dialog and calls execute, so creating the object on the main
 * thread is what starts the mix. doInBackground runs the process; onPostExecute, back on the main
 * thread, dismisses the dialog and then either shows a failure toast or starts ShareActivity with
 * the output path.
 */
package com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.acitivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.R;

import org.bytedeco.javacpp.Loader;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Mixes the chosen tracks into folder/name.mp3 with FFmpeg, off the main thread, as soon as it is
 * constructed. The shorter track followed by the pause, repeated repeatCount times, is laid over the
 * longer one, so the mix is as long as the longer track. The mixer shows a dialog meanwhile; the
 * finished mix opens in ShareActivity.
 */
class SongMixTask extends AsyncTask<Void, Void, Boolean> {
    /**
     * Used for the toast and to start ShareActivity; the intent carries FLAG_ACTIVITY_NEW_TASK, so
     * this context need not be an activity.
     */
    final Context context;
    /**
     * filterGraph makes repeatCount copies of the short track and of the pause; for example, 3
     * gives six concat inputs.
     */
    final int repeatCount;
    /**
     * Built as folder/name.mp3; because of -y, an existing file with that name is overwritten.
     */
    final String outputPath;
    final Dialog dialog;

    SongMixTask(Context context, int repeatCount, String folder, String name) {
        this.context = context;
        this.repeatCount = repeatCount;
        this.outputPath = folder + "/" + name + ".mp3";
        // The dialog is tied to MainActivity.instance, not to the passed context, so the mixer
        // screen must exist when the task is created.
        dialog = new Dialog(MainActivity.instance);
        dialog.setContentView(R.layout.mixing_dialog);
        // Not cancelable, so the user cannot dismiss it while FFmpeg runs; only onPostExecute
        // closes it.
        dialog.setCancelable(false);
        dialog.show();
        // Called last, after the dialog is shown, so onPostExecute always has a showing dialog to
        // dismiss.
        execute();
    }

    /**
     * The FFmpeg filter graph: inputs 0, 1 and 2 are the music, the voice and the pause.
     */
    String filterGraph() {
        // secondIsLonger decides which labelled stream is repeated and which one sets the length
        // of the mix.
        String shortTrack = MainActivity.instance.secondIsLonger ? "[m]" : "[v]";
        String longTrack = MainActivity.instance.secondIsLonger ? "[v]" : "[m]";
        double balance = Double.parseDouble(MixSettings.balance);
        // In the graph, [m] is the music after its volume filter and [v] is the voice after tempo
        // and volume.
        StringBuilder graph = new StringBuilder("[0:a]volume=" + MixSettings.firstTrackVolume + "[m];");
        // atempo takes a factor, so the percent is divided by 100; for example, "150" gives 1.5.
        graph.append("[1:a]atempo=").append(Double.parseDouble(MixSettings.speedPercent) / 100);
        graph.append(",volume=").append(MixSettings.secondTrackVolume).append("[v];");
        // With repeatCount 2 and the voice as the shorter track, this builds
        // "[v]asplit=2[s0][s1]", then ";[2:a]asplit=2[p0][p1]", then ";[s0][p0][s1][p1]", followed
        // by concat=n=4.
        StringBuilder tracks = new StringBuilder(shortTrack + "asplit=" + repeatCount);
        StringBuilder pauses = new StringBuilder(";[2:a]asplit=" + repeatCount);
        StringBuilder sequence = new StringBuilder(";");
        // Each pass adds one split output for the track and one for the pause, and appends that
        // pair to the concat order, so every run of the short track is followed by its pause.
        for (int i = 0; i < repeatCount; i++) {
            tracks.append("[s").append(i).append("]");
            pauses.append("[p").append(i).append("]");
            sequence.append("[s").append(i).append("][p").append(i).append("]");
        }
        graph.append(tracks).append(pauses).append(sequence);
        // Each of the repeatCount pairs gives two segments, hence 2 * repeatCount; v=0:a=1 means
        // audio only.
        graph.append("concat=n=").append(2 * repeatCount).append(":v=0:a=1[r];");
        // duration=first keeps the length of the longer track, which is the first input of amix.
        graph.append(longTrack).append("[r]amix=inputs=2:duration=first:normalize=0,aformat=channel_layouts=stereo");
        // After amix, where normalize=0 leaves each input at its own level, and conversion to
        // stereo, the balance becomes per-channel gains capped at 1. For example, 0.5 gives 1 and
        // 1; 0.25 gives left min(1, 1.5) = 1 and right 0.5; 1 gives left 0 and right 1.
        graph.append(",pan=stereo|c0=").append(Math.min(1, 2 * (1 - balance)));
        graph.append("*c0|c1=").append(Math.min(1, 2 * balance)).append("*c1");
        return graph.toString();
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        List<String> command = new ArrayList<>();
        // JavaCPP's Loader.load extracts the ffmpeg executable bundled for this platform and
        // returns its path, which becomes the program to run.
        command.add(Loader.load(org.bytedeco.ffmpeg.ffmpeg.class));
        command.add("-y");
        // This order fixes the stream numbers 0, 1 and 2 that filterGraph refers to; reordering it
        // would silently swap the music, voice and pause.
        for (String input : new String[]{MainActivity.firstTrackPath, MainActivity.secondTrackPath, MainActivity.silencePath}) {
            command.add("-i");
            command.add(input);
        }
        command.add("-filter_complex");
        command.add(filterGraph());
        // Encodes MP3 with LAME at a constant 128 kb/s, which matches the .mp3 name.
        command.add("-c:a");
        command.add("libmp3lame");
        command.add("-b:a");
        command.add("128k");
        command.add(outputPath);
        try {
            // stderr is merged into stdout, so one read loop drains both streams.
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            InputStream output = process.getInputStream();
            byte[] buffer = new byte[1024];
            // FFmpeg's report is read to its end, so that a full pipe never blocks it.
            while (output.read(buffer) != -1) {
            }
            // Only exit code 0 counts as success; any other code, such as one caused by an
            // unreadable input or a bad filter graph, gives false.
            return process.waitFor() == 0;
        } catch (IOException | InterruptedException e) {
            Log.e("SongMixTask", "mix failed", e);
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean mixed) {
        dialog.dismiss();
        if (!mixed) {
            Toast.makeText(context, "The mix failed.", Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent = new Intent(context, ShareActivity.class);
        // The "URI" extra carries a plain file path string.
        intent.putExtra("URI", outputPath);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

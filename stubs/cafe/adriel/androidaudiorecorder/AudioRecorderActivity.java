// Replacement for the audio recorder library's screen: it records the microphone into the given
// file with MediaRecorder. Its button starts the recording (unless auto-start did) and stops it,
// which answers RESULT_OK; back answers RESULT_CANCELED.
package cafe.adriel.androidaudiorecorder;

import android.app.Activity;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import cafe.adriel.androidaudiorecorder.model.AudioChannel;
import cafe.adriel.androidaudiorecorder.model.AudioSampleRate;
import cafe.adriel.androidaudiorecorder.model.AudioSource;

import java.io.IOException;

public class AudioRecorderActivity extends Activity implements View.OnClickListener {
    private MediaRecorder recorder;
    private Button recordButton;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getIntent().getBooleanExtra(AndroidAudioRecorder.EXTRA_KEEP_DISPLAY_ON, false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setBackgroundColor(getIntent().getIntExtra(AndroidAudioRecorder.EXTRA_COLOR, 0));
        recordButton = new Button(this);
        recordButton.setText("Record");
        recordButton.setOnClickListener(this);
        layout.addView(recordButton);
        setContentView(layout);
        if (getIntent().getBooleanExtra(AndroidAudioRecorder.EXTRA_AUTO_START, false)) {
            startRecording();
        }
    }

    private void startRecording() {
        AudioSource source = (AudioSource) getIntent().getSerializableExtra(AndroidAudioRecorder.EXTRA_SOURCE);
        AudioChannel channel = (AudioChannel) getIntent().getSerializableExtra(AndroidAudioRecorder.EXTRA_CHANNEL);
        AudioSampleRate sampleRate = (AudioSampleRate) getIntent().getSerializableExtra(AndroidAudioRecorder.EXTRA_SAMPLE_RATE);
        recorder = new MediaRecorder();
        recorder.setAudioSource(source.value);
        // This stub records AAC in an MPEG-4 container, unlike the library, which writes WAV.
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setAudioChannels(channel.value);
        recorder.setAudioSamplingRate(sampleRate.value);
        recorder.setOutputFile(getIntent().getStringExtra(AndroidAudioRecorder.EXTRA_FILE_PATH));
        try {
            recorder.prepare();
            recorder.start();
            recordButton.setText("Stop");
        } catch (IOException e) {
            recorder.release();
            recorder = null;
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void stopRecording() {
        recorder.stop();
        recorder.release();
        recorder = null;
    }

    @Override
    public void onClick(View view) {
        if (recorder == null) {
            startRecording();
            return;
        }
        stopRecording();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        if (recorder != null) {
            stopRecording();
        }
        setResult(RESULT_CANCELED);
        finish();
    }
}

/*
 * Screen that lists the pause lengths in a RecyclerView. Each row takes its name from delayNames,
 * shows the selected mark when it matches MixSettings.secondSelectedIndex, and passes taps to
 * DelayClickListener, which stores the choice and finishes this screen. The adapter and the click
 * listener both read the two static arrays by the same index, so the arrays must keep the same
 * length and order.
 */
package com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.acitivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.R;

/**
 * Lists the pauses that can follow each run of the shorter track.
 */
public class DelaytimeActivity extends AppCompatActivity {
    /**
     * Display names, in step with silenceResIds. Entry 0 is the mixer's default pause.
     */
    public static String[] delayNames = {"1 Second", "2 Seconds", "3 Seconds", "5 Seconds"};
    /**
     * The adapter's row count comes from this array, so delayNames needs at least as many entries,
     * or binding a row throws ArrayIndexOutOfBoundsException.
     */
    public static int[] silenceResIds = {R.raw.silence_1s, R.raw.silence_2s, R.raw.silence_3s, R.raw.silence_5s};

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_delay);
        RecyclerView delayList = findViewById(R.id.delay_list);
        // LinearLayoutManager gives a plain vertical list.
        delayList.setLayoutManager(new LinearLayoutManager(this));
        delayList.setAdapter(new DelayListAdapter());
    }

    /**
     * One row per pause; the selected one shows its mark.
     */
    class DelayListAdapter extends RecyclerView.Adapter<DelayListAdapter.DelayViewHolder> {
        /**
         * Lets DelayClickListener, which is outside this class, reach the activity to read strings
         * and to call finish.
         */
        final DelaytimeActivity activity = DelaytimeActivity.this;

        /**
         * Holds the row's four views so that binding a row does not search the layout again.
         */
        class DelayViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout itemLayout;
            TextView nameView;
            ImageView selectedIcon;
            ImageView unselectedIcon;

            DelayViewHolder(View view) {
                super(view);
                itemLayout = view.findViewById(R.id.tone_item_layout);
                nameView = view.findViewById(R.id.tone_name);
                selectedIcon = view.findViewById(R.id.img_tone_selected);
                unselectedIcon = view.findViewById(R.id.img_tone_unselected);
            }
        }

        @Override
        public DelayViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // The row is inflated with the parent for its layout params but not attached (false),
            // because RecyclerView attaches rows itself.
            return new DelayViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.tone_list_item, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(DelayViewHolder delayViewHolder, int position) {
            delayViewHolder.nameView.setText(delayNames[position]);
            // Both icons are set on every bind because rows are recycled; for example, a row
            // reused from selected index 0 would otherwise keep its mark.
            boolean selected = MixSettings.secondSelectedIndex == position;
            delayViewHolder.selectedIcon.setVisibility(selected ? View.VISIBLE : View.GONE);
            delayViewHolder.unselectedIcon.setVisibility(selected ? View.GONE : View.VISIBLE);
            // A new listener on every bind carries the current position, so a recycled row never
            // acts on its old index.
            delayViewHolder.itemLayout.setOnClickListener(new DelayClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return silenceResIds.length;
        }
    }
}
